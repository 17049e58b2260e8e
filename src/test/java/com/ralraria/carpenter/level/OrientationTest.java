package com.ralraria.carpenter.level;

import static com.ralraria.carpenter.level.LevelStart.await;
import static com.ralraria.carpenter.level.LevelStart.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/* Turning the device switches the layout once the grace period has passed; destroyed, the level stops listening. */
@RunWith(RobolectricTestRunner.class)
public class OrientationTest {

	/* The layout with this group is on screen and the bubble view in it is the one the level drives. */
	static boolean showing(LevelMain main, int group) {
		View shown = main.findViewById(group);
		// This compares identity: after a switch, the level must drive the bubble view of the new
		// layout, not the old one.
		return shown != null && main.bubbleView == shown.findViewById(android.R.attr.theme);
	}

	@Test
	public void turningSwitchesLayoutsUnlessHoldingOrPromoOpen() throws InterruptedException {
		ActivityController<LevelMain> controller = LevelStart.launch();
		LevelMain main = controller.get();
		settle(main, 9.7f, 1, 0.5f);
		// 9.7 on x (landscape in ReadingTest) shows vertical_viewgroup, -9.7 shows the reverse
		// layout, and 9.7 on y shows horizonal_viewgroup.
		assertTrue(await(() -> showing(main, R.id.vertical_viewgroup)));
		settle(main, -9.7f, 1, 0.5f);
		assertTrue(await(() -> showing(main, R.id.vertical_reverse_viewgroup)));
		settle(main, 1, 9.7f, 0.5f);
		assertTrue(await(() -> showing(main, R.id.horizonal_viewgroup)));

		// while holding nothing switches; on release the screen catches up
		main.findViewById(R.id.hold).performClick();
		settle(main, 9.7f, 1, 0.5f);
		// assertFalse after a full await means the layout must stay unchanged for the whole two
		// seconds.
		assertFalse(await(() -> showing(main, R.id.vertical_viewgroup)));
		main.findViewById(R.id.hold).performClick();
		// Release alone, with no new reading, brings the layout in line.
		assertTrue(await(() -> showing(main, R.id.vertical_viewgroup)));

		// while the promo panel is open nothing switches; Done lets it catch up
		main.findViewById(R.id.ad_box).performClick();
		// The panel appears after a delay, and 700 ms of looper time is enough for it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertNotNull(main.findViewById(R.id.ad_vertical_viewgroup));
		settle(main, 1, 9.7f, 0.5f);
		assertFalse(await(() -> showing(main, R.id.horizonal_viewgroup)));
		main.findViewById(R.id.done).performClick();
		assertTrue(await(() -> showing(main, R.id.horizonal_viewgroup)));

		controller.pause().stop().destroy();
		// Once destroyed, the level must have unregistered every sensor listener.
		assertTrue(shadowOf(main.sensorManager).getListeners().isEmpty());
	}
}
