// AndEngine GLES1 stand-in: its log.
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static void e(final String pMessage) {
		Log.e("AndEngine", pMessage);
	}
}
