/*
 * Builds the main screen from the VideoID extra and the data the splash stored in GlobalClass.
 * onCreate loads the embed page and starts LiveUserTask for the viewer count. It then fills the
 * image pager, schedules the slideshow on a Timer whose task posts each page change through a
 * main-thread Handler, and starts MainRefreshThread. onDestroy cancels the timer and interrupts
 * that thread, so neither outlives the screen. currentPage, pageCount and imagePager are static,
 * so all instances share them and the latest onCreate overwrites them.
 */
package com.norrorel.vaishalinews;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.a.k.l;

import app.ui.JsonHttpClient;
import app.ui.MainHandlerPostTask;
import app.ui.MainLiveUserRunnable;
import app.ui.MainRefreshThread;
import app.ui.MainSlideshowRunnable;
import app.ui.MainTwitterClickListener;
import app.ui.ViewPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen shows the video of the VideoID extra, the image slideshow, the live user count and
 * the navigation buttons.
 */
public class MainActivity extends l {
    public String liveUserUrl = "http://api.news-portal.example/api/v2/news/liveuser";
    public String videoBaseUrl = "https://www.youtube.com/embed/";
    /**
     * Seconds. onCreate multiplies this by 1000, so 15 gives the first slide change after 15000 ms
     * and one every 15000 ms after that.
     */
    public int slideDelay = 15;

    public String imageBaseUrl;
    public String imageUrls[];
    /**
     * The page the slideshow shows next. With 3 pages, a value of 2 shows page 2, and the next run
     * wraps to page 0 and leaves 1.
     */
    public static int currentPage;
    public static int pageCount;
    public static ViewPager imagePager;
    public WebView videoWebView;
    public TextView liveUserText;
    public Timer slideTimer;
    public MainRefreshThread refreshThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        videoWebView = findViewById(R.id.webView);
        videoWebView.getSettings().setJavaScriptEnabled(true);
        // A missing extra gives null, which the concatenation turns into an embed URL ending in
        // "null".
        String videoId = getIntent().getStringExtra(SplashScreenActivity.getVideoIdKey());
        videoWebView.loadUrl(videoBaseUrl + videoId);

        liveUserText = findViewById(R.id.txtLiveUser);
        liveUserText.setText("Live User : 0");
        new LiveUserTask().execute();

        GlobalClass globalClass = (GlobalClass) getApplicationContext();
        JSONArray imageJsonArray = globalClass.getSliderItems();
        imageBaseUrl = globalClass.getBaseUrl();
        imageUrls = new String[imageJsonArray.length()];
        for (int i = 0, count = imageJsonArray.length(); i < count; i++) {
            try {
                JSONObject jsonOb = imageJsonArray.getJSONObject(i);
                imageUrls[i] = imageBaseUrl + "/" + jsonOb.getString("Image");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        imagePager = findViewById(R.id.pager);
        imagePager.setAdapter(new ViewPagerAdapter(this, imageUrls));
        pageCount = imageUrls.length;
        // The Handler is created on the main thread, so it is bound to the main looper and lets
        // the Timer's background thread hand page changes to the UI.
        final Handler handler = new Handler();
        slideTimer = new Timer();
        TimerTask timerTask = new MainHandlerPostTask(this, handler, new MainSlideshowRunnable(this));
        slideTimer.schedule(timerTask, slideDelay * 1000, slideDelay * 1000);

        Button twitter = findViewById(R.id.btn_twitter);
        twitter.setOnClickListener(new MainTwitterClickListener(this));

        Button btnAbout = findViewById(R.id.btn_about);
        btnAbout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AboutUsActivity.class));
                finish();
            }
        });

        Button btnImportantContact = findViewById(R.id.btn_imp_contact);
        btnImportantContact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MyContactActivity.class));
                finish();
            }
        });

        refreshThread = new MainRefreshThread(this);
        refreshThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After cancel, any schedule on this Timer throws IllegalStateException.
        slideTimer.cancel();
        refreshThread.interrupt();
    }

    /**
     * The response is kept in a field, and the task itself is passed to MainLiveUserRunnable.
     */
    public class LiveUserTask extends AsyncTask<String, Void, String> {
        public MainActivity activity = MainActivity.this;
        public JSONObject response;

        @Override
        protected String doInBackground(String... urls) {
            JsonHttpClient svc = new JsonHttpClient();
            // fetchJsonObject gives null when the request or parsing fails, so response may be
            // null.
            response = svc.fetchJsonObject(liveUserUrl, "GET", null);
            return null;
        }

        protected void onPostExecute(String result) {

            // onPostExecute already runs on the main thread, where runOnUiThread runs the runnable
            // at once.
            runOnUiThread(new MainLiveUserRunnable(this));

        }
    }
}
