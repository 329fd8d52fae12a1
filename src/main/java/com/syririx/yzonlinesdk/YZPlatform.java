/*
 * Sets the contract a channel fills for the game: login, logout, account switching, pay, role
 * data, exit and user center. onCreate stores the Activity, and getScreenOrientation,
 * runOnUiThread and getYZAppId all read it, so onCreate must come first or those calls throw
 * NullPointerException. The game's logout listener is kept in a protected field that subclasses
 * can reach.
 */
package com.syririx.yzonlinesdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.syririx.yzonlinesdk.config.ScreenOrientation;
import com.syririx.yzonlinesdk.pay.YZPayParams;
import com.syririx.yzonlinesdk.user.YZOnlineExitListener;
import com.syririx.yzonlinesdk.user.YZOnlineLoginListener;
import com.syririx.yzonlinesdk.user.YZOnlineLogoutListener;
import com.syririx.yzonlinesdk.utils.YZSdkConfig;

/**
 * 游戏调用的平台接口，由各渠道实现
 */
public abstract class YZPlatform {

	protected static final String TAG = "YZPlatform";

	protected Activity activity;
	protected YZOnlineLogoutListener _logoutListener;

	/**
	 * 游戏注册登出监听
	 */
	public void setLogoutListener(YZOnlineLogoutListener listener) {
		_logoutListener = listener;
	}

	public void onCreate(Activity activity) {
		this.activity = activity;
	}

	public abstract void onDestroy(Activity activity);

	/**
	 * login and switchAccount do nothing here unless a subclass overrides them.
	 */
	public void login(Context context, YZOnlineLoginListener listen) {
	}

	public abstract void logout(Context context);

	public void switchAccount(Context context, YZOnlineLoginListener listen) {
	}

	public abstract void pay(YZPayParams params);

	public abstract void setRoleData(Context context, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName, String roleCTime);

	public abstract void onExit(Activity act, YZOnlineExitListener el);

	public abstract boolean openUserCenter();

	/**
	 * Only a landscape configuration gives Landscape; portrait, square and undefined all give
	 * Portrait.
	 */
	public String getScreenOrientation() {
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return ScreenOrientation.Landscape.toString();
		}
		return ScreenOrientation.Portrait.toString();
	}

	public void runOnUiThread(Runnable runnable) {
		activity.runOnUiThread(runnable);
	}

	public String getYZAppId() {
		// Null when the appid key or the properties file is missing.
		return YZSdkConfig.getInstance(activity).getParams("appid");
	}
}
