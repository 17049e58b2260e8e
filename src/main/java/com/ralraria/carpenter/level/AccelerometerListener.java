/*
 * Turns accelerometer readings into the level's bubble angle. Each sensor event first sets a
 * smoothing weight: fixed, adaptive, or zero while holding. It blends the three axis values into
 * LevelMain's static sensor fields and its sensorValues array, then picks an axis pair from the
 * current orientation and screen face. computeTilt turns that pair into an angle in radians,
 * corrected by calibration offsets and clamped to ±π/2. The angle is stored as bubbleOffset and
 * pushed to the angle text and bubble view, and all shared state lives on the LevelMain object
 * given at construction.
 */
package com.ralraria.carpenter.level;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import com.ralraria.carpenter.level.component.DeviceOrientation;
import com.ralraria.carpenter.level.component.ScreenFace;
import com.ralraria.carpenter.level.component.SensorUtil;

/**
 * Event handler for sensor events.
 */
final class AccelerometerListener implements SensorEventListener {
    /**
     * Reference to the application object.
     */
    private LevelMain levelMain;

    /**
     * On creating the event handler, a reference to the application object is given.
     */
    AccelerometerListener(LevelMain levelMain) {
        super();
        // The main screen whose orientation, face, filter state and views every event reads and
        // writes.
        this.levelMain = levelMain;
    }

    /**
     * Computes the tilt angle of the bubble.
     */
    private float computeTilt(float a, float b, float au, float bu) {
        // Starts at 0, so a raw angle that matches no branch below returns 0.
        float tilt = 0;
        // Angle of the (a, b) vector in radians, from -π to π.
        double raw = Math.atan2(a, b);
        float range;

        if (levelMain.orientation == DeviceOrientation.Portrait) {
            // Rescales so that the calibrated zero au maps to 0 and π/2 − bu maps to π/2. Example:
            // au = 0.1, bu = 0 turns raw 0.1 into 0 and raw π/2 into π/2; with au = bu = 0 the
            // tilt equals raw.
            range = (1.5707964f - au) - bu;
            if (Math.abs(raw) <= Math.PI / 2) {
                tilt = ((float) raw - au) * 3.1415927f / 2f / range;
            }
        }

        if (levelMain.orientation == DeviceOrientation.Landscape) {
            range = (1.5707964f - au) - bu;
            if (Math.abs(raw) <= Math.PI / 2) {
                tilt =
                        ((float) raw - au) * 3.1415927f / 2f
                                / range;
            }
            // For raw in (π/2, π], the angle is measured again with b negated, which brings it
            // back into [0, π/2) before the same scaling.
            if ((raw <= Math.PI)
                    && (raw > Math.PI / 2)) {
                tilt =
                        ((float) Math.atan2(a, -b) - au)
                                * 3.1415927f / 2f
                                / range;
            }
            // For raw in [-π, -3π/4), both inputs are negated and the result is sign-flipped, with
            // au added rather than subtracted.
            if ((raw < -3 * Math.PI / 4)
                    && (raw >= -Math.PI)) {
                tilt =
                        -((float) Math.atan2(-a, -b) + au)
                                * 3.1415927f / 2f
                                / range;
            }
        }

        if (levelMain.orientation == DeviceOrientation.LandscapeReverse) {
            // The range here is π/2 + au − bu, and the off-axis branches use [-π, -π/2) and (3π/4,
            // π] instead of Landscape's ranges.
            range = (1.5707964f + au) - bu;
            if (Math.abs(raw) <= Math.PI / 2) {
                tilt =
                        ((float) raw - au) * 3.1415927f / 2f
                                / range;
            }
            if ((raw >= -Math.PI)
                    && (raw < -Math.PI / 2)) {
                tilt =
                        ((float) Math.atan2(a, -b) - au)
                                * 3.1415927f / 2f
                                / range;
            }
            if ((raw > 3 * Math.PI / 4)
                    && (raw <= Math.PI)) {
                tilt =
                        -((float) Math.atan2(-a, -b) + au)
                                * 3.1415927f / 2f
                                / range;
            }
        }

        /* Ensure target angle is within -90° and 90°. */
        if (!(Math.abs(tilt) < 1.5707964f)) {
            // Magnitudes of π/2 or more, including infinity from a zero range, clamp to ±π/2. A
            // NaN also fails the comparison and ends as −π/2.
            if (tilt > 0) {
                tilt = 1.5707964f;
            } else {
                tilt = -1.5707964f;
            }
        }

        return tilt;
    }

