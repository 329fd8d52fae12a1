/*
 * Callback through which the game learns whether to exit.
 */
package com.syririx.yzonlinesdk.user;

public interface YZOnlineExitListener {
	void onExit(boolean exit);
}
