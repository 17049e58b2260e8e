/*
 * Runs one LevelMain through a landscape turn, a face-up calibration and a promo tap, then pauses
 * it so it saves, and reads the shared preferences directly. It then resets the static AppSettings
 * fields and builds a fresh LevelMain to check that create loads the saved values back.
 */
package com.ralraria.carpenter.level;

import static com.ralraria.carpenter.level.LevelStart.angle;
import static com.ralraria.carpenter.level.LevelStart.await;
import static com.ralraria.carpenter.level.LevelStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralraria.carpenter.level.component.DeviceOrientation;
import com.ralraria.carpenter.level.component.ScreenFace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/* Calibration, orientation and glow flag are saved on pause and loaded on create. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void settingsSavedOnPauseAreLoadedByTheNextStart() throws InterruptedException {
		ActivityController<LevelMain> controller = LevelStart.launch();
		LevelMain main = controller.get();
		settle(main, 9.7f, 1, 0.5f);
		assertTrue(await(() -> main.orientation == DeviceOrientation.Landscape));
		// laid flat in landscape, calibrated, the promo box tapped
		settle(main, 0, 0.5f, 9.8f);
		// Waiting for FaceUp matters because the calibration then goes to the Y-to-Z field, the
		// one the face-up reading uses.
		assertTrue(await(() -> main.deviceFace == ScreenFace.FaceUp));
		main.findViewById(R.id.calibration).performClick();
		main.findViewById(R.id.ad_box).performClick();
		controller.pause();

		SharedPreferences prefs = main.getSharedPreferences("com.ralraria.level", Context.MODE_PRIVATE);
		// For y=0.5 and z=9.8 the saved offset is atan2(-0.5, 9.8), about -0.051 rad, which is the
		// negated current tilt, compared within 0.001.
		assertEquals(Math.atan2(-0.5, 9.8), prefs.getFloat("CalibrationY_to_Z", 0), 0.001);
		assertEquals(2, prefs.getInt("CarpenterLandscapeOrientation", 0));
		assertEquals(0, prefs.getInt("CarpenterPortraitOrientation", 1));
		// Tapping the promo box cleared the glow flag, so false is saved.
		assertFalse(prefs.getBoolean("shouldGlow", true));

		// a new process starts from the defaults, then loads what was saved
		AppSettings.calibrationYToZ = 0;
		AppSettings.portraitOrientation = 1;
		AppSettings.shouldGlow = true;
		// With the static fields reset, the checks below pass only if create reloads the saved
		// orientation, glow flag and calibration.
		LevelMain next = Robolectric.buildActivity(LevelMain.class).setup().get();
		assertNotNull(next.findViewById(R.id.vertical_viewgroup));
		assertFalse(AppSettings.shouldGlow);
		settle(next, 0, 0.5f, 9.8f);
		// The same flat reading shows 0.0° only because the loaded Y-to-Z calibration cancels its
		// tilt.
		assertEquals("0.0°", angle(next));
	}
}
