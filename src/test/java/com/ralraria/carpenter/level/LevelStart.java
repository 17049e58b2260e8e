package com.ralraria.carpenter.level;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The start: does the host's part, as Android would, for the launcher activity Level.
 * Run with: mvn -q test -Dtest=LevelStart -Dreadings="x,y,z;x,y,z;..."
 */
@RunWith(org.robolectric.RobolectricTestRunner.class)
public class LevelStart {

	/**
	 * This is static so that settle sends events from the same sensor that launch registered.
	 */
	static Sensor accelerometer;

	/* Gives the device an accelerometer, launches Level and follows the intent it starts. */
	static ActivityController<LevelMain> launch() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The shadow sensor manager starts with no sensors, so one is added before the level
		// registers.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Level level = Robolectric.buildActivity(Level.class).setup().get();
		// Robolectric does not start LevelMain by itself, so the intent Level asked for is taken
		// and launched here.
		Intent started = shadowOf(level).getNextStartedActivity();
		return Robolectric.buildActivity(LevelMain.class, started).setup();
	}

	/* Sends one reading to the registered listeners until the filter settles. */
	static void settle(LevelMain main, float x, float y, float z) {
		ShadowSensorManager sensors = shadowOf(main.sensorManager);
		// At least one event is always sent, then more until stateCounter passes 100. The 2000 cap
		// ends the loop if the filter never settles.
		for (int i = 0; i < 2000 && (i == 0 || main.stateCounter <= 100); i++) {
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setValues(new float[] { x, y, z })
					.setTimestamp(i).build());
		}
		// This runs the UI work the events posted, so the angle text is current when it is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/* Idles the main looper until done holds, for at most two seconds of real time. */
	public static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
		// This uses the wall clock and real sleeps, so every wait costs real time, up to two
		// seconds.
		long end = System.currentTimeMillis() + 2000;
		do {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		} while (!done.getAsBoolean() && System.currentTimeMillis() < end);
		// The condition is checked once more, so one met on the last idle still counts.
		return done.getAsBoolean();
	}

	static String angle(LevelMain main) {
		return ((TextView) main.findViewById(R.id.angle_tv)).getText().toString();
	}

	@Test
	public void run() throws InterruptedException {
		LevelMain main = launch().get();
		// By default there are three readings: flat, upright in portrait, and upright in
		// landscape.
		String readings = System.getProperty("readings", "0,0,9.8;1,9.7,0.5;9.7,1,0.5");
		for (String reading : readings.split(";")) {
			String[] v = reading.split(",");
			// A reading with fewer than three values throws here.
			float x = Float.parseFloat(v[0].trim()), y = Float.parseFloat(v[1].trim()), z = Float.parseFloat(v[2].trim());
			settle(main, x, y, z);
			// the grace period: the screen follows the orientation once it has held for 600 ms
			long since = System.currentTimeMillis();
			// 800 ms leaves a margin over the 600 ms grace period. The second settle then reads in
			// the new layout.
			await(() -> System.currentTimeMillis() - since > 800);
			settle(main, x, y, z);
			System.out.println("reading " + reading.trim() + ": " + main.orientation + ", "
					+ main.deviceFace + ", " + angle(main));
		}
	}
}
