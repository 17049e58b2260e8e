/*
 * Spirit-level screen that turns accelerometer readings and orientation changes into one of three
 * layouts: horizonal for portrait, vertical for landscape and vertical_reverse for reverse
 * landscape. AccelerometerListener is registered in onResume and unregistered in onPause.
 * Orientation changes pass from OrientationTracker through orientationNotifier to toolsHandler,
 * and refreshLevel compares the layout on screen with the notifier's state. It swaps and animates
 * the layouts, then rebinds views and buttons. The holding flag and the adBoxClicked flag both
 * freeze refreshLevel, and holding also blocks calibrate. AppSettings carries the calibration
 * angles, the glow flag and the last layout code between launches: it is loaded in onCreate and
 * saved in onPause.
 */
package com.ralraria.carpenter.level;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.analytics.agent.Utils;
import com.ralraria.carpenter.level.component.Animations;
import com.ralraria.carpenter.level.component.DeviceOrientation;
import com.ralraria.carpenter.level.component.LevelBubbleView;
import com.ralraria.carpenter.level.component.OrientationNotifier;
import com.ralraria.carpenter.level.component.OrientationTracker;
import com.ralraria.carpenter.level.component.RotateableTextView;
import com.ralraria.carpenter.level.component.ScreenFace;
import com.ralraria.carpenter.level.component.SensorUtil;

public class LevelMain extends CarpenterTools implements View.OnClickListener {

	// latest accelerometer readings
	public static float sensorX;
	public static float sensorY;
	public static float sensorZ;

	/**
	 * The default accelerometer, fetched in onCreate and registered at the fastest rate in
	 * onResume.
	 */
	private Sensor accelerometer;
	private ImageButton calibrationButton;
	ImageButton holdButton;
	boolean adaptiveFiltering=true;
	/**
	 * When true, refreshLevel and calibrate do nothing; toggleHold flips it.
	 */
	boolean holding;
	int stateCounter = 0;
	float[] sensorValues = new float[3];
	ScreenFace deviceFace;
	LevelBubbleView bubbleView;
	RotateableTextView angleText;

	/**
	 * Passed to bubbleView.setOffset on every refresh that is not blocked.
	 */
	float bubbleOffset = 0.0f;
	Handler uiHandler = new Handler();
	Handler auxHandler = new Handler();
	private Handler adBoxHandler = new Handler();
	ImageButton adBox;
	ImageButton altButtonLeft;
	ImageButton altButtonRight;

	/**
	 * Taken from AppSettings.shouldGlow when the object is built; the first ad box click clears it
	 * and cancels the glow blinking.
	 */
	private boolean adPending = AppSettings.shouldGlow;

	public static double filterFactor = 0.05f;
	boolean glowing = false;
	/**
	 * Set by an ad box click and cleared by dismissAd; while it is true, refreshLevel keeps the
	 * current layout.
	 */
	boolean adBoxClicked = false;
	public RelativeLayout horizontalGroup;
	public RelativeLayout verticalGroup;
	public RelativeLayout verticalReverseGroup;

	View adHorizontal;
	View adVertical;
	View adVerticalReverse;

	RelativeLayout.LayoutParams fullLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

	/**
	 * Posted on adBoxHandler 700 ms after an ad box click.
	 */
	private Runnable adPanelTask = new OrientationViewRunnable(this);

	Runnable refreshTask = new FlipButtonBackgroundTask(this);

	// sets glow for setup delay on adBox
	private Runnable glowBlinkTask = new GlowBlinkTask(this);

	/**
	 * Static and given the instance, so helper classes can clear the flag and let refreshLevel
	 * swap layouts again.
	 */
	static void dismissAd(LevelMain main) {
		main.adBoxClicked = false;
	}

