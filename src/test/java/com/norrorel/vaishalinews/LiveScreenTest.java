/*
 * Exercises GenesysRtmpActivity, the live screen, opened with the intent the splash builds from
 * the sample data. An ActivityController drives its lifecycle, and the media player stubs show
 * what was prepared, played and released. The tests feed player events and video sizes in, and
 * check the slideshow, side images, live-user refresh, link buttons, navigation and orientation
 * layout.
 */
package com.norrorel.vaishalinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import app.ui.GenesysRefreshThread;
import app.ui.GenesysSlideshowRunnable;
import app.ui.HandlerPostTask;
import app.ui.ViewPagerAdapter;

import c.c.a.a.h;
import c.c.a.a.i;
import c.c.a.a.m0.k;
import c.c.a.a.m0.z.j;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LiveScreenTest extends AppTest {
    public ActivityController<GenesysRtmpActivity> controller;
    public GenesysRtmpActivity activity;

    @Before
    public void open() {
        // launch runs the splash on the sample data. Its intent, carrying the VideoID extra, opens
        // the live screen, and setup drives it to resumed.
        controller = Robolectric.buildActivity(GenesysRtmpActivity.class, launch()).setup();
        activity = controller.get();
    }

    @Test
    public void playerFollowsTheScreen() throws Exception {
        // The first source prepared is the HLS source for the live stream URL.
        assertEquals("http://live.news-portal.example/newshls/live.m3u8",
                ((j) activity.player.prepared.get(0)).uri.toString());
        assertEquals(2, activity.player.prepared.size());
        assertTrue(activity.player.b.playWhenReady);
        assertSame(activity.player, activity.playerView.player);
        // Pausing clears play-when-ready.
        controller.pause();
        assertFalse(activity.player.b.playWhenReady);
        // A stop and a start prepare the player again, adding a third source.
        controller.stop().start();
        assertEquals(3, activity.player.prepared.size());
        controller.stop().destroy();
        assertTrue(activity.player.released);
        // the slideshow timer and the live-viewer refresh end with the screen
        assertThrows(IllegalStateException.class, () -> activity.slideTimer.schedule(new HandlerPostTask(null, null, null), 1));
        // Waits up to 5 s for the interrupted thread to end.
        activity.refreshThread.join(5000);
        assertFalse(activity.refreshThread.isAlive());
    }

    @Test
    public void playerEventsReachTheScreen() {
        // Cleared first, so the test can see the error handling turn it back on.
        activity.player.c(false);
        for (i.a_2 listener : activity.player.b.listeners) {
            // A playback error sent to every listener makes the screen prepare its mediaSource
            // again inside the looping wrapper, the third prepared entry, and resume play.
            listener.a(new h());
        }
        assertSame(activity.mediaSource, ((k) activity.player.prepared.get(2)).source);
        assertTrue(activity.player.b.playWhenReady);

        // h also holds the player's own listener, whose methods do nothing.
        for (c.c.a.a.s0.k listener : activity.player.h) {
            listener.a(1280, 720, 0, 1f);
        }
        // For 1280 by 720, the text joins width and height, then a line break, then the height
        // with "p".
        assertEquals("RES:(WxH):1280X720\n           720p", activity.resolutionText.getText().toString());
    }

    @Test
    public void slideshowShowsSliderPagesAndWraps() {
        ViewPagerAdapter adapter = (ViewPagerAdapter) GenesysRtmpActivity.imagePager.getAdapter();
        assertEquals(3, adapter.getCount());
        // The base URL already ends in "/" and one more is added, hence the double slash.
        assertEquals("http://www.news-portal.example/media//a1.png", adapter.imageUrls[0]);
        waitFor(() -> ((ImageView) GenesysRtmpActivity.imagePager.getChildAt(0)).getDrawable() != null);

        // Runs the slideshow step directly instead of waiting for the timer.
        HandlerPostTask task = new HandlerPostTask(activity, new Handler(), new GenesysSlideshowRunnable(activity));
        // With 3 pages, index 2 shows page 2, and the next run goes past the end and wraps to page
        // 0.
        GenesysRtmpActivity.pageIndex = 2;
        task.run();
        waitFor(() -> GenesysRtmpActivity.imagePager.getCurrentItem() == 2);
        task.run();
        waitFor(() -> GenesysRtmpActivity.imagePager.getCurrentItem() == 0);
    }

    @Test
    public void sideImagesLoadEntriesZeroAndOne() {
        waitFor(() -> ((ImageView) activity.findViewById(R.id.imageViewLeft)).getDrawable() != null
                && ((ImageView) activity.findViewById(R.id.imageViewRight)).getDrawable() != null);
        // Image requests pass through the proxy server, which logs each as method and URL.
        assertTrue(server.requests.contains("GET http://www.news-portal.example/media/s1.png"));
        assertTrue(server.requests.contains("GET http://www.news-portal.example/media/s2.png"));
    }

    @Test
    public void liveUserCountIsRefreshed() throws Exception {
        // 42 is the liveuser total in the sample data.
        waitFor(() -> "Live User : 42".equals(activity.liveUserText.getText().toString()));
        // Cleared, so only the new refresh can set the text again.
        activity.liveUserText.setText("");
        activity.randomCount = 1;
        GenesysRefreshThread refresh = new GenesysRefreshThread(activity);
        refresh.start();
        waitFor(() -> "Live User : 42".equals(activity.liveUserText.getText().toString()));
        refresh.interrupt();

        // a failed request leaves the count as it was
        serve(Files.createTempDirectory("empty"));
        GenesysRtmpActivity.LiveUserTask task = activity.new LiveUserTask();
        task.execute();
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        // The failed fetch leaves response null, and the text keeps its old count.
        assertNull(task.response);
        assertEquals("Live User : 42", activity.liveUserText.getText().toString());
    }

    @Test
    public void linkButtonsOpenTheAppOrTheWebPage() {
        // Without activity checks, Robolectric records started intents unresolved, so the
        // app-scheme intents are what the buttons start.
        activity.findViewById(R.id.btn_youtube).performClick();
        assertEquals("vnd.youtube://www.youtube.com/channel/ExampleChannel", next().getDataString());
        activity.findViewById(R.id.btn_twitter).performClick();
        assertEquals("twitter://user?screen_name=ExampleUser", next().getDataString());

        // with no app for the app links, each button opens its web page
        shadowOf(activity.getApplication()).checkActivities(true);
        String[] pages = {"https://www.facebook.com/examplepage/", "https://twitter.com/ExampleUser/",
                "https://www.youtube.com/channel/ExampleChannel"};
        int[] buttons = {R.id.btn_facebook, R.id.btn_twitter, R.id.btn_youtube};
        for (int b = 0; b < buttons.length; b++) {
            // Registers a browser for the web URL, so the fallback intent resolves.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(pages[b])), browser);
            activity.findViewById(buttons[b]).performClick();
            assertEquals(pages[b], next().getDataString());
        }
    }

    @Test
    public void newsVideoOpensMainScreen() {
        activity.findViewById(R.id.btn_news_video).performClick();
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", intent.getStringExtra(SplashScreenActivity.getVideoIdKey()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutAndContactReturnByShowLive() throws Exception {
        activity.findViewById(R.id.btn_about).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next()).setup().get();
        assertEquals("file:///android_asset/contact_1.html", shadowOf(about.aboutWebView).getLastLoadedUrl());
        // Opening the asset throws IOException when the file is missing.
        about.getAssets().open("contact_1.html").close();
        // showLive is still true from the splash, so Back returns to the live screen.
        about.onBackPressed();
        assertEquals(GenesysRtmpActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_imp_contact).performClick();
        AboutUsActivity contact = Robolectric.buildActivity(MyContactActivity.class, next()).setup().get();
        assertEquals("file:///android_asset/contact_2.html", shadowOf(contact.aboutWebView).getLastLoadedUrl());
        contact.getAssets().open("contact_2.html").close();
        ((GlobalClass) activity.getApplication()).setShowLive(false);
        contact.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void orientationSizesPlayerContainer() {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        // -1 is MATCH_PARENT, so in landscape the player container fills the height.
        assertEquals(-1, activity.playerContainer.getLayoutParams().height);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        // In portrait, the height is 200 dp in pixels, for example 400 at density 2.
        assertEquals((int) (200 * activity.getResources().getDisplayMetrics().density),
                activity.playerContainer.getLayoutParams().height);
    }

    private Intent next() {
        // Pops the next started intent and fails when none was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
