/*
 * Holds the shared feature switches and constants: the folder, file-name and extension rules for
 * candidate apk files, the two package names that trigger cleanup, and test names.
 */
package com.almero.app.tphone;

public final class TPhoneGlobal {
	
	public static boolean useInstallFromPackageManager() {  
		return true;
	}

	public static boolean useVersionCheck() {
		//업데이트시 버전 체크 기능을 사용할 경우 true
		return false;
	}
	
	public static final String FOLDER_NAME = "/tphone";
	public static final String FILE_NAME_T_PHONE = "TPhone";
	public static final String FILE_NAME_T_PHONE_INTERNAL = "TPhoneInternal";
	public static final String FILE_EXTENSION = ".apk";
	public static final String PACKAGE_NAME_T_PHONE = "com.skt.prod.dialer";
	public static final String PACKAGE_NAME_T_PHONE_INTERNAL = "com.skt.prod.phone";
	public static final String TEST_FILE_NAME = "videoplayer_p";
	public static final String TEST_PACKAGE_NAME = "com.almero.app.movie";
	
	/**
	 * Only FILE_NAME_T_PHONE is checked, which also covers internal builds; for example,
	 * "TPhone_1.apk" passes and "TPhone.zip" fails.
	 */
	public static boolean containsFileName(String name) {
		return name.contains(TPhoneGlobal.FILE_NAME_T_PHONE) && name.endsWith(TPhoneGlobal.FILE_EXTENSION);
	}
}
