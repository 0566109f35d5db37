/*
 * Drives the app's activities under Robolectric, checking the splash hand-off, the song grid,
 * sharing, the quit-or-rate dialog and the player's controls. Before each test, each playlist
 * resource is registered with the shadow media player as a 125 s clip, so the player can prepare
 * it and its times are predictable. The helpers build activities, advance the main looper and read
 * private fields by reflection. So the tests depend on the field names mediaPlayer and adRunnable
 * and on the looper queue's internals.
 */
package com.jalnenix.kumpulanlagupramuka;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final String PACKAGE = "com.jalnenix.kumpulanlagupramuka";
    static final String STORE = "play.google.com/store/apps/details?id=" + PACKAGE;

    /**
     * Without registered media info the shadow player cannot prepare these sources; 125000 ms with
     * no prepare delay makes the end timer read 02.05.
     */
    @Before
    public void registerSongs() {
        for (int song : SongPlay_Activity.song_playlist) {
            ShadowMediaPlayer.addMediaInfo(source(song), new ShadowMediaPlayer.MediaInfo(125000, 0));
        }
    }

    /**
     * Builds the resource URI from the raw id, the form assertSong expects the player to use as
     * its data source.
     */
    static DataSource source(int song) {
        return DataSource.toDataSource("android.resource://" + PACKAGE + "/" + song);
    }

    /**
     * Returns the resource id the drawable was created from, so icons can be compared with
     * R.drawable ids.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Advances the main looper's clock by whole seconds, running the tasks posted within that
     * time, such as timer updates or the song's completion.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * setup() takes the activity through create, start and resume, with the playlist index in the
     * position extra.
     */
    static ActivityController<SongPlay_Activity> player(int position) {
        return Robolectric.buildActivity(SongPlay_Activity.class,
                new Intent().putExtra("position", position)).setup();
    }

    /**
     * Reads the activity's private mediaPlayer field, so renaming that field breaks these tests.
     */
    static MediaPlayer media(SongPlay_Activity player) {
        return ReflectionHelpers.getField(player, "mediaPlayer");
    }

    static void click(SongPlay_Activity player, int id) {
        player.findViewById(id).performClick();
    }

    /**
     * Checks the heading, that the lyrics start as given with no <br> left in, and that the
     * player's source is the playlist entry at position.
     */
    static void assertSong(SongPlay_Activity player, int position, String title, String lyricsStart) {
        assertEquals(title, ((TextView) player.findViewById(R.id.text_heading)).getText().toString());
        String lyrics = ((TextView) player.findViewById(R.id.text_songyrics)).getText().toString();
        assertTrue(lyrics, lyrics.startsWith(lyricsStart));
        assertFalse(lyrics.contains("<br>"));
        assertEquals(source(SongPlay_Activity.song_playlist[position]), shadowOf(media(player)).getDataSource());
    }

    /**
     * Counts queued main-looper messages whose callback is the activity's adRunnable, by walking
     * the queue's private linked list from mMessages through next; more than one means the ad
     * timer was posted twice.
     */
    static int pendingAds(SongPlay_Activity player) {
        Runnable ads = ReflectionHelpers.getField(player, "adRunnable");
        int pending = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == ads) pending++;
        }
        return pending;
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work, layout included, before tests read sizes or children.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static AlertDialog quitDialog(MainActivity main) {
        // onKeyDown must return true for back, meaning the key was consumed; the dialog it showed
        // is then the latest one.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        // A dialog button click reaches its listener through a posted message, so the looper is
        // idled for the handler to run.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashStartsMainAfterTwoSeconds() throws Exception {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Nothing may start at once; the hand-off comes only after a delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        long start = SystemClock.elapsedRealtime();
        // Waits on wall-clock time, not the looper clock, polling every 100 ms and giving up after
        // 10 s, so a stuck splash fails the test instead of hanging.
        while (!splash.isFinishing() && SystemClock.elapsedRealtime() - start < 10000) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsSongsInColumnsFromDimens() {
        GridView grid = main().findViewById(R.id.gridview);
        GridAdapter_Activity adapter = (GridAdapter_Activity) grid.getAdapter();
        // 36 songs; item 35 below is the last.
        assertEquals(36, grid.getCount());
        int photo = grid.getResources().getDimensionPixelSize(R.dimen.photo_size);
        int spacing = grid.getResources().getDimensionPixelSize(R.dimen.photo_spacing);
        // Expected columns from the dimens: for example, a 480 px grid with 100 px photos and 10
        // px spacing gives 480 / 110 = 4.
        int columns = grid.getWidth() / (photo + spacing);
        assertTrue(columns > 0);
        assertTrue(grid.getHeight() > 0);
        assertEquals(columns, adapter.getNumColumns());
        android.view.View item = adapter.getView(35, null, grid);
        assertEquals("Yo Ayo", ((TextView) item.findViewById(R.id.item_text)).getText().toString());
        ImageView image = item.findViewById(R.id.item_image);
        assertNotNull(image.getDrawable());
        // Item height is the column width less spacing; in the example above that is 480 / 4 - 10
        // = 110.
        assertEquals(grid.getWidth() / columns - spacing, image.getLayoutParams().height);
    }

    @Test
    public void tappingSongOpensPlayerWithThatSong() {
        MainActivity main = main();
        GridView grid = main.findViewById(R.id.gridview);
        // Clicks position 2 with id 2; the intent MainActivity starts is then used to build the
        // player, so its extras reach the player unchanged.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SongPlay_Activity.class.getName(), intent.getComponent().getClassName());
        SongPlay_Activity player = Robolectric.buildActivity(SongPlay_Activity.class, intent).setup().get();
        assertSong(player, 2, "Apa Kabar", "Apa kabar apa kabar\nApakah kabarmu\n");
    }

    @Test
    public void aboutOpensFromGridAndPlayer() {
        MainActivity main = main();
        main.findViewById(R.id.about_us).performClick();
        assertEquals(About_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SongPlay_Activity player = player(0).get();
        click(player, R.id.about_uspla);
        Intent about = shadowOf(player).getNextStartedActivity();
        assertEquals(About_Activity.class.getName(), about.getComponent().getClassName());
        // Building About_Activity from the captured intent checks that it creates without error.
        Robolectric.buildActivity(About_Activity.class, about).setup();
    }

    @Test
    public void shareSendsStoreLink() {
        MainActivity main = main();
        main.findViewById(R.id.shareimg).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The store link sits at the end of the shared text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));
    }

    @Test
    public void backAsksToQuitOrRate() {
        MainActivity main = main();
        AlertDialog dialog = quitDialog(main);
        assertEquals(main.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("Are You Sure You Want To Quit?", shadowOf(dialog).getMessage().toString());
        // The negative button rates: it opens the market URI and leaves MainActivity running.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(main).getNextStartedActivity().getData());
        assertFalse(main.isFinishing());
        // A fresh dialog is needed, since pressing a button dismissed the first one.
        press(quitDialog(main), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateFallsBackToWebLinkWithoutMarket() {
        MainActivity main = main();
        Uri web = Uri.parse("http://" + STORE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web URI resolves, to a fake browser; with checkActivities on, starting the
        // market URI throws, and the test expects the app to catch that and open the web link.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(quitDialog(main), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void playThenPause() {
        SongPlay_Activity player = player(0).get();
        ImageView play = player.findViewById(R.id.imgbtnplypause);
        TextView start = player.findViewById(R.id.xstarttimer);
        play.performClick();
        assertTrue(media(player).isPlaying());
        assertEquals(R.drawable.pause_btn, icon(play));
        // 125000 ms is 2 min 5 s.
        assertEquals("02.05", ((TextView) player.findViewById(R.id.xendtimer)).getText().toString());
        idle(3);
        assertEquals("00.03", start.getText().toString());
        // 2 matches progress as a percent of duration: 3000 / 125000 * 100 = 2.4, dropped to 2.
        assertEquals(2, ((SeekBar) player.findViewById(R.id.seekBar1)).getProgress());
        play.performClick();
        assertFalse(media(player).isPlaying());
        assertEquals(R.drawable.play_btn, icon(play));
        assertNotNull(start.getAnimation());
    }

    @Test
    public void touchingSeekBarSeeksWhilePlaying() {
        SongPlay_Activity player = player(0).get();
        click(player, R.id.imgbtnplypause);
        SeekBar seekbar = player.findViewById(R.id.seekBar1);
        // 40 percent of 125000 ms is the 50000 ms seek expected once the touch and the idle let
        // the app act.
        seekbar.setProgress(40);
        seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50000, media(player).getCurrentPosition());
    }

    @Test
    public void repeatTurnsLoopingOn() {
        SongPlay_Activity player = player(0).get();
        click(player, R.id.imagerepeat);
        assertEquals("Repeat is ON", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.repeat_on, icon(player.findViewById(R.id.imagerepeat)));
        assertTrue(media(player).isLooping());
    }

    @Test
    public void repeatPressedTwiceTurnsLoopingOff() {
        SongPlay_Activity player = player(0).get();
        click(player, R.id.imagerepeat);
        click(player, R.id.imagerepeat);
        assertEquals("Repeat is OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.repeat_off, icon(player.findViewById(R.id.imagerepeat)));
        assertFalse(media(player).isLooping());
    }

    @Test
    public void nextLoadsNextSong() {
        SongPlay_Activity player = player(2).get();
        MediaPlayer old = media(player);
        click(player, R.id.imagenext);
        assertSong(player, 3, "Api Unggun", "Api kita sudah menyala\n");
        // Each song change releases the old player, which ends in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
    }

    @Test
    public void previousLoadsPreviousSong() {
        SongPlay_Activity player = player(2).get();
        click(player, R.id.imageprevious);
        assertSong(player, 1, "Apa Guna Keluh Kesah", "Apa Guna Keluh Kesah\n");
    }

    @Test
    public void endsOfPlaylistFallBackToFirstSong() {
        SongPlay_Activity first = player(0).get();
        click(first, R.id.imageprevious);
        // Previous on the first song stays on it and shows this toast.
        assertEquals("Lagu Pertama", ShadowToast.getTextOfLatestToast());
        assertSong(first, 0, "Alam Bebas", "Alam yang luas bebas\n");
        SongPlay_Activity last = player(35).get();
        // Cleared so the next assertion sees only the toast from the last song's next press.
        ShadowToast.reset();
        // Next past the last entry, index 35, wraps to index 0.
        click(last, R.id.imagenext);
        assertEquals("Lagu Pertama", ShadowToast.getTextOfLatestToast());
        assertSong(last, 0, "Alam Bebas", "Alam yang luas bebas\n");
    }

    @Test
    public void songEndBringsBackPlayIcon() {
        SongPlay_Activity player = player(0).get();
        ImageView play = player.findViewById(R.id.imgbtnplypause);
        play.performClick();
        // 126 s passes the 125 s clip, so completion fires and must bring back the play icon.
        idle(126);
        assertFalse(media(player).isPlaying());
        assertEquals(R.drawable.play_btn, icon(play));
    }

    @Test
    public void pausesAndSongEndKeepOneAdTimer() {
        ActivityController<SongPlay_Activity> controller = player(0);
        // A pause and resume before playing, then the song's end, must still leave exactly one ad
        // callback queued, and a further pause keeps it.
        controller.pause().resume();
        click(controller.get(), R.id.imgbtnplypause);
        idle(126);
        assertEquals(1, pendingAds(controller.get()));
        controller.pause();
        assertEquals(1, pendingAds(controller.get()));
    }

    @Test
    public void homeGoesBackToGrid() {
        SongPlay_Activity player = player(0).get();
        click(player, R.id.ximgvwHome);
        assertTrue(player.isFinishing());
    }

    @Test
    public void leavingPlayerReleasesMediaPlayer() {
        ActivityController<SongPlay_Activity> controller = player(0);
        MediaPlayer media = media(controller.get());
        // Three presses play, pause and play again, so the player is running when the activity
        // leaves.
        for (int press = 0; press < 3; press++) {
            click(controller.get(), R.id.imgbtnplypause);
        }
        controller.pause().stop().destroy();
        // Lets delayed callbacks run; afterwards the player must be released, the field cleared
        // and no ad callback left queued.
        idle(2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
        assertNull(media(controller.get()));
        assertEquals(0, pendingAds(controller.get()));
    }
}
