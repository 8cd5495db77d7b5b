/*
 * Watches package broadcasts and, when either of the two configured packages is replaced, deletes
 * that package's apk archives from a folder under the device data directory. onReceive filters on
 * the action and package name, then deleteFile scans the folder and checks each candidate
 * archive's own package name before removing it.
 */
package com.almero.app.tphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * T 전화 패키지가 교체되면 /data/tphone 폴더에서 해당 패키지의 apk 파일을 삭제함
 */
public class IntentReceiver extends BroadcastReceiver {
	
	private static final String TAG = "IntentReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action   = intent.getAction();
        if(action != null) {
        	Uri data    = intent.getData();
        	// Package broadcasts carry a package: URI, so the scheme-specific part is the bare
        	// package name.
        	String packageName = data.getSchemeSpecificPart();
            if(packageName != null) {
            	if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
    				// do nothing
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                	// do nothing
                } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
                	// do nothing
    		    } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
    		    	if(packageName.equals(TPhoneGlobal.PACKAGE_NAME_T_PHONE)
    		    			|| packageName.equals(TPhoneGlobal.PACKAGE_NAME_T_PHONE_INTERNAL)) {
	    		    	deleteFile(context, packageName);
    		    	} 
    		    }
            }
        }
    }
    
	private void deleteFile(Context context, String packageName) {
		Log.i(TAG, "packageName : " + packageName);
		// FOLDER_NAME begins with a slash, so it can be appended directly to the data directory
		// path.
		String filePath = Environment.getDataDirectory().getPath() + TPhoneGlobal.FOLDER_NAME;
		File folder = new File(filePath);
		if(folder != null && folder.exists()) {
			File[] list = folder.listFiles();
			if(list != null) {
				String name = "";
				PackageManager pm = context.getPackageManager();
				for(File f : list) {
					name = f.getName();
					// The name test is case-sensitive and matches a substring, so a file such as
					// TPhoneInternal.apk also passes; the archive's package name decides whether
					// it is deleted.
					if(TPhoneGlobal.containsFileName(name)) {
						try {
							// An archive that cannot be parsed yields null, and the exception is
							// logged, so the loop goes on to the remaining files.
							PackageInfo pi = pm.getPackageArchiveInfo(f.getAbsolutePath(), 0);
							String pkgName = pi.packageName;
							if(pkgName.equals(packageName)) {
								f.delete();
							}
						} catch (Exception e) {
							Log.w(TAG, " e : " + e.getMessage());
						}
					}
				}
			}
		}
	}
}
