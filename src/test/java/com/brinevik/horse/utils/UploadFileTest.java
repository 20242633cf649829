/*
 * Checks UploadFile.doUploadFile against a local HTTP server that plays the storage service. Each
 * test writes files into a temporary folder and passes their paths, with credentials pointing at
 * that server. It then reads the reports collected in Cocos2dxLuaJavaBridge.CALLS, each taken as a
 * callback id, a map with filePathKey and status, and a Boolean that is true for a file's final
 * report. The server records every request in puts and refuses any path containing "refused",
 * which drives the failure case.
 */
package com.brinevik.horse.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinevik.horse.GuessWordActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer storage;
	/** Each PUT the storage service got: path, body, Authorization, Date. */
	private final List<Object[]> puts = new ArrayList<Object[]>();

	@Before
	public void startStorageAndGame() throws Exception {
		// Port 0 lets the system pick a free port; upload reads it back through getAddress to
		// build hostId.
		storage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		storage.createContext("/", exchange -> {
			// The body is read in full before answering, so the recorded bytes can be compared
			// with the file on disk.
			byte[] body = exchange.getRequestBody().readAllBytes();
			String path = exchange.getRequestURI().getPath();
			// The handler runs on the server's threads while the test thread reads puts, hence the
			// lock.
			synchronized (puts) {
				puts.add(new Object[] {exchange.getRequestMethod() + " " + path, body,
						exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestHeaders().getFirst("Date")});
			}
			// A path containing "refused" gets 403, a non-2xx answer for the uploader; -1 means no
			// response body.
			exchange.sendResponseHeaders(path.contains("refused") ? 403 : 200, -1);
			exchange.close();
		});
		storage.start();
		// CALLS is static and would otherwise carry reports over from an earlier test.
		Cocos2dxLuaJavaBridge.CALLS.clear();
		Robolectric.buildActivity(GuessWordActivity.class).setup();
	}

	@After
	public void stopStorage() {
		storage.stop(0);
	}

	private String file(String name, String text) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	/** Uploads the files and waits for one final report each; gives every report, in order. */
	private List<Object[]> upload(String progress, int files, String... paths) throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bucketName", "b1");
		params.put("hostId", "127.0.0.1:" + storage.getAddress().getPort());
		params.put("accessKey", "ak");
		params.put("screctKey", "sk");
		params.put("isProgressCallbackEnable", progress);
		params.put("contentType", "image/png");
		params.put("serverSavePath", "img");
		params.put("uploadfiles", String.join("###", paths));
		UploadFile.doUploadFile(params, 9);
		// Polls at most 500 times 10 ms, about 5 s, until every file has a final report; the extra
		// 100 ms lets reports that trail the last final one arrive before the snapshot is copied.
		for (int i = 0; i < 500 && finals().size() < files; i++) {
			Thread.sleep(10);
		}
		Thread.sleep(100);
		return new ArrayList<Object[]>(Cocos2dxLuaJavaBridge.CALLS);
	}

	/**
	 * Keeps only final reports, by path, so a later final report for the same path replaces an
	 * earlier one; it walks a copy because upload threads may still be appending to CALLS.
	 */
	private static Map<String, String> finals() {
		Map<String, String> finals = new HashMap<String, String>();
		for (Object[] call : new ArrayList<Object[]>(Cocos2dxLuaJavaBridge.CALLS)) {
			Map<?, ?> map = (Map<?, ?>) call[1];
			if ((Boolean) call[2]) {
				finals.put((String) map.get("filePathKey"), (String) map.get("status"));
			}
		}
		return finals;
	}

	@Test
	public void uploadsEachFileSignedAndReportsProgressThenSuccess() throws Exception {
		String a = file("a.png", "first file");
		String b = file("b.png", "second");
		List<Object[]> calls = upload("YES", 2, a, b);

		assertEquals(Map.of(a, "success", b, "success"), finals());
		assertEquals(2, puts.size());
		for (Object[] put : puts) {
			// Dropping the first four characters ("PUT ") leaves the resource path, e.g.
			// "/b1/img/a.png", which is what the signature covers.
			String path = ((String) put[0]).substring(4);
			assertTrue(put[0].equals("PUT /b1/img/a.png") || put[0].equals("PUT /b1/img/b.png"));
			String local = path.endsWith("a.png") ? a : b;
			assertArrayEquals(Files.readAllBytes(new File(local).toPath()), (byte[]) put[1]);
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec("sk".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			// The string to sign is the method, an empty MD5, the content type, the Date header
			// the server received and the resource, joined by newlines. The Authorization header
			// must be "OSS ak:" plus the Base64 HMAC-SHA1 of that string under "sk".
			String toSign = "PUT\n\nimage/png\n" + put[3] + "\n" + path;
			assertEquals("OSS ak:" + Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8))), put[2]);
		}
		Map<String, Integer> progressBeforeFinal = new HashMap<String, Integer>();
		// Every progress report must be non-final and give the file's full length, as a string,
		// for total; every final report must come after at least one progress report for the same
		// file.
		for (Object[] call : calls) {
			Map<?, ?> map = (Map<?, ?>) call[1];
			assertEquals(9, call[0]);
			if ("progress".equals(map.get("status"))) {
				assertEquals(false, call[2]);
				assertEquals(map.get("total"), String.valueOf(new File((String) map.get("filePathKey")).length()));
				progressBeforeFinal.merge((String) map.get("filePathKey"), 1, Integer::sum);
			} else {
				assertTrue(progressBeforeFinal.containsKey(map.get("filePathKey")));
			}
		}
	}

	@Test
	public void refusedAndMissingFilesFailWithoutProgress() throws Exception {
		String ok = file("ok.png", "fine");
		String refused = file("refused.png", "no");
		String missing = new File(folder.getRoot(), "missing.png").getPath();
		List<Object[]> calls = upload("NO", 3, ok, refused, missing);

		assertEquals(Map.of(ok, "success", refused, "failure", missing, "failure"), finals());
		// With progress off, three calls for three files means one final report each and no
		// progress reports; the missing file fails just as the refused one does.
		assertEquals(3, calls.size());
	}
}
