package c.c.a.a;

/** Stand-in for the media player library's playback error. */
public class h extends Exception {
}
