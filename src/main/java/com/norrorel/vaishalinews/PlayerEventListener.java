/*
 * Receives callbacks from the activity's player and mostly logs them or ignores them. The callback
 * that logs onPlayerError repeats the player calls, using the source given at construction, and
 * the w callback shows a toast.
 */
package com.norrorel.vaishalinews;

import android.util.Log;
import android.widget.Toast;

import c.c.a.a.e0;
import c.c.a.a.h;
import c.c.a.a.i;
import c.c.a.a.m0.k;
import c.c.a.a.m0.v;
import c.c.a.a.o0.g;
import c.c.a.a.w;

public class PlayerEventListener implements i.a_2 {
    public final GenesysRtmpActivity activity;
    public final k source;

    public PlayerEventListener(GenesysRtmpActivity activity, k source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // Reads activity.playerView, which onCreate assigns before it registers this listener.
        Log.v("GenesysRtmpActivity","Listener-onPlayerStateChanged..." + playbackState+ "|||isDrawingCacheEnabled():"+this.activity.playerView.isDrawingCacheEnabled());
    }

    @Override
    public void a() {

    }

    @Override
    public void b(boolean shuffleModeEnabled) {

    }

    @Override
    public void a(boolean isLoading) {

    }

    @Override
    public void a(int repeatMode) {

    }

    @Override
    public void a(h error) {
        Log.v("GenesysRtmpActivity","Listener-onPlayerError...");
        // Repeats the three calls onCreate made, in the same order, but with the wrapped source
        // instead of mediaSource; each further error callback repeats them again.
        this.activity.player.c(false);
        this.activity.player.a(source,true,true);
        this.activity.player.b.a(true);
    }

    @Override
    public void a(e0 timeline, Object manifest, int reason) {

    }

    @Override
    public void a(v trackGroups, g trackSelections) {
        Log.v("GenesysRtmpActivity","Listener-onTracksChanged... ");
    }

    @Override
    public void b(int reason) {

    }

    @Override
    public void a(w playbackParameters) {
        // Shows a long toast each time this callback fires.
        Toast.makeText(activity.getApplicationContext(), "onPlaybackParametersChanged", Toast.LENGTH_LONG).show();
    }
}