	/*
	 * Stores the current tilt as the calibration offset for the current face and
	 * screen orientation, unless the reading is on hold.
	 */
	static void calibrate(LevelMain main) {
		// The angle is taken with atan2 on the axis pair that matters for the current face and
		// layout. For example, face up in portrait with sensorX=0.5 and sensorZ=9.8 gives
		// atan2(0.5, 9.8) ≈ 0.051 rad, which is stored as calibrationXToZ.
		if (!main.holding) {
			if (main.deviceFace == ScreenFace.FaceUp
					&& main.orientation == DeviceOrientation.Portrait) {
				AppSettings.calibrationXToZ = (float) Math.atan2(sensorX, sensorZ);
				Log.d("Preference.CalibrationX_to_Z", AppSettings.calibrationXToZ + "");
			} else if (main.deviceFace == ScreenFace.Upright
					&& main.orientation == DeviceOrientation.Portrait) {
				AppSettings.calibrationXToY = (float) Math.atan2(sensorX, sensorY);
			} else if (main.deviceFace == ScreenFace.UpsideDown
					&& main.orientation == DeviceOrientation.Portrait) {
				// sensorY is negated so that holding the device upside down, with sensorY near
				// -9.8, still gives an angle near 0. For example, sensorX=0.5 and sensorY=-9.8
				// give atan2(0.5, 9.8) ≈ 0.051.
				AppSettings.calibrationXToY = (float) Math.atan2(sensorX, -sensorY);
			} else if (main.deviceFace == ScreenFace.FaceUp
					&& main.orientation == DeviceOrientation.Landscape) {
				// The angle is split into π/4-wide bands. Near 0 it is stored as is. Between π/4
				// and 3π/4 it is measured from the other axis and stored in the Reverse field.
				// Beyond 3π/4 it is folded back toward 0. For example, sensorY=-9.8 and
				// sensorZ=0.5 give atan2(9.8, 0.5) ≈ 1.52, so the Reverse field gets atan2(0.5,
				// 9.8) ≈ 0.051. A reading between -3π/4 and -π/4 matches no branch and leaves the
				// settings unchanged.
				if (Math.abs(Math.atan2(-sensorY, sensorZ)) <= Math.PI / 4) {
					AppSettings.calibrationYToZ = (float) Math.atan2(-sensorY, sensorZ);
				} else if (Math.atan2(-sensorY, sensorZ) > Math.PI / 4
						&& Math.atan2(-sensorY, sensorZ) <= Math.PI / 2) {
					AppSettings.calibrationYToZReverse = (float) Math.atan2(sensorZ, -sensorY);
				} else if (Math.atan2(-sensorY, sensorZ) > Math.PI / 2
						&& Math.atan2(-sensorY, sensorZ) <= 3 * Math.PI / 4) {
					AppSettings.calibrationYToZReverse = (float) Math.atan2(-sensorZ, -sensorY);
				} else if (Math.atan2(-sensorY, sensorZ) > 3 * Math.PI / 4
						&& Math.atan2(-sensorY, sensorZ) <= Math.PI) {
					AppSettings.calibrationYToZ = (float) (Math.PI - Math.atan2(-sensorY, sensorZ));
				} else if (Math.atan2(-sensorY, sensorZ) < -3 * Math.PI / 4
						&& Math.atan2(-sensorY, sensorZ) >= -Math.PI) {
					AppSettings.calibrationYToZ = (float) (-Math.PI - Math.atan2(-sensorY, sensorZ));
				}
			} else if (main.deviceFace == ScreenFace.Upright
					&& main.orientation == DeviceOrientation.Landscape) {
				if (Math.abs(Math.atan2(-sensorY, sensorX)) <= Math.PI / 4) {
					AppSettings.calibrationYToX = (float) Math.atan2(-sensorY, sensorX);
				} else if (Math.atan2(-sensorY, sensorX) > Math.PI / 4
						&& Math.atan2(-sensorY, sensorX) <= Math.PI / 2) {
					AppSettings.calibrationYToXReverse = (float) Math.atan2(sensorX, -sensorY);
				} else if (Math.atan2(-sensorY, sensorX) > Math.PI / 2
						&& Math.atan2(-sensorY, sensorX) <= 3 * Math.PI / 4) {
					AppSettings.calibrationYToXReverse = (float) Math.atan2(-sensorX, -sensorY);
				} else if (Math.atan2(-sensorY, sensorX) < -3 * Math.PI / 4
						&& Math.atan2(-sensorY, sensorX) >= -Math.PI) {
					AppSettings.calibrationYToX = (float) (-Math.PI - Math.atan2(-sensorY, sensorX));
				}
			} else if (main.deviceFace == ScreenFace.FaceUp
					&& main.orientation == DeviceOrientation.LandscapeReverse) {
				if (Math.abs(Math.atan2(sensorY, sensorZ)) <= Math.PI / 4) {
					AppSettings.calibrationYToZ = (float) Math.atan2(sensorY, sensorZ);
				} else if (Math.atan2(sensorY, sensorZ) < -Math.PI / 4
						&& Math.atan2(sensorY, sensorZ) >= -Math.PI / 2) {
					// The fixed offset turns a band angle near -π/2 into a small tilt. For
					// example, atan2 ≈ -1.52 gives 1.5707964 - 1.52 ≈ 0.051.
					AppSettings.calibrationYToZReverse = 1.5707964F + (float) Math.atan2(sensorY, sensorZ);
				} else if (Math.atan2(sensorY, sensorZ) < -Math.PI / 2
						&& Math.atan2(sensorY, sensorZ) >= -3 * Math.PI / 4) {
					AppSettings.calibrationYToZReverse = -(1.5707964F + (float) Math.atan2(sensorY, sensorZ));
				} else if (Math.atan2(sensorY, sensorZ) < -3 * Math.PI / 4
						&& Math.atan2(sensorY, sensorZ) >= -Math.PI) {
					AppSettings.calibrationYToZ = -(float) (Math.atan2(sensorY, sensorZ) + Math.PI);
				} else if (Math.atan2(sensorY, sensorZ) > 3 * Math.PI / 4
						&& Math.atan2(sensorY, sensorZ) <= Math.PI) {
					AppSettings.calibrationYToZ = (float) (Math.PI - Math.atan2(sensorY, sensorZ));
				}
			} else if (main.deviceFace == ScreenFace.Upright
					&& main.orientation == DeviceOrientation.LandscapeReverse) {
				if (Math.abs(Math.atan2(sensorY, -sensorX)) <= Math.PI / 4) {
					AppSettings.calibrationYToX = (float) Math.atan2(sensorY, -sensorX);
				} else if (Math.atan2(sensorY, -sensorX) < -Math.PI / 4
						&& Math.atan2(sensorY, -sensorX) >= -Math.PI / 2) {
					AppSettings.calibrationYToXReverse = 1.5707964F + (float) Math.atan2(sensorY, -sensorX);
				} else if (Math.atan2(sensorY, -sensorX) < -Math.PI / 2
						&& Math.atan2(sensorY, -sensorX) >= -3 * Math.PI / 4) {
					AppSettings.calibrationYToXReverse = -(1.5707964F + (float) Math.atan2(sensorY, -sensorX));
				} else if (Math.atan2(sensorY, -sensorX) < -3 * Math.PI / 4
						&& Math.atan2(sensorY, -sensorX) >= -Math.PI) {
					AppSettings.calibrationYToX = (float) (Math.PI - Math.atan2(sensorY, -sensorX));
				}
			}
		}
	}

