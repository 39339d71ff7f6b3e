package c.c.a.a.r0;

import android.content.Context;
import android.os.Build;

/** Stand-in for the media player library's utilities. */
public class s {
    /** The user agent: the application's name and the Android release. */
    public static String a(Context context, String applicationName) {
        // The library's version also includes the app's version and its own tag.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
