package c.c.a.a.s0;

import android.view.Surface;

import c.c.a.a.h0.d;
import c.c.a.a.o;

/** Stand-in for the media player library's video listener. */
public interface k {
    void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void a(int droppedFrames, long elapsedMs);

    void a(Surface surface);

    void a(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void a(d counters);

    void b(d counters);

    void a(o format);
}
