/*
 * Answers any broadcast it receives by asking the system to reboot the device.
 */
package com.almero.app.tphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateRequestReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

		Intent reboot = new Intent(Intent.ACTION_REBOOT);
        // Needed because a receiver's context has no activity task to start into.
        reboot.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(reboot);
    }

}
