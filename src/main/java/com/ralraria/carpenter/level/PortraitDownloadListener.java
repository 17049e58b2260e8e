package com.ralraria.carpenter.level;

import android.view.View;

/**
 * Click listener for download button in portrait mode of alternative ad view.
 */
final class PortraitDownloadListener implements View.OnClickListener {
    private OrientationViewRunnable task;

    PortraitDownloadListener(OrientationViewRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        task.levelMain.openMarketPage();
    }
}
