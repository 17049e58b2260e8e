/*
 * Forwards a view click to LevelMain's static calibrate method and passes the LevelMain instance
 * given at construction.
 */
package com.ralraria.carpenter.level;

import android.view.View;

/**
 * Click listener to calibrate command.
 */
final class CalibrateClickListener implements View.OnClickListener {
	private LevelMain levelMain;

	CalibrateClickListener(LevelMain levelMain) {
		super();
		this.levelMain = levelMain;
	}

	@Override
	public final void onClick(View v) {
		LevelMain.calibrate(levelMain);
	}
}
