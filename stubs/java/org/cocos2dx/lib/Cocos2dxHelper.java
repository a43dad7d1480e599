// Stand-in for the cocos2d-x engine's helper: keeps integers in the app's SharedPreferences.
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

public class Cocos2dxHelper {

	private static SharedPreferences preferences;

	static void init(Context context) {
		// This stub names the preferences file "cocos2dx", unlike cocos2d-x, which keeps these
		// values in "Cocos2dxPrefsFile", so values stored by the real engine are not seen here.
		preferences = context.getSharedPreferences("cocos2dx", Context.MODE_PRIVATE);
	}

	public static int getIntegerForKey(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public static void setIntegerForKey(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