	/*
	 * Toggles the hold state and switches the hold button between its hold and
	 * release images.
	 */
	static void toggleHold(LevelMain main) {
		// The button image for each of the two states depends on the layout on screen; an
		// orientation other than the three tested leaves the background as it was.
		if (!main.holding) {
			main.holding = true;
			if (main.orientation == DeviceOrientation.Portrait) {
				main.holdButton.setBackgroundResource(R.drawable.release_button_flip);
			} else if (main.orientation == DeviceOrientation.Landscape) {
				main.holdButton.setBackgroundResource(R.drawable.release_button_flip_vertical);
			} else if (main.orientation == DeviceOrientation.LandscapeReverse) {
				main.holdButton.setBackgroundResource(R.drawable.release_button_flip_vertical_reverse);
			}
		} else {
			main.holding = false;
			// On release, the orientation handlers are notified before the button image changes
			// back.
			OrientationTracker.notifyHandlers();
			if (main.orientation == DeviceOrientation.Portrait) {
				main.holdButton.setBackgroundResource(R.drawable.hold_button_flip);
			} else if (main.orientation == DeviceOrientation.Landscape) {
				main.holdButton.setBackgroundResource(R.drawable.hold_button_flip_vertical);
			} else if (main.orientation == DeviceOrientation.LandscapeReverse) {
				main.holdButton.setBackgroundResource(R.drawable.hold_button_flip_vertical_reverse);
			}
		}
	}

