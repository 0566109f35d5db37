/*
 * Shows a home screen of songs as a grid of cover images with titles, plus a banner ad, an about
 * button and a share button. onCreate decodes one bitmap per drawable, pairs each with a title in
 * a GridItem_Activity, and gives the list to GridAdapter_Activity for the GridView. A global
 * layout listener later sizes the grid once it has a width, giving the adapter a column count and
 * item height derived from the photo size and spacing dimensions. Tapping a cell starts
 * SongPlay_Activity with the cell's index, and the back key opens a dialog to confirm before the
 * activity finishes.
 */
package com.jalnenix.kumpulanlagupramuka;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Keeps the item list, the adapter, the views and the pixel sizes as fields so the anonymous
 * listeners created in onCreate can still reach them after onCreate returns.
 */
public class MainActivity extends Activity {

    /**
     * Items in display order; an item's index in this list is the grid position reported to the
     * click listener.
     */
    ArrayList<GridItem_Activity> gridArray = new ArrayList<>();
    /**
     * Shared by the layout listener, which reads and sets its column state, and by the grid as its
     * data source.
     */
    GridAdapter_Activity adapter;
    GridView gridlsv;
    ImageView imgabout,imgshare;
    private AdView mAdView;

    /**
     * Integer pixel sizes read in onCreate, before the first layout pass calls the listener that
     * uses them.
     */
    private int mPhotoSize, mPhotoSpacing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The no-title feature has to be requested before setContentView, otherwise the framework
        // throws, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainscreen_activity);

