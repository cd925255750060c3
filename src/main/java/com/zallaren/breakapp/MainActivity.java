/*
 * Loads the native library once, then passes the given path to native setup through a private
 * singleton, logging any failure instead of throwing.
 */
package com.zallaren.breakapp;

import com.ea.common.Logger;

public class MainActivity {
	private native void setUpBreakpad(String path);
	private native void nativeCrash();
	
	private static MainActivity instance = null;

	private MainActivity() {
	}

	public static void init(final String path) {
		if (instance == null) {
			try {
				System.loadLibrary("native");

				// Assigned only after the library loads, so a failed load leaves instance null and
				// a later init call tries again.
				instance = new MainActivity();

				instance.setUpBreakpad(path);
			} catch (Throwable t) {
				Logger.e("Native initialization is failed", t);
			}
		}
	}
}
