/*
 * Exercises the BuglyAccess helpers after setting them up the way PermissionActivity does:
 * initParams with the application, then initCrashReport with a channel and a version, with uploads
 * pointed at a loopback port. Bugly may write its "CrashReport" log from its own thread, so
 * buglyLogged polls the captured log instead of checking it once.
 */
package com.dratavia.bugly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class BuglyAccessTest {

	@Before
	public void setUpBuglyAsPermissionActivityDoes() {
		CrashReport.setServerUrl("http://127.0.0.1:9/");
		BuglyAccess.initParams(RuntimeEnvironment.getApplication());
		BuglyAccess.initCrashReport("ch", "v1");
	}

	/**
	 * Makes up to 100 checks 100 ms apart, so it gives up and returns false after about ten
	 * seconds.
	 */
	private static boolean buglyLogged(String text) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (LogItem item : ShadowLog.getLogsForTag("CrashReport")) {
				if (item.msg.contains(text)) {
					return true;
				}
			}
			Thread.sleep(100);
		}
		return false;
	}

	@Test
	public void postCatchedExceptionPostsFirstLineWithParsedFrames() throws Exception {
		// The first line becomes the message of the posted Throwable, and each "Called from" line
		// is parsed as one frame, two frames here.
		BuglyAccess.postCatchedException("java.lang.Error: game broke\n"
				+ "Called from game.Main.update(Main.hx line 42)\n"
				+ "Called from game.Main.main(Main.hx line 7)");
		assertTrue(buglyLogged("java.lang.Throwable: java.lang.Error: game broke"));
		assertTrue(buglyLogged("stack frame :2,"));
	}

	@Test
	public void postCatchedExceptionThrowsOnUnreadableFrameBeforePosting() {
		// A line that is not in the "Called from ...(file line N)" form throws while the frames
		// are parsed, so nothing is posted.
		assertThrows(StringIndexOutOfBoundsException.class,
				() -> BuglyAccess.postCatchedException("java.lang.Error: x\nno frame here"));
	}

	@Test
	public void analyzeStackElementSplitsClassMethodFileAndLine() {
		// The last dot before "(" splits the class from the method, and cutting at "line" leaves
		// the file name with its trailing space.
		assertArrayEquals(new String[] { "game.world.Map", "load", "Map.hx ", "128" },
				BuglyAccess.analyzeStackElement("Called from game.world.Map.load(Map.hx line 128)"));
	}

	@Test
	public void buglyLogMapsLevelsOneToFiveAndDropsOthers() {
		ShadowLog.clear();
		// Levels 0 and 6 write nothing, while levels 1 to 5 map in order to VERBOSE through ERROR.
		for (int level = 0; level <= 6; level++) {
			BuglyAccess.buglyLog(level, "Game", "m" + level);
		}
		List<String> seen = new ArrayList<>();
		for (LogItem item : ShadowLog.getLogsForTag("Game")) {
			seen.add(item.type + item.msg);
		}
		assertEquals(List.of(Log.VERBOSE + "m1", Log.DEBUG + "m2", Log.INFO + "m3", Log.WARN + "m4", Log.ERROR + "m5"),
				seen);
	}

	@Test
	public void userIdAndSceneTagReachBugly() {
		BuglyAccess.setUserId("player1");
		BuglyAccess.setUserSceneTag(42);
		assertEquals("player1", CrashReport.getUserId());
		assertEquals(42, CrashReport.getUserSceneTagId(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void testJavaCrashThrows() {
		assertThrows(RuntimeException.class, BuglyAccess::testJavaCrash);
	}
}
