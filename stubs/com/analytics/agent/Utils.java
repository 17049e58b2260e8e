/*
 * Stand-in for the analytics SDK (com.analytics.agent), which can't be had here.
 * It records each session and event in android.util.Log and sends nothing.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public final class Utils {

	private static final String TAG = "Analytics";

	public static void startSession(Context context, String key) {
		Log.i(TAG, "start session " + context.getClass().getName());
	}

	public static void endSession(Context context) {
		Log.i(TAG, "end session " + context.getClass().getName());
	}

	public static void logEvent(String event) {
		Log.i(TAG, "event " + event);
	}
}
