package com.ralraria.carpenter.level;

import android.view.View;

/**
 * Click listener for download button in landscape mode of alternative ad view.
 */
final class LandscapeDownloadListener implements View.OnClickListener {
    private OrientationViewRunnable task;

    LandscapeDownloadListener(OrientationViewRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        task.levelMain.openMarketPage();
    }
}
