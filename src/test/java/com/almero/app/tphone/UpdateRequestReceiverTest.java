/*
 * Checks that an explicit broadcast to UpdateRequestReceiver makes the app start an activity with
 * the reboot action and only the new-task flag.
 */
package com.almero.app.tphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateRequestReceiverTest {

	@Test
	public void updateRequestStartsReboot() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent().setClass(app, UpdateRequestReceiver.class));
		// Delivers the queued broadcast on the main looper. Without it, no activity would have
		// been started yet.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_REBOOT, started.getAction());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}
}
