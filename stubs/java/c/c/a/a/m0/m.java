package c.c.a.a.m0;

/** Stand-in for the media player library's media source type. */
public interface m {
}
