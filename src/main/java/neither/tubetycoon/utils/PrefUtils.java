/*
 * Wraps the default SharedPreferences with static typed getters and setters. Getters return the
 * default when the context is null, and setters then do nothing. clearData, clearPref and
 * setStringSetPreference have no null check, so they need a non-null context.
 */
package neither.tubetycoon.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public class PrefUtils {

	public static void clearData(Context context) {
		// apply updates memory at once and writes to disk in the background, unlike the setters
		// below, which use commit.
		PreferenceManager.getDefaultSharedPreferences(context).edit().clear()
				.apply();
	}

	public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
		if (context != null) {
			// A key stored under a different type makes getBoolean throw ClassCastException, and
			// the same holds for the other typed getters.
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean(key, defValue);
		} else {
			return defValue;
		}
	}

	public static void setBooleanPreference(Context context, String key, boolean newValue) {
		if (context != null) {
			// commit blocks the calling thread until the write finishes; its boolean result is
			// discarded here.
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putBoolean(key, newValue).commit();
		}
	}

	public static int getIntPreference(Context context, String key, int defValue) {
		if (context != null) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getInt(key, defValue);
		} else {
			return defValue;
		}
	}

	public static void setIntPreference(Context context, String key, int newValue) {
		if (context != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putInt(key, newValue).commit();
		}
	}

	public static long getLongPreference(Context context, String key, long defValue) {
		if (context != null) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getLong(key, defValue);
		} else {
			return defValue;
		}
	}

	public static void setLongPreference(Context context, String key, long value) {
		if (context != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putLong(key, value).commit();
		}
	}

	public static String getStringPreference(Context context, String key, String defValue) {
		if (context != null) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getString(key, defValue);
		} else {
			return defValue;
		}
	}

	public static void setStringPreference(Context context, String key, String newValue) {
		if (context != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putString(key, newValue).commit();
		}
	}

	public static float getFloatPreference(Context context, String key, float defValue) {
		if (context != null) {
			return PreferenceManager.getDefaultSharedPreferences(context)
					.getFloat(key, defValue);
		} else {
			return defValue;
		}
	}

	public static void setFloatPreference(Context context, String key, float newValue) {
		if (context != null) {
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putFloat(key, newValue).commit();
		}
	}

	public static boolean setStringSetPreference(Context c , String key,
			HashSet<String> setStr) {
		// Returns commit's result, true when the write succeeded.
		return PreferenceManager.getDefaultSharedPreferences(c).edit()
				.putStringSet(key, setStr).commit();
	}

	public static Set<String> getStringSetPreference(Context c, String key,
			Set<String> defValue) {
		if (c != null) {
			// Callers must not modify the returned set; to change it, build a new set and store
			// that.
			return PreferenceManager.getDefaultSharedPreferences(c)
					.getStringSet(key, defValue);
		} else {
			return defValue;
		}
	}

	public static void clearPref(Context context, String key) {
		// After removal, the getters return their default for this key.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.remove(key).commit();
	}
}
