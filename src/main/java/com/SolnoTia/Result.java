/*
 * Shows three percentages drawn at random between 43 and 100 in the bundled font, with a banner
 * and an interstitial. Tapping "again" plays press and release animations. When the release
 * animation ends, the interstitial is shown if it has loaded, and the activity finishes either
 * way, so the activity below it on the back stack returns. The back key shows a loaded ad and
 * defers finishing to the ad's close callback through the finish flag.
 */
package com.SolnoTia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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

import java.util.Random;

public class Result extends Activity implements View.OnTouchListener {

	TextView textTitle1, textTitle2, textTitle3, textNumber1, textNumber2,
			textNumber3;
	/**
	 * The three values are drawn once in onCreate, so a recreated activity shows new numbers.
	 */
	int prvi, drugi, treci, akcija = 0;
	public InterstitialAd interstitial;
	ImageView again;
	Animation clickDownAnimation;
	Animation clickUpAnimation;
	private RelativeLayout BannerLayout;
	AdView adView;
	Context mContext = this;
	boolean finish = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		int min = 43;
		Random r = new Random();

		// nextInt(58) yields 0 to 57, and adding 43 gives 43 to 100. For example, 0 becomes 43 and
		// 57 becomes 100.
		prvi = r.nextInt(101 - min) + min;
		drugi = r.nextInt(101 - min) + min;
		treci = r.nextInt(101 - min) + min;

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interestialAdMob));
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		// Set the AdListener.
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				// Reloads the ad after each close so the back key or the "again" button can show
				// another.
				interstitial.loadAd(adRequest);
				if (finish) {
					finish();
				}
			}
		});

		// These locals share the field names, and the views are used only within onCreate.
		TextView textTitle1 = (TextView) findViewById(R.id.textTitle1);
		TextView textTitle2 = (TextView) findViewById(R.id.textTitle2);
		TextView textTitle3 = (TextView) findViewById(R.id.textTitle3);
		TextView textNumber1 = (TextView) findViewById(R.id.textNumber1);
		TextView textNumber2 = (TextView) findViewById(R.id.textNumber2);
		TextView textNumber3 = (TextView) findViewById(R.id.textNumber3);

		Typeface font = Typeface.createFromAsset(getAssets(), "grobold.ttf");

		textTitle1.setTypeface(font);
		textTitle2.setTypeface(font);
		textTitle3.setTypeface(font);
		textNumber1.setTypeface(font);
		textNumber2.setTypeface(font);
		textNumber3.setTypeface(font);

		// Each number is shown with a percent sign, for example 57 becomes "57%".
		textNumber1.setText(String.valueOf(prvi) + "%");
		textNumber2.setText(String.valueOf(drugi) + "%");
		textNumber3.setText(String.valueOf(treci) + "%");

		clickDownAnimation = AnimationUtils.loadAnimation(this,
				R.anim.click_down);
		clickDownAnimation.setFillAfter(true);

		clickUpAnimation = AnimationUtils.loadAnimation(this, R.anim.click_up);
		clickUpAnimation.setFillAfter(true);

		clickUpAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// The ad and finish() wait for the release animation to complete, so the press effect
			// is seen first.
			@Override
			public void onAnimationEnd(Animation animation) {
				if (interstitial.isLoaded()) {
					Log.v("googleAds", " Reklama loaded");
					interstitial.show();

				} else {
					Log.v("googleAds", " Reklama failed to load ");
				}
				// finish() runs whether or not an ad was shown.
				finish();
			}
		});

		again = (ImageView) findViewById(R.id.again);
		again.setOnTouchListener(this);

		BannerLayout = (RelativeLayout) findViewById(R.id.adsdkContent);
		adView = (AdView) findViewById(R.id.adView);
		int checkGooglePlay = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		if (checkGooglePlay == 0) {
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Uses the same menu resource as Kissing.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.kissing, menu);
		return true;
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
		// Nothing is posted with a delay here, so there is nothing to cancel.
		super.onStop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int viewID = v.getId();
		switch (viewID) {
		case R.id.again:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:

				again.startAnimation(clickDownAnimation);
				break;
			case MotionEvent.ACTION_UP:

				again.startAnimation(clickUpAnimation);
				break;
			default:
				break;
			}
			return true;

		default:
			// Touches on views other than "again" are not consumed.
			return false;
		}
	}
}
