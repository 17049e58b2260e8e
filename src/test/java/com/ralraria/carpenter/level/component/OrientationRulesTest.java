/*
 * Tests two pieces under orientation following. OrientationListener maps an angle in degrees to a
 * DeviceOrientation kept in the static OrientationTracker.current. OrientationNotifier samples
 * that value through its handler and passes a change on to added handlers only if it survives its
 * later check.
 */
package com.ralraria.carpenter.level.component;

import static com.ralraria.carpenter.level.LevelStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/* The rules that orientation following rests on: the orientation bands and the grace period's check. */
@RunWith(RobolectricTestRunner.class)
public class OrientationRulesTest {

	@Test
	public void anglesFallIntoTheirBands() {
		OrientationListener listener = new OrientationListener(RuntimeEnvironment.getApplication());
		// The angles are boundary pairs, the first and last angle of each band: 44 stays Portrait,
		// 45 turns LandscapeReverse, and -1 maps to FaceUp.
		int[] angles = { -1, 0, 44, 45, 134, 135, 224, 225, 314, 315, 359 };
		DeviceOrientation[] bands = { DeviceOrientation.FaceUp, DeviceOrientation.Portrait,
				DeviceOrientation.Portrait, DeviceOrientation.LandscapeReverse, DeviceOrientation.LandscapeReverse,
				DeviceOrientation.PortraitReverse, DeviceOrientation.PortraitReverse, DeviceOrientation.Landscape,
				DeviceOrientation.Landscape, DeviceOrientation.Portrait, DeviceOrientation.Portrait };
		for (int i = 0; i < angles.length; i++) {
			listener.onOrientationChanged(angles[i]);
			assertEquals("angle " + angles[i], bands[i], OrientationTracker.current);
		}
	}

	@Test
	public void onlyAChangeThatLastsThroughTheGracePeriodIsPassedOn() throws InterruptedException {
		AtomicInteger passedOn = new AtomicInteger();
		OrientationNotifier notifier = new OrientationNotifier();
		notifier.addHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				passedOn.incrementAndGet();
			}
		});

		// Because current is static, setting it directly stands in for the listener.
		OrientationTracker.current = DeviceOrientation.Landscape;
		notifier.handler.sendEmptyMessage(0);
		assertTrue(await(() -> notifier.getState() == DeviceOrientation.Landscape));
		OrientationTracker.current = DeviceOrientation.Portrait;
		// Moved away before the grace check, the Landscape change does not reach the added handler
		// within two seconds.
		assertFalse(await(() -> passedOn.get() > 0));

		// A new message starts a fresh check while Portrait stays unchanged, and this time the
		// added handler receives a message.
		notifier.handler.sendEmptyMessage(0);
		assertTrue(await(() -> passedOn.get() > 0));
	}
}
