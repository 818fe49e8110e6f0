/*
 * Sends formatted trace text to Android's debug log; a null caller throws NullPointerException
 * before anything is logged.
 */
package shared.MobileVoip;

import android.util.Log;

public class Debug
{
	/**
	 * Writes the formatted text to the debug log, tagged with the caller's class name.
	 */
	public static void Trace(Object _caller, String _format, Object... _args)
	{
		Log.d(_caller.getClass().getSimpleName(), String.format(_format, _args));
	}
}
