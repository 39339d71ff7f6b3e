package c.c.a.a;

/** Stand-in for a value class of the media player library; it holds nothing. */
public class e {
}