        // Initiate banner ad
        mAdView = findViewById(R.id.adView);
        // A default request with no extra settings; loadAd works asynchronously, so the rest of
        // the setup does not wait for an ad to arrive.
        AdRequest adRequestb = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestb);

        // Each cover is decoded once here, on the main thread, before the grid exists; the order
        // of these decodes does not matter, only the order of the adds below does.
        Bitmap alamBebasBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.alam_bebas);
        Bitmap apaGunaKeluhKesahBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.apa_guna_keluh_kesah);
        Bitmap apaKabarBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.apa_kabar);
        Bitmap apiUnggunBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.api_unggun);
        Bitmap ayoBangunBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ayo_bangun);
        Bitmap berkemahBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.berkemah);
        Bitmap bukanPolisiBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bukan_polisi);
        Bitmap cintaDiBumiPerkemahanBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cinta_di_bumi_perkemahan);
        Bitmap cintaNegriBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cinta_negri);
        Bitmap dasadarmaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.dasadarma);
        Bitmap disiniKitaBertemuBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.disini_kita_bertemu);
        Bitmap disiniSenangDisanaSenangBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.disini_senang_disana_senang);
        Bitmap disinilahKitaBertemuLagiBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.disinilah_kita_bertemu_lagi);
        Bitmap duniaKamiBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.dunia_kami);
        Bitmap gembiraBerkumpulBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gembira_berkumpul);
        Bitmap gerakPramukaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gerak_pramuka);
        Bitmap hymnePramukaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.hymne_pramuka);
        Bitmap ituPramukaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.itu_pramuka);
        Bitmap jamboreNasionalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.jambore_nasional);
        Bitmap kembangkanKemahKemahBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.kembangkan_kemah_kemah);
        Bitmap lihatlahDisanaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.lihatlah_disana);
        Bitmap marsPramukaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.mars_pramuka);
        Bitmap pantunBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pantun);
        Bitmap pemainSulingBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pemain_suling);
        Bitmap prajaMudaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.praja_muda);
        Bitmap pramukaSejatiBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.pramuka_sejati);
        Bitmap riangkanKawanBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.riangkan_kawan);
        Bitmap sayonaraCintaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.sayonara_cinta);
        Bitmap sebatasPatokTendaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.sebatas_patok_tenda);
        Bitmap sedikitBicaraBanyakBekerjaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.sedikit_bicara_banyak_bekerja);
        Bitmap takKenalRintanganBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.tak_kenal_rintangan);
        Bitmap telahTibaSaatBerpisahBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.telah_tiba_saat_berpisah);
        Bitmap tepukPramukaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.tepuk_pramuka);
        Bitmap tunasKelapaBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.tunas_kelapa);
        Bitmap ulangTahunUpacaraneBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ulang_tahun_upacarane);
        Bitmap yoAyoBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.yo_ayo);

        // The add order fixes each title's position: Alam Bebas is position 0 and Yo Ayo, the 36th
        // item, is position 35, and these are the indices the click handler sends on.
        gridArray.add(new GridItem_Activity(alamBebasBitmap, "Alam Bebas"));
        gridArray.add(new GridItem_Activity(apaGunaKeluhKesahBitmap, "Apa Guna Keluh Kesah"));
        gridArray.add(new GridItem_Activity(apaKabarBitmap, "Apa Kabar"));
        gridArray.add(new GridItem_Activity(apiUnggunBitmap, "Api Unggun"));
        gridArray.add(new GridItem_Activity(ayoBangunBitmap, "Ayo Bangun"));
        gridArray.add(new GridItem_Activity(berkemahBitmap, "Berkemah"));
        gridArray.add(new GridItem_Activity(bukanPolisiBitmap, "Bukan Polisi"));
        gridArray.add(new GridItem_Activity(cintaDiBumiPerkemahanBitmap, "Cinta Di Bumi Perkemahan"));
        gridArray.add(new GridItem_Activity(cintaNegriBitmap, "Cinta Negri"));
        gridArray.add(new GridItem_Activity(dasadarmaBitmap, "Dasadarma"));
        gridArray.add(new GridItem_Activity(disiniKitaBertemuBitmap, "Disini Kita Bertemu"));
        gridArray.add(new GridItem_Activity(disiniSenangDisanaSenangBitmap, "Disini Senang Di Sana Senang"));
        gridArray.add(new GridItem_Activity(disinilahKitaBertemuLagiBitmap, "Disinilah Kita Bertemu Lagi"));
        gridArray.add(new GridItem_Activity(duniaKamiBitmap, "Dunia Kami"));
        gridArray.add(new GridItem_Activity(gembiraBerkumpulBitmap, "Gembira Berkumpul"));
        gridArray.add(new GridItem_Activity(gerakPramukaBitmap, "Gerak Pramuka"));
        gridArray.add(new GridItem_Activity(hymnePramukaBitmap, "Hymne Pramuka"));
        gridArray.add(new GridItem_Activity(ituPramukaBitmap, "Itu Pramuka"));
        gridArray.add(new GridItem_Activity(jamboreNasionalBitmap, "Jambore Nasional"));
        gridArray.add(new GridItem_Activity(kembangkanKemahKemahBitmap, "Kembangkan Kemah - Kemah"));
        gridArray.add(new GridItem_Activity(lihatlahDisanaBitmap, "Lihatlah Disana"));
        gridArray.add(new GridItem_Activity(marsPramukaBitmap, "Mars Pramuka"));
        gridArray.add(new GridItem_Activity(pantunBitmap, "Pantun"));
        gridArray.add(new GridItem_Activity(pemainSulingBitmap, "Pemain Suling"));
        gridArray.add(new GridItem_Activity(prajaMudaBitmap, "Praja Muda"));
        gridArray.add(new GridItem_Activity(pramukaSejatiBitmap, "Pramuka Sejati"));
        gridArray.add(new GridItem_Activity(riangkanKawanBitmap, "Riangkan Kawan"));
        gridArray.add(new GridItem_Activity(sayonaraCintaBitmap, "Sayonara Cinta"));
        gridArray.add(new GridItem_Activity(sebatasPatokTendaBitmap, "Sebatas Patok Tenda"));
        gridArray.add(new GridItem_Activity(sedikitBicaraBanyakBekerjaBitmap, "Sedikit Bicara banyak Bekerja"));
        gridArray.add(new GridItem_Activity(takKenalRintanganBitmap, "Tak Kenal Rintang"));
        gridArray.add(new GridItem_Activity(telahTibaSaatBerpisahBitmap, "Telah Tiba Saat Berpisah"));
        gridArray.add(new GridItem_Activity(tepukPramukaBitmap, "Tepuk Pramuka"));
        gridArray.add(new GridItem_Activity(tunasKelapaBitmap, "Tunas Kelapa"));
        gridArray.add(new GridItem_Activity(ulangTahunUpacaraneBitmap, "Ulang Tahun Upacarane"));
        gridArray.add(new GridItem_Activity(yoAyoBitmap, "Yo Ayo"));

        gridlsv = findViewById(R.id.gridview);
        imgabout = findViewById(R.id.about_us);
        imgshare = findViewById(R.id.shareimg);

        // The adapter gets the full list before the grid has a width; the column count and item
        // height reach it later, from the layout listener.
        adapter = new GridAdapter_Activity(this, R.layout.gridphoto_item, gridArray);
        gridlsv.setAdapter(adapter);

        // getDimensionPixelSize turns the dimension resources into whole pixels for the current
        // screen, the same unit that getWidth() returns in the column maths below.
        mPhotoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
        mPhotoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_spacing);

        // Global layout fires on every layout pass, and this listener is never removed, so the
        // zero-column check below is what stops the sizing from running again once it has been
        // set.
        gridlsv.getViewTreeObserver().addOnGlobalLayoutListener
                (
                     new ViewTreeObserver.OnGlobalLayoutListener()
                     {
                           @Override
                           public void onGlobalLayout()
                           {
                                 if ( adapter.getNumColumns() == 0 )
                                 {
                                       // Both operands are ints, so the division already rounds
                                       // down; for example, a width of 1080 with a photo size of
                                       // 300 and spacing of 10 gives 1080 / 310 = 3 columns.
                                       final int numColumns = (int)Math.floor
                                                               (
                                                                       gridlsv.getWidth() / (mPhotoSize + mPhotoSpacing)
                                                               );
                                       // A width narrower than one photo plus spacing, including a
                                       // width of 0 before layout, gives 0 columns; skipping then
                                       // avoids a division by zero below and leaves the adapter at
                                       // zero so a later pass can try again.
                                       if ( numColumns > 0 )
                                       {
                                             // Each column gets an equal share of the width less
                                             // one spacing, and the item height is set to that
                                             // same value; for 1080 pixels and 3 columns that is
                                             // 1080 / 3 - 10 = 350.
                                             final int columnWidth = (gridlsv.getWidth() / numColumns) - mPhotoSpacing;
                                             adapter.setNumColumns(numColumns);
                                             adapter.setItemHeight(columnWidth);

                                       }
                                 }

                           }
                     }
                );

        gridlsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the clicked index is passed, under the key position, so the order of the
                // list built above is what ties an index to a song title.
                Intent intent = new Intent(getApplicationContext(), SongPlay_Activity.class);
                intent.putExtra("position",position);
                Log.e("position", "" + position);
                startActivity(intent);
            }
        });

        imgabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),About_Activity.class);
                startActivity(intent);
            }
        });

        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An implicit send intent with a text/plain body lets the user choose any app that
                // accepts shared text; the package name is appended so the link points to this
                // app's own store listing.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(
                        Intent.EXTRA_TEXT,
                        "I Would Like to Share With You.You Can Download This Application from PlayStore \n https://play.google.com/store/apps/details?id="
                                + getPackageName());
                i.setType("text/plain");
                startActivity(i);
            }
        });


    }

    //onBackkey Pressed
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true after showing the dialog consumes the back press, so the activity closes
        // only through the Yes button; every other key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            // A new builder, and so a new dialog, is created on every back press.
            AlertDialog.Builder ad=new AlertDialog.Builder(this);
            ad.setTitle(getString(R.string.app_name));
            ad.setIcon(R.drawable.app_icon);
            ad.setMessage("Are You Sure You Want To Quit?");
            ad.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();
                }
            });

            // The negative slot is used for rating instead of cancelling; the dialog can still be
            // dismissed with back, since alert dialogs are cancelable by default.
            ad.setNegativeButton("Rate App", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    final String appPackageName = getPackageName();
                    try {
                        // The market scheme opens an installed store app directly; if nothing
                        // handles it, startActivity throws ActivityNotFoundException and the catch
                        // retries with the web form of the same listing, which a browser can open.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }

            });

            ad.show();
            return true;
        }
        // Keys other than back keep the platform's default behaviour.
        return super.onKeyDown(keyCode, event);

    }

}
