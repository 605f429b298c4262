// Stand-in for Google Analytics' EasyTracker: logs each screen's start and stop.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

	/**
	 * Each call makes a new tracker, unlike the real EasyTracker, which returns one shared
	 * instance.
	 */
	public static EasyTracker getInstance(Context context) {
		return new EasyTracker();
	}

	/**
	 * Only writes a log line, where the real tracker sends analytics data.
	 */
	public void activityStart(Activity activity) {
		Log.i("EasyTracker", activity.getLocalClassName() + " started");
	}

	public void activityStop(Activity activity) {
		Log.i("EasyTracker", activity.getLocalClassName() + " stopped");
	}
}
