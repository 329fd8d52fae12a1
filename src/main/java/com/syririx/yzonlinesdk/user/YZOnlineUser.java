/*
 * Keeps the current user's session details in one process-wide instance: a channel fills its
 * fields after login, and the game reads them through the same getInstance.
 */
package com.syririx.yzonlinesdk.user;

/**
 * 当前登录用户，由渠道登录成功后填写
 */
public class YZOnlineUser {

	/**
	 * Created eagerly, so getInstance never returns null. The fields stay null until they are set,
	 * and setting one again replaces the value for every reader.
	 */
	private static final YZOnlineUser instance = new YZOnlineUser();

	private String token;
	private String uid;
	private String sdkId;
	private String version;
	private String appId;

	public static YZOnlineUser getInstance() {
		return instance;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getsdkId() {
		return sdkId;
	}

	public void setsdkId(String sdkId) {
		this.sdkId = sdkId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
