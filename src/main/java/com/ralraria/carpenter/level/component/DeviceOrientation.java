package com.ralraria.carpenter.level.component;

/**
 * Enum to describe 6 physical orientations of the device.
 *
 */
public enum DeviceOrientation {
	FaceUp, FaceDown, Landscape, LandscapeReverse, Portrait, PortraitReverse
}
