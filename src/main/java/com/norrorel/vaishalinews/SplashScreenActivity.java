/*
 * At start, fetches the live TV JSON on a background thread and keeps its BigAds, SmallAds and
 * VideoList arrays on the task. It then hands the task to SplashNavigationRunnable on the main
 * thread to pick the next screen. The static getVideoIdKey supplies the extra key that the splash,
 * the live screen and the main screen share for the video ID.
 */
package com.norrorel.vaishalinews;

import android.os.AsyncTask;
import android.os.Bundle;

import b.a.k.l;

import app.ui.JsonHttpClient;
import app.ui.SplashNavigationRunnable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's start: loads the live TV settings, then SplashNavigationRunnable opens the live screen
 * or the main screen.
 */
public class SplashScreenActivity extends l {
    public String liveTvUrl = "http://api.news-portal.example/api/v2/news/livetv";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new LiveTvLoadTask().execute();
    }

    public static String getVideoIdKey() {
        return "VideoID";
    }

    /**
     * True when an entry of videoList has Type "Genesys" and IsDefault true.
     */
    public boolean hasDefaultGenesysStream(JSONArray videoList) {
        // Entries that are not objects give null and are skipped. A missing Type gives "" and a
        // missing IsDefault gives false, so such entries never match. An empty array returns
        // false, and a null array throws NullPointerException.
        for (int i = 0, count = videoList.length(); i < count; i++) {
            JSONObject video = videoList.optJSONObject(i);
            if (video != null && "Genesys".equals(video.optString("Type"))
                    && video.optBoolean("IsDefault")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The settings are kept in fields, and the task itself is passed to SplashNavigationRunnable.
     */
    public class LiveTvLoadTask extends AsyncTask<String, Void, String> {
        public SplashScreenActivity activity = SplashScreenActivity.this;
        public JSONObject liveTvData;
        public JSONArray bigAds;
        public JSONArray smallAds;
        public JSONArray videoList;

        @Override
        protected String doInBackground(String... urls) {
            JsonHttpClient svc = new JsonHttpClient();
            liveTvData = svc.fetchJsonObject(liveTvUrl, "GET", null);
            // optJSONArray leaves a field null when its key is missing or is not an array.
            bigAds = liveTvData.optJSONArray("BigAds");
            smallAds = liveTvData.optJSONArray("SmallAds");
            videoList = liveTvData.optJSONArray("VideoList");
            return null;
        }

        protected void onPostExecute(String result) {

            runOnUiThread(new SplashNavigationRunnable(this));

        }
    }
}
