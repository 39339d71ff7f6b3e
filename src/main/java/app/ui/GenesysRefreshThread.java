/*
 * Until it is interrupted, this thread waits randomCount seconds and then starts a fresh
 * LiveUserTask for the activity on its UI thread.
 */
package app.ui;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

public class GenesysRefreshThread extends Thread {

	public final GenesysRtmpActivity activity;
	
	public GenesysRefreshThread(GenesysRtmpActivity genesysRtmpActivity) {
		this.activity = genesysRtmpActivity;
	}

	public void run() {
		try {
			while (!this.isInterrupted()) {
				Thread.sleep(activity.randomCount * 1000);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// Each round gets a new task because an AsyncTask instance can run only
						// once.
						activity.new LiveUserTask().execute();
					}
				});
			}
		} catch (InterruptedException e) {
		}
	}
}
