/*
 * Start-up activity that loads each animation resource into a static field of Animations, then
 * opens LevelMain and finishes itself. Because the fields are static, LevelMain and its
 * refreshLevel can play these animations without loading them again.
 */
package com.ralraria.carpenter.level;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AnimationUtils;

import com.ralraria.carpenter.level.component.Animations;

public class Level extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These loads must come before startActivity, because LevelMain's refreshLevel passes
		// these static fields to startAnimation when the layout rotates.
		Animations.invisibleToVisible=AnimationUtils.loadAnimation(this, R.anim.invisible_to_visible);
		Animations.visibleToInvisible=AnimationUtils.loadAnimation(this, R.anim.visible_to_invisible);
		Animations.rotateLandscape=AnimationUtils.loadAnimation(this, R.anim.rotate_landscape);
		Animations.rotateLandscapeReverse=AnimationUtils.loadAnimation(this, R.anim.rotate_landscapereverse);
		Animations.rotateLeftInvisible=AnimationUtils.loadAnimation(this, R.anim.rotate_left_invisible);
		Animations.rotateLeftVisible=AnimationUtils.loadAnimation(this, R.anim.rotate_left_visible);
		Animations.rotateRightInvisible=AnimationUtils.loadAnimation(this, R.anim.rotate_right_invisible);
		Animations.rotateRightVisible=AnimationUtils.loadAnimation(this, R.anim.rotate_right_visible);
		Animations.scaleToBig=AnimationUtils.loadAnimation(this, R.anim.scale_to_big);
		Animations.scaleToBigVertical=AnimationUtils.loadAnimation(this, R.anim.scale_to_big_vertical);
		Animations.scaleToBigVerticalReverse=AnimationUtils.loadAnimation(this, R.anim.scale_to_big_vertical_reverse);
		Animations.scaleToSmall=AnimationUtils.loadAnimation(this, R.anim.scale_to_small);
		Animations.scaleToSmallVertical=AnimationUtils.loadAnimation(this, R.anim.scale_to_small_vertical);
		Animations.scaleToSmallVerticalReverse=AnimationUtils.loadAnimation(this, R.anim.scale_to_small_vertical_reverse);
		Intent intent=new Intent(this,LevelMain.class);
		Log.d("start levelmain","success start levelmain");
		startActivity(intent);
		// Finishing right after starting LevelMain takes this activity off the back stack, so
		// pressing back from LevelMain does not return to an empty screen.
		this.finish();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Also finishes if the activity is stopped before onCreate's own finish has taken effect.
		this.finish();
	}
}
