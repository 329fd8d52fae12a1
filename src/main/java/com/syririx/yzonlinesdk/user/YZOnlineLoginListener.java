/*
 * Callback that receives the user once a login succeeds.
 */
package com.syririx.yzonlinesdk.user;

public interface YZOnlineLoginListener {
	void onSuccess(YZOnlineUser user);
}