    /**
     * Handle sensor value changes. It updates the bubble's offset.
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Default weight of the new reading, reset on every event. Adaptive smoothing may replace
        // it, and holding then forces it to 0.
        LevelMain.filterFactor = 0.05f;

        if (levelMain.adaptiveFiltering) {
            // Index 0 of the result becomes the filter weight and index 1 the new state counter,
            // which goes back in on the next event.
            final double[] smoothedValues = SensorUtil.smoothSensorValues(levelMain.sensorValues, event, levelMain.stateCounter);
            LevelMain.filterFactor = smoothedValues[0];
            levelMain.stateCounter = (int) smoothedValues[1];
        }

        if (levelMain.holding) {
            // With a weight of 0 the blend below keeps the previous values, so the reading stays
            // where it was.
            LevelMain.filterFactor = 0;
        }

        // Exponential low-pass: new = reading·f + old·(1 − f). With f = 0.05, old 0 and reading
        // 9.8, the result is 0.49. Each result is also copied into sensorValues, which adaptive
        // smoothing reads on the next event.
        LevelMain.sensorX =
                (float) ((event.values[0] * LevelMain.filterFactor) + (LevelMain.sensorX * (1.0 - LevelMain.filterFactor)));
        levelMain.sensorValues[0] = LevelMain.sensorX;
        LevelMain.sensorY =
                (float) ((event.values[1] * LevelMain.filterFactor) + (LevelMain.sensorY * (1.0 - LevelMain.filterFactor)));
        levelMain.sensorValues[1] = LevelMain.sensorY;
        LevelMain.sensorZ =
                (float) ((event.values[2] * LevelMain.filterFactor) + (LevelMain.sensorZ * (1.0 - LevelMain.filterFactor)));
        levelMain.sensorValues[2] = LevelMain.sensorZ;

        // Each orientation passes computeTilt its own axis pair and signs. Only the two landscape
        // modes pass a second calibration; Portrait passes 0.
        switch (levelMain.orientation) {
            case Portrait:
                /*
                 * Use X,Y pair or X,Z pair depending on which face of screen is
                 * up
                 */
                if (levelMain.deviceFace == ScreenFace.FaceUp) {
                    levelMain.bubbleOffset =
                            computeTilt(LevelMain.sensorX, LevelMain.sensorZ,
                                    AppSettings.calibrationXToZ, 0);
                } else if (levelMain.deviceFace == ScreenFace.Upright) {
                    levelMain.bubbleOffset =
                            computeTilt(LevelMain.sensorX, LevelMain.sensorY,
                                    AppSettings.calibrationXToY, 0);
                } else {
                    // Any face other than FaceUp and Upright uses −Y, mirroring the Upright case.
                    levelMain.bubbleOffset =
                            computeTilt(LevelMain.sensorX, -LevelMain.sensorY,
                                    AppSettings.calibrationXToY, 0);
                }
                break;

            case Landscape:
                /*
                 * Use Y,Z pair or Y,X pair depending on which face of screen is
                 * up
                 */
                if (levelMain.deviceFace == ScreenFace.FaceUp) {
                    // Y is negated here, while LandscapeReverse uses +Y and negates X instead.
                    levelMain.bubbleOffset =
                            computeTilt(-LevelMain.sensorY, LevelMain.sensorZ,
                                    AppSettings.calibrationYToZ,
                                    AppSettings.calibrationYToZReverse);
                } else {
                    levelMain.bubbleOffset =
                            computeTilt(-LevelMain.sensorY, LevelMain.sensorX,
                                    AppSettings.calibrationYToX,
                                    AppSettings.calibrationYToXReverse);
                }
                break;

            case LandscapeReverse:
                /*
                 * Use Y,Z pair or Y,X pair depending on which face of screen is
                 * up
                 */
                if (levelMain.deviceFace == ScreenFace.FaceUp) {
                    levelMain.bubbleOffset =
                            computeTilt(LevelMain.sensorY, LevelMain.sensorZ,
                                    AppSettings.calibrationYToZ,
                                    AppSettings.calibrationYToZReverse);
                } else {
                    levelMain.bubbleOffset =
                            computeTilt(LevelMain.sensorY, -LevelMain.sensorX,
                                    AppSettings.calibrationYToX,
                                    AppSettings.calibrationYToXReverse);
                }
                break;
        }

        /* Snap offsets close to zero to exactly zero, then update the views. */
        if (!(Math.abs(levelMain.bubbleOffset) < 0.0001)) {
            levelMain.angleText.setAngle(levelMain.bubbleOffset);
            levelMain.bubbleView.setOffset(levelMain.bubbleOffset);
        } else {
            // The zeroed value is written back to bubbleOffset, not only passed to the views.
            levelMain.bubbleOffset = 0f;
            levelMain.angleText.setAngle(levelMain.bubbleOffset);
            levelMain.bubbleView.setOffset(levelMain.bubbleOffset);
        }
    }

    /**
     * Accuracy changes are ignored; only value updates move the bubble.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
