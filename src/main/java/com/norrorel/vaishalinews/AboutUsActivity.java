/*
 * Shows a bundled HTML page in a WebView with JavaScript enabled. On back, it starts the
 * live-stream screen or the main screen, chosen by the application-wide showLive flag, and then
 * finishes itself.
 */
package com.norrorel.vaishalinews;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import b.a.k.l;

public class AboutUsActivity extends l {
	public WebView aboutWebView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		aboutWebView = findViewById(R.id.webView);
		aboutWebView.getSettings().setJavaScriptEnabled(true);
		aboutWebView.loadUrl("file:///android_asset/contact_1.html");

	}

@Override
public void onBackPressed() {
	boolean showLive = ((GlobalClass) getApplicationContext()).isShowLive();
	Intent intent;
	if (showLive) {
		intent = new Intent(getApplicationContext(), GenesysRtmpActivity.class);
	} else {
			intent = new Intent(getApplicationContext(), MainActivity.class);
	}
	startActivity(intent);
	// Finishing removes this screen from the back stack, since the chosen screen is started as a
	// new instance.
	finish();
}

	
}
