/* Stand-in for UC's game SDK (served by no registry): a plain replacement for local runs and tests. */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Answers at once from its own state and logs each call and its answer under the tag "UCStub".
 */
public class UCGameSDK {

	private static final String TAG = "UCStub";
	private static final UCGameSDK sdk = new UCGameSDK();

	private UCCallbackListener<String> logoutNotifyListener;
	private boolean inited;
	private String sid;
	private boolean floatButton;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static void need(Object listener, String call) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException(call + ": listener is null");
		}
	}

	private static <T> void answer(String call, UCCallbackListener<T> listener, int code, T data) {
		Log.d(TAG, call + " -> " + code + "," + data);
		listener.callback(code, data);
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		need(listener, "setLogoutNotifyListener");
		logoutNotifyListener = listener;
		Log.d(TAG, "setLogoutNotifyListener");
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "setOrientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.d(TAG, "setLoginUISwitch " + type);
	}

	public void initSDK(Context context, UCLogLevel level, boolean debugMode, GameParamInfo gpi,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener, "initSDK");
		Log.d(TAG, "initSDK cpId=" + gpi.getCpId() + ",gameId=" + gpi.getGameId() + ",serverId="
				+ gpi.getServerId());
		// Only a game id names the game.
		inited = gpi.getGameId() > 0;
		answer("initSDK", listener, inited ? 0 : -100, inited ? "init success" : "no game id");
	}

	public void login(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		need(listener, "login");
		if (!inited) {
			answer("login", listener, -10, "not initialised");
			return;
		}
		// The session id here is a random UUID made on the device, so no game server can check it,
		// whereas the real SDK gets the sid from UC's account service after the player signs in.
		sid = UUID.randomUUID().toString();
		answer("login", listener, 0, "sid=" + sid);
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		need(logoutNotifyListener, "logout");
		if (!inited) {
			answer("logout", logoutNotifyListener, -10, "not initialised");
		} else if (sid == null) {
			answer("logout", logoutNotifyListener, -11, "not logged in");
		} else {
			sid = null;
			answer("logout", logoutNotifyListener, 0, "logged out");
		}
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		need(listener, "createFloatButton");
		if (sid == null) {
			throw new UCFloatButtonCreateException("createFloatButton: not logged in");
		}
		floatButton = true;
		Log.d(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		if (!floatButton) {
			throw new UCCallbackListenerNullException("showFloatButton: no float button");
		}
		Log.d(TAG, "showFloatButton " + x + "," + y + "," + visible);
	}

	public void destoryFloatButton(Activity activity) {
		floatButton = false;
		Log.d(TAG, "destoryFloatButton");
	}

	/**
	 * A billing stand-in: it never takes money, so every payment ends unpaid with no order.
	 */
	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		need(listener, "pay");
		Log.d(TAG, "pay " + info);
		answer("pay", listener, -500, null);
	}

	/** The player confirms the exit. */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		answer("exitSDK", listener, -702, "exit confirmed");
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.d(TAG, "submitExtendData " + type + " " + data);
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		need(listener, "enterUserCenter");
		if (sid == null) {
			answer("enterUserCenter", listener, -11, "not logged in");
		} else {
			answer("enterUserCenter", listener, 0, "user center closed");
		}
	}
}
