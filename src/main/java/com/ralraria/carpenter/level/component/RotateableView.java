/*
 * Draws one drawable at a fixed rotation, with both read from custom-namespace XML attributes.
 * onMeasure sizes the view from the drawable's minimum size and swaps width and height at plus or
 * minus 90 degrees; onDraw reuses those sizes, so it depends on measuring having run first.
 */
package com.ralraria.carpenter.level.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A custom view which draws a drawable that can be rotated
 *
 */
public class RotateableView extends View {

	private final String namespace = "http://com.ralraria.cn";
	private Drawable drawable;
	private int drawableRes;
	private float degrees;
	private int height;
	private int width;

	public RotateableView(Context context, AttributeSet attrs) {
		super(context, attrs);

		drawableRes = attrs.getAttributeResourceValue(namespace, "drawable", 0);
		drawable = context.getResources().getDrawable(drawableRes);
		degrees = attrs.getAttributeFloatValue(namespace, "rotateDegrees", 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// cater for odd angles
		if (degrees == 90) {
			canvas.rotate(degrees, 0, 0);
			// Rotating 90 degrees about the origin puts the drawable at x from -height to 0;
			// shifting by -height in rotated space brings it back to x from 0 to height.
			canvas.translate(0, -height);
		} else if (degrees == -90) {
			canvas.rotate(degrees, 0, 0);
			// At -90 degrees the drawable lands at y from -width to 0, and this shift maps it back
			// to y from 0 to width.
			canvas.translate(-width, 0);
		} else {
			canvas.rotate(degrees, width / 2, height / 2);
		}
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		height = drawable.getMinimumHeight();
		width = drawable.getMinimumWidth();

		// swap the width and height for the odd angles
		if (degrees == 90 || degrees == -90) {
			// For example, a 40x100 drawable at 90 degrees measures 100 wide and 40 tall.
			setMeasuredDimension(height, width);
		} else {
			setMeasuredDimension(width, height);
		}
	}
}