	/* Re-draws the screen to reflect new orientation */
	@Override
	@SuppressWarnings("incomplete-switch")
	public final void refreshLevel() {
		// evaluates the orientation state to determine which layout and drawable to use
		DeviceOrientation currentOrientation = orientationNotifier.getState();
		// The outer switch is the layout on screen (orientation); the inner switch is the newly
		// reported state. Each layout change animates the old view group out before
		// setContentView, because setContentView replaces the view hierarchy and the old group can
		// no longer be found after it. It then animates the new group in. A state that needs no
		// layout change only updates deviceFace.
		if (!holding && !adBoxClicked) {

			switch (orientation) {

			case Portrait:
				// AppSettings records the last layout as a code: 1 for portrait, 2 for landscape,
				// 3 for reverse landscape. onCreate reads these codes back when the tracker has no
				// usable state.
				AppSettings.portraitOrientation = 1;
				switch (currentOrientation) {
				case Landscape:
					findViewById(R.id.horizonal_viewgroup).startAnimation(
							Animations.rotateRightInvisible);
					setContentView(R.layout.layout_vertical);
					findViewById(R.id.vertical_viewgroup).startAnimation(
							Animations.rotateRightVisible);
					bubbleView = findViewById(android.R.attr.theme);
					orientation = DeviceOrientation.Landscape;
					deviceFace = ScreenFace.Upright;
					break;
				case Portrait:
					deviceFace = ScreenFace.Upright;
					break;
				// Upside-down portrait keeps the portrait layout and only marks the face as
				// UpsideDown; the landscape branches have no PortraitReverse case, so there
				// deviceFace keeps its old value.
				case PortraitReverse:
					deviceFace = ScreenFace.UpsideDown;
					break;
				case LandscapeReverse:
					findViewById(R.id.horizonal_viewgroup).startAnimation(
							Animations.rotateLeftInvisible);
					setContentView(R.layout.layout_vertical_reverse);
					findViewById(R.id.vertical_reverse_viewgroup)
							.startAnimation(Animations.rotateLeftVisible);
					bubbleView = findViewById(android.R.attr.theme);
					orientation = DeviceOrientation.LandscapeReverse;
					deviceFace = ScreenFace.Upright;
					break;
				case FaceUp:
					deviceFace = ScreenFace.FaceUp;
					break;
				}
				break;

			case Landscape:
				AppSettings.landscapeOrientation = 2;
				AppSettings.portraitOrientation = 0;
				switch (currentOrientation) {
				case Portrait:
					findViewById(R.id.vertical_viewgroup).startAnimation(
							Animations.rotateLeftInvisible);

					setContentView(R.layout.layout_horizonal);

					findViewById(R.id.horizonal_viewgroup).startAnimation(
							Animations.rotateLeftVisible);
					bubbleView = findViewById(android.R.attr.theme);
					orientation = DeviceOrientation.Portrait;
					deviceFace = ScreenFace.Upright;
					break;
				case Landscape:
					deviceFace = ScreenFace.Upright;
					break;
				case LandscapeReverse:
					// A direct switch between the two landscape layouts plays a single rotation on
					// the new group and no fade-out of the old one.
					setContentView(R.layout.layout_vertical_reverse);
					findViewById(R.id.vertical_reverse_viewgroup)
							.startAnimation(Animations.rotateLandscapeReverse);
					bubbleView = findViewById(android.R.attr.theme);
					orientation = DeviceOrientation.LandscapeReverse;

					deviceFace = ScreenFace.Upright;
					break;
				case FaceUp:
					deviceFace = ScreenFace.FaceUp;
					break;
				}
				break;
			case LandscapeReverse:
				AppSettings.landscapeOrientation = 3;
				AppSettings.portraitOrientation = 0;
				switch (currentOrientation) {
				case Portrait:
					findViewById(R.id.vertical_reverse_viewgroup)
							.startAnimation(Animations.rotateRightInvisible);
					setContentView(R.layout.layout_horizonal);
					findViewById(R.id.horizonal_viewgroup).startAnimation(
							Animations.rotateRightVisible);
					bubbleView = findViewById(android.R.attr.theme);

					deviceFace = ScreenFace.Upright;
					orientation = DeviceOrientation.Portrait;
					break;
				case Landscape:
					setContentView(R.layout.layout_vertical);
					findViewById(R.id.vertical_viewgroup).startAnimation(
							Animations.rotateLandscape);
					bubbleView = findViewById(android.R.attr.theme);
					orientation = DeviceOrientation.Landscape;
					deviceFace = ScreenFace.Upright;
					break;
				case LandscapeReverse:

					deviceFace = ScreenFace.Upright;
					break;
				case FaceUp:
					deviceFace = ScreenFace.FaceUp;
					break;
				}
				break;
			}
			// sets the drawable values for view
			bindViews();
			bubbleView.setOffset(bubbleOffset);
			bubbleView.updateDrawable(deviceFace, orientation);
			this.bindButtons();
		}
	}

