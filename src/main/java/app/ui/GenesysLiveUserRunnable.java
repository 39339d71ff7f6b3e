package app.ui;

import com.norrorel.vaishalinews.GenesysRtmpActivity;

public class GenesysLiveUserRunnable implements Runnable {
	public final GenesysRtmpActivity.LiveUserTask dataTask;
	public GenesysLiveUserRunnable(GenesysRtmpActivity.LiveUserTask holder) {
	    this.dataTask = holder;
	}
	@Override
	public void run() {
		// A failed request gives null and leaves the count as it was.
		if (dataTask.response == null) {
			return;
		}
		// A missing Total key leaves the count blank, showing just "Live User : ".
		String total = "Live User : "
				+ dataTask.response.optString(
						"Total", "");
		dataTask.activity.liveUserText.setText(total);
	}

}
