package c.c.a.a.m0;

/** Stand-in for the media player library's track groups; it holds nothing. */
public class v {
}
