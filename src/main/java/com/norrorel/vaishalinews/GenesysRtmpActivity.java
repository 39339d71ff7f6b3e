/*
 * Hosts a full-width video player for a live stream, an image slideshow, two side images and
 * buttons that open other screens. onCreate builds the player objects and registers a
 * PlayerEventListener and this activity on the player. It fills the slideshow from the slider
 * items in GlobalClass and starts three background jobs: a LiveUserTask fetch, a 15-second
 * slideshow Timer and a GenesysRefreshThread. onStart repeats onCreate's player call, and onPause
 * and onStop make the same player.c(false) call. onDestroy makes a player call, cancels the timer
 * and interrupts the thread.
 */
package com.norrorel.vaishalinews;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.a.k.l;

import c.c.a.a.d0;
import c.c.a.a.g;
import c.c.a.a.m0.m;
import c.c.a.a.m0.z.j;
import c.c.a.a.q0.o;
import c.c.a.a.r0.s;
import c.c.a.a.s0.k;
import app.ui.GenesysFacebookClickListener;
import app.ui.GenesysTwitterClickListener;
import app.ui.GenesysLiveUserRunnable;
import app.ui.GenesysSlideshowRunnable;
import app.ui.HandlerPostTask;
import app.ui.GenesysRefreshThread;
import app.ui.ViewPagerAdapter;
import app.ui.JsonHttpClient;
import app.news.ui.GenesysNewsVideoClickListener;
import app.news.ui.GenesysYoutubeClickListener;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenesysRtmpActivity extends l implements k {
    /**
     * LiveUserTask fetches this address in the background.
     */
    public String liveUserUrl = "http://api.news-portal.example/api/v2/news/liveuser";
    /**
     * Starts at 10, but onCreate replaces it with a value from 5 to 30.
     */
    public int randomCount = 10;

    public String imageBaseUrl = "http://www.news-portal.example/media/";
    /**
     * Initial list; onCreate replaces the whole array with one URL per slider item from
     * GlobalClass.
     */
    public String imageUrls[] = {
            "https://www.news-portal.example/media/a1.jpg",
            "https://www.news-portal.example/media/a2.png",
            "https://www.news-portal.example/media/a3.png",
            "https://www.news-portal.example/media/a4.jpg",
            "https://www.news-portal.example/media/a5.png",
            "https://www.news-portal.example/media/a6.jpg"};
    /**
     * These are static, so they hold the values of the most recently created instance and can be
     * read without an instance.
     */
    public static int pageIndex;
    public static int imageCount;
    public static ViewPager imagePager;
    /**
     * Public, because PlayerEventListener reads it to repeat calls on it after an error.
     */
    public d0 player;
    public TextView resolutionText;
    public c.c.a.a.p0.c_2 playerView;
    /**
     * Kept in a field so onStart can pass the same object to the player again.
     */
    public m mediaSource;
    public TextView liveUserText;
    public RelativeLayout playerContainer;
    public Timer slideTimer;
    public GenesysRefreshThread refreshThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtmp);

        // Created in code rather than found in the layout; the a(width, height, ...) callback
        // writes the resolution into it.
        resolutionText = new TextView(this);
        playerContainer = findViewById(R.id.relativelayout);
        String videoURL = "http://live.news-portal.example/newshls/live.m3u8";
        Uri videoUri = Uri.parse(videoURL);

        liveUserText = findViewById(R.id.txtLiveUser);
        liveUserText.setText("Live User : 0");
        // Any exception from starting the task is ignored, so the screen still opens, showing the
        // initial count.
        try {
            new LiveUserTask().execute();
        } catch (Exception ex) {

        }

        c.c.a.a.q0.m bandwidthMeter = new c.c.a.a.q0.m();
        c.c.a.a.o0.a_2.a_3 videoTrackSelectionFactory =
                new c.c.a.a.o0.a_2.a_3(bandwidthMeter);
        c.c.a.a.o0.c_2 trackSelector =
                new c.c.a.a.o0.c_2(videoTrackSelectionFactory);

        g renderersFactory = new g(this);
        c.c.a.a.e loadControl = new c.c.a.a.e();
        player = new d0(renderersFactory, trackSelector, loadControl, null);
        playerView = findViewById(R.id.player_view);
        Log.v("GenesysRtmpActivity", "height : " + playerView.getResources().getConfiguration().screenHeightDp + " weight: " + playerView.getResources().getConfiguration().screenWidthDp);
        playerView.setUseController(false);
        playerView.requestFocus();
        playerView.setPlayer(player);

        o dataSourceFactory = new o(this,
                s.a(this, "exoplayer2example"), bandwidthMeter);

        mediaSource = new j(videoUri, dataSourceFactory, 1, null, null);
        // This wrapper goes only to PlayerEventListener, which hands it to the player after an
        // error; onStart uses the unwrapped mediaSource.
        c.c.a.a.m0.k source = new c.c.a.a.m0.k(mediaSource);

        // onStart repeats this call, and Android runs onStart right after onCreate, so on first
        // launch it happens twice.
        player.a(mediaSource, true, true);
        player.b.a(new PlayerEventListener(this, source));
        player.b.a(true);
        // keep only the player's own listener in this set, then add this activity
        player.h.retainAll(Collections.singleton(player.j));
        player.h.add(this);



        // Slider items and side images must be stored in GlobalClass before this activity starts,
        // because length() is called on both directly.
        GlobalClass globalClass = (GlobalClass) getApplicationContext();
        JSONArray imageJsonArray = globalClass.getSliderItems();
        imageBaseUrl = globalClass.getBaseUrl();
        JSONObject jsonOb;
        // The array is sized from the JSON array; an entry whose object or Image key can't be read
        // stays null once the stack trace is printed.
        imageUrls = new String[imageJsonArray.length()];
        for (int i = 0, count = imageJsonArray.length(); i < count; i++) {
            try {
                jsonOb = imageJsonArray.getJSONObject(i);
                // A slash goes between the base URL and the Image value, so base B and image a.jpg
                // give B/a.jpg.
                String newsImageUrl = imageBaseUrl + "/" + jsonOb.getString("Image");
                imageUrls[i] = newsImageUrl;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        imagePager = findViewById(R.id.pager);
        imagePager.setAdapter(new ViewPagerAdapter(this, imageUrls));
        // Counts every slot, including null entries left by failed items.
        imageCount = imageUrls.length;
        // This Handler belongs to the main looper, since onCreate runs on the UI thread. The timer
        // first fires after 15000 ms and then every 15000 ms, until onDestroy cancels it.
        final Handler handler = new Handler();
        final GenesysSlideshowRunnable slideShowRunnable = new GenesysSlideshowRunnable(this);
        slideTimer = new Timer();
        // The task gets this activity, the main-looper handler and the slideshow runnable.
        TimerTask timerTask = new HandlerPostTask(this, handler, slideShowRunnable);
        slideTimer.schedule(timerTask, 15000, 15000);

        JSONArray sideImages = globalClass.getSideImages();
        // Only the first two side images are used: index 0 goes to the left view and index 1 to
        // the right; with a single item the right view is left as is.
        if (sideImages.length() > 0) {
            try {
                jsonOb = sideImages.getJSONObject(0);
                // Unlike the slider URLs, no slash is added here, so the Image value is appended
                // straight to the base URL.
                String imageUrl = imageBaseUrl + jsonOb.getString("Image");
                ImageView imageViewLeft = findViewById(R.id.imageViewLeft);
                new ImageLoadTask(imageViewLeft).execute(imageUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (sideImages.length() > 1) {
            try {
                jsonOb = sideImages.getJSONObject(1);
                String imageUrl = imageBaseUrl + jsonOb.getString("Image");
                ImageView imageViewRight = findViewById(R.id.imageViewRight);
                new ImageLoadTask(imageViewRight).execute(imageUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Any exception in this block, such as a missing button, is ignored and skips the rest of
        // the block; the YouTube, Facebook and Twitter buttons below are outside it and are still
        // set up.
        try {
            Button newsVideo = findViewById(R.id.btn_news_video);
            newsVideo.setOnClickListener(new GenesysNewsVideoClickListener(this));
            Button btnAbout = findViewById(R.id.btn_about);
            btnAbout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                    startActivity(intent);
                    // This screen finishes, so getting back to it depends on AboutUsActivity's
                    // back handling starting a new instance.
                    finish();
                }
            });

            Button btnImportantContact = findViewById(R.id.btn_imp_contact);
            btnImportantContact.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MyContactActivity.class);
                    startActivity(intent);
                    // Same pattern as the About button: this screen finishes and MyContactActivity
                    // takes its place.
                    finish();
                }
            });
        } catch (Exception ex) {

        }
        Button youtube = findViewById(R.id.btn_youtube);
        youtube.setOnClickListener(new GenesysYoutubeClickListener(this));

        Button facebook = findViewById(R.id.btn_facebook);
        facebook.setOnClickListener(new GenesysFacebookClickListener(this));

        Button twitter = findViewById(R.id.btn_twitter);
        twitter.setOnClickListener(new GenesysTwitterClickListener(this));

        Random rand = new Random();
        // nextInt(26) yields 0 to 25, so randomCount ends up between 5 and 30 inclusive.
        randomCount = rand.nextInt(26) + 5;

        refreshThread = new GenesysRefreshThread(this);
        // Runs until onDestroy interrupts it.
        refreshThread.start();
    }




    @Override
    public void onPause() {
        super.onPause();
        Log.v("GenesysRtmpActivity", "onPause()...");
        // onStop repeats this call, so it runs twice when the screen leaves the foreground.
        player.c(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v("GenesysRtmpActivity", "onStart()...");
        // Repeats onCreate's player call each time the screen becomes visible again after onStop's
        // call.
        player.a(mediaSource, true, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v("GenesysRtmpActivity", "onStop()...");
        player.c(false);
    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.v("GenesysRtmpActivity", "onVideoSizeChanged [ width: " + width + " height: " + height + "]");
        resolutionText.setText("RES:(WxH):" + width + "X" + height + "\n           " + height + "p");
    }

    /**
     * The remaining overrides of k have empty bodies, so those callbacks are ignored.
     */
    @Override
    public void a(int droppedFrames, long elapsedMs) {

    }

    @Override
    public void a(Surface surface) {

    }

    @Override
    public void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

    }

    @Override
    public void a(c.c.a.a.h0.d counters) {

    }

    @Override
    public void b(c.c.a.a.h0.d counters) {

    }

    @Override
    public void a(c.c.a.a.o format) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout.LayoutParams params;
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                Log.d("Daiya", "ORIENTATION_LANDSCAPE");
                // The cast requires playerContainer's parent to be a LinearLayout.
                params = (LinearLayout.LayoutParams) playerContainer.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                playerContainer.setLayoutParams(params);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                Log.d("Daiya", "ORIENTATION_PORTRAIT");
                params = (LinearLayout.LayoutParams) playerContainer.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // 200 dp converted to pixels, so a density of 2.0 gives a height of 400.
                params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                playerContainer.setLayoutParams(params);
                break;
        }
    }

    @Override
    public void onDestroy() {

        // Teardown order: the player call, then cancelling the slideshow timer so it fires no
        // more, then interrupting the refresh thread.
        super.onDestroy();
        Log.v("GenesysRtmpActivity", "onDestroy()...");
        player.a();
        slideTimer.cancel();
        refreshThread.interrupt();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("GenesysRtmpActivity", "onResume()...");
    }

    /**
     * A static nested class, so a running download holds only the target ImageView and not the
     * activity.
     */
    public static class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
        public ImageView imageView;

        public ImageLoadTask(ImageView view) {
            this.imageView = view;
        }

        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is loaded; any failure while opening or decoding leaves bmp null.
            String urldisplay = urls[0];
            Bitmap bmp = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                bmp = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bmp;
        }

        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread; a null result clears the view's image.
            imageView.setImageBitmap(result);
        }
    }

    /**
     * An inner class, so doInBackground can read liveUserUrl; the activity field exposes the outer
     * instance to whoever holds the task.
     */
    public class LiveUserTask extends AsyncTask<String, Void, String> {

        public GenesysRtmpActivity activity = GenesysRtmpActivity.this;
        public JSONObject response;

        @Override
        protected String doInBackground(String... urls) {
            JsonHttpClient svc = new JsonHttpClient();
            // The reply is kept in the response field rather than returned; the String result is
            // always null.
            response = svc.fetchJsonObject(liveUserUrl, "GET", null);
            return null;
        }

        protected void onPostExecute(String result) {

            // onPostExecute already runs on the UI thread, so runOnUiThread runs the runnable at
            // once, with this task.
            runOnUiThread(new GenesysLiveUserRunnable(this));

        }
    }

}