	/**
	 * Looks up the views of the current layout and sets click listeners
	 */
	private void bindViews() {
		// findViewById returns null for a view group that is not in the current layout, so only
		// one of the three group fields is non-null at a time.
		bubbleView = findViewById(android.R.attr.theme);
		angleText = findViewById(R.id.angle_tv);
		holdButton = findViewById(R.id.hold);
		calibrationButton = findViewById(R.id.calibration);

		adBox = findViewById(R.id.ad_box);
		holdButton.setOnClickListener(this);
		calibrationButton.setOnClickListener(this);
		adBox.setOnClickListener(this);
		horizontalGroup = findViewById(R.id.horizonal_viewgroup);
		verticalGroup = findViewById(R.id.vertical_viewgroup);
		verticalReverseGroup = findViewById(R.id.vertical_reverse_viewgroup);

		// The three ad layouts are inflated again on every call, with no parent, so they are not
		// attached to the screen here.
		adHorizontal = View.inflate(this, R.layout.ad_horizonal, null);
		adVertical = View.inflate(this, R.layout.ad_vertical, null);
		adVerticalReverse = View.inflate(this, R.layout.ad_vertical_reverse,
				null);

	}

	@Override
	public final void bindButtons() {
		super.bindButtons();

		// These listeners replace the ones set in bindViews, so onClick only ever receives ad box
		// clicks.
		calibrationButton = findViewById(R.id.calibration);
		calibrationButton.setOnClickListener(new CalibrateClickListener(this));
		holdButton = findViewById(R.id.hold);
		holdButton.setOnClickListener(new HoldClickListener(this));

	}

