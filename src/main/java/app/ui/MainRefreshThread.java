/*
 * Until it is interrupted, this thread waits slideDelay seconds and then starts a fresh
 * LiveUserTask for the main activity on its UI thread.
 */
package app.ui;

import com.norrorel.vaishalinews.MainActivity;

public class MainRefreshThread extends Thread {

	public final MainActivity activity;
	public MainRefreshThread(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	public void run() {
		try {
			while (!this.isInterrupted()) {
				Thread.sleep(activity.slideDelay * 1000);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// AsyncTask.execute must be called on the UI thread, and each instance can
						// run only once.
						activity.new LiveUserTask().execute();
					}
				});
			}
		} catch (InterruptedException e) {
		}
	}
}
