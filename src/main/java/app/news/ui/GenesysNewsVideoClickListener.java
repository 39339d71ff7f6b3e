/*
 * Opens the main screen from the live screen, passing the application's header text under the
 * shared video-ID key, then finishes the live screen.
 */
package app.news.ui;

import android.content.Intent;
import android.view.View;

import com.norrorel.vaishalinews.GenesysRtmpActivity;
import com.norrorel.vaishalinews.GlobalClass;
import com.norrorel.vaishalinews.MainActivity;
import com.norrorel.vaishalinews.SplashScreenActivity;

public class GenesysNewsVideoClickListener implements View.OnClickListener {
	public final GenesysRtmpActivity activity;
	public GenesysNewsVideoClickListener(GenesysRtmpActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// The header text holds the video ID. Like About, this finishes the live screen.
		GlobalClass g = (GlobalClass) activity.getApplicationContext();
		Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
		// MainActivity reads this same key in onCreate to build its YouTube embed URL.
		intent.putExtra(SplashScreenActivity.getVideoIdKey(), g.getHeaderText());
		activity.startActivity(intent);
		activity.finish();
	}

}
