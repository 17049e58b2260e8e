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
		Animations.animation1=AnimationUtils.loadAnimation(this, R.anim.invisible_to_visible);
		Animations.animation2=AnimationUtils.loadAnimation(this, R.anim.visible_to_invisible);
		Animations.animation3=AnimationUtils.loadAnimation(this, R.anim.rotate_landscape);
		Animations.animation4=AnimationUtils.loadAnimation(this, R.anim.rotate_landscapereverse);
		Animations.animation5=AnimationUtils.loadAnimation(this, R.anim.rotate_left_invisible);
		Animations.animation6=AnimationUtils.loadAnimation(this, R.anim.rotate_left_visible);
		Animations.animation7=AnimationUtils.loadAnimation(this, R.anim.rotate_right_invisible);
		Animations.animation8=AnimationUtils.loadAnimation(this, R.anim.rotate_right_visible);
		Animations.animation9=AnimationUtils.loadAnimation(this, R.anim.scale_to_big);
		Animations.animation10=AnimationUtils.loadAnimation(this, R.anim.scale_to_big_vertical);
		Animations.animation11=AnimationUtils.loadAnimation(this, R.anim.scale_to_big_vertical_reverse);
		Animations.animation12=AnimationUtils.loadAnimation(this, R.anim.scale_to_small);
		Animations.animation13=AnimationUtils.loadAnimation(this, R.anim.scale_to_small_vertical);
		Animations.animation14=AnimationUtils.loadAnimation(this, R.anim.scale_to_small_vertical_reverse);
		Intent intent=new Intent(this,LevelMain.class);
		Log.d("start levelmain","success start levelmain");
		startActivity(intent);
		this.finish();
	}
	@Override
	protected void onStop() {
		super.onStop();
		this.finish();
	}
}
