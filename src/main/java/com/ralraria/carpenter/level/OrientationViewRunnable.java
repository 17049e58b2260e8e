/*
 * Shows the alternative ad in the layout for the current orientation. It disables adBox clicks,
 * adds the matching ad view to its group with fullLayoutParams, starts the scale-up animation and
 * connects the download and done buttons to listeners for that orientation. Each listener keeps
 * this runnable and reaches the main screen through it, and the done listeners reverse these steps
 * and re-enable adBox.
 */
package com.ralraria.carpenter.level;

import com.ralraria.carpenter.level.component.Animations;

/**
 * Runnable for placing a view onto correct ViewGroup at correct orientation.
 */
final class OrientationViewRunnable
        implements Runnable {
    /**
     * Package-visible so the download and done listeners built here can reach the main screen's
     * views and methods through this runnable.
     */
    final LevelMain levelMain;

    OrientationViewRunnable(LevelMain levelMain) {
        super();
        this.levelMain = levelMain;
    }

    @Override
    public final void run() {
        switch (levelMain.orientation) {
            case Landscape:
                // adBox stays unclickable while the ad is shown, until a done listener turns it
                // back on.
                levelMain.adBox.setClickable(false);
                levelMain.verticalGroup.addView(levelMain.adVertical, levelMain.fullLayoutParams);
                levelMain.adVertical.startAnimation(Animations.scaleToBigVertical);
                // The buttons are looked up after the ad view is added, because findViewById
                // searches the activity's current layout; the same ids serve all three
                // orientations.
                levelMain.altButtonLeft = levelMain.findViewById(R.id.download);
                levelMain.altButtonRight = levelMain.findViewById(R.id.done);
                levelMain.altButtonLeft.setOnClickListener(new LandscapeDownloadListener(this));
                levelMain.altButtonRight.setOnClickListener(new LandscapeDoneListener(this));
                break;
            case LandscapeReverse:
                levelMain.adBox.setClickable(false);
                levelMain.verticalReverseGroup.addView(levelMain.adVerticalReverse, levelMain.fullLayoutParams);
                levelMain.adVerticalReverse.startAnimation(Animations.scaleToBigVerticalReverse);
                levelMain.altButtonLeft = levelMain.findViewById(R.id.download);
                levelMain.altButtonRight =
                        levelMain.findViewById(R.id.done);
                levelMain.altButtonLeft.setOnClickListener(new LandscapeReverseDownloadListener(this));
                levelMain.altButtonRight.setOnClickListener(new LandscapeReverseDoneListener(this));
                break;
            case Portrait:
                levelMain.adBox.setClickable(false);
                levelMain.horizontalGroup.addView(levelMain.adHorizontal, levelMain.fullLayoutParams);
                levelMain.adHorizontal.startAnimation(Animations.scaleToBig);
                levelMain.altButtonLeft = levelMain.findViewById(R.id.download);
                levelMain.altButtonRight = levelMain.findViewById(R.id.done);
                levelMain.altButtonLeft.setOnClickListener(new PortraitDownloadListener(this));
                levelMain.altButtonRight.setOnClickListener(new PortraitDoneListener(this));
                break;

        }
    }
}
