/*
 * Robolectric tests that send package broadcasts to the app's receivers and check which files
 * remain in a tphone folder under the data directory. setUp refills the folder before each test.
 * broadcast hands an intent straight to every receiver the shadow application matches, and
 * assertFiles compares the sorted listing with the expected names.
 */
package com.almero.app.tphone;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentReceiverTest {

	/**
	 * Shared by setUp and assertFiles, so every test inspects the same folder.
	 */
	private final File folder = new File(Environment.getDataDirectory(), "tphone");

	@Before
	public void setUp() throws Exception {
		// mkdirs runs first so that listFiles returns an array rather than null. The loop then
		// clears files left by earlier tests.
		folder.mkdirs();
		for (File f : folder.listFiles()) {
			f.delete();
		}
		copy("TPhone.apk", "TPhone.apk");
		copy("TPhoneInternal.apk", "TPhoneInternal.apk");
		// This file has the same content as TPhone.apk under another name.
		copy("TPhone.apk", "dialer.apk");
		Files.writeString(new File(folder, "TPhoneBroken.apk").toPath(), "not an apk");
	}

	@Test
	public void replacedTPhoneDeletesOnlyItsOwnApk() {
		broadcast(Intent.ACTION_PACKAGE_REPLACED, TPhoneGlobal.PACKAGE_NAME_T_PHONE);
		assertFiles("TPhoneBroken.apk", "TPhoneInternal.apk", "dialer.apk");
	}

	@Test
	public void otherActionsAndPackagesDeleteNothing() {
		broadcast(Intent.ACTION_PACKAGE_ADDED, TPhoneGlobal.PACKAGE_NAME_T_PHONE);
		broadcast(Intent.ACTION_PACKAGE_REPLACED, TPhoneGlobal.TEST_PACKAGE_NAME);
		assertFiles("TPhone.apk", "TPhoneBroken.apk", "TPhoneInternal.apk", "dialer.apk");
	}

	private void copy(String resource, String name) throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/tphone/" + resource)) {
			Files.copy(in, new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private void broadcast(String action, String packageName) {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(action, Uri.fromParts("package", packageName, null));
		// onReceive is called directly, so any deletion is finished before assertFiles runs.
		for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
			receiver.onReceive(app, intent);
		}
	}

	private void assertFiles(String... names) {
		String[] left = folder.list();
		// list gives no set order, so callers must pass the expected names alphabetically.
		Arrays.sort(left);
		assertArrayEquals(names, left);
	}
}
