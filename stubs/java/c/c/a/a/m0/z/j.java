package c.c.a.a.m0.z;

import android.net.Uri;
import android.os.Handler;

import c.c.a.a.m0.m;
import c.c.a.a.q0.o;

/** Stand-in for the media player library's HLS media source: it keeps its URI and loads nothing. */
public class j implements m {
    public final Uri uri;

    public j(Uri uri, o dataSourceFactory, int minLoadableRetryCount, Handler eventHandler,
            Object eventListener) {
        // Keeps only the URI; the other arguments are ignored.
        this.uri = uri;
    }
}
