/*
 * Advances the static image pager by one page per call and wraps to page 0 after the last page.
 */
package app.ui;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

public class GenesysSlideshowRunnable implements Runnable {
	@Override
	public void run() {
		if (GenesysRtmpActivity.pageIndex == GenesysRtmpActivity.imageCount) {
			GenesysRtmpActivity.pageIndex = 0;
		}
		// With imageCount 3, the pages run 0, 1, 2, 0.
		GenesysRtmpActivity.imagePager.setCurrentItem(GenesysRtmpActivity.pageIndex++, true);
	}

	public GenesysSlideshowRunnable(GenesysRtmpActivity activity) {
	}

}
