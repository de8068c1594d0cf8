/*
 * Runs the lips screen and hands off to Result. Pressing the lips swaps in a second drawable;
 * releasing plays a frame animation on the view background, and a delayed Runnable on the shared
 * handler opens Result three seconds later. onStop cancels that pending Runnable, and onResume
 * restores the first image and the touch listener that the release removed. The "more apps" button
 * and the back key both show the interstitial when it has loaded. The finish flag lets the ad's
 * close callback end the activity after a back press.
 */
package com.SolnoTia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class Kissing extends Activity implements View.OnTouchListener {

	public ImageView lips;
	public int lips1img;
	AnimationDrawable kissingAnimation;
	ImageView moreapps;
	Animation pulseDown;
	Animation pulseUp;
	int numberOfPulses = 0;
	Animation clickDownAnimation;
	Animation clickUpAnimation;
	/**
	 * Loaded once in onCreate and reloaded after each close, so a later show can find a fresh ad.
	 */
	public InterstitialAd interstitial;
	private RelativeLayout BannerLayout;
	AdView adView;
	Context mContext = this;
	/**
	 * Set only by onBackPressed, so closing an ad shown from the "more apps" button leaves the
	 * activity open.
	 */
	boolean finish = false;
	/**
	 * Posts the delayed Runnable that opens Result; onStop clears it.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kissing);

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interestialAdMob));
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		// Set the AdListener.
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				// Requests the next ad right away, because an interstitial can be shown only once
				// per load.
				interstitial.loadAd(adRequest);
				if (finish) {
					finish();
				}
			}
		});

		moreapps = (ImageView) findViewById(R.id.moreapps);
		moreapps.setOnTouchListener(this);

		lips = (ImageView) findViewById(R.id.lips);
		// The drawable is looked up by name at runtime, and the id is kept so onResume can restore
		// it.
		lips1img = getResources().getIdentifier("lips1", "drawable",
				getPackageName());
		lips.setImageResource(lips1img);
		lips.setOnTouchListener(this);

		TextView txt = (TextView) findViewById(R.id.kissthelips);
		Typeface font = Typeface.createFromAsset(getAssets(), "grobold.ttf");
		txt.setTypeface(font);

		clickDownAnimation = AnimationUtils.loadAnimation(this,
				R.anim.click_down);
		// With fill-after set, the pressed scale stays on the button until the up animation
		// replaces it.
		clickDownAnimation.setFillAfter(true);

		clickUpAnimation = AnimationUtils.loadAnimation(this, R.anim.click_up);
		clickUpAnimation.setFillAfter(true);

		pulseDown = AnimationUtils.loadAnimation(this, R.anim.scale_down);
		pulseUp = AnimationUtils.loadAnimation(this, R.anim.scale_up);

		clickUpAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});

		BannerLayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		adView = (AdView) findViewById(R.id.adView);
		int checkGooglePlay = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		// Zero is the Play services success code. With any other status, the banner never gets a
		// request.
		if (checkGooglePlay == 0) {
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.kissing, menu);
		return true;
	}

	protected void onResume() {
		super.onResume();
		// After a kiss, the lips view holds the animation background and no listener, so both are
		// reset for another try.
		lips.setImageResource(lips1img);
		lips.setOnTouchListener(this);
	}

	@Override
	public void onBackPressed() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			finish = true;
		} else {
			finish();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Removes the pending launch of Result. A user who leaves within the three seconds returns
		// to a fresh lips image rather than being sent on.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// One listener serves both views. Returning true for them consumes ACTION_DOWN, which is
		// what makes the later ACTION_UP arrive here.
		int viewID = v.getId();
		switch (viewID) {
		case R.id.moreapps:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				moreapps.startAnimation(clickDownAnimation);
				break;
			case MotionEvent.ACTION_UP:

				moreapps.startAnimation(clickUpAnimation);
				if (interstitial.isLoaded()) {
					Log.v("googleAds", " Reklama loaded");
					interstitial.show();

				} else {
					Log.v("googleAds", " Reklama failed to load ");
				}
				break;
			default:
				break;
			}
			return true;
		case R.id.lips:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				int lips2img = getResources().getIdentifier("lips2", "drawable",
						getPackageName());
				// Clears the animation background left by an earlier kiss so the pressed image is
				// not drawn over it.
				lips.setBackgroundDrawable(null);
				lips.setImageResource(lips2img);
				break;
			case MotionEvent.ACTION_UP:
				// The image is cleared so the background frame animation underneath is visible.
				lips.setImageDrawable(null);
				lips.setBackgroundResource(R.drawable.kissing_anim);
				// The cast holds only while kissing_anim is a frame-animation drawable.
				kissingAnimation = (AnimationDrawable) lips.getBackground();
				kissingAnimation.start();
				// Detaching the listener ignores further taps during the three-second animation.
				lips.setOnTouchListener(null);
				// After 3000 ms, the Runnable stops the animation and starts Result, leaving this
				// activity on the back stack.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						kissingAnimation.stop();
						Intent intentResult = new Intent(Kissing.this,
								Result.class);
						startActivity(intentResult);
					}
				}, 3000);
				break;
			default:
				break;
			}
			return true;
		default:
			// Touches on any other view are not consumed.
			return false;
		}
	}
}
