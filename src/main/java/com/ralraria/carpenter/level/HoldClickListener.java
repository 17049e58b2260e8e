/*
 * Forwards every click to LevelMain.toggleHold for the screen given at construction; the clicked
 * view is not used.
 */
package com.ralraria.carpenter.level;

import android.view.View;

final class HoldClickListener implements View.OnClickListener {
    private LevelMain levelMain;

    HoldClickListener(LevelMain levelMain) {
        super();
        this.levelMain = levelMain;
    }

    @Override
    public final void onClick(View v) {
        LevelMain.toggleHold(levelMain);
    }
}
