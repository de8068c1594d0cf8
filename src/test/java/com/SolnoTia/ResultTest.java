/*
 * Tests the Result activity, reached the way a player gets there: a kiss on Kissing, then the
 * intent Kissing starts 3000 ms later. A KissingTest instance supplies the Kissing controller, and
 * its static helpers supply touches, looper idling, fonts and ad logs. The tests check the titles
 * and scores, the again button with its ad, back, and both options menus.
 */
package com.SolnoTia;

import static android.view.MotionEvent.*;
import static com.SolnoTia.KissingTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	KissingTest app = new KissingTest();
	Result result;

	@Before
	public void kissTheLips() {
		app.openTheApp();
		touch(app.kissing.lips, ACTION_DOWN);
		touch(app.kissing.lips, ACTION_UP);
		idle(3000);
		// Kissing is paused and stopped as if Result covered it, so the again test can restart and
		// resume it later.
		app.controller.pause().stop();
		// Result is built from the intent Kissing actually started, so whatever that intent
		// carries reaches it.
		result = Robolectric.buildActivity(Result.class, shadowOf(app.kissing).getNextStartedActivity()).setup().get();
	}

	@Test
	public void showsThreeTitlesAndThreeScoresFrom43To100() {
		for (int id : new int[] { R.id.textTitle1, R.id.textTitle2, R.id.textTitle3, R.id.textNumber1, R.id.textNumber2, R.id.textNumber3 }) {
			TextView view = result.findViewById(id);
			assertTrue(view.isShown() && view.length() > 0);
			assertEquals("grobold.ttf", font(view));
		}
		for (int id : new int[] { R.id.textNumber1, R.id.textNumber2, R.id.textNumber3 }) {
			String text = ((TextView) result.findViewById(id)).getText().toString();
			// Strips the trailing percent sign; parseInt throws if the rest is not a number, which
			// fails the test.
			int score = Integer.parseInt(text.substring(0, text.length() - 1));
			assertTrue(text, text.endsWith("%") && score >= 43 && score <= 100);
		}
	}

	@Test
	public void againShowsTheAdAndReturnsToKissingReadyForAnotherKiss() {
		View again = result.findViewById(R.id.again);
		touch(again, ACTION_DOWN);
		touch(again, ACTION_UP);
		assertEquals(asList(result.clickDownAnimation, result.clickUpAnimation), shadowOf(again).getAnimations());
		assertFalse(result.isFinishing());
		// Result does not finish at the release but only once 1000 ms of looper time have run.
		idle(1000);
		assertTrue(result.isFinishing());
		assertEquals(asList(" Reklama loaded"), adLogs());
		// Restarting and resuming Kissing brings back the first lips image, and a new press swaps
		// in the pressed one.
		app.controller.restart().resume();
		assertEquals(R.drawable.lips1, app.lipsImage());
		touch(app.kissing.lips, ACTION_DOWN);
		assertEquals(R.drawable.lips2, app.lipsImage());
	}

	@Test
	public void backShowsTheLoadedAdAndClosesResult() {
		result.onBackPressed();
		assertFalse(result.interstitial.isLoaded());
		idle(0);
		assertTrue(result.isFinishing());
	}

	@Test
	public void bothScreensInflateTheOptionsMenu() {
		assertTrue(app.kissing.onCreateOptionsMenu(new RoboMenu(result)));
		assertTrue(result.onCreateOptionsMenu(new RoboMenu(result)));
	}
}
