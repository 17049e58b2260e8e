package com.ralraria.carpenter.level.component;

import android.view.animation.Animation;

/**
 * Holds shared view animations.
 *
 */
public final class Animations {
	public static Animation animation1;
	public static Animation animation2;
	public static Animation animation3;
	public static Animation animation4;
	public static Animation animation5;
	public static Animation animation6;
	public static Animation animation7;
	public static Animation animation8;
	public static Animation animation9;
	public static Animation animation10;
	public static Animation animation11;
	public static Animation animation12;
	public static Animation animation13;
	public static Animation animation14;

}
