package c.c.a.a;

import android.content.Context;

/** Stand-in for the media player library's renderers factory; it renders nothing. */
public class g {
    /**
     * The context is ignored.
     */
    public g(Context context) {
    }
}
