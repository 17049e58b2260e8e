package com.ralraria.carpenter.level.component;

import android.view.animation.Animation;

/**
 * Holds shared view animations.
 *
 */
public final class Animations {
	public static Animation firstAnimation;
	public static Animation secondAnimation;
	public static Animation thirdAnimation;
	public static Animation fourthAnimation;
	public static Animation fifthAnimation;
	public static Animation sixthAnimation;
	public static Animation seventhAnimation;
	public static Animation eighthAnimation;
	public static Animation ninthAnimation;
	public static Animation tenthAnimation;
	public static Animation eleventhAnimation;
	public static Animation twelfthAnimation;
	public static Animation thirteenthAnimation;
	public static Animation fourteenthAnimation;

}
