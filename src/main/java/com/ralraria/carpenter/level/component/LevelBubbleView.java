/*
 * Draws a spirit-level bubble drawable and moves it along one axis according to a tilt ratio. The
 * constructor reads an "orientation" attribute (1, 2 or 3), picks the matching bubble image, and
 * fixes a resting box centred on a point looked up from LevelMain.screenHeight together with that
 * orientation. setOffset turns a ratio into a pixel offset and invalidates. onDraw clamps the
 * offset to ±maxOffset and shifts the resting box before drawing. updateDrawable swaps only the
 * image; the resting box and the movement axis stay as the constructor set them.
 */
package com.ralraria.carpenter.level.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.ralraria.carpenter.level.LevelMain;
import com.ralraria.carpenter.level.R;

/**
 * A custom view which draws a level-bubble.
 *
 */
public class LevelBubbleView extends View {

	/**
	 * Namespace under which the "orientation" layout attribute is looked up.
	 */
	private final String namespace = "http://com.ralraria.cn";
	private Drawable drawable;
	private int bubbleLeft, bubbleTop, bubbleRight, bubbleBottom;
	/**
	 * Pixels of offset per unit of ratio passed to setOffset; final, so every branch of the
	 * screen-height switch, default included, must assign it.
	 */
	private final int travel;
	/**
	 * Largest distance in pixels the bubble may move from its resting box in either direction.
	 */
	private int maxOffset;
	/**
	 * Overwritten in the constructor by the attribute value, which defaults to 1 when absent.
	 */
	private int orientation = 2; // default is vertical
	/**
	 * Signed shift along the movement axis, clamped only when drawn.
	 */
	private int offset;

	private Context context;

	public LevelBubbleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		// orientation could be:
		// 1. fat horizontal bubble
		// 2. fat vertical bubble
		// 3. fat vertical reverse bubble
		orientation = attrs.getAttributeIntValue(namespace, "orientation", 1);
		// The attribute must be 1, 2 or 3, because drawable is assigned only in those cases and is
		// read just below.
		switch (orientation) {
			case 1:
				drawable = context.getResources().getDrawable(R.drawable.fat_bubble);
				break;
			case 2:
				drawable = context.getResources().getDrawable(R.drawable.fat_bubble_vertical);
				break;
			case 3:
				drawable = context.getResources().getDrawable(R.drawable.fat_bubble_vertical_reverse);
				break;
		}
		// The drawable's minimum size fixes the bubble box size.
		int w = drawable.getMinimumWidth();
		int h = drawable.getMinimumHeight();

		// x and y are the bubble centre in pixels; each screen-height case sets them per
		// orientation.
		int x = 0;
		int y = 0;

		// Here center is the center of total bubble part
		switch (LevelMain.screenHeight) {
			case 320:
				switch (orientation) {
					case 1:
						x = 120;
						y = 150;
						break;
					case 2:
						x = 120;
						y = 170;
						break;
					case 3:
						x = 120;
						y = 150;
						break;
				}
				maxOffset = 45;
				travel = 250;

				break;
			case 400:
				switch (orientation) {
					case 1:
						x = 120;
						y = 188;
						break;
					case 2:
						x = 199 - 88;
						y = 201 + 12;
						break;
					case 3:
						x = 129;
						y = 180 - 6;
						break;
				}
				maxOffset = 55;
				travel = 280;

				break;
			case 432:
				switch (orientation) {
					case 1:
						x = 120;
						y = 200;
						break;
					case 2:
						x = 216 - 101;
						y = 216 + 13;
						break;
					case 3:
						x = 125;
						y = 203;
						break;
				}
				maxOffset = 55;
				travel = 280;

				break;

			case 480:
				switch (orientation) {
					case 1:
						x = 160;
						y = 219;
						break;
					case 2:
						x = 160 + 1;
						y = 237 + 18;
						break;
					case 3:
						x = 160 - 2;
						y = 225;
						break;
				}
				maxOffset = 78;
				travel = 300;
				break;
			// From here, some cases compute the centre from the screen size instead of fixed
			// numbers; on a 480x640 screen orientation 1 gives x = 240, y = 324.
			case 640:
				switch (orientation) {
					case 1:
						x = LevelMain.screenWidth / 2;
						y = LevelMain.screenHeight / 2 + 4;
						break;
					case 2:
						x = LevelMain.screenWidth / 2 - 10;
						y = LevelMain.screenHeight / 2 + 9;
						break;
					case 3:
						x = LevelMain.screenWidth / 2 + 10;
						y = LevelMain.screenHeight / 2 - 9;
						break;
				}
				maxOffset = 50;
				travel = 450;
				break;
			case 800:
				switch (orientation) {
					case 1:
						x = 239;
						y = 395;
						break;
					case 2:
						x = 239 + 3;
						y = 412;
						break;
					case 3:
						x = 238;
						y = 388;
						break;
				}
				maxOffset = 94;
				travel = 450;
				break;
			case 800 + 25:
				switch (orientation) {
					case 1:
						x = LevelMain.screenWidth / 2;
						y = LevelMain.screenHeight / 2 - 7;
						break;
					case 2:
						x = LevelMain.screenWidth / 2 + 1;
						y = LevelMain.screenHeight / 2 + 10;
						break;
					case 3:
						x = LevelMain.screenWidth / 2 - 1;
						y = LevelMain.screenHeight / 2 - 10;
						break;
				}
				maxOffset = 94;
				travel = 450;
				break;
			case 854:
				switch (orientation) {
					case 1:
						x = 227 + 12;
						y = 422;
						break;
					case 2:
						x = 255 - 13;
						y = 441;
						break;
					case 3:
						x = 238;
						y = 415;
						break;
				}
				maxOffset = 100;
				travel = 500;
				break;
			// Any height not listed above falls back to the screen centre, nudged 10 pixels down
			// or up for the vertical bubbles.
			default:
				switch (orientation) {
					case 1:
						x = LevelMain.screenWidth / 2;
						y = LevelMain.screenHeight / 2;
						break;
					case 2:
						x = LevelMain.screenWidth / 2;
						y = LevelMain.screenHeight / 2 + 10;
						break;
					case 3:
						x = LevelMain.screenWidth / 2;
						y = LevelMain.screenHeight / 2 - 10;
						break;
				}
				maxOffset = 94;
				travel = 450;
				break;
		}

