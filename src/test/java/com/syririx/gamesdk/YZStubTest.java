/*
 * Checks how YZStub maps platform calls onto UCGameSDK by reading back the lines logged under the
 * UCStub tag and the callbacks collected in uids and logouts. Each test builds a fresh Activity,
 * and most call loginOnStart first, because the float button, user center and pay lines need a
 * logged-in session.
 */
package com.syririx.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.syririx.yzonlinesdk.pay.YZPayParams;
import com.syririx.yzonlinesdk.user.YZOnlineUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YZStubTest {

	private final YZStub sdk = new YZStub();
	/**
	 * uids collects the uid from each login callback, in order; logouts collects each logout
	 * message.
	 */
	private final List<String> uids = new ArrayList<>();
	private final List<String> logouts = new ArrayList<>();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk.setLogoutListener(logouts::add);
	}

	/**
	 * Creates the platform, then logs in, the start-up order a game uses.
	 */
	private void loginOnStart() {
		sdk.onCreate(activity);
		sdk.login(activity, user -> uids.add(user.getUid()));
	}

	/** What UC's stand-in was asked and answered, a line each. */
	private static String uc() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCStub")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	/**
	 * Fills the five payment keys; only Money varies, because the tests probe how it is parsed.
	 */
	private static YZPayParams payParams(String money) {
		YZPayParams params = new YZPayParams();
		params.setParam("Order_Id", "o1");
		params.setParam("Custome_Params", "c1");
		params.setParam("Player_Id", "p1");
		params.setParam("Pay_CallbackUrl", "http://localhost/cb");
		params.setParam("Money", money);
		return params;
	}

	/**
	 * Expects exactly one logout message and one earlier login, then polls for the second login:
	 * up to 50 rounds of a 100 ms sleep plus a main-looper idle, about 5 s, stopping once it
	 * arrives. The two uids must differ because UCGameSDK.login makes a fresh random UUID sid each
	 * time.
	 */
	private void assertLoggedOutThenBackIn() throws InterruptedException {
		assertEquals(Arrays.asList("Logout"), logouts);
		assertEquals(1, uids.size());
		// The login reopens after 1000 ms on a Timer; allow a busy machine more.
		for (int i = 0; i < 50 && uids.size() < 2; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, uids.size());
		assertNotEquals(uids.get(0), uids.get(1));
	}

	/**
	 * Expects the listener, orientation and login UI calls before initSDK, with cpId and serverId
	 * 0 and gameId 119474. initSDK answers 0 because the game id is above zero.
	 */
	@Test
	public void startInitialisesUcWithTheSettingsIds() {
		sdk.onCreate(activity);
		assertTrue(uc().startsWith("setLogoutNotifyListener\nsetOrientation PORTRAIT\n"
				+ "setLoginUISwitch USE_WIDGET\ninitSDK cpId=0,gameId=119474,serverId=0\ninitSDK -> 0"));
	}

	/**
	 * The uid and the token both equal the sid made at login. The float button is created and then
	 * shown, which works only after login, since createFloatButton throws while there is no sid.
	 */
	@Test
	public void loginHandsUcSessionToTheGame() {
		loginOnStart();
		YZOnlineUser user = YZOnlineUser.getInstance();
		String sid = UCGameSDK.defaultSDK().getSid();
		assertEquals(Arrays.asList(sid), uids);
		assertEquals(sid, user.getToken());
		assertEquals("100001", user.getsdkId());
		assertEquals("3.5.3.1", user.getVersion());
		assertEquals("10001", user.getAppId());
		assertTrue(uc().contains("createFloatButton\nshowFloatButton 100.0,50.0,true\n"));
	}

	@Test
	public void logoutTellsTheGameAndReopensLogin() throws InterruptedException {
		loginOnStart();
		sdk.logout(activity);
		assertLoggedOutThenBackIn();
	}

	@Test
	public void switchAccountLogsOutAndInAgain() throws InterruptedException {
		loginOnStart();
		sdk.switchAccount(activity, user -> uids.add("switch listener"));
		assertLoggedOutThenBackIn();
	}

	/**
	 * In the expected JSON zoneId is the number 3, while every other value stays a string.
	 */
	@Test
	public void roleDataIsSubmitted() {
		sdk.onCreate(activity);
		sdk.setRoleData(activity, "r1", "hero", "12", "3", "zone3", "1700000000");
		assertTrue(uc().contains("submitExtendData loginGameRole {\"roleId\":\"r1\",\"roleName\":\"hero\","
				+ "\"roleLevel\":\"12\",\"zoneId\":3,\"zoneName\":\"zone3\",\"roleCTime\":\"1700000000\"}"));
	}

	/**
	 * With no role data set, the expected line carries the literal roleName and grade 1;
	 * UCGameSDK.pay always answers -500 with a null order.
	 */
	@Test
	public void payHandsThePaymentToUc() {
		loginOnStart();
		sdk.pay(payParams("6"));
		assertTrue(uc().contains("pay order=o1,amount=6,server=0,role=p1/roleName,grade=1,custom=c1,"
				+ "notify=http://localhost/cb\npay -> -500,null\n"));
	}

	/**
	 * openUserCenter returns true, and enterUserCenter answers 0 because a session exists; without
	 * one it answers -11.
	 */
	@Test
	public void openUserCenterReturnsAtOnceAndOpensIt() {
		loginOnStart();
		assertTrue(sdk.openUserCenter());
		assertTrue(uc().contains("enterUserCenter -> 0"));
	}

	/**
	 * Exit answers -702 and the game hears true; the float button is destroyed only after that
	 * answer, so the log ends with it.
	 */
	@Test
	public void exitDestroysFloatButtonAndTellsTheGame() {
		loginOnStart();
		List<Boolean> exits = new ArrayList<>();
		sdk.onExit(activity, exits::add);
		assertEquals(Arrays.asList(true), exits);
		assertTrue(uc().endsWith("exitSDK -> -702,exit confirmed\ndestoryFloatButton\n"));
	}

	@Test
	public void destroyRemovesFloatButton() {
		loginOnStart();
		sdk.onDestroy(activity);
		assertTrue(uc().endsWith("destoryFloatButton\n"));
	}

	// Start

	@Test
	public void loginBeforeStartIsReplayedOnInit() {
		// A login made before onCreate must produce no callback until onCreate, which then
		// delivers exactly one.
		sdk.login(activity, user -> uids.add(user.getUid()));
		assertTrue(uids.isEmpty());
		sdk.onCreate(activity);
		assertEquals(1, uids.size());
	}

	/**
	 * With no active network the expected result is an alert with the network message and no
	 * initSDK call at all.
	 */
	@Test
	public void noNetworkShowsDialogAndSkipsInit() {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		sdk.onCreate(activity);
		assertEquals("网络不可用,请退出游戏连接网络",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(uc().contains("initSDK"));
	}

	@Test
	public void landscapeActivitySetsUcLandscape() {
		RuntimeEnvironment.setQualifiers("land");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk.onCreate(activity);
		assertTrue(uc().contains("setOrientation LANDSCAPE"));
	}

	// Role data and pay

	@Test
	public void nonNumericZoneSubmitsNothingButKeepsRoleForPay() {
		// "zone3" cannot be read as a number, so nothing is submitted, yet pay still uses the role
		// name and level that were passed.
		loginOnStart();
		sdk.setRoleData(activity, "r1", "hero", "12", "zone3", "zone3", "1700000000");
		sdk.pay(payParams("6"));
		assertFalse(uc().contains("submitExtendData"));
		assertTrue(uc().contains("role=p1/hero,grade=12,"));
	}

	/**
	 * "6.5" is no whole number, so pay is expected to throw NumberFormatException instead of
	 * sending anything.
	 */
	@Test
	public void moneyThatIsNoWholeNumberThrows() {
		loginOnStart();
		assertThrows(NumberFormatException.class, () -> sdk.pay(payParams("6.5")));
	}
}
