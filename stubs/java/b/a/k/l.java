package b.a.k;

import android.app.Activity;

/** Stand-in for the shrunk support library's activity base class: a plain Activity. */
public class l extends Activity {
}