	public final void openMarketPage() {
		Log.d("go to market", "go to market");
		Utils.logEvent("Click Download.");
		Uri uri = Uri.parse("market://search?q=pname:com.ralraria.carpenter.toolkit");
		// startActivity throws ActivityNotFoundException if no installed app handles this VIEW
		// intent.
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/*
	 * Handles clicks on the ad box
	 */
	@Override
	public void onClick(View b) {
		switch (b.getId()) {
		case R.id.ad_box:
			// On the first click the blinking stops, and AppSettings.shouldGlow is cleared so that
			// onPause saves the change.
			if (adPending) {
				adPending = false;
				AppSettings.shouldGlow = false;
				uiHandler.removeCallbacks(glowBlinkTask);
			}
			adBoxClicked = true;
			switch (orientation) {
			case Landscape:
				adBox.setBackgroundResource(R.drawable.kit_open_glow_vertical);
				break;
			case Portrait:
				adBox.setBackgroundResource(R.drawable.kit_open_glow);
				break;
			case LandscapeReverse:
				adBox.setBackgroundResource(R.drawable.kit_open_glow_vertical_reverse);
				break;
			}
					// Disabling clicks stops repeated taps from posting adPanelTask more than once
					// before it runs.
					adBox.setClickable(false);
					adBoxHandler.postDelayed(adPanelTask, 700);
					Log.d("ad_box", "ad_box");
					Utils.logEvent("Click adBox.");

			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		// The window is pinned to portrait; the app rotates its layouts itself in refreshLevel
		// from sensor state.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


	}

	/**
	 * Called when application is launched
	 */

	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		// Settings must be loaded before the saved layout codes and the glow flag below are read.
		AppSettings.load(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to be called before any setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (OrientationTracker.current == DeviceOrientation.Portrait
				|| OrientationTracker.current == DeviceOrientation.PortraitReverse) {
			setContentView(R.layout.layout_horizonal);
			orientation = DeviceOrientation.Portrait;
			deviceFace = ScreenFace.Upright;
		} else if (OrientationTracker.current == DeviceOrientation.Landscape) {
			AppSettings.landscapeOrientation = 2;
			AppSettings.portraitOrientation = 0;
			setContentView(R.layout.layout_vertical);
			orientation = DeviceOrientation.Landscape;
			deviceFace = ScreenFace.Upright;
		} else if (OrientationTracker.current == DeviceOrientation.LandscapeReverse) {
			AppSettings.landscapeOrientation = 3;
			AppSettings.portraitOrientation = 0;
			setContentView(R.layout.layout_vertical_reverse);
			orientation = DeviceOrientation.LandscapeReverse;
			deviceFace = ScreenFace.Upright;
		} else {
			// When the tracker reports no usable state, the last layout is taken from the saved
			// codes and the face is set to FaceUp. For example, portraitOrientation=0 with
			// landscapeOrientation=2 selects layout_vertical and Landscape. Any non-zero
			// portraitOrientation selects the portrait layout.
			if (AppSettings.portraitOrientation == 0) {

				switch (AppSettings.landscapeOrientation) {
				case 3:
					AppSettings.landscapeOrientation = 3;
					AppSettings.portraitOrientation = 0;
					setContentView(R.layout.layout_vertical_reverse);
					orientation = DeviceOrientation.LandscapeReverse;
					break;
				case 2:
					AppSettings.landscapeOrientation = 2;
					AppSettings.portraitOrientation = 0;
					setContentView(R.layout.layout_vertical);
					orientation = DeviceOrientation.Landscape;
					break;
				case 1:
					break;
				default:
					setContentView(R.layout.layout_horizonal);
					orientation = DeviceOrientation.Portrait;
					break;
				}

			} else {
				setContentView(R.layout.layout_horizonal);
				orientation = DeviceOrientation.Portrait;
			}

			deviceFace = ScreenFace.FaceUp;
		}
		// bindViews must run before updateDrawable, because bubbleView is looked up there.
		bindViews();
		bubbleView.updateDrawable(deviceFace, orientation);
		if (AppSettings.shouldGlow) {
			// Removing the task first leaves at most one blink task pending on uiHandler.
			uiHandler.removeCallbacks(glowBlinkTask);
			uiHandler.postDelayed(glowBlinkTask, 1000);
		}
		holding = false;

		// initializes sensors
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		accelerometer = sensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		adaptiveFiltering = SensorUtil.hasSdkIntField();
		sensorValues[0] = 0.0f;
		sensorValues[1] = 0.0f;
		sensorValues[2] = 0.0f;

		// The listener is created here, but it is registered in onResume and unregistered in
		// onPause.
		sensorListener = new AccelerometerListener(this);

		bindButtons();

		toolsHandler = new ToolsHandler(this);
		// The notifier is created and added to the tracker right after tracking starts, and
		// toolsHandler is added to the notifier, so orientation changes reach toolsHandler through
		// the notifier.
		OrientationTracker.startListening(this);
		orientationNotifier = new OrientationNotifier();
		OrientationTracker.addHandler(orientationNotifier.handler);
		orientationNotifier.addHandler(toolsHandler);

	}

	/**
	 * Called before activity loses focus, unregister sensors
	 */
	@Override
	protected void onPause() {

		// Save the current settings of buttons.
		AppSettings.save(this);
		// Saving comes first, so the glow flag, layout codes and calibration angles survive even
		// if the process is killed after pausing. Unregistering stops sensor readings while the
		// screen is not in front.
		sensorManager.unregisterListener(sensorListener);

		super.onPause();

	}

	/**
	 * Called when activity gains focus
	 */
	@Override
	protected void onResume() {

		super.onResume();

		// Registration mirrors the unregister call in onPause.
		sensorManager.registerListener(sensorListener, accelerometer,
				SensorManager.SENSOR_DELAY_FASTEST);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session opened here is closed in onStop.
		Utils.startSession(this, "YOUR_ANALYTICS_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Utils.endSession(this);
	}

	@Override
	protected void onDestroy() {
		// The notifier's handler is removed from the tracker before the activity is destroyed.
		OrientationTracker.stopListening(orientationNotifier.handler);
		super.onDestroy();
	}
}
