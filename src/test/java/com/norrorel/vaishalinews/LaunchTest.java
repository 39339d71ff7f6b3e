/*
 * Checks the splash screen's choice of next screen and checks JsonHttpClient. With the sample
 * data, a default Genesys stream opens GenesysRtmpActivity and fills GlobalClass. With IsDefault
 * flipped to false, MainActivity opens with the same video ID. The client test checks that GET
 * parameters go in the query and POST parameters in the body, and that a missing file or the wrong
 * kind of reply gives null.
 */
package com.norrorel.vaishalinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.ui.JsonHttpClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class LaunchTest extends AppTest {
    /**
     * This is the host the NewsApiServer answers as proxy, so these URLs reach the data files.
     */
    private static final String API = "http://api.news-portal.example/api/v2/news/";

    @Test
    public void defaultGenesysStreamOpensLiveScreen() {
        Intent intent = launch();
        assertEquals(GenesysRtmpActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", intent.getStringExtra(SplashScreenActivity.getVideoIdKey()));
        GlobalClass g = (GlobalClass) splash.getApplicationContext();
        assertTrue(g.isShowLive());
        assertEquals("http://www.news-portal.example/media/", g.getBaseUrl());
        assertEquals("dQw4w9WgXcQ", g.getHeaderText());
        // Index 2 is the third slider entry, and index 1 of the side images is the second.
        assertEquals("a3.png", g.getSliderItems().optJSONObject(2).optString("Image"));
        assertEquals("s2.png", g.getSideImages().optJSONObject(1).optString("Image"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noDefaultGenesysStreamOpensMainScreen() throws Exception {
        serve(dataWithoutDefaultStream());
        Intent intent = launch();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The video ID is the same whether or not the stream is default.
        assertEquals("dQw4w9WgXcQ", intent.getStringExtra(SplashScreenActivity.getVideoIdKey()));
        assertFalse(((GlobalClass) splash.getApplicationContext()).isShowLive());
    }

    @Test
    public void jsonHttpClientSendsQueryOrFormBodyAndGivesNullOnFailure() throws Exception {
        Path data = dataWithoutDefaultStream();
        Files.writeString(data.resolve("api/v2/news/list"), "[1, 2]");
        serve(data);
        JsonHttpClient client = new JsonHttpClient();

        JSONObject users = client.fetchJsonObject(API + "liveuser", "GET", Collections.singletonMap("q", "a b"));
        assertEquals("7", users.optString("Total"));
        // The server logs each request as method and URL, and the space in "a b" is encoded as
        // %20.
        assertTrue(server.requests.contains("GET " + API + "liveuser?q=a%20b"));

        JSONArray list = client.fetchJsonArray(API + "list", "POST", Collections.singletonMap("page", "2"));
        assertEquals(2, list.length());
        // For POST, the parameters are logged after the URL as the body, not in the query.
        assertTrue(server.requests.contains("POST " + API + "list page=2"));

        // a missing file and a reply of the wrong kind give null, not the last good result
        assertNull(client.fetchJsonObject(API + "missing", "POST", null));
        // liveuser holds an object, so asking for an array gives null.
        assertNull(client.fetchJsonArray(API + "liveuser", "GET", null));
    }
}
