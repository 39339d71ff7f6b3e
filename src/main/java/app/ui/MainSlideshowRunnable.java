/*
 * Advances the static image pager by one page per call and returns to page 0 once currentPage
 * reaches pageCount.
 */
package app.ui;

import com.norrorel.vaishalinews.MainActivity;

public class MainSlideshowRunnable implements Runnable {
	@Override
	public void run() {
		if (MainActivity.currentPage == MainActivity.pageCount) {
			MainActivity.currentPage = 0;
		}
		// Shows currentPage, then points it at the next page.
		MainActivity.imagePager.setCurrentItem(MainActivity.currentPage++, true);
	}

	public MainSlideshowRunnable(MainActivity activity) {
	}

}
