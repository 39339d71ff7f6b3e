package c.c.a.a.o0;

/** Stand-in for the media player library's track selections; it holds nothing. */
public class g {
}
