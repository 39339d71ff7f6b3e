package c.c.a.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import c.c.a.a.m0.v;
import c.c.a.a.o0.g;

/** Stand-in for the media player library's player core: keeps its event listeners and play-when-ready. */
public class i {
    public final List<a_2> listeners = new CopyOnWriteArrayList<>();
    public boolean playWhenReady;

    /** Adds an event listener. */
    public void a(a_2 listener) {
        listeners.add(listener);
    }

    /** Sets play-when-ready. */
    public void a(boolean playWhenReady) {
        // Only stores the flag. Unlike the library's player, no listener hears of the change.
        this.playWhenReady = playWhenReady;
    }

    /** The player's event listener. */
    public interface a_2 {
        void a(boolean playWhenReady, int playbackState);

        void a();

        void b(boolean shuffleModeEnabled);

        void a(boolean isLoading);

        void a(int repeatMode);

        void a(h error);

        void a(e0 timeline, Object manifest, int reason);

        void a(v trackGroups, g trackSelections);

        void b(int reason);

        void a(w playbackParameters);
    }
}
