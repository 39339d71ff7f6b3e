package c.c.a.a.q0;

/** Stand-in for the media player library's bandwidth meter; it measures nothing. */
public class m {
}
