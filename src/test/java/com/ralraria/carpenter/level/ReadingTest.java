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

/* Readings become the angle for the current face and orientation. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	@Test
	public void readingsShowTheTiltOfTheFaceAndOrientation() throws InterruptedException {
		LevelMain main = LevelStart.launch().get();

		// an offset under 0.0001 snaps to zero instead of showing -0.0
		settle(main, -0.0005f, 0, 9.8f);
		// atan2(-0.0005, 9.8) is about -0.00005 rad, under the snap threshold.
		assertEquals("0.0°", angle(main));
		// face up in portrait: x against z
		settle(main, 1, 0, 9.8f);
		assertEquals("5.8°", angle(main));

		// upright in portrait: x against y
		settle(main, 1, 9.7f, 0.5f);
		assertTrue(await(() -> main.deviceFace == ScreenFace.Upright));
		settle(main, 1, 9.7f, 0.5f);
		// atan2(1, 9.7) is about 5.89°, shown as 5.9°.
		assertEquals("5.9°", angle(main));

		// upright in landscape: -y against x
		settle(main, 9.7f, 1, 0.5f);
		assertTrue(await(() -> main.orientation == DeviceOrientation.Landscape));
		settle(main, 9.7f, 1, 0.5f);
		// atan2(-1, 9.7) is about -5.89°, shown as -5.9°.
		assertEquals("-5.9°", angle(main));
	}
}
