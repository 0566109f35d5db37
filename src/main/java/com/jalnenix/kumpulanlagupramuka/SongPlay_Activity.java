/*
 * Plays one bundled song at a time with its title and lyrics, and shows banner and interstitial
 * ads around playback. Three parallel static arrays map a position index to a title, HTML lyrics
 * and a raw audio resource; onCreate reads that index from the launching intent, fills the views,
 * creates the MediaPlayer and wires the buttons. Playback starts only when the play button is
 * pressed, and that click also starts a once-per-second loop on handler that moves the seek bar
 * and elapsed-time text while the player is playing. Previous and next release the current player
 * and build a new one for the neighbouring index, falling back to index 0 past either end. A
 * separate adHandler runs a repeating interstitial check that is scheduled after a song completes
 * or when the activity pauses.
 */
package com.jalnenix.kumpulanlagupramuka;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SongPlay_Activity extends Activity {
    /**
     * Replaced on every previous/next click; all listeners and runnables read this field at run
     * time, so they always act on whichever player is current.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only inside the play click handler, so it stays 0 until play is first pressed; it is the
     * divisor for the seek bar percentage and the base for mapping touch progress back to
     * milliseconds.
     */
    private int mediaFileLengthInMilliseconds; 
    /**
     * Constructed while the activity is instantiated on the main thread, so runnables posted here
     * run on the UI thread and may update views directly.
     */
    private final Handler handler = new Handler();
    private InterstitialAd mInterstitial;
    /**
     * Kept apart from handler so ad callbacks can be cancelled and rescheduled without touching
     * the seek-bar loop.
     */
    private Handler adHandler = new Handler();
    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("DF10D663FAC28521E737871750B85C76")
        .build();
    ImageView imgplay, imgabout, imgprevious, imgnext, imgrepeat, imghome;
    SeekBar seekbar;
    /**
     * Holds the most recently posted updater so it can be removed before a new one is posted and
     * before the player is released.
     */
    Runnable seekBarUpdater;
    private AdView mAdView;
    TextView txtstarttime, txtendtime, txtsong, txttitle;
    /**
     * Mirrors the looping flag of the current player; reset to false whenever a player is
     * replaced, because a newly created player does not loop.
     */
    private boolean isRepeat = false;
    
	// ===========================Song Title====================================== 
	public static String[] song_heading = {

	"Alam Bebas", "Apa Guna Keluh Kesah", "Apa Kabar", "Api Unggun", "Ayo Bangun",
		"Berkemah", "Bukan Polisi", "Cinta Di Bumi Perkemahan", "Cinta Negri", "Dasadarma",
		"Disini Kita Bertemu", "Disini Senang Disana Senang", "Disinilah Kita Bertemu Lagi", "Dunia Kami", "Gembira Berkumpul",
		"Gerak Pramuka", "Hymne Pramuka", "Itu Pramuka", "Jambore Nasional", "Kembangkan Kemah - Kemah",
		"Lihatlah Disana", "Mars Pramuka", "Pantun", "Pemain Suling", "Praja Muda",
		"Pramuka Sejati", "Riangkan Kawan", "Sayonara Cinta", "Sebatas Patok Tenda", "Sedikit Bicara banyak Bekerja",
		"Tak Kenal Rintangan", "Telah Tiba Saat Berpisah", "Tepuk Pramuka", "Tunas Kelapa", "Ulang Tahun Upacarane",
		"Yo Ayo"

	};

	// =====================Songs Lyrics============================ 
	public static String[] song_lyrics = 

	{	
		"Alam yang luas bebas<br>Kaya tiada batas<br>Selalu sedia dia<br>Bagi kita semua<br>Alam yang indah megah<br>Selalu sedia<br>Memberi ajarannya<br>Pandangan luas<br>Mari kita sekolah di sana<br>Agar dapat nuansa pandangan<br>Di sana kita kan belajar berpandangan luas",
		
		"Apa Guna Keluh Kesah<br>Pramuka Tak Kenal Bersusah<br>Apa Guna Keluh Kesah",
		
		"Apa kabar apa kabar<br>Apakah kabarmu<br>Lama sudahlah lama kita tidak bertemu, hei<br>Apa kabar apa kabar<br>Apakah kabarmu<br>Lama sudahlah lama kita tidak bertemu<br><br>Ya baik saja<br>Ya baik saja<br>Kalau buruk itu pun tidak sengaja (2x)",
		
		"Api kita sudah menyala<br>Api kita sudah menyala<br>Api api api api api<br>A..pi kita sudah menyala",
		
		"Dengarkan panggilan ibu Indonesia<br>Bangun agar kita membangun<br>Nusa bangsa Indonesia<br>Ya ya ya ya ya<br><br>Ayo bangun dan membangun<br>Kini jadi pembangun bangsa<br><br>Dengarkan panggilan ibu Indonesia<br>Sabar membawa dan satu padu<br>Dan segeralah mulai bekerja<br>Ya ya ya ya ya ya<br><br>Ayo maju pantang mundur<br>Gempur hancur haling di jalan",
		
		"Ditengah-tengah hutan<br>Dibawah langit biru<br>Tenda terpancang ditiup sang bayu<br>Api menjilat-jilat<br>Terangi rimba raya<br>Membawa kelana dalam impian<br><br>Degarlah-dengarlah, <br>Sayup-sayup<br>Suara nan merdu memecah malam<br>Jauhlah dari kampung turuti kata hati<br>Guna bakti pada bunda pertiwi",
		
		"Bukan polisi dan bukan tentara<br>Coklat tua coklat muda seragamnya<br>Tongkat bambu tali itu senjatanya<br>Dasadarma dan Trisatya pedomannya<br><br>Orang bilang itu katanya pramuka<br>Singkatan dari praja muda karana<br>Orang bilang itu namanya  pramuka<br>Singkatan dari praja muda karana",
		
		"Dengarkanlah suara hati ini<br>Suara hati yang ingin kudendangkan<br>Tak mampu untukku sampaikan<br>Kan ku ungkapkan lewat laguku<br><br>Berawal dari perkemahan ini<br>Rasa itupun hadir di hatiku<br>Menghiasi relung sukmaku <br>Cinta bersemi dibumi perkemahan<br><br>Ohh.... <br>Mungkinkah rasa cinta ini<br>Akan abadi untuk selamanya<br>Rasa ini semakin membelenggu<br>Cinta lokasi dibumi perkemahan<br><br>Akankah cintaku sebatas patok tenda<br>Tenda terbongkar sayonara cinta<br>Akankah cintaku sebatas patok tenda<br>Tenda terbongkar sayonara cinta",
		
		"Hilang risau gembira bergurau<br>Ditengah alam cintaku terima<br><br>Langit biru<br>Rerumput menghijau<br>Satwa bergalau<br>Semua memukau<br><br>Cinta cintaku padamu<br>Alam negeriku<br>Karna sungguh selalu indah<br>Bangga...bangga ku padamu<br>Alam negeriku<br>Tempat kami menjelajah",
		
		"Nyala nyala api kita<br>Seru dasadarma<br>Bangkit Indonesia<br>Tegakkan jiwamu<br>Getarkan dunia<br>Semangat Pancasila<br><br>Taqwa kepada Tuhan<br>Cinta alam dan kasih sayang<br>Patriot yang sopan dan ksatria<br>Patuh dan suka bermusyawarah<br><br>Rela menolong dan tabah<br>Disiplin berani dan setia<br>Hemat cermat dan bersahaja<br>Rajin terampil dan bergembira<br><br>Bertanggung jawab dan dapat dipercaya<br>Suci dalam pikiran perkataan dan perbuatan<br><br>Ayo muda mudi kita galakkan dasadarma<br>Untuk maju bangsaku untuk maju Indonesia kita tercinta<br>Mari satukan tekadmu hormati benderamu<br>Maju majulah Pramuka maju maju Indonesia kita tercinta<br><br>Ayo tepuk<br>Semua tepuk<br>Mari semuanya tepuk pramuka",
		
		"Disinilah disinilah<br>Kita pun bertemu<br>Kita pun bertemu kawan <br>Berjabatan tangan<br>Disinilah disinilah <br>Kita pun berkumpul<br>Kita pun berkumpul <br>Kawan bersatu tujuan<br><br>Memupuk membina <br>Semangat gotong royong<br>Mengembangkan sikap <br>Suka tolong menolong<br>Dimana pun dimana pun<br>Pramuka berada<br>Pramuka berada kawan<br>Sebagai saudara",
		
		"Disini senang disana senang<br>Dimana-mana hatiku senang<br>2x<br><br>la la la lalalala….",
		
		"Disinilah   disini   kita   bertemu   lagi<br>Disinilah   disini   kita   bertemu   lagi<br>Salam! salam! salam! salam! salam!… <br>Hai....",
		
		"Ini dunia kami<br>Dunia penggalang<br>Tempat kami bermain sambil berkarya<br>Ini dunia kami<br>Dunia penggalang<br>Tempat kami mengabdi dan berkreasi<br><br>Ayo penggalang <br>Yok ayo ayo<br>Kita bersatu<br>Ayoo penggalang<br>Yok ayo ayo<br><br>Membangun diri<br>Ini dunia kami<br>Dunia penggalang<br>Bumi kami berpijak raih prestasi",
		
		"Ayo kawan ayo kawan berkumpul<br>Berkumpul bersenang-senang semuanya<br>Jangan segan, jangan segan bersama<br>Bersama bernyanyi bergembira<br>Tepuk tangan, tepuk tangan, <br>Tepuk tangan… bergembira<br>Sekali lagi, sekali lagi, <br>Tepuk tangan kita semua bergembira",
		
		"Wahai pramuka, <br>Darah pemuka<br>Majulah membina Indonesia<br>Ayolah maju, <br>Teruslah maju<br>Ke Indonesia raya<br><br>Wahai pramuka, <br>Darah pemuka<br>Majulah membina Indonesia<br>Ayolah maju, <br>Teruslah maju<br>Ke Indonesia raya<br><br>Maju bergugus di depan<br>Garis depan sana<br>Siagakan dan jalanlah<br>Ya binalah<br>Ya binalah masyarakat<br>Cita kita<br>Adil dan makmur<br>Berdasar pancasila<br><br>*Kembali ke awal",
		
		"Kami.. <br>Pramuka indonesia<br>Manusia pancasila<br>Satya ku kudarmakan<br>Darma ku kubaktikan<br>Agar jaya indonesia<br>Indonesia<br>Tanah airku<br>Kami jadi pandumu ",
		
		"Siapakah yang tegak berdiri, <br>itu pramuka<br>Siapa yang sopan dan simpati, <br>itulah pramuka<br>Siapa jujur dan baik hati, <br>itu pramuka<br>Siapa yang sukanya berbakti, <br>itu pramuka",
		
		"Jambore Nasional Delapan Enam<br>Memadu taruna Indonesia<br>Dengan ‘Satu Utuh Ceria Berkarya’<br>‘Eka Prasetya Panca Karsa’<br><br>Tri Satya, Dasa Darma-ku<br>Jadi pedoman hidupku<br>Hai, Pramuka kader pembangunan<br>Kita maju dalam pengabdian<br>Dengan Tuhan Maha Pemurah<br>Indonesia Jaya Sentosa",
		
		"Kembangkan – kembangkan<br>Kemah-kemah di padang<br>Dibawah bentangan Langit ciptaan Tuhan<br><br>Nyalakan- nyalakan<br>Api unggun yang terang<br>Benderang memancar rasa persaudaraan<br><br>Kibarkan – kibarkan<br>Bendera perkemahan<br>Di bumi persada<br>Di alam yang terbuka<br><br>Nyanyikan – nyanyikan<br>Lagu lagu yang riang<br>Gembira selalu<br>Bekerja dengan senang",
		
		"Lihatlah di sana berkumpul dan bergembira<br>Di sekitar nyala api unggun membara<br>Siaga, penggalang, penegak serta pandega<br>Juga pembinanya turut bersuka ria<br><br>Menari, menari<br>Menyanyi, menyanyi<br>Bergandeng tangan seerat persaudaraan<br>Semua gembira tiada nestapa<br>Itulah, itulah pramuka<br><br>Lihatlah di sana pramuka putri dan putra<br>Melatih dirinya untuk dapat berguna<br>Berkemah di rimba, menjelajah dan mengembara<br>Tuk mengenal alam dan kebesaran Tuhan<br><br>Berlatih, berlatih<br>Bekerja, bekerja<br>Tanpa mengenal lelah sukar atau susah<br>Satunya tujuan berbakti ibunda<br>Itulah, itulah pramuka",
		
		"Gerakan pramuka<br>Praja muda karana<br>Sebagai wahana kaum muda <br>Suka berkarya<br>Kader pembangunan<br>Sebagai perekat bangsa<br>Disiplin berani dan setia<br>Berakhlak mulia<br><br>Bersatu padu<br>Menyongsong masa depan yang gemilang<br>Satu pramuka<br>Untuk satu Indonesia<br>Melangkah maju <br>Menuju masyarakat yang sentosa<br>Jayalah pramuka jayalah indonesia",
		
		"Satu dua tiga dan empat<br>Pramuka itu hemat dan cermat<br>Ambil koerek pasanglah lilin<br>Pramuka selalu disiplin<br><br>Satu dua tiga dan empat<br>Pramuka itu hemat dan cermat<br>Ambil koerek pasanglah lilin<br>Pramuka selalu disiplin",
		
		"Kencang pemain suling<br>Sudah lelah berjalan<br>Dia sudah lelah berjalan<br><br>Sayang sulingnya hilang<br>Dari saku bajunya aaaa aaaa<br>Dari saku bajunya<br><br>Tapi untung kudapat<br>Di bawah pohon rindang aaaa aaaa<br>Di bawah pohon rindang",
		
		"Praja muda karana<br>Tunas muda harapan pertiwi<br>Kuat tahan melawan tantangan<br>Tak mengenal arti menyerah<br><br>Praja Muda Karana<br>Jujur lurus mulia citanya<br>Teguh nyata tekadnya smangatnya<br>Dan baktinya, bagi bangsa<br>Majulah Praja Muda Karana<br>Maju terus bekerja berkarya<br>Tumbuh kuat dayanya, gunaya<br>Bagi bangsa Indonesia",
		
		"Rajin Terampil dan gembira<br>Senantiasa praja muda karana<br>Sopan dan tak kenal rasa sombong<br>Bersahaja dan suka menolong<br><br>Ya .. ya .. ya.. <br>Itulah pramuka<br>Pramuka sejati<br>Sejati kata dan Prilakunya<br><br>Rajin Terampil dan gembira<br>Senantiasa praja muda karana<br>Sopan dan tak kenal rasa sombong<br>Bersahaja dan suka menolong<br><br>Ya .. ya .. ya.. <br>Itulah pramuka<br>Pramuka sejati<br>Sejati kata dan Prilakunya",
		
		"Kalaupun ada orang yang tak riang<br>Riangkan dia dengan senyuman<br>Riangkan kawan, riangkanlah kawan<br>Riangkan dia dengan senyuman<br>Riangkanlah kawan<br>Tiang tu jalan penawar lawan",
		
		"Dengarkanlah suara hati ini<br>Suara hati yang ingin kudendangkan<br>Tak mampu untuk kusampaikan<br>Kan kuungkapkan lewat laguku<br><br>Berawal dari perkemahan ini<br>Rasa itu pun hadir di hatiku<br>Menghiasi relung sukmaku<br>Cinta bersemi di bumi perkemahan<br><br>Reff : <br>Oh mungkinkah rasa cinta ini<br>Akan abadi untuk selamanya<br>Rasa ini semakin membelenggu<br>Cinta lokasi di bumi perkemahan",
		
		"Dengarkanlah suara hati ini<br>Suara hati yang ingin ku dendangkan<br>Tak mampu untuk ku sampaikan<br>Kan ku ungkapkan lewat laguku<br><br>(*)<br>Berawal dari perkemahan ini<br>Rasa itupun hadi dihatiku<br>Menghiasi Relung sukmaku<br>Cinta bersemi di bumi perkemahan<br>Oh mungkinkan rasa cinta ini<br>Akan abadi untuk selamanya<br>Rasa ini semakin membelenggu<br>Cinta lokasi di bumi perkemahan<br><br>Reff : <br>Akankah cintaku sebatas patok tenda<br>Tenda terbongkar sayonara cinta<br>Akankah cintaku sebatas patok tenda<br>Tenda terbongkar sayonara cinta<br><br>(*) Back to Reff",
		
		"Gugusdepan Pramuka, <br>Selalu riang gembira,<br>Seia dan sekata, dan ramah tamah, <br>Semboyan cepat kaki, ringan tangan<br>Dan sedikit bicara, banyak bekerja",
		
		"Pramuka tak kenal rintangan<br>Meski jalan penuh halangan<br>Kan hilang di dalam<br>Hati yang riang<br>Pramuka tak kenal rintangan",
		
		"Telah tiba saat berpisah<br>Pisah hanya di lahirnya<br>Di hati kita tetaplah satu<br>Karna janji pramuka kita<br><br>Dalam hati kita tetap ingat<br>Akan dasadarmaku<br>Dan aku pun tetap bersyukur<br>Pada Tuhan Yang Maha Luhur",
		
		"Ayo pramuka kita<br>kumpul-kumpul yuk... yuk... <br>Kita senang-senang<br>Di sana dan sini<br><br>Hilangkan semua rasa perbedaan<br>Rasa permusuhan<br>Marilah bernyanyi<br><br>Bersama kita hilangkan kejenuhan<br>Bersama kita berdendang suka ria<br>Bersama-sama ayo pramuka Indonesia<br><br>Hilangkan semua rasa perbedaan<br>Rasa permusuhan<br>Marilah kemari<br><br>Bersama kita hilangkan kejenuhan<br>Bersama kita berdendang suka ria<br>Bersama-sama ayo pramuka Indonesia<br><br>Bersama kita hilangkan kejenuhan<br>Bersama kita berdendang suka ria<br>Bersama-sama<br>Ayo pramuka Indonesia<br><br>La la la la la<br>la la la la la la la la la la la<br>la la la la la la la la la la la<br>la la la la la la la la la la la",
		
		"Indah yang ku rasakan<br>Saat aku bertemu denganmu<br>Cinta yang kini ada <br>Tlah bersemi didalam jiwa<br><br>(*)<br>Kini cerita yang ada<br>Ternyata tak sebatas patok tenda<br>Semoga kan tetap terjaga<br>Kisah asmara tunas kelapa<br><br>Reff : <br>Tak mungkin kan terlupa<br>Saat bersama di pantai kelapa<br>Kau genggam tanganku<br>Bersandar dipundakku<br>Serasa tak ingin waktu berlalu<br>Tak pernah terlupakan<br>Kisah asmara tunas kelapa<br>Ku berharap slalu kan tetap menyatu<br>Tunas kelapa saksi cinta kita<br><br>Back to (*), Reff<br>Tunas kelapa saksi cinta kita",
		
		"ini hari-ie, ie,  ini hari-ie, ie<br>ini hari-ne, ulang tahun-ne, kita-ae<br>ini upacara-ne, ini upacara-ne<br>Upacara-ne, ulang tahun-ne, kita-ae",
		
		"Ayo kawanku semua<br>Yo ayo yo ayo<br>Keluar pergi ngembara<br>Yo ayo ayo<br><br>Alam yang indah sekali<br>Memanggil kita kembali<br>Yo ayo ayo ayo<br>Yo ayo yo ayo<br>Yo ayo ayo ayo<br>Yo ayo ayo<br>Rrr….<br>Yo yo yo yo"		
	};


	// ===========================songs===========================
	public static int[] song_playlist = 
	{
  
		R.raw.alam_bebas, R.raw.apa_guna_keluh_kesah, R.raw.apa_kabar, R.raw.api_unggun, R.raw.ayo_bangun,
		R.raw.berkemah, R.raw.bukan_polisi, R.raw.cinta_di_bumi_perkemahan, R.raw.cinta_negri, R.raw.dasadarma,
		R.raw.disini_kita_bertemu, R.raw.disini_senang_disana_senang, R.raw.disinilah_kita_bertemu_lagi, R.raw.dunia_kami, R.raw.gembira_berkumpul,
		R.raw.gerak_pramuka, R.raw.hymne_pramuka, R.raw.itu_pramuka, R.raw.jambore_nasional, R.raw.kembangkan_kemah_kemah,
		R.raw.lihatlah_disana, R.raw.mars_pramuka, R.raw.pantun, R.raw.pemain_suling, R.raw.praja_muda,
		R.raw.pramuka_sejati, R.raw.riangkan_kawan, R.raw.sayonara_cinta, R.raw.sebatas_patok_tenda, R.raw.sedikit_bicara_banyak_bekerja,
		R.raw.tak_kenal_rintangan, R.raw.telah_tiba_saat_berpisah, R.raw.tepuk_pramuka, R.raw.tunas_kelapa, R.raw.ulang_tahun_upacarane,
		R.raw.yo_ayo    
	};
	
	
    /**
     * Index shared by song_heading, song_lyrics and song_playlist, which each hold 36 entries in
     * the same order; adding or removing a song means changing all three at the same position, or
     * titles, lyrics and audio drift apart.
     */
    int songIndex;
    /**
     * Left-pads a non-negative number to two digits for the time display, e.g. 5 becomes "05"
     * while 12 stays "12".
     */
    private String pad(int input){
        if(input >= 10)
            return String.valueOf(input);
        else
            return "0" + String.valueOf(input);
    }
	
    /**
     * Sets the seek bar to the elapsed percentage and, while the player is playing, posts a
     * runnable that calls this method again one second later, which forms a self-renewing loop;
     * once playback pauses or completes, isPlaying is false, nothing is reposted and the loop ends
     * until the next play click.
     */
    private void primarySeekBarProgressUpdater() {
        // Float division avoids truncating to 0 before scaling, e.g. 30000 ms of 120000 ms gives
        // 0.25, then 25.
        seekbar.setProgress((int)(((float)mediaPlayer.getCurrentPosition()/mediaFileLengthInMilliseconds)*100)); // This math construction give a percentage of "was playing"/"song length"
        if (mediaPlayer.isPlaying()) {
            // Removing any pending updater first keeps at most one loop alive, so repeated play
            // clicks do not stack parallel updaters.
            handler.removeCallbacks(seekBarUpdater);
            seekBarUpdater = new Runnable() {
                public void run() {
                    primarySeekBarProgressUpdater();
                    final int currentPosition = mediaPlayer.getCurrentPosition();
                    final int seconds = (currentPosition / 1000) % 60;
                    // Example: 75000 ms gives 75 s, seconds 15 and minutes (75 % 3600) / 60 = 1,
                    // shown as "01.15".
                    final String currentPositionText = "0"+((currentPosition / 1000)%(60*60))/60+"."+pad(seconds);
                    txtstarttime.setText(currentPositionText);
                }
            };
            handler.postDelayed(seekBarUpdater,1000);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Window features have to be requested before any content view is set, so this call comes
    	// before setContentView.
    	super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songplay_activity);
		mAdView = findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
        
		// The interstitial starts loading at once so adRunnable can show it as soon as isLoaded
		// reports true.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(this.getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		
        txttitle = findViewById(R.id.text_heading);
        txtsong = findViewById(R.id.text_songyrics);
        txtstarttime = findViewById(R.id.xstarttimer);
        txtendtime = findViewById(R.id.xendtimer);
        seekbar = findViewById(R.id.seekBar1);

        imgplay = findViewById(R.id.imgbtnplypause);
        imgprevious = findViewById(R.id.imageprevious);
        imgnext = findViewById(R.id.imagenext);
        imgabout = findViewById(R.id.about_uspla);
        imghome = findViewById(R.id.ximgvwHome);
        imgrepeat = findViewById(R.id.imagerepeat);

        // Requires the launching intent to carry an int extra "position" within 0..35; without
        // extras getExtras returns null, and an index outside that range throws on the array
        // lookups below.
        songIndex = getIntent().getExtras().getInt("position");
    	txttitle.setText(song_heading[songIndex]);
		
		String str = song_lyrics[songIndex]; 
		// Parsing the lyrics as HTML turns each br tag into a line break, and toString keeps only
		// the text, dropping any styling spans.
		Spanned spanned = Html.fromHtml(str);
		String plainStr = spanned.toString();
		
		txtsong.setText(plainStr);
        // create returns a prepared player for the raw resource but does not start it; playback
        // waits for the play button.
        mediaPlayer = MediaPlayer.create(this, song_playlist[songIndex]);

        // play only installs the click listener on the play button; it does not start audio.
        play();
        imgrepeat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {		
				// Toggles between looping and non-looping and keeps the icon and isRepeat in step
				// with the player's looping flag.
				if (isRepeat) {
					isRepeat = false;
					Toast.makeText(getApplicationContext(), "Repeat is OFF",
							Toast.LENGTH_SHORT).show();
					imgrepeat.setImageResource(R.drawable.repeat_off);
					mediaPlayer.setLooping(false);

				} else {
					isRepeat = true;
					Toast.makeText(getApplicationContext(), "Repeat is ON",
							Toast.LENGTH_SHORT).show();
					imgrepeat.setImageResource(R.drawable.repeat_on);
					mediaPlayer.setLooping(true);
				}
			
			}
	});

        imgprevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
        	// The old player is stopped and released before a new one is created, so two players
        	// never hold audio resources at the same time.
        	mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			// Cancels the pending seek-bar updater so it does not run against the player that was
			// just released and set to null.
			handler.removeCallbacks(seekBarUpdater);
			// The replacement player starts non-looping, so the repeat state and icon go back to
			// off to match it.
			isRepeat = false;
			imgrepeat.setImageResource(R.drawable.repeat_off);
			imgplay.setImageResource(R.drawable.play_btn);
			// stepping back from the first song falls back to the first song
				try{
					 // The index moves before the lookup; from index 0 it becomes -1, the array
					 // access throws, and the catch block handles it.
					 songIndex--;
				  	 txttitle.setText(song_heading[songIndex]);
					 String str = song_lyrics[songIndex]; 
					 Spanned spanned = Html.fromHtml(str);
					 String plainStr = spanned.toString();
					 txtsong.setText(plainStr);
	            	 mediaPlayer = MediaPlayer.create(SongPlay_Activity.this, song_playlist[songIndex]);
				}catch(Exception e){
					Toast.makeText(getApplicationContext(), "Lagu Pertama", Toast.LENGTH_SHORT).show();
					// The index was already moved out of range in the try block, so it must be
					// reset explicitly before it is used again.
					songIndex=0;
				  	 txttitle.setText(song_heading[songIndex]);
					 String str = song_lyrics[songIndex]; 
					 Spanned spanned = Html.fromHtml(str);
					 String plainStr = spanned.toString();
					 txtsong.setText(plainStr);
	            	 mediaPlayer = MediaPlayer.create(SongPlay_Activity.this, song_playlist[songIndex]);
				}

			    // The new player needs its own completion listener, since listeners set on the
			    // released player do not carry over.
			    mediaPlayer.setOnCompletionListener(new OnCompletionListener()
				{
						public void onCompletion(MediaPlayer mp)
						{
							imgplay.setImageResource(R.drawable.play_btn);
							// Removing before posting keeps a single pending ad callback, which
							// fires one second after the song ends and then repeats via
							// adRunnable.
							adHandler.removeCallbacks(adRunnable);
							adHandler.postDelayed(adRunnable, 1000);
							 if (!mInterstitial.isLoaded()) {
								  AdRequest adRequest = new AdRequest.Builder().build();
								  mInterstitial.loadAd(adRequest);
								  mInterstitial.show();                     
							    }
							
						}
				});
            }
	});

        imgnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
        	mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			handler.removeCallbacks(seekBarUpdater);
			isRepeat = false;
			imgrepeat.setImageResource(R.drawable.repeat_off);
			imgplay.setImageResource(R.drawable.play_btn);
				try{
	            	 // From the last index 35 this becomes 36, the title lookup throws, and the
	            	 // catch block falls back to index 0.
	            	 songIndex++;
				  	 txttitle.setText(song_heading[songIndex]);
					 String str = song_lyrics[songIndex];
					 Spanned spanned = Html.fromHtml(str);
					 String plainStr = spanned.toString();
					 txtsong.setText(plainStr);
	            	 mediaPlayer = MediaPlayer.create(SongPlay_Activity.this, song_playlist[songIndex]);
				}catch(Exception e){
					Toast.makeText(getApplicationContext(), "Lagu Pertama", Toast.LENGTH_SHORT).show();
					songIndex=0;
				  	 txttitle.setText(song_heading[songIndex]);
					 String str = song_lyrics[songIndex]; 
					 Spanned spanned = Html.fromHtml(str);
					 String plainStr = spanned.toString();
					 txtsong.setText(plainStr);
	            	 mediaPlayer = MediaPlayer.create(SongPlay_Activity.this, song_playlist[songIndex]);
				}
			
			    mediaPlayer.setOnCompletionListener(new OnCompletionListener()
				{
						public void onCompletion(MediaPlayer mp)
						{
							imgplay.setImageResource(R.drawable.play_btn);
							adHandler.removeCallbacks(adRunnable);
							adHandler.postDelayed(adRunnable, 1000);
							 if (!mInterstitial.isLoaded()) {
								  AdRequest adRequest = new AdRequest.Builder().build();
								  mInterstitial.loadAd(adRequest);
								  mInterstitial.show();                     
							    }
							
						}
					});
			}
	});
        
        imgabout.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getApplicationContext(), 
						About_Activity.class);
				startActivity(intent);
			}});
        imghome.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View v)
			{
				onBackPressed();
			}});
        seekbar.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event){
                // Seeking happens only while playing; the target is the percentage mapped onto the
                // track length, e.g. progress 25 of 120000 ms gives (120000 / 100) * 25 = 30000
                // ms, where the integer division drops any remainder below 100 ms.
                if(mediaPlayer.isPlaying()){
                    SeekBar sb = (SeekBar)v;
                    int playPositionInMilliseconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                    mediaPlayer.seekTo(playPositionInMilliseconds);
                }
                // Returning false leaves the event to the SeekBar's own touch handling, so the
                // thumb still moves under the finger.
                return false;
            }
        });

        mediaPlayer.setOnBufferingUpdateListener(new OnBufferingUpdateListener(){
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Buffering percent goes into secondary progress, on the same percentage scale the
                // primary progress uses; this listener is attached only to the player created in
                // onCreate.
                seekbar.setSecondaryProgress(percent);
            }
        });

        // When the first player finishes, the play icon is restored and the ad loop is scheduled
        // one second later.
        mediaPlayer.setOnCompletionListener(new OnCompletionListener(){
            public void onCompletion(MediaPlayer mp) {
                imgplay.setImageResource(R.drawable.play_btn);
				adHandler.removeCallbacks(adRunnable);
				adHandler.postDelayed(adRunnable, 1000);
			}
        });
    }
    
    @Override
    public void onDestroy(){
        // Stops and releases the player, then removes both pending callbacks so neither the
        // seek-bar updater nor the ad runnable runs after the activity is gone.
        super.onDestroy();
        mediaPlayer.stop();
        mediaPlayer.release();
		mediaPlayer = null;
        handler.removeCallbacks(seekBarUpdater);
        adHandler.removeCallbacks(adRunnable);
    }
	// ========================Admob interstitial ads============================
	
	private final Runnable adRunnable = new Runnable(){
		// Shows the interstitial only if it has finished loading, then always reposts itself ten
		// seconds later, so once started the check repeats until the callback is removed in
		// onPause or onDestroy.
		public void run(){
			if (mInterstitial.isLoaded()) {
				  mInterstitial.show();                     
				}
		adHandler.postDelayed(adRunnable, 10000);
		}
	};
	
	/**
	 * Replaces any pending ad callback with one due 360000 ms (six minutes) later; from then on
	 * adRunnable repeats every ten seconds.
	 */
	@Override
	public void onPause() {
		super.onPause();
		adHandler.removeCallbacks(adRunnable);
		adHandler.postDelayed(adRunnable, 360000);
	}
	/**
	 * The listener reads mediaPlayer at click time, so after previous or next the same button
	 * controls the new player without being re-registered.
	 */
	public void play() {
        imgplay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Duration is re-read on every click so the end time and seek math follow the
				// current track after previous or next.
				mediaFileLengthInMilliseconds = mediaPlayer.getDuration();
				final int seconds = (mediaFileLengthInMilliseconds / 1000) % 60;
				// Example: 185000 ms gives 185 s, seconds 5 and minutes 3, shown as "03.05".
				final String mediaFileLengthText = "0"+((mediaFileLengthInMilliseconds / 1000)%(60*60))/60+"."+pad(seconds);
				txtendtime.setText(mediaFileLengthText);
				// One button toggles play and pause; the icon shows the action the next press will
				// perform.
				if (!mediaPlayer.isPlaying()) {
					mediaPlayer.start();
					imgplay.setImageResource(R.drawable.pause_btn);
					imgprevious.setEnabled(true);
					imgnext.setEnabled(true);
					txtstarttime.clearAnimation();
				} else {
					mediaPlayer.pause();
						// While paused, the elapsed-time text blinks by fading from transparent to
						// opaque over 100 ms after a 20 ms offset, repeating without end;
						// clearAnimation on resume stops it.
						AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
						anim.setDuration(100);
						anim.setStartOffset(20);
						anim.setRepeatCount(Animation.INFINITE);
					txtstarttime.startAnimation(anim);
					imgplay.setImageResource(R.drawable.play_btn);
					imgprevious.setEnabled(true);
					imgnext.setEnabled(true);
				}
				// Right after starting, this posts the one-second update loop; right after
				// pausing, it only refreshes the seek bar once and posts nothing.
				primarySeekBarProgressUpdater();
			}
		});
	}
}
