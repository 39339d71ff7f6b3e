package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

import c.c.a.a.p0.c_2;

/** Stand-in for the media player library's player view under its layout name. */
public class SimpleExoPlayerView extends c_2 {
    public SimpleExoPlayerView(Context context) {
        // Unlike the library's view, this inflates no layout of its own.
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        // Unlike the library's view, this reads none of its own layout attributes.
        super(context, attrs);
    }
}
