/*
 * Opens a YouTube channel from the live screen: first through the vnd.youtube app scheme, and when
 * that start fails, through the channel's https page in whatever app handles web links.
 */
package app.news.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

public class GenesysYoutubeClickListener implements View.OnClickListener {
	public final GenesysRtmpActivity activity;
	public GenesysYoutubeClickListener(GenesysRtmpActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// With no app for the scheme, startActivity throws. The fallback start is outside the try,
		// so a failure there propagates.
		try {
			// Create new Intent
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("vnd.youtube://www.youtube.com/channel/ExampleChannel")));
		} catch (Exception e) {

			// No YouTube client installed, instead use Browser
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://www.youtube.com/channel/ExampleChannel"));

			// Start new Activity
			activity.startActivity(intent);

		}

	}

}
