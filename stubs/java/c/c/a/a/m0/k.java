package c.c.a.a.m0;

/** Stand-in for the media player library's looping wrapper around a media source. */
public class k implements m {
    public final m source;

    public k(m source) {
        // Only holds the source; nothing loops.
        this.source = source;
    }
}
