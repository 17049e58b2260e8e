/*
 * Keeps one static slot for each shared view animation, so every caller reads and replaces the
 * same instance; nothing in this class assigns them, so each stays null until a caller sets it.
 */
package com.ralraria.carpenter.level.component;

import android.view.animation.Animation;

/**
 * Holds shared view animations.
 *
 */
public final class Animations {
	public static Animation invisibleToVisible;
	public static Animation visibleToInvisible;
	public static Animation rotateLandscape;
	public static Animation rotateLandscapeReverse;
	public static Animation rotateLeftInvisible;
	public static Animation rotateLeftVisible;
	public static Animation rotateRightInvisible;
	public static Animation rotateRightVisible;
	public static Animation scaleToBig;
	/**
	 * The vertical and reverse variants are separate slots, not derived from their base animation.
	 */
	public static Animation scaleToBigVertical;
	public static Animation scaleToBigVerticalReverse;
	public static Animation scaleToSmall;
	public static Animation scaleToSmallVertical;
	public static Animation scaleToSmallVerticalReverse;

}
