/*
 * Runs XCrashSDK's crash reporting end to end against a local HTTP server. A crash is written to
 * errlog.json in xCrash's log directory and posted as a URL-encoded form to baseUrl, and the file
 * is deleted only after a 200 reply. The server records each report's decoded fields plus whether
 * errlog.json existed when it arrived, and status picks the reply code. Posting and deletion
 * happen off the test thread, so the tests wait on XCrashSDK's log messages and on the reports
 * queue.
 */
package org.velritor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.velritor.lime.GameActivity;

import xcrash.XCrash;

@RunWith(RobolectricTestRunner.class)
public class XCrashSDKTest {

	/** One received report: its form fields, and whether errlog.json existed when it arrived. */
	private final LinkedBlockingQueue<Map<String, Object>> reports = new LinkedBlockingQueue<>();
	/**
	 * volatile because the test thread writes it and the server's handler thread reads it.
	 */
	private volatile int status = 200;
	private HttpServer server;

	@Before
	public void startServerAndHandOnCrashes() throws Exception {
		// xCrash passes a crash on to the handler that was there when it was set up; with none it
		// ends the JVM.
		if (Thread.getDefaultUncaughtExceptionHandler() == null) {
			Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
		}
		// Port 0 lets the system pick a free port, and baseUrl is then built from the port
		// actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			Map<String, Object> form = new HashMap<>();
			// Each pair is split only at its first "=", so a value may itself hold "=". Decoding
			// restores newlines in fields such as data and error.
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			// Checked before replying, so a true shows the report was saved to disk before it was
			// uploaded.
			form.put("saved", errlog().exists());
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
			// Queued only after the reply is sent, so a report the test receives has already had
			// its status returned.
			reports.add(form);
		});
		server.start();
		// Clears the static URL list so entries from an earlier test don't show up in this test's
		// data field.
		XCrashSDK.logUrls = null;
		XCrashSDK.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/cat/crash/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static File errlog() {
		// Uses xCrash's log directory when it is set, and otherwise "tombstones" under the app's
		// files directory.
		String dir = XCrash.getLogDir() != null ? XCrash.getLogDir()
				: RuntimeEnvironment.getApplication().getFilesDir() + "/tombstones";
		return new File(dir, "errlog.json");
	}

	private static void waitFor(String tag, String msg) throws InterruptedException {
		// Waits at most about ten seconds and returns quietly on timeout, leaving the asserts that
		// follow to fail.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag(tag).stream().noneMatch(l -> l.msg.equals(msg)); i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void javaCrashIsSavedPostedAndDeletedOn200() throws Exception {
		Robolectric.setupActivity(GameActivity.class);
		// Setting up GameActivity sets up XCrashSDK. Its "testSendCrash" log marks that startup
		// has run before the crash is triggered.
		waitFor("XCrashSDK", "testSendCrash");
		XCrashSDK.initLogFile("holder-1", "tvstore", "dist", "1.2", "gamer-9");
		XCrashSDK.setLogUrl("http://logs/1");
		XCrashSDK.setLogUrl("http://logs/2");
		// The uncaught exception on this thread goes to xCrash's handler, which saves and posts
		// the report and then hands the exception to the no-op handler installed in setUp.
		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		crashing.start();
		crashing.join();

		Map<String, Object> report = reports.poll(30, TimeUnit.SECONDS);
		assertEquals(Boolean.TRUE, report.get("saved"));
		assertEquals("holder-1", report.get("holder"));
		assertEquals("tvstore", report.get("channel"));
		assertEquals("dist", report.get("distrib"));
		assertEquals("1.2", report.get("version"));
		assertEquals("gamer-9", report.get("gamer"));
		// The time field must be exactly fourteen digits.
		assertTrue(((String) report.get("time")).matches("\\d{14}"));
		// The log URLs are listed newest first, each followed by a newline.
		assertEquals("http://logs/2\nhttp://logs/1\n", report.get("data"));
		String error = (String) report.get("error");
		assertTrue(error, error.startsWith("*** *** ***") && error.contains("java.lang.IllegalStateException: boom"));
		waitFor("XCrashSDK", "删除文件");
		assertFalse(errlog().exists());
	}

	@Test
	public void savedReportIsSentOnEachStartUntilAccepted() throws Exception {
		File saved = errlog();
		saved.getParentFile().mkdirs();
		Files.writeString(saved.toPath(), "{\"serial\":\"s\",\"gamer\":\"g\",\"time\":\"20260101000000\","
				+ "\"version\":\"v\",\"channel\":\"c\",\"data\":\"u\\n\",\"holder\":\"h\",\"distrib\":\"d\",\"error\":\"e\"}");
		// With a 500 reply the report is sent but kept. The 500 ms sleep gives a wrong deletion
		// time to happen before the file is checked.
		status = 500;
		Robolectric.setupActivity(GameActivity.class);
		Map<String, Object> first = reports.poll(30, TimeUnit.SECONDS);
		assertEquals("h", first.get("holder"));
		assertEquals("e", first.get("error"));
		Thread.sleep(500);
		assertTrue(saved.exists());

		status = 200;
		// The next start sends the same saved file again, and a 200 reply then gets it deleted.
		Robolectric.setupActivity(GameActivity.class);
		assertEquals("u\n", reports.poll(30, TimeUnit.SECONDS).get("data"));
		waitFor("XCrashSDK", "删除文件");
		assertFalse(saved.exists());
	}

	@Test
	public void setLogUrlKeepsTwentyNewestFirst() {
		// Of 25 URLs, the five oldest (u1 to u5) are dropped, leaving u25 at index 0 and u6 at
		// index 19.
		for (int i = 1; i <= 25; i++) {
			XCrashSDK.setLogUrl("u" + i);
		}
		assertEquals(20, XCrashSDK.logUrls.size());
		assertEquals("u25", XCrashSDK.logUrls.get(0));
		assertEquals("u6", XCrashSDK.logUrls.get(19));
	}
}
