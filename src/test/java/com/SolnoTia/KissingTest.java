/*
 * Robolectric tests that drive the Kissing activity with dispatched touch events and back presses,
 * then check its lips image, animations, ad state, ad log lines and the activity it starts. Before
 * each test, openTheApp builds the activity and stores it in the shared fields controller and
 * kissing, which the helpers read. Timing is controlled by advancing the main looper's clock with
 * idle, so delayed or posted work runs only when a test idles. ResultTest reuses the static
 * helpers and an instance of this class to reach the Result screen.
 */
package com.SolnoTia;

import static android.view.MotionEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KissingTest {

	ActivityController<Kissing> controller;
	Kissing kissing;

	@Before
	public void openTheApp() {
		Context app = RuntimeEnvironment.getApplication();
		// Building from the package's launch intent also checks that Kissing is the launcher
		// activity, which the first test asserts; setup() runs the lifecycle through resume, so
		// views and ads exist before any test body.
		controller = Robolectric.buildActivity(Kissing.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		kissing = controller.get();
	}

	static void touch(View view, int action) {
		// Every event is at (0, 0) with time 0, since the tests check only how the views react to
		// the action.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	static void idle(long millis) {
		// Runs every task due within millis of clock time, so idling 2999 then 1 pins a delay of
		// exactly 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	int lipsImage() {
		// Gives the resource id the lips drawable was created from, so tests can compare it with
		// R.drawable ids.
		return shadowOf(kissing.lips.getDrawable()).getCreatedFromResId();
	}

	static String font(TextView text) {
		return shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
	}

	static List<String> adLogs() {
		// Keeps only the message text of googleAds entries, in logged order.
		return ShadowLog.getLogsForTag("googleAds").stream().map(log -> log.msg).toList();
	}

	@Test
	public void openingShowsTitleLipsMoreAppsAndBanner() {
		assertEquals(Kissing.class.getName(), kissing.getIntent().getComponent().getClassName());
		assertEquals("grobold.ttf", font(kissing.findViewById(R.id.kissthelips)));
		assertEquals(R.drawable.lips1, lipsImage());
		assertTrue(kissing.findViewById(R.id.moreapps).isShown());
		assertTrue(kissing.findViewById(R.id.adsdkContent).findViewById(R.id.adView).isShown());
		// In this build an interstitial counts as loaded as soon as loadAd is called, and the
		// banner reports loading once it holds a request.
		assertTrue(kissing.interstitial.isLoaded());
		assertTrue(kissing.adView.isLoading());
	}

	@Implements(GooglePlayServicesUtil.class)
	public static class PlayServicesMissing {
		@Implementation
		protected static int isGooglePlayServicesAvailable(Context context) {
			// Returning 1 instead of the 0 reported as available means services are missing, as
			// ConnectionResult.SERVICE_MISSING.
			return 1;
		}
	}

	@Test
	@Config(shadows = PlayServicesMissing.class)
	public void withoutPlayServicesTheBannerStaysUnloaded() {
		assertFalse(kissing.adView.isLoading());
	}

	@Test
	public void kissingTheLipsPlaysTheKissThenOpensResult() {
		touch(kissing.lips, ACTION_DOWN);
		assertEquals(R.drawable.lips2, lipsImage());
		touch(kissing.lips, ACTION_UP);
		// The release starts the kiss animation, which is set as the view's background.
		assertTrue(((AnimationDrawable) kissing.lips.getBackground()).isRunning());
		touch(kissing.lips, ACTION_DOWN);
		assertNull(kissing.lips.getDrawable());
		// Result starts 3000 ms after the release: nothing has started at 2999, the Result intent
		// is there at 3000.
		idle(2999);
		assertNull(shadowOf(kissing).getNextStartedActivity());
		idle(1);
		assertEquals(Result.class.getName(), shadowOf(kissing).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aMoveOnTheLipsChangesNothing() {
		touch(kissing.lips, ACTION_MOVE);
		assertEquals(R.drawable.lips1, lipsImage());
		assertNull(kissing.lips.getBackground());
	}

	@Test
	public void moreAppsShowsTheLoadedAdAndOnlyLogsWithoutOne() {
		View moreapps = kissing.findViewById(R.id.moreapps);
		touch(moreapps, ACTION_DOWN);
		// A press alone does not use up the ad.
		assertTrue(kissing.interstitial.isLoaded());
		touch(moreapps, ACTION_UP);
		assertEquals(asList(kissing.clickDownAnimation, kissing.clickUpAnimation), shadowOf(moreapps).getAnimations());
		// In this build showing the ad clears loaded, so this second release finds no ad, which
		// the second log line records.
		touch(moreapps, ACTION_UP);
		assertEquals(asList(" Reklama loaded", " Reklama failed to load "), adLogs());
		// Once the posted close callback runs, the ad counts as loaded again.
		idle(0);
		assertTrue(kissing.interstitial.isLoaded());
	}

	@Test
	public void backShowsTheLoadedAdAndClosingItFinishesKissing() {
		kissing.onBackPressed();
		// The ad is used up at once, but its close callback is posted, so finishing waits for
		// idle(0).
		assertFalse(kissing.interstitial.isLoaded());
		idle(0);
		assertTrue(kissing.isFinishing());
	}

	@Test
	public void backWithoutALoadedAdClosesKissing() {
		// A release on more apps uses up the ad first, so back finds none loaded and finishes
		// without idling.
		touch(kissing.findViewById(R.id.moreapps), ACTION_UP);
		kissing.onBackPressed();
		assertTrue(kissing.isFinishing());
	}
}
