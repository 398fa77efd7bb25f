/*
 * Reads and writes typed values in one private SharedPreferences file named config, which also
 * holds the TOKEN key checked by isLoggedIn. Writes use apply, so readers see them at once while
 * the disk write happens asynchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.miritra.jimeihui.application.AppApplication;

public class PrefsHelper {
	public static SharedPreferences getPrefs(String fileName) {
		return AppApplication.getInstance().getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
	}

	public static void putString(String key, String value) {
		getPrefs("config").edit().putString(key, value).apply();
	}

	public static String getString(String key, String defValue) {
		return getPrefs("config").getString(key, defValue);
	}


	public static void putBoolean(String key, Boolean value) {
		getPrefs("config").edit().putBoolean(key, value).apply();
	}

	/**
	 * defValue is unboxed, so passing null throws NullPointerException.
	 */
	public static boolean getBoolean(String key, Boolean defValue) {
		return getPrefs("config").getBoolean(key, defValue);
	}


	public static void putInt(String key, int value) {
		getPrefs("config").edit().putInt(key, value).apply();
	}

	public static int getInt(String key, int defValue) {
		return getPrefs("config").getInt(key, defValue);
	}


	public static boolean isLoggedIn() {
		String loginToken = PrefsHelper.getString("TOKEN", "");
		return !TextUtils.isEmpty(loginToken);
	}

	/**
	 * Removes every key in config, including TOKEN, so isLoggedIn returns false afterwards.
	 */
	public static void clearPrefs() {
		getPrefs("config").edit().clear().apply();
	}

}
