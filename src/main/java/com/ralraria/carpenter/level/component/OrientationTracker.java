package com.ralraria.carpenter.level.component;

import android.content.Context;
import android.os.Handler;
import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class which holds the values for tracking device orientation. It exposes a
 * static orientation listener and a Map containing Handlers to notify if the
 * device orientation changes.
 *
 */
public final class OrientationTracker {

	/**
	 * Maps each Handler to the message code it receives. A Handler is held once, so adding it
	 * again replaces its code.
	 */
	private static HashMap handlers = new HashMap();
	private static OrientationEventListener listener;

	public static DeviceOrientation current;

	// send to all registered handlers their registered message
	public static void notifyHandlers() {
		// Delivery order is not fixed.
		for (Iterator iter = handlers.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			((Handler) entry.getKey()).sendEmptyMessage((Integer) entry.getValue());
		}
	}

	// when not listening set the device orientation to face up; then start listening
	public static void startListening(Context context) {
		// A repeated start keeps the current orientation. Only building a new listener resets it
		// to FaceUp.
		if (listener == null) {
			current = DeviceOrientation.FaceUp;
			listener = new OrientationListener(context);
		}

		listener.enable();

	}

	// stop listening and drop the handler, so that neither keeps the activity
	public static void stopListening(Handler handler) {
		handlers.remove(handler);
		listener.disable();
		listener = null;
	}

	public static void addHandler(Handler handler) {
		handlers.put(handler, 0);
	}
}
