/*
 * Drives PermissionActivity under Robolectric through its first-launch consent flow: the consent
 * dialog, its three document links, accept, exit, and a later launch that already has consent
 * stored. The helpers find dialog text by walking the dialog window's view tree, then click it and
 * drain the main looper so that the click's follow-up (a new dialog, a finish or an activity
 * start) has happened before the asserts run. Consent is read back from the "FirstLogin" key in
 * the "SanGuoUserInfo" preferences, and the same key decides whether a later launch skips the
 * dialog.
 */
package cn.lordarix.shsanguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velritor.lime.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

	/**
	 * Runs before each test, so any crash report set up during the test goes to a loopback port
	 * and never leaves the machine.
	 */
	@Before
	public void keepBuglyOnLoopback() {
		CrashReport.setServerUrl("http://127.0.0.1:9/");
	}

	/**
	 * Returns null when no dialog has been shown yet, and throws ClassCastException if the latest
	 * dialog is not an AlertDialog.
	 */
	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * A depth-first walk in child order. Buttons are collected too because Button extends
	 * TextView, and that is how click can reach "确认" or "退出".
	 */
	private static void collect(View view, List<TextView> into) {
		if (view instanceof TextView) {
			into.add((TextView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), into);
			}
		}
	}

	/**
	 * Matches the first TextView in tree order whose text starts with the prefix, so a link can be
	 * matched without its full text. Returns null when nothing matches, which the tests check with
	 * assertNotNull.
	 */
	private static TextView find(Dialog dialog, String text) {
		List<TextView> views = new ArrayList<>();
		collect(dialog.getWindow().getDecorView(), views);
		for (TextView view : views) {
			if (view.getText().toString().startsWith(text)) {
				return view;
			}
		}
		return null;
	}

	/**
	 * When nothing matches, the call throws NullPointerException and the test fails. Idling the
	 * main looper runs the work the click posted, such as dismissing this dialog or showing the
	 * next one.
	 */
	private static void click(Dialog dialog, String text) {
		find(dialog, text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the raw stored value instead of calling getBoolean, so a key that was never written
	 * comes back as null and is not mistaken for false.
	 */
	private static Object firstLogin() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("SanGuoUserInfo", Context.MODE_PRIVATE)
				.getAll().get("FirstLogin");
	}

	/**
	 * getNextStartedActivity consumes the started intent, so a second call would see nothing. The
	 * intent must resolve to GameActivity through its action alone, and the activity must have
	 * finished itself.
	 */
	private static void assertHandedOff(PermissionActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("dratavia.update", next.getAction());
		assertEquals(GameActivity.class.getName(),
				activity.getPackageManager().resolveActivity(next, 0).activityInfo.name);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstLaunchShowsConsentDialog() {
		// Started as the launcher starts it: the manifest's MAIN/LAUNCHER entry.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The manifest's launcher entry has to resolve to PermissionActivity, which makes the
		// consent dialog the first screen shown.
		ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo;
		assertEquals(PermissionActivity.class.getName(), entry.name);
		Robolectric.buildActivity(PermissionActivity.class, launcher).setup();
		AlertDialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		// Because the dialog is not cancelable, back or a touch outside it can't dismiss it, and
		// only its buttons leave it.
		assertFalse(shadowOf(dialog).isCancelable());
		assertNotNull(find(dialog, "用户协议与隐私协议"));
		assertNotNull(find(dialog, "非常感谢您选择示例游戏。"));
		assertNotNull(find(dialog, "《示例游戏用户服务协议》"));
		assertNotNull(find(dialog, "《示例游戏游戏隐私协议》"));
		assertNotNull(find(dialog, "《示例游戏儿童个人信息保护指引》"));
		assertEquals("接受并继续", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
	}

	@Test
	public void agreementLinkShowsAgreementAndConfirmClosesIt() {
		PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
		click(latestDialog(), "《示例游戏用户服务协议》");
		AlertDialog agreement = latestDialog();
		assertNotNull(find(agreement, "用户协议"));
		click(agreement, "确认");
		// Confirming the user agreement closes only its own dialog and leaves the consent flow
		// running.
		assertFalse(agreement.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void privacyLinkShowsPrivacyAndConfirmFinishes() {
		PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
		click(latestDialog(), "《示例游戏游戏隐私协议》");
		AlertDialog privacy = latestDialog();
		assertNotNull(find(privacy, "用户隐私"));
		click(privacy, "确认");
		// Unlike the other two documents, confirming the privacy text finishes the whole activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void childrenLinkShowsGuidelineAndConfirmClosesIt() {
		PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
		click(latestDialog(), "《示例游戏儿童个人信息保护指引》");
		AlertDialog children = latestDialog();
		assertNotNull(find(children, "儿童协议"));
		click(children, "确认");
		assertFalse(children.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void acceptStoresConsentSetsUpBuglyAndHandsOff() {
		PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
		// Accepting stores FirstLogin as true and sets crash reporting to channel "tvstore",
		// version "tvstorev1.0", before handing off to the game.
		click(latestDialog(), "接受并继续");
		assertEquals(Boolean.TRUE, firstLogin());
		assertEquals("tvstore", CrashReport.getAppChannel());
		assertEquals("tvstorev1.0", CrashReport.getAppVer());
		assertHandedOff(activity);
	}

	@Test
	public void exitLeavesConsentUnsetAndAsksAgain() {
		PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
		AlertDialog first = latestDialog();
		click(first, "退出");
		assertTrue(activity.isFinishing());
		// Exit finishes without storing consent or starting the game.
		assertNull(firstLogin());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With nothing stored, a second launch shows a new consent dialog.
		Robolectric.setupActivity(PermissionActivity.class);
		assertTrue(latestDialog() != first && latestDialog().isShowing());
	}

	@Test
	public void laterLaunchGoesStraightOn() {
		// commit writes synchronously, so the stored consent is in place before the activity reads
		// it.
		RuntimeEnvironment.getApplication().getSharedPreferences("SanGuoUserInfo", Context.MODE_PRIVATE)
				.edit().putBoolean("FirstLogin", true).commit();
		PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
		// With consent stored, the activity opens no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
		assertHandedOff(activity);
	}

	@Test
	public void missingMetaDataKeyReadsAsNull() {
		PermissionActivity activity = Robolectric.setupActivity(PermissionActivity.class);
		// "B_channel" yields "tvstore", while an absent key yields null instead of throwing.
		assertEquals("tvstore", activity.getChannelOther("B_channel"));
		assertNull(activity.getChannelOther("B_missing"));
	}
}
