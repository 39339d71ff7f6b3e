/*
 * Opens the page through its app link when a view is clicked, and falls back to the web address in
 * a browser when that start throws.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

public class GenesysFacebookClickListener implements View.OnClickListener {
	public final GenesysRtmpActivity activity;

	public GenesysFacebookClickListener(GenesysRtmpActivity activity) {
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
					.parse("fb://page/000000000000000")));
		} catch (Exception e) {

			// No Facebook Clients Installed, instead use Browser
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://www.facebook.com/examplepage/"));
			// Start new Activity
			activity.startActivity(intent);

		}

	}

}
