/*
 * Closes the reverse-landscape alternative ad when done is tapped, with the same steps as the
 * landscape listener but the reverse view group, ad view and animation. Making adBox clickable
 * again comes last and reverses the disable applied when OrientationViewRunnable showed the ad.
 */
package com.ralraria.carpenter.level;

import android.view.View;
import com.ralraria.carpenter.level.component.Animations;
import com.ralraria.carpenter.level.component.OrientationTracker;

/**
 * Click listener for done button in reverse landscape mode of alternative ad view.
 */
final class LandscapeReverseDoneListener implements View.OnClickListener {
    private OrientationViewRunnable orientationTask;

    LandscapeReverseDoneListener(OrientationViewRunnable orientationTask) {
        super();
        this.orientationTask = orientationTask;
    }

    @Override
    public final void onClick(View v) {
        LevelMain.dismissAd(orientationTask.levelMain);
        orientationTask.levelMain
                .findViewById(R.id.ad_vertical_reverse_viewgroup)
                .startAnimation(Animations.scaleToSmallVerticalReverse);
        orientationTask.levelMain.verticalReverseGroup.removeView(orientationTask.levelMain.adVerticalReverse);
        // refreshTask is deferred 800 ms on auxHandler instead of running during this click.
        orientationTask.levelMain.auxHandler.postDelayed(orientationTask.levelMain.refreshTask, 800L);

        OrientationTracker.notifyHandlers();
        orientationTask.levelMain.adBox.setClickable(true);
    }
}
