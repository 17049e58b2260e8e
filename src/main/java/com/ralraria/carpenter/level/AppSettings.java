/*
 * Holds the level's settings as static fields shared across the process and mirrors them to a
 * private SharedPreferences file. load copies each stored value into its field and falls back to
 * the same defaults the fields start with. save writes every field back under the same keys and
 * commits, so changes made to the fields persist only once save runs.
 */
package com.ralraria.carpenter.level;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {

    public static int portraitOrientation = 1;
    public static int landscapeOrientation = 2;

    public static boolean shouldGlow = true;

    /**
     * Private, so outside this class it only changes through load and save.
     */
    private static int firstOrientation = 1;

    public static float calibrationXToY = 0;
    public static float calibrationXToZ = 0;
    public static float calibrationYToZ = 0;
    public static float calibrationYToX = 0;
    public static float calibrationYToZReverse = 0;
    public static float calibrationYToXReverse = 0;

    /**
     * Load settings from application's SharedPreferences.
     */
    public static void load(Context appContext) {
        // The file name and each key string must match those used in save; otherwise a saved value
        // would be read back as its default.
        SharedPreferences prefs = appContext.getSharedPreferences("com.ralraria.level",
                Context.MODE_PRIVATE);

        shouldGlow = prefs.getBoolean("shouldGlow", true);

        landscapeOrientation = prefs.getInt("CarpenterLandscapeOrientation", 2);
        portraitOrientation = prefs.getInt("CarpenterPortraitOrientation", 1);
        firstOrientation = prefs.getInt("firstOrientation", 1);

        // Calibration offsets default to 0.0f, the same as their field initializers, so a first
        // load without stored data leaves them at zero.
        calibrationXToY = prefs.getFloat("CalibrationX_to_Y", 0.0f);
        calibrationXToZ = prefs.getFloat("CalibrationX_to_Z", 0.0f);

        calibrationYToZ = prefs.getFloat("CalibrationY_to_Z", 0.0f);
        calibrationYToX = prefs.getFloat("CalibrationY_to_X", 0.0f);

        calibrationYToZReverse = prefs.getFloat("CalibrationY_to_Z_reverse", 0.0f);
        calibrationYToXReverse = prefs.getFloat("CalibrationY_to_X_reverse", 0.0f);
    }

    /**
     * Save settings to application's SharedPreferences.
     */
    public static void save(Context appContext) {
        SharedPreferences prefs = appContext.getSharedPreferences("com.ralraria.level",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("shouldGlow", shouldGlow);

        editor.putInt("CarpenterLandscapeOrientation", landscapeOrientation);
        editor.putInt("CarpenterPortraitOrientation", portraitOrientation);
        editor.putInt("firstOrientation", firstOrientation);

        editor.putFloat("CalibrationX_to_Y", calibrationXToY);
        editor.putFloat("CalibrationX_to_Z", calibrationXToZ);

        editor.putFloat("CalibrationY_to_X", calibrationYToX);
        editor.putFloat("CalibrationY_to_X_reverse", calibrationYToXReverse);
        editor.putFloat("CalibrationY_to_Z", calibrationYToZ);
        editor.putFloat("CalibrationY_to_Z_reverse", calibrationYToZReverse);

        // commit writes to storage before returning, so the calling thread blocks until the values
        // are saved.
        editor.commit();
    }

}
