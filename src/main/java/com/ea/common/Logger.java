/*
 * The app's error log: messages and their throwables go to java.util.logging under this class's
 * name, at level SEVERE.
 */
package com.ea.common;

import java.util.logging.Level;

public class Logger {
	private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(Logger.class.getName());

	public static void e(String msg, Throwable t) {
		LOG.log(Level.SEVERE, msg, t);
	}
}
