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

	public static void putString2(String key, String value) {
		getPrefs("config").edit().putString(key, value).apply();
	}

	public static String getString2(String key, String defValue) {
		return getPrefs("config").getString(key, defValue);
	}


	public static void putBoolean2(String key, Boolean value) {
		getPrefs("config").edit().putBoolean(key, value).apply();
	}

	public static boolean getBoolean2(String key, Boolean defValue) {
		return getPrefs("config").getBoolean(key, defValue);
	}


	public static void putInt2(String key, int value) {
		getPrefs("config").edit().putInt(key, value).apply();
	}

	public static int getInt2(String key, int defValue) {
		return getPrefs("config").getInt(key, defValue);
	}


	public static boolean isLoggedIn() {
		String loginToken = PrefsHelper.getString2("TOKEN", "");
		return !TextUtils.isEmpty(loginToken);
	}

	public static void clearPrefs() {
		getPrefs("config").edit().clear().apply();
	}

}
