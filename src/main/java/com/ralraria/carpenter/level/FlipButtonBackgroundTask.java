/*
 * Sets adBox's background to the flip-button drawable that matches levelMain's orientation at the
 * moment this task runs.
 */
package com.ralraria.carpenter.level;

final class FlipButtonBackgroundTask
        implements Runnable {
    private LevelMain levelMain;

    FlipButtonBackgroundTask(LevelMain levelMain) {
        super();
        this.levelMain = levelMain;
    }

    @Override
    public final void run() {
        // Orientation is read when the task runs, not when it is built; a value with no case here
        // leaves the background unchanged.
        switch (levelMain.orientation) {
            case Portrait:
                levelMain.adBox.setBackgroundResource(R.drawable.kit_button_flip);
                break;
            case Landscape:
                levelMain.adBox.setBackgroundResource(R.drawable.kit_button_flip_vertical);
                break;
            case LandscapeReverse:
                levelMain.adBox.setBackgroundResource(R.drawable.kit_button_flip_vertical_reverse);
                break;
        }
    }
}
