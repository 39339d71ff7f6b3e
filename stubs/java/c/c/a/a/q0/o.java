package c.c.a.a.q0;

import android.content.Context;

/** Stand-in for the media player library's data source factory; it opens nothing. */
public class o {
    /**
     * All arguments are ignored here; the library's factory keeps them.
     */
    public o(Context context, String userAgent, m listener) {
    }
}