		// left top right bottom
		bubbleLeft = x - w / 2;
		// Integer halving drops a pixel on odd sizes: x = 120, w = 41 gives left 100 and right
		// 140.
		bubbleTop = y - h / 2;
		bubbleRight = x + w / 2;
		bubbleBottom = y + h / 2;

		// initial offset
		offset = 0;
	}

	/**
	 * Set the offset of the bubble within the level.
	 * 
	 * @param offsetSteppingRatio
	 *            of the level-bubble
	 */
	public final void setOffset(float offsetSteppingRatio) {
		// Orientation 3 moves the other way, so its offset is negated; travel 280 and ratio 0.1
		// give 28, or -28 for orientation 3. The cast truncates toward zero.
		offset = orientation == 3 ? (-1 * (int) (travel * offsetSteppingRatio)) : (int) (travel * offsetSteppingRatio);
		this.invalidate();
	}

	/**
	 * switch the custom view according to the screen face and screen
	 * orientation
	 */
	public final void updateDrawable(ScreenFace face, DeviceOrientation orientation) {

		// The enum parameter shadows the orientation field, so these switches test the device
		// orientation, not the constructor value. A combination not matched here keeps the current
		// drawable.
		if (face == ScreenFace.Upright) {
			switch (orientation) {
				case Landscape:
					drawable = context.getResources().getDrawable(R.drawable.thin_bubble_vertical);
					break;
				case Portrait:
					drawable = context.getResources().getDrawable(R.drawable.thin_bubble);
					break;
				case LandscapeReverse:
					drawable = context.getResources().getDrawable(R.drawable.thin_bubble_vertical_reverse);
					break;
			}
		} else if (face == ScreenFace.UpsideDown) {
			// The upside-down image is used whatever the device orientation.
			drawable = context.getResources().getDrawable(R.drawable.thin_bubble_upsidedown);
		} else if (face == ScreenFace.FaceUp) {
			switch (orientation) {
				case Landscape:
					drawable = context.getResources().getDrawable(R.drawable.fat_bubble_vertical);
					break;
				case Portrait:
					drawable = context.getResources().getDrawable(R.drawable.fat_bubble);
					break;
				case LandscapeReverse:
					drawable = context.getResources().getDrawable(R.drawable.fat_bubble_vertical_reverse);
					break;
			}
		}

		// Bounds are reapplied in onDraw, so the new image takes the stored box and offset.
		this.invalidate();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Clamps to ±maxOffset and stores the result: offset 70 with maxOffset 55 becomes 55, and
		// -70 becomes -55.
		offset = Math.abs(offset) < maxOffset ? offset : offset > 0 ? maxOffset : -1 * maxOffset;
		switch (orientation) {
			case 1:
				// Orientation 1 moves horizontally; orientations 2 and 3 move vertically, with the
				// sign already flipped for 3 in setOffset.
				drawable.setBounds(bubbleLeft + offset, bubbleTop, bubbleRight + offset, bubbleBottom);
				break;
			case 2:
				drawable.setBounds(bubbleLeft, bubbleTop + offset, bubbleRight, bubbleBottom + offset);
				break;
			case 3:
				drawable.setBounds(bubbleLeft, bubbleTop + offset, bubbleRight, bubbleBottom + offset);
				break;
			default:
				break;
		}
		drawable.draw(canvas);

	}
}
