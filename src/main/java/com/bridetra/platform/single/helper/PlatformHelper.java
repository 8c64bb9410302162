/*
 * Keeps one process-wide instance holding the application context of whichever Context first calls
 * getInstance; later calls return that instance and ignore their argument.
 */
package com.bridetra.platform.single.helper;

import android.content.Context;

/**
 * Holds the application context for the platform's services.
 */
public class PlatformHelper {
	private static PlatformHelper instance = null;
	private Context context;

	private PlatformHelper(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PlatformHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PlatformHelper(context);
		}
		return instance;
	}
}
