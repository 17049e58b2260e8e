package com.ralraria.carpenter.level;

import android.view.View;

/**
 * Click listener for download button in reverse landscape mode of alternative ad view.
 */
final class LandscapeReverseDownloadListener implements View.OnClickListener {
    private OrientationViewRunnable task;

    LandscapeReverseDownloadListener(OrientationViewRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        task.levelMain.openMarketPage();
    }
}
