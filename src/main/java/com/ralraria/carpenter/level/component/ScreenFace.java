package com.ralraria.carpenter.level.component;

/**
 * Enum to describe the orientation of the screen (i.e. whether the screen is
 * facing up, upside down or upright).
 *
 */
public enum ScreenFace {
	/**
	 * Only three states, with no separate value for a screen turned sideways.
	 */
	FaceUp, Upright, UpsideDown
}
