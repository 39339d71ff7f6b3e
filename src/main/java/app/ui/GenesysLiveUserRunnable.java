package app.ui;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

public class GenesysLiveUserRunnable implements Runnable {
	public final GenesysRtmpActivity.LiveUserTask task;
	public GenesysLiveUserRunnable(GenesysRtmpActivity.LiveUserTask task) {
	    this.task = task;
	}
	@Override
	public void run() {
		// A failed request gives null and leaves the count as it was.
		if (task.response == null) {
			return;
		}
		// A missing Total key leaves the count blank, showing just "Live User : ".
		String total = "Live User : "
				+ task.response.optString(
						"Total", "");
		task.activity.liveUserText.setText(total);
	}

}
