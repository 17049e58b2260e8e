package com.ralraria.carpenter.level.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * A custom text view which can be rotated
 *
 */
public class RotateableTextView extends TextView {

	private final String namespace = "http://com.ralraria.cn";
	private static final DecimalFormat degreeFormat = new DecimalFormat("####0.0");
	private int width = 180;
	private int height = 180;
	private int orientation;

	public RotateableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		orientation = attrs.getAttributeIntValue(namespace, "orientation", 1);
		float density = getContext().getResources().getDisplayMetrics().density;
		width = (int) (width * density);
		height = (int) (density * height);

	}

	/**
	 * set the current angle
	 * 
	 * @param angleInRad
	 *            current angle in radians
	 */
	public final void setAngle(double angleInRad) {
		this.setText(degreeFormat.format(Math.toDegrees(angleInRad)) + "°");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.TextView#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// rotate the textview according to its orientation

		switch (orientation) {
			case 3:// vertical and revert
				canvas.translate(this.getHeight() * 1 / 15, this.getHeight() * 13 / 15);
				canvas.rotate(-90);
				break;
			case 2:// vertical
				canvas.translate(this.getHeight() * 14 / 15, this.getHeight() * 2 / 15);
				canvas.rotate(90);
				break;
			default:
				// horizontal - the regular way
				break;
		}

		super.onDraw(canvas);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.TextView#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		setMeasuredDimension(width, height);
	}
}
