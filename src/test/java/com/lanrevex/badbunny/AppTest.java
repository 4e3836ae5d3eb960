/*
 * Robolectric tests drive the song list, lyrics screen and song page using the app's own string
 * resources, string arrays and lyric files under src/main/assets. Changing any of these changes
 * what the tests expect. Each helper builds a screen and then waits for the "Loading..." progress
 * dialog to close before returning. After a click, follow checks which screen that click started
 * and builds it from the recorded intent, so the click must come first. The offline variant clears
 * the active network info before the activity is created.
 */
package com.lanrevex.badbunny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    /** Idles the main looper until the last "Loading..." dialog is gone. */
    private static void waitForLoading() throws InterruptedException {
        // The latest dialog must be the one the screen just opened. The cast fails if that dialog
        // is not a ProgressDialog.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        // Waits at most 200 rounds of 50 ms, about ten seconds, idling the main looper each round
        // so that callbacks posted to the main thread can run and close the dialog. If it is still
        // showing after that, the assertFalse below fails the test.
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
    }

    private static MainActivity startMain() throws InterruptedException {
        return startMain(true);
    }

    private static MainActivity startMain(boolean online) throws InterruptedException {
        if (!online) {
            // With a null active network, getActiveNetworkInfo returns null and connectivity
            // checks see the device as offline. This has to happen before the activity is built.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading dialog must already be showing as soon as setup returns.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForLoading();
        return main;
    }

    private static FatmaLyrics openLyrics(String title, String asset) throws InterruptedException {
        Intent song = new Intent(RuntimeEnvironment.getApplication(), FatmaLyrics.class)
                .putExtra("text", title).putExtra("assetlirik", asset);
        FatmaLyrics lyrics = Robolectric.buildActivity(FatmaLyrics.class, song).setup().get();
        waitForLoading();
        return lyrics;
    }

    /** Opens the screen that the last click started. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the click started no screen, next is null and the test errors here instead of failing
        // the assertion.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static String loadedUrl(FatmaMusics page) {
        return shadowOf((WebView) page.findViewById(R.id.letras)).getLastLoadedUrl();
    }

    @Test
    public void startListsEverySongTitleInOrder() throws Exception {
        assertListsEverySongTitleInOrder(startMain());
    }

    @Test
    public void startWithoutNetworkStillListsTheSongs() throws Exception {
        assertListsEverySongTitleInOrder(startMain(false));
    }

    private static void assertListsEverySongTitleInOrder(MainActivity main) {
        ListView list = main.findViewById(R.id.listview);
        String[] titles = array(R.array.song_titles);
        // The count is checked first, so a short adapter fails cleanly rather than being indexed
        // past its end.
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            // Passing a null convertView makes the adapter inflate a fresh row. The cast requires
            // every row to be a TextView.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], row.getText().toString());
        }
    }

    @Test
    public void tappingARowOpensItsLyrics() throws Exception {
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.listview);
        // Index 1 is the second song, so its expected title and asset both come from index 1. The
        // song_titles and asset_src arrays must stay aligned.
        list.getAdapter().getView(1, null, list).performClick();
        FatmaLyrics lyrics = follow(main, FatmaLyrics.class);
        waitForLoading();
        String asset = array(R.array.asset_src)[1];
        assertEquals(array(R.array.song_titles)[1], lyrics.getTitle().toString());
        // The expected text is the asset file read with the platform default charset.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets", asset))),
                ((TextView) lyrics.findViewById(R.id.lirik)).getText().toString());
    }

    @Test
    public void playButtonSearchesTheSongOfTheArtist() throws Exception {
        FatmaLyrics lyrics = openLyrics("Second Song", "song2.txt");
        lyrics.findViewById(R.id.tombolplay).performClick();
        // The expected URL is plain concatenation with no encoding, for example UrlSongs +
        // app_name + " - Second Song".
        assertEquals(string(R.string.UrlSongs) + string(R.string.app_name) + " - Second Song",
                loadedUrl(follow(lyrics, FatmaMusics.class)));
    }

    @Test
    public void musicMenuSearchesTheArtist() throws Exception {
        MainActivity main = startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(string(R.string.music), toolbar.getMenu().findItem(R.id.music).getTitle());
        // performIdentifierAction returns true only if something handled the item.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.music, 0));
        assertEquals(string(R.string.UrlSongs) + string(R.string.app_name),
                loadedUrl(follow(main, FatmaMusics.class)));
    }

    @Test
    public void upLeadsFromLyricsAndSongPageToTheList() throws Exception {
        AppCompatActivity[] screens = {openLyrics("Second Song", "song2.txt"),
                Robolectric.buildActivity(FatmaMusics.class).setup().get()};
        for (AppCompatActivity screen : screens) {
            assertEquals(MainActivity.class.getName(),
                    screen.getSupportParentActivityIntent().getComponent().getClassName());
            // Clicking home must be handled on both screens.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        }
    }

    @Test
    public void missingLyricsAssetLeavesTheTextEmpty() throws Exception {
        FatmaLyrics lyrics = openLyrics("Lost Song", "missing.txt");
        assertEquals("Lost Song", lyrics.getTitle().toString());
        // A missing asset must still leave the screen open with its title set and an empty lyrics
        // view.
        assertEquals("", ((TextView) lyrics.findViewById(R.id.lirik)).getText().toString());
    }
}
