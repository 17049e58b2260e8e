/*
 * Steps the main looper in virtual time to follow the toolkit promo box. Its background alternates
 * between the glow and golden drawables each second, and a tap switches it to the open drawable
 * and makes it unclickable. The panel layout appears after the opening delay, Download starts a
 * market search intent, and Done removes the panel and makes the box clickable again.
 */
package com.ralraria.carpenter.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/* The toolkit promo box blinks until tapped, then shows the panel until Done. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {

	/**
	 * Returns the resource id the view's background drawable was created from, so drawable states
	 * can be compared by id.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void boxBlinksThenOpensThePanelUntilDone() {
		LevelMain main = LevelStart.launch().get();
		View box = main.findViewById(R.id.ad_box);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// idleFor advances the looper clock without real waiting, so each one-second step runs the
		// pending blink work.
		looper.idleFor(Duration.ofSeconds(1));
		assertEquals(R.drawable.kit_close_big_glow, background(box));
		looper.idleFor(Duration.ofSeconds(1));
		assertEquals(R.drawable.kit_close_golden, background(box));
		looper.idleFor(Duration.ofSeconds(1));
		assertEquals(R.drawable.kit_close_big_glow, background(box));

		box.performClick();
		assertEquals(R.drawable.kit_open_glow, background(box));
		assertFalse(box.isClickable());
		// Two seconds cover the opening delay. The box keeps the open drawable and stays
		// unclickable while the panel is shown.
		looper.idleFor(Duration.ofSeconds(2));
		assertNotNull(main.findViewById(R.id.ad_horizonal_viewgroup));
		assertEquals(R.drawable.kit_open_glow, background(box));
		assertFalse(box.isClickable());

		main.findViewById(R.id.download).performClick();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pname:com.ralraria.carpenter.toolkit", market.getDataString());

		main.findViewById(R.id.done).performClick();
		assertNull(main.findViewById(R.id.ad_horizonal_viewgroup));
		assertTrue(box.isClickable());
		// Within 800 ms after Done, the box's background becomes kit_button_flip.
		looper.idleFor(Duration.ofMillis(800));
		assertEquals(R.drawable.kit_button_flip, background(box));
	}
}
