/*
 * Opens the user's profile through the app link when a view is clicked, and falls back to the web
 * profile in a browser when that start throws.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

public class GenesysTwitterClickListener implements View.OnClickListener {
	public final GenesysRtmpActivity activity;
	public GenesysTwitterClickListener(GenesysRtmpActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// Android throws ActivityNotFoundException when no installed app handles the scheme; an
		// exception from the fallback start is not caught.
		try {
			// Create new Intent
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("twitter://user?screen_name=ExampleUser")));
		} catch (Exception e) {

			// No Twitter client installed, instead use Browser
			 Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://twitter.com/ExampleUser/"));

			// Start new Activity
			activity.startActivity(intent);

		}

	}

}
