package c.c.a.a.o0;

import c.c.a.a.q0.m;

/** Stand-in for the media player library's adaptive track selection; it selects nothing. */
public class a_2 {
    /** Its factory. */
    public static class a_3 {
        /**
         * The meter is ignored here; the library's factory keeps it.
         */
        public a_3(m bandwidthMeter) {
        }
    }
}
