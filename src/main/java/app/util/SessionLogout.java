/*
 * Logs the user out by removing the push alias, wiping stored preferences, clearing session state,
 * notifying the application and opening the login screen.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import app.session.SessionCleaner;

import cn.jpush.android.api.JPushInterface;

import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.business.view.SYCLoginActivity;

/**
 * Session/logout handler.
 */
public class SessionLogout {

	public static void logout(Activity activity) {
		logout(activity, false);
	}

	public static void logout(Activity activity, boolean preserveFirstLaunch) {
		// remove jpush alias
		JPushInterface.deleteAlias(activity, 0);

		// isFirst is read before the wipe so it can be restored when preserveFirstLaunch is set;
		// otherwise the key is gone after clearPrefs.
		boolean isFirst = PrefsHelper.getBoolean("isFirst", true);
		PrefsHelper.clearPrefs();
		if (preserveFirstLaunch) {
			PrefsHelper.putBoolean("isFirst", isFirst);
		}

		SessionCleaner.clear();

		AppApplication.getInstance().onLogout();

		// navigate to login page
		activity.startActivity(new Intent(activity, SYCLoginActivity.class)
				.putExtra("isJump", false));
	}
}
