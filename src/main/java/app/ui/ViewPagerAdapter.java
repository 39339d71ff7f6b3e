/*
 * Supplies one page per image URL: each page is an ImageView inflated from pager_item, added to
 * the container and filled by an ImageLoadTask started for its URL. The view itself is returned as
 * the page key. The three-argument a therefore removes a page by casting the key back to a View,
 * and the two-argument a matches a view to its key by equality. No page state is saved or
 * restored.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrorel.vaishalinews.GenesysRtmpActivity;
import com.norrorel.vaishalinews.R;

public class ViewPagerAdapter extends b.s.a.a_2 {
	public Context context;
	public LayoutInflater inflater;
	public String[] imageUrls;

	public ViewPagerAdapter(Context context, String[] imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return imageUrls.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page is its own key, as destroyItem and isViewFromObject below expect.
		ImageView imageView = (ImageView) inflater.inflate(R.layout.pager_item, container, false);
		new GenesysRtmpActivity.ImageLoadTask(imageView).execute(imageUrls[position]);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean a(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable c() {
		return null;
	}
}
