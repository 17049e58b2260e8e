package com.ralraria.carpenter.level.component;

import android.hardware.SensorEvent;
import android.os.Build;

/**
 * Utility methods for SensorEvents.
 *
 */
public final class SensorUtil {

	// threshold for the change in acceleration, adapted on every call
	private static float actThreshold = 0.4f;

	public static boolean hasSdkIntField() {
		// false only if Build.VERSION has no SDK_INT field
		boolean hasIntField = true;
		try {
			// A SecurityException leaves the result true.
			Build.VERSION.class.getDeclaredField("SDK_INT");
		} catch (SecurityException e) {
			// do nothing
		} catch (NoSuchFieldException e) {
			hasIntField = false;
		}
		return hasIntField;
	}

	/**
	 * Computes a filter factor from the change between the previous and the
	 * new acceleration values.
	 * 
	 * @return the filter factor and the updated count of cycles without
	 *         activity
	 */
	public static double[] smoothSensorValues(float[] prevEstimate, SensorEvent newEstimate, int zeroActCycles) {
		double activity = 0;

		double accel1 = prevEstimate[0] - newEstimate.values[0];
		double accel2 = prevEstimate[1] - newEstimate.values[1];
		double accel3 = prevEstimate[2] - newEstimate.values[2];

		// magnitude of the change relative to the threshold
		double accel = Math.sqrt(accel1 * accel1 + accel2 * accel2 + accel3 * accel3) / actThreshold - 1;

		if (accel > 1) {
			accel = 1;
		} else if (accel < 0) {
			accel = 0;
		}

		int stepNum;
		// For up to 100 quiet calls the full factor 0.052 is kept. From the 101st, the factor
		// drops to 0.000052 and the threshold rises to 0.5.
		if (accel < 0.01) {
			stepNum = zeroActCycles + 1;
			if (stepNum > 100) {
				actThreshold = 0.5f;
			} else {
				actThreshold = 0.25f;
				activity = 1;
			}
		} else {
			actThreshold = 0.25f;
			activity = accel;
			stepNum = 0;
		}

		double filterFactor = activity * 0.052f + (1 - activity) * 0.052f / 1000;
		return new double[] { filterFactor, stepNum };
	}
}
