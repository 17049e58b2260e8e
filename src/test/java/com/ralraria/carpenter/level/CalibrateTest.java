package com.ralraria.carpenter.level;

import static com.ralraria.carpenter.level.LevelStart.angle;
import static com.ralraria.carpenter.level.LevelStart.await;
import static com.ralraria.carpenter.level.LevelStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralraria.carpenter.level.component.DeviceOrientation;
import com.ralraria.carpenter.level.component.ScreenFace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The calibration button makes the current tilt the zero of the face and orientation. */
@RunWith(RobolectricTestRunner.class)
public class CalibrateTest {

	@Test
	public void calibrationZeroesTheCurrentTilt() throws InterruptedException {
		LevelMain main = LevelStart.launch().get();
		settle(main, 1, 9.7f, 0.5f);
		// The face changes only after a delay, so the test waits before calibrating the upright
		// face.
		assertTrue(await(() -> main.deviceFace == ScreenFace.Upright));

		main.findViewById(R.id.calibration).performClick();
		settle(main, 1, 9.7f, 0.5f);
		// The same reading now shows 0.0°, so the calibration is the tilt at the moment of the
		// press.
		assertEquals("0.0°", angle(main));
		settle(main, 3, 9.2f, 0.5f);
		assertEquals("13.0°", angle(main));

		// while holding, calibrating changes nothing
		float calibration = AppSettings.calibrationXToY;
		main.findViewById(R.id.hold).performClick();
		main.findViewById(R.id.calibration).performClick();
		// A delta of 0 means that while held, the click must leave calibrationXToY exactly as it
		// was.
		assertEquals(calibration, AppSettings.calibrationXToY, 0);
		main.findViewById(R.id.hold).performClick();

		// a tilt past 90° shows -90.0°
		settle(main, -9.7f, 1, 0.5f);
		assertEquals("-90.0°", angle(main));

		// a landscape calibration lands in the field the landscape reading uses
		settle(main, 9.7f, 1, 0.5f);
		// This waits out the grace period so that the landscape calibration is taken, not the
		// portrait one.
		assertTrue(await(() -> main.orientation == DeviceOrientation.Landscape));
		main.findViewById(R.id.calibration).performClick();
		settle(main, 9.7f, 1, 0.5f);
		assertEquals("0.0°", angle(main));
	}
}
