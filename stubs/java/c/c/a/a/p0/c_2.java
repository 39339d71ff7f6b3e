package c.c.a.a.p0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.a.a.d0;

/** Stand-in for the media player library's player view: it holds its player and draws nothing. */
public class c_2 extends FrameLayout {
    public d0 player;
    public boolean useController = true;

    public c_2(Context context) {
        super(context);
    }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setPlayer(d0 player) {
        // Only stores the player; the library's view also gives it a surface and controls.
        this.player = player;
    }
}
