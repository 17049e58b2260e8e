/*
 * Base activity for the level screen. On creation it records the display's pixel size in static
 * fields and logs its density values. On each resume it starts OrientationTracker with this
 * activity. It declares the sensor, orientation and notifier fields and two empty hooks that
 * LevelMain fills in.
 */
package com.ralraria.carpenter.level;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ralraria.carpenter.level.component.DeviceOrientation;
import com.ralraria.carpenter.level.component.OrientationNotifier;
import com.ralraria.carpenter.level.component.OrientationTracker;

/**
 * Base activity that records the screen size and holds the shared sensor and
 * orientation state.
 */
public class CarpenterTools extends Activity {

	public OrientationNotifier orientationNotifier;
	public ToolsHandler toolsHandler;

	/**
	 * Static, so any class can read the screen size without an instance; both stay 0 until the
	 * first onCreate has run.
	 */
	public static int screenHeight;
	public static int screenWidth;
	
	public SensorManager sensorManager;
	public SensorEventListener sensorListener;
	public DeviceOrientation orientation;
	private double tolerance = 0.052;

	/**
	 * Empty hook; LevelMain overrides it to swap layouts when the orientation changes.
	 */
	public void refreshLevel() {

	}

	public void bindButtons() {

	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		float Ydpi=dm.ydpi;
		float Xdpi=dm.xdpi;
		Log.d("Ydpi",""+Ydpi);
		Log.d("Xdpi",""+Xdpi);
		Log.d("Ydpi Xdpi density DPI scaleDPI", " Ydpi="+Ydpi+" Xdpi="+Xdpi
				+" density="+dm.density+" DPI=+ DPI "+" scaleDPI="+dm.scaledDensity);
	}

	/**
	 * Called before activity loses focus
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Called when activity gains focus
	 */
	@Override
	protected void onResume() {

		super.onResume();
		OrientationTracker.startListening(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
