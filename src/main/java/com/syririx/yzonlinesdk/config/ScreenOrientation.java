/*
 * The two orientation values, whose names YZPlatform returns as strings.
 */
package com.syririx.yzonlinesdk.config;

public enum ScreenOrientation {
	Landscape, Portrait
}
