package c.c.a.a.o0;

/** Stand-in for the media player library's track selector; it selects nothing. */
public class c_2 {
    /**
     * The factory is ignored here; the library's selector keeps it.
     */
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
