package app.ui;

import com.norrorel.vaishalinews.MainActivity;

public class MainLiveUserRunnable implements Runnable {
	public final MainActivity.LiveUserTask holder;
	public MainLiveUserRunnable(MainActivity.LiveUserTask holder) {
	    this.holder = holder;
	}
	@Override
	public void run() {
		// A failed request gives null and leaves the count as it was.
		if (holder.response == null) {
			return;
		}
		// A missing Total key leaves the count blank after "Live User : ".
		String total = "Live User : "
				+ holder.response.optString(
						"Total", "");
		holder.activity.liveUserText.setText(total);
	}

}
