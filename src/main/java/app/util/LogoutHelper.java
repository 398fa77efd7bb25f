package app.util;

import android.app.Activity;

/**
 * Helper class that delegates to {@link SessionLogout}.
 */
public class LogoutHelper {

	public static void logout(Activity activity, boolean preserveFirstLaunch) {
		SessionLogout.logout(activity, preserveFirstLaunch);
	}

	/**
	 * Same as passing false: the isFirst flag is cleared with everything else.
	 */
	public static void logout(Activity activity) {
		SessionLogout.logout(activity, false);
	}
}
