/*
 * Gates all logging for the package behind one static switch, which is off until
 * enableLogging(true), and tags every message "unifeye".
 */
package com.velrora.unifeye;

import android.util.Log;

public final class UnifeyeDebug
{

	public static final String TAG = "unifeye";
	private static boolean mEnabled;

	public static void enableLogging(boolean enabled)
	{
		mEnabled = enabled;
	}

	public static void log(String msg)
	{
		if (mEnabled && msg != null)
		{
			Log.d(TAG, msg);
		}
	}

	public static void log(int prio, String msg)
	{
		// This overload drops DEBUG-priority messages even when enabled, so debug text prints only
		// through log(String).
		if (mEnabled && msg != null && prio != Log.DEBUG)
		{
			Log.println(prio, TAG, msg);
		}
	}

	public static void printStackTrace(int prio, Exception e)
	{
		if (e != null)
		{
			for (StackTraceElement ste : e.getStackTrace())
			{
				log(prio, ste.toString());
			}
		}
	}

}
