/*
 * Makes the close button's background alternate between a golden and a glowing drawable, choosing
 * the portrait, landscape or reverse-landscape variant from the current orientation. Each run
 * flips LevelMain.glowing and posts itself again on uiHandler for one second later, so one post
 * starts a repeating one-second cycle.
 */
package com.ralraria.carpenter.level;

/**
 * Runnable that alternates the close button's background every second.
 */
final class GlowBlinkTask
        implements Runnable {
    private LevelMain levelMain;

    GlowBlinkTask(LevelMain levelMain) {
        super();
        this.levelMain = levelMain;
    }

    @Override
    public final void run() {
        // glowing records the drawable set on the previous run: true means the glow image is
        // showing, so this run switches to golden.
        if (levelMain.glowing) {
            levelMain.glowing = false;
            // Rescheduled in both branches; an orientation outside the three cases leaves the
            // background unchanged but still keeps the cycle going.
            levelMain.uiHandler.postDelayed(this, 1000L);
            switch (levelMain.orientation) {
                case Portrait:
                    levelMain.adBox.setBackgroundResource(R.drawable.kit_close_golden);
                    break;
                case Landscape:
                    levelMain.adBox.setBackgroundResource(R.drawable.kit_close_golden_vertical);
                    break;
                case LandscapeReverse:
                    levelMain.adBox.setBackgroundResource(R.drawable.kit_close_golden_vertical_reverse);
                    break;
            }
        } else {
            levelMain.glowing = true;
            levelMain.uiHandler.postDelayed(this, 1000L);
            switch (levelMain.orientation) {
                case Portrait:
                    levelMain.adBox.setBackgroundResource(R.drawable.kit_close_big_glow);
                    break;
                case Landscape:
                    levelMain.adBox.setBackgroundResource(R.drawable.kit_close_big_glow_vertical);
                    break;
                case LandscapeReverse:
                    levelMain.adBox.setBackgroundResource(R.drawable.kit_close_big_glow_vertical_reverse);
                    break;
            }
        }
    }
}
