/*
 * Closes the portrait alternative ad when done is tapped. It dismisses the ad, shrinks the
 * horizontal group, detaches adHorizontal, defers refreshTask by 800 ms on auxHandler and notifies
 * OrientationTracker's handlers. It then makes adBox clickable again, reversing the portrait
 * branch of OrientationViewRunnable.
 */
package com.ralraria.carpenter.level;

import android.view.View;
import com.ralraria.carpenter.level.component.Animations;
import com.ralraria.carpenter.level.component.OrientationTracker;

/**
 * Click listener for done button in portrait mode of alternative ad view.
 */
final class PortraitDoneListener implements View.OnClickListener {
    private OrientationViewRunnable task;

    PortraitDoneListener(OrientationViewRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        LevelMain.dismissAd(task.levelMain);
        task.levelMain.findViewById(R.id.ad_horizonal_viewgroup).startAnimation(Animations.scaleToSmall);
        task.levelMain.horizontalGroup.removeView(task.levelMain.adHorizontal);
        task.levelMain.auxHandler.postDelayed(task.levelMain.refreshTask, 800L);

        OrientationTracker.notifyHandlers();
        task.levelMain.adBox.setClickable(true);
    }
}
