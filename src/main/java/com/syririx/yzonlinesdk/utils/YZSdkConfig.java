/*
 * Loads the platform parameters from a properties asset once and serves them by key. If the file
 * cannot be read, every lookup gives null instead of failing.
 */
package com.syririx.yzonlinesdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 平台参数，读自 assets/yz_sdk_config.properties
 */
public class YZSdkConfig {

	private static YZSdkConfig instance;

	private final Properties params = new Properties();

	private YZSdkConfig(Context context) {
		try (InputStream in = context.getAssets().open("yz_sdk_config.properties")) {
			params.load(in);
		} catch (IOException e) {
			// Without the file every param is null.
			Log.e("YZSdkConfig", "yz_sdk_config.properties not readable", e);
		}
	}

	/**
	 * Only the first caller's Context loads the file; later contexts are ignored. synchronized
	 * keeps two threads from both creating an instance.
	 */
	public static synchronized YZSdkConfig getInstance(Context context) {
		if (instance == null) {
			instance = new YZSdkConfig(context);
		}
		return instance;
	}

	public String getParams(String key) {
		return params.getProperty(key);
	}
}
