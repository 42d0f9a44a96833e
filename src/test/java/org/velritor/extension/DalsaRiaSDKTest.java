/*
 * Runs DalsaRiaSDK's pay flow against a real GameActivity. dalsaRiaPay starts DalsaRiaPayActivity
 * for a result with request code 0, and the pay screen answers at once according to the static
 * DalsaRiaPayActivity.back. The result comes back through GameActivity.onActivityResult to the
 * extension, which shows a toast and calls payResult on the game. back is reset after each test
 * because it is static and would otherwise carry into the next test.
 */
package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.velritor.lime.GameActivity;
import org.velritor.lime.HaxeObject;

@RunWith(RobolectricTestRunner.class)
public class DalsaRiaSDKTest {

	private GameActivity game;

	@Before
	public void startGame() {
		// GameActivity also sets up xCrash, which hands a crash on to the handler there before it.
		if (Thread.getDefaultUncaughtExceptionHandler() == null) {
			// Installed only when no handler exists, so a handler left by an earlier test is kept.
			Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
		}
		game = Robolectric.setupActivity(GameActivity.class);
	}

	@After
	public void unpaidAgain() {
		DalsaRiaPayActivity.back = 0;
	}

	/** Pays through the pay screen and hands its result back to the game; returns the pay intent. */
	private Intent pay(String description) {
		DalsaRiaSDK.dalsaRiaPay("p1", "gold", "600", description, "tvstore", "order-1", "extra-1", new HaxeObject());
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(0, started.requestCode);
		// Building the pay screen runs its onCreate, which sets the result and finishes.
		// receiveResult then delivers that code and intent to the game's onActivityResult.
		DalsaRiaPayActivity screen = Robolectric.buildActivity(DalsaRiaPayActivity.class, started.intent).setup().get();
		shadowOf(game).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		return started.intent;
	}

	private static String lastGameCall() {
		// Index 0 is the first game call of the test, and each test makes only one.
		return ShadowLog.getLogsForTag("HaxeObject").get(0).msg;
	}

	@Test
	public void unpaidReportsFailureToTheGame() {
		// A blank description ("   ") is sent as the default "玉符商品", while a non-blank one such as
		// "60 gold" is sent as given.
		Intent intent = pay("   ");
		assertEquals(DalsaRiaPayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("p1", intent.getStringExtra("PID"));
		assertEquals("gold", intent.getStringExtra("Pname"));
		assertEquals("600", intent.getStringExtra("Pprice"));
		assertEquals("玉符商品", intent.getStringExtra("Pdesc"));
		assertEquals("tvstore", intent.getStringExtra("Pchannel"));
		assertEquals("order-1", intent.getStringExtra("order"));
		assertEquals("extra-1", intent.getStringExtra("extra"));
		assertEquals("付费失败", ShadowToast.getTextOfLatestToast());
		assertEquals("payResult[false]", lastGameCall());
	}

	@Test
	public void paidReportsSuccessToTheGame() {
		DalsaRiaPayActivity.back = 1;
		assertEquals("60 gold", pay("60 gold").getStringExtra("Pdesc"));
		assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
		assertEquals("payResult[true]", lastGameCall());
	}

	@Test
	public void backingOutOfThePayScreenReportsFailureToTheGame() {
		DalsaRiaSDK.dalsaRiaPay("p1", "gold", "600", "60 gold", "tvstore", "order-1", "extra-1", new HaxeObject());
		ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		// Backing out gives RESULT_CANCELED and no data intent, and the game is still told false.
		shadowOf(game).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertEquals("payResult[false]", lastGameCall());
	}

	@Test
	public void sampleMethodsMultiplyByHundred() {
		// Both multiply by 100 and keep the sign: 3 gives 300, -4 gives -400.
		assertEquals(300, DalsaRiaSDK.sampleMethod(3));
		assertEquals(-400, XCrashSDK.sampleMethod(-4));
	}
}
