package app.ui;

import com.norrorel.vaishalinews.MainActivity;

public class MainLiveUserRunnable implements Runnable {
	public final MainActivity.LiveUserTask task;
	public MainLiveUserRunnable(MainActivity.LiveUserTask task) {
	    this.task = task;
	}
	@Override
	public void run() {
		// A failed request gives null and leaves the count as it was.
		if (task.response == null) {
			return;
		}
		// A missing Total key leaves the count blank after "Live User : ".
		String total = "Live User : "
				+ task.response.optString(
						"Total", "");
		task.activity.liveUserText.setText(total);
	}

}
