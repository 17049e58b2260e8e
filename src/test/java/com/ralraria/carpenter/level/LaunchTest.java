/*
 * Checks the launch path: the launcher activity Level hands off to LevelMain by intent and
 * finishes itself. LevelMain then inflates the layout group chosen by the orientation stored in
 * shared preferences.
 */
package com.ralraria.carpenter.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ralraria.carpenter.level.component.LevelBubbleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* Level starts LevelMain, which opens in the layout for the saved orientation. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void levelStartsLevelMainInPortrait() {
		Level level = Robolectric.buildActivity(Level.class).setup().get();
		Intent started = shadowOf(level).getNextStartedActivity();
		assertEquals(LevelMain.class.getName(), started.getComponent().getClassName());
		// Level only forwards and is already finishing after setup. The test goes on with
		// LevelStart.launch, which repeats the hand-off after adding an accelerometer.
		assertTrue(level.isFinishing());

		LevelMain main = LevelStart.launch().get();
		assertNotNull(main.findViewById(R.id.horizonal_viewgroup));
		// The bubble view is looked up under the id android.R.attr.theme inside the inflated
		// layout.
		assertTrue(main.findViewById(android.R.attr.theme) instanceof LevelBubbleView);
	}

	@Test
	public void savedReverseLandscapeOpensInReverseLayout() {
		// The values must be committed before launch because LevelMain loads them on create. With
		// landscape 3 and portrait 0 stored, the vertical reverse group is expected.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.ralraria.level", Context.MODE_PRIVATE).edit()
				.putInt("CarpenterLandscapeOrientation", 3).putInt("CarpenterPortraitOrientation", 0).commit();
		LevelMain main = LevelStart.launch().get();
		assertNotNull(main.findViewById(R.id.vertical_reverse_viewgroup));
		assertTrue(main.findViewById(android.R.attr.theme) instanceof LevelBubbleView);
	}
}
