/*
 * Checks the hold toggle by feeding settled accelerometer readings through LevelStart and reading
 * the angle text: while held, a new reading leaves the shown angle unchanged, and after release
 * the same reading shows through.
 */
package com.ralraria.carpenter.level;

import static com.ralraria.carpenter.level.LevelStart.angle;
import static com.ralraria.carpenter.level.LevelStart.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The hold button freezes the reading until it is pressed again. */
@RunWith(RobolectricTestRunner.class)
public class HoldTest {

	@Test
	public void holdFreezesTheReadingUntilReleased() {
		LevelMain main = LevelStart.launch().get();
		View hold = main.findViewById(R.id.hold);
		settle(main, 1, 0, 9.8f);
		// Face up in portrait, x is measured against z, so atan(1/9.8) is about 5.8°.
		assertEquals("5.8°", angle(main));

		hold.performClick();
		assertEquals(R.drawable.release_button_flip, shadowOf(hold.getBackground()).getCreatedFromResId());
		settle(main, 3, 0, 9.8f);
		assertEquals("5.8°", angle(main));

		hold.performClick();
		assertEquals(R.drawable.hold_button_flip, shadowOf(hold.getBackground()).getCreatedFromResId());
		// Once released, the reading with x=3 gives atan(3/9.8), about 17.0°.
		settle(main, 3, 0, 9.8f);
		assertEquals("17.0°", angle(main));
	}
}
