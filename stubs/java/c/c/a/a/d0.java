package c.c.a.a;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import c.c.a.a.m0.m;
import c.c.a.a.o0.c_2;
import c.c.a.a.s0.k;

/**
 * Stand-in for the media player library's player. It decodes and renders nothing: it records
 * the sources prepared, play-when-ready (in b), its video listeners (h) and whether it was
 * released.
 */
public class d0 {
    public final i b = new i();
    public final Set<k> h = new CopyOnWriteArraySet<>();
    /** The player's own video listener, the first entry of h. */
    public final k j = new k() {
        public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
        public void a(int droppedFrames, long elapsedMs) {}
        public void a(android.view.Surface surface) {}
        public void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}
        public void a(c.c.a.a.h0.d counters) {}
        public void b(c.c.a.a.h0.d counters) {}
        public void a(o format) {}
    };
    public final List<m> prepared = new CopyOnWriteArrayList<>();
    public boolean released;

    public d0(g renderersFactory, c_2 trackSelector, e loadControl, Object drmSessionManager) {
        h.add(j);
    }

    /** Prepares the player with a source. */
    public void a(m source, boolean resetPosition, boolean resetState) {
        // Only adds the source to prepared. Unlike the library's player, nothing is loaded or
        // played.
        prepared.add(source);
    }

    /** Sets play-when-ready. */
    public void c(boolean playWhenReady) {
        b.a(playWhenReady);
    }

    /** Releases the player. */
    public void a() {
        released = true;
    }
}
