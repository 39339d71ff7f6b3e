/*
 * Runs MainActivity on data with no default Genesys stream, so the splash opens the main screen.
 * Checks the embed URL, the slider pages, the live-user count of 7 and its refresh, and the
 * screens the buttons open. Also checks that the timer and refresh thread end on destroy, and how
 * the slideshow wraps after the last page.
 */
package com.norrorel.vaishalinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;

import app.ui.MainHandlerPostTask;
import app.ui.MainRefreshThread;
import app.ui.MainSlideshowRunnable;
import app.ui.ViewPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTest {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    @Before
    public void open() throws Exception {
        // Served before launch, so the splash reads the altered data and opens the main screen.
        serve(dataWithoutDefaultStream());
        controller = Robolectric.buildActivity(MainActivity.class, launch()).setup();
        activity = controller.get();
    }

    @Test
    public void showsVideoSlidesAndLiveUsers() {
        // The embed base URL followed by the video ID from the data.
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", shadowOf(activity.videoWebView).getLastLoadedUrl());
        ViewPagerAdapter adapter = (ViewPagerAdapter) MainActivity.imagePager.getAdapter();
        assertEquals(3, adapter.getCount());
        // The base URL, plus "/", plus the file name, hence the double slash.
        assertEquals("http://www.news-portal.example/media//a3.png", adapter.imageUrls[2]);
        waitFor(() -> "Live User : 7".equals(activity.liveUserText.getText().toString()));

        // Cleared, so only the new refresh thread can set the count again.
        activity.liveUserText.setText("");
        activity.slideDelay = 1;
        MainRefreshThread refresh = new MainRefreshThread(activity);
        refresh.start();
        waitFor(() -> "Live User : 7".equals(activity.liveUserText.getText().toString()));
        refresh.interrupt();
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        activity.findViewById(R.id.btn_twitter).performClick();
        assertEquals("twitter://user?screen_name=ExampleUser", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btn_about).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_imp_contact).performClick();
        assertEquals(MyContactActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The About and Contact buttons each finish the screen.
        assertTrue(activity.isFinishing());

        // the finished screen's slideshow timer and live-viewer refresh end with it
        controller.destroy();
        // Scheduling on a cancelled Timer throws IllegalStateException, which proves onDestroy
        // cancelled it.
        assertThrows(IllegalStateException.class, () -> activity.slideTimer.schedule(new MainHandlerPostTask(null, null, null), 1));
        // Waits up to 5 s for the interrupted refresh thread to end.
        activity.refreshThread.join(5000);
        assertFalse(activity.refreshThread.isAlive());
    }

    @Test
    public void slideshowWrapsAfterLastPage() {
        MainHandlerPostTask task = new MainHandlerPostTask(activity, new Handler(), new MainSlideshowRunnable(activity));
        // With 3 pages, a run at 2 shows page 2 and moves currentPage to 3. The next run wraps to
        // page 0 and leaves currentPage at 1.
        MainActivity.currentPage = 2;
        task.run();
        waitFor(() -> MainActivity.imagePager.getCurrentItem() == 2);
        task.run();
        waitFor(() -> MainActivity.imagePager.getCurrentItem() == 0 && MainActivity.currentPage == 1);
    }
}
