/*
 * Closes the landscape alternative ad when done is tapped. It dismisses the ad, shrinks the
 * vertical group, removes the ad view and schedules refreshTask 800 ms later on auxHandler. It
 * then notifies the orientation handlers and makes adBox clickable again, undoing what
 * OrientationViewRunnable disabled.
 */
package com.ralraria.carpenter.level;

import android.view.View;
import com.ralraria.carpenter.level.component.Animations;
import com.ralraria.carpenter.level.component.OrientationTracker;

/**
 * Click listener for done button in landscape mode of alternative ad view.
 */
final class LandscapeDoneListener implements View.OnClickListener {
    private OrientationViewRunnable task;

    LandscapeDoneListener(OrientationViewRunnable task) {
        super();
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        LevelMain.dismissAd(task.levelMain);
        task.levelMain.findViewById(R.id.ad_vertical_viewgroup).startAnimation(Animations.scaleToSmallVertical);
        task.levelMain.verticalGroup.removeView(task.levelMain.adVertical);
        task.levelMain.auxHandler.postDelayed(task.levelMain.refreshTask, 800L);

        OrientationTracker.notifyHandlers();
        task.levelMain.adBox.setClickable(true);
    }
}
