/*
 * Callback that receives a message when the player is logged out.
 */
package com.syririx.yzonlinesdk.user;

public interface YZOnlineLogoutListener {
	void onLogout(String msg);
}
