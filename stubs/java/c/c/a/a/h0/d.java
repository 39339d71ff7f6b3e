package c.c.a.a.h0;

/** Stand-in for the media player library's decoder counters; it holds nothing. */
public class d {
}
