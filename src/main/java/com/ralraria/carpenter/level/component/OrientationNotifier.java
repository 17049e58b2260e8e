package com.ralraria.carpenter.level.component;

import android.os.Handler;

import java.util.HashMap;
import java.util.Timer;

/**
 * Notifies registered handlers of changes in the device orientation.
 * <p>
 * Maintains a Handler and its assigned Message in a Map. Provides access to the
 * Timer and the Handler (to send a delayed message to).
 *
 */
public final class OrientationNotifier {
	public OrientationHandler handler;
	HashMap handlers = new HashMap();
	DeviceOrientation state;
	Timer timer = new Timer();

	public OrientationNotifier() {
		handler = new OrientationHandler(this);
	}

	public final DeviceOrientation getState() {
		return state;
	}

	public final void addHandler(Handler handler) {
		handlers.put(handler, 0);
	}
}
