/*
 * Drives YZStub through one session in the order a game would, printing every callback and,
 * through ShadowLog, the SDK's log lines.
 */
package com.syririx.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syririx.yzonlinesdk.pay.YZPayParams;
import com.syririx.yzonlinesdk.user.YZOnlineLoginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example game: it hosts the plug-in as a game does, under Robolectric, and prints what comes
 * back to it and the SDK's log. No test: start it with mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void play() throws InterruptedException {
		// Sends Log output to stdout so the SDK's lines appear in between the game's own prints.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		YZStub sdk = new YZStub();
		// The logout listener must be registered before switchAccount, which triggers the logout
		// it prints.
		sdk.setLogoutListener(msg -> System.out.println("game: logout heard: " + msg));
		YZOnlineLoginListener loggedIn = user -> System.out.println("game: logged in, uid="
				+ user.getUid() + " token=" + user.getToken() + " appId=" + user.getAppId());

		// onCreate comes first; the tests show that a login made earlier is held back until
		// onCreate.
		sdk.onCreate(activity);
		sdk.login(activity, loggedIn);
		sdk.setRoleData(activity, "r1", "hero", "12", "3", "zone3", "1700000000");
		YZPayParams params = new YZPayParams();
		params.setParam("Order_Id", "order-1");
		params.setParam("Custome_Params", "gem pack");
		params.setParam("Player_Id", "r1");
		params.setParam("Pay_CallbackUrl", "http://localhost/pay");
		params.setParam("Money", "6");
		// All five keys are set as strings; Money must be a whole number, or pay throws
		// NumberFormatException, as YZStubTest shows.
		sdk.pay(params);
		System.out.println("game: openUserCenter returned " + sdk.openUserCenter());
		sdk.switchAccount(activity, loggedIn);
		// UC's login reopens 1000 ms after the logout.
		Thread.sleep(1500);
		// Runs the tasks posted to the main looper while the thread slept; without this the
		// reopened login's callback would not print before exit.
		shadowOf(Looper.getMainLooper()).idle();
		sdk.onExit(activity, exit -> System.out.println("game: exit heard: " + exit));
		sdk.onDestroy(activity);
	}
}
