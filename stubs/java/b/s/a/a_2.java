package b.s.a;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for the shrunk support library's pager adapter base. It hands on to the real
 * androidx PagerAdapter, so the real ViewPager reaches the short-named methods.
 */
public abstract class a_2 extends PagerAdapter {
    public abstract void a(ViewGroup container, int position, Object object);

    public abstract boolean a(View view, Object object);

    public abstract void a(Parcelable state, ClassLoader loader);

    public abstract Parcelable c();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        a(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return c();
    }
}
