/*
 * Runs once the splash data has loaded. It stores the website URL, the video ID and both ad lists
 * in the application object. It then opens GenesysRtmpActivity when hasDefaultGenesysStream
 * accepts the video list and MainActivity otherwise, and finishes the splash screen.
 */
package app.ui;

import android.content.Intent;

import com.norrorel.vaishalinews.GenesysRtmpActivity;
import com.norrorel.vaishalinews.GlobalClass;
import com.norrorel.vaishalinews.MainActivity;
import com.norrorel.vaishalinews.SplashScreenActivity;

import org.json.JSONObject;

public class SplashNavigationRunnable implements Runnable {
	public final SplashScreenActivity.LiveTvLoadTask task;
	public SplashNavigationRunnable(SplashScreenActivity.LiveTvLoadTask task) {
		this.task = task;
	}
	@Override
	public void run() {
		// liveTvData must be non-null; missing keys read as empty strings.
		final JSONObject data = task.liveTvData;
		final String defaultYouTubeVideoId = data.optString("VideoID", "");
		final String websiteUrl = data.optString(
				"WebsiteUrl", "");
		// The cast requires the app's Application class to be GlobalClass.
		final GlobalClass g = (GlobalClass) task.activity
				.getApplicationContext();
		g.setBaseUrl(websiteUrl);
		g.setHeaderText(defaultYouTubeVideoId);
		g.setSliderItems(task.bigAds);
		g.setSideImages(task.smallAds);
		Intent intent = null;
		if (!task.activity.hasDefaultGenesysStream(task.videoList)) {
			g.setShowLive(false);
			intent = new Intent(task.activity, MainActivity.class);
		} else {
			g.setShowLive(true);
			intent = new Intent(task.activity, GenesysRtmpActivity.class);
		}
		intent.putExtra("VideoID", defaultYouTubeVideoId);
		task.activity.startActivity(intent);
		// Calling finish() keeps the splash screen out of the back stack.
		task.activity.finish();
	}

}
