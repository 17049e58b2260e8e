package com.ralraria.carpenter.level.component;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * OrientationEventListener implementation.
 * <p>
 * Set the current orientation if it was changed
 * 
 * 
 */
final class OrientationListener extends OrientationEventListener {
	OrientationListener(Context context) {

		super(context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.OrientationEventListener#onOrientationChanged(int)
	 */
	@Override
	public final void onOrientationChanged(int orientation) {
		// Triggered by OrientationEventListener if the sensed orientation
		// changes. Update the OrientationTracker and if the orientation
		// changed notify the registered handlers

		DeviceOrientation old = OrientationTracker.current;

		if (orientation == ORIENTATION_UNKNOWN) {
			OrientationTracker.current = DeviceOrientation.FaceUp;
		} else if (orientation >= 0 && orientation < 45 || orientation >= 315) {
			OrientationTracker.current = DeviceOrientation.Portrait;
		} else if (orientation >= 45 && orientation < 135) {
			OrientationTracker.current = DeviceOrientation.LandscapeReverse;
		} else if (orientation >= 135 && orientation < 225) {
			OrientationTracker.current = DeviceOrientation.PortraitReverse;
		} else if (orientation >= 225 && orientation < 315) {
			OrientationTracker.current = DeviceOrientation.Landscape;
		}

		if (old != OrientationTracker.current) {
			// Notify all registered handlers
			OrientationTracker.notifyHandlers();
		}
	}
}
