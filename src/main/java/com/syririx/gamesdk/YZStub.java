/*
 * Adapts the YZ platform base class to the UC game SDK. onCreate copies numeric IDs into
 * UCSdkConfig, checks the network and then initialises the SDK. A login that arrives before init
 * succeeds is parked in isNeedLogin and replayed from the init callback. A successful UC login
 * shows the float button and fills YZOnlineUser from the session id before calling the stored
 * login listener. A logout notice with status 0 tells the game and starts a new login one second
 * later. Pay and the user center are handed to runOnUiThread; exit and role data go straight to
 * the SDK.
 */
package com.syririx.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.syririx.yzonlinesdk.YZPlatform;
import com.syririx.yzonlinesdk.config.ScreenOrientation;
import com.syririx.yzonlinesdk.pay.YZPayParams;
import com.syririx.yzonlinesdk.user.YZOnlineExitListener;
import com.syririx.yzonlinesdk.user.YZOnlineLoginListener;
import com.syririx.yzonlinesdk.user.YZOnlineUser;
import com.syririx.yzonlinesdk.utils.YZSdkConfig;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * SDK入口
 */
public class YZStub extends YZPlatform {

	/**
	 * Kept so the init callback can replay a deferred login and so loginSuccess can report to the
	 * caller of the last login.
	 */
	private YZOnlineLoginListener loginListener = null;
	// 判断SDK是否初始化成功
	private boolean isInitSuccess = false;
	// 标记登录
	protected boolean isNeedLogin;
	
	/**
	 * Defaults used for payment until setRoleData stores real values.
	 */
	private String roleName = "roleName";
	private String roleLevel = "1";

	/**
	 * Only logs the order when status is 0 and the order is non-null. No result is passed back to
	 * the game from here.
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statuscode, OrderInfo orderInfo) {
			if (statuscode == 0 && orderInfo != null) {
				Log.d("uc pay", orderInfo.getOrderId() + "," + orderInfo.getOrderAmount() + ","
						+ orderInfo.getPayWay() + "," + orderInfo.getPayWayName());
			}
		}
	};
	
	/**
	 * 初始化
	 */
	@Override
	public void onCreate(Activity activity) {
		super.onCreate(activity);

		// Must run before initSDK, because ucSdkInit builds GameParamInfo from the UCSdkConfig
		// values set here.
		initConfig();
		initSDK();
	}
	
	private void initConfig(){
		// A missing or non-numeric value makes parseInt throw NumberFormatException. Nothing here
		// catches it, so it escapes onCreate.
		UCSdkConfig.cpId = Integer.parseInt(YZSdkConfig.getInstance(activity).getParams("cpid"));
		UCSdkConfig.gameId = Integer.parseInt(YZSdkConfig.getInstance(activity).getParams("gameid"));
		UCSdkConfig.serverId = Integer.parseInt(YZSdkConfig.getInstance(activity).getParams("serverid"));
		
	}

	private void initSDK() {
		checkNetwork();

	}

	public void checkNetwork() {
		// Without a network the SDK is never initialised, so isInitSuccess stays false and any
		// later login only sets isNeedLogin.
		if (!APNUtil.isNetworkAvailable(activity)) {
			AlertDialog.Builder ab = new AlertDialog.Builder(activity);
			ab.setMessage("网络不可用,请退出游戏连接网络");
			ab.setPositiveButton("退出", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog's only button ends the whole process.
					System.exit(0);
				}
			}).show();
		} else {
			ucSdkInit();
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		UCGameSDK.defaultSDK().destoryFloatButton(activity);
	}

	private boolean isLandscape() {
		return ScreenOrientation.Landscape.toString().equals(
				getScreenOrientation());
	}

	private void ucSdkInit() {
		// 注册用户登出异步等待回调
		try {
			// Status -10 re-runs init, -11 starts a login, 0 notifies the game and logs in again
			// after 1000 ms, and -2 calls logout again. Any other code is ignored.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(
					new UCCallbackListener<String>() {
						@Override
						public void callback(int statuscode, String msg) {
							Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg + statuscode);

							if (statuscode == -10) {// 没有初始化
								ucSdkInit();
							} else if (statuscode == -11) {
								ucSdkLogin();
							} else if (statuscode == 0) {// 用户账号退出成功

								Log.e("UCGameSDK", "logout success");

								safeCallLogoutListener();
								ucSdkLogin(1000);
							} else if (statuscode == -2) {
								ucSdkLogout();
							}

						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
		try {
			// Built from UCSdkConfig, so the values parsed in initConfig reach the SDK here.
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			gpi.setFeatureSwitch(new FeatureSwitch(true, true));

			// Orientation is set on the SDK before initSDK. Any getScreenOrientation value other
			// than the Landscape name, null included, gives portrait.
			if (isLandscape()) {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			} else {
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			}
			UCGameSDK.defaultSDK().setLoginUISwitch(
					UCLoginFaceType.USE_WIDGET);
			// 参数UCLogLevel.DEBUG为输出详细Log
			UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.DEBUG,
					UCSdkConfig.debugMode, gpi, new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 "+"msg:" + msg + ",code:" + code+",debug:"+UCSdkConfig.debugMode+"\n");
							switch (code) {
							case 0:// 初始化成功，补做之前请求的登录
								// Only code 0 marks success. Other codes leave the flag false, so
								// a parked login stays parked.
								isInitSuccess=true;
								if(isNeedLogin){
									// Cleared before the replay so that a later init callback, for
									// example after a -10 re-init, does not run the same login
									// again. Because isInitSuccess is now true, login goes
									// straight to ucSdkLogin.
									isNeedLogin=false;
									login(activity,loginListener);
								}
								break;
							}
						}
					});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void ucSdkLogout() {
		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
		}
	}

	/**
	 * 登录
	 */
	@Override
	public void login(Context context, YZOnlineLoginListener listen) {
		super.login(context, listen);
		// Stored even when the login is deferred, so the replay in the init callback and
		// loginSuccess use this listener.
		loginListener = listen;
		if(!isInitSuccess){
			isNeedLogin=true;
		}else{
			ucSdkLogin();
		}
		
	}

	/**
	 * A delay of 0 hands the task to runOnUiThread directly. Any other delay uses a one-shot Timer
	 * that hands it over after delay ms. For example, 1000 from the logout callback waits one
	 * second.
	 */
	private void ucSdkLogin(long delay) {
		final Runnable loginTask = new Runnable() {
			@Override
			public void run() {
				try {
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code="
									+ code + ",msg=" + msg);
							// 判断登录状态码，进行相应操作
							switch (code) {
							case 0:
								// On code 0 the float button is created and shown before
								// loginSuccess reports the user.
								ucSdkCreateFloatButton();
								ucSdkShowFloatButton();
								loginSuccess();
								break;

							// Init runs again here, but isNeedLogin is not set, so the init
							// callback will not retry this login.
							case -10:
								// 没有初始化就进行登录调用，需要游戏调用SDK初始化方法
								ucSdkInit();
								Log.e("TAG", "没有初始化就进行登录调用，需要游戏调用SDK初始化方法");
								break;
							case -600:
								// 登录界面关闭
								Log.e("TAG",
										" 登录界面关闭，游戏需判断此时是否已登录成功进行相应操作");
								break;
							}
						}
					};
					UCGameSDK.defaultSDK().login(activity,
							loginCallbackListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		};
		if(delay==0){
			runOnUiThread(loginTask);
		}else{
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(loginTask);
					// Cancelling the Timer after its single task ends the Timer's background
					// thread.
					timer.cancel();
				}
			}, delay);
		}
	}

	private void ucSdkLogin() {
		ucSdkLogin(0);
	}

	private void ucSdkCreateFloatButton() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(activity,
							new UCCallbackListener<String>() {
								
								@Override
								public void callback(int statuscode, String data) {
									Log.d("SelectServerActivity`floatButton Callback",
											"statusCode == " + statuscode + "  data == "
													+ data);
									
								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void ucSdkShowFloatButton() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50,
							true);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void ucSdkDestoryFloatButton() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(activity);

			}
		});

	}

	private void ucSdkPay(YZPayParams params) {
		// Each value is read from YZPayParams by key.
		String customParams = params.getParam("Custome_Params");
		String playerId = params.getParam("Player_Id");
		String payCallbackUrl = params.getParam("Pay_CallbackUrl");
		String price = params.getParam("Money");
		String orderId = params.getParam("Order_Id");

		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setTransactionNumCP(orderId); // 游戏内部订单号
		pInfo.setCustomInfo(customParams);
		// The server id is fixed at 0 here, not taken from UCSdkConfig.serverId.
		pInfo.setServerId(0); // 服务器分区ID
		pInfo.setRoleId(playerId); // 角色ID
		// Name and level come from the last setRoleData call, or are "roleName" and "1" if it was
		// never called.
		pInfo.setRoleName(roleName); // 角色名称
		pInfo.setGrade(roleLevel); // 角色等级
		pInfo.setNotifyUrl(payCallbackUrl); // 支付回调地址

		// Money must be an integer string: "600" gives 600, while "6.00" throws
		// NumberFormatException, which nothing in this method catches.
		pInfo.setAmount(Integer.parseInt(price)); // 支付金额

		try {
			UCGameSDK.defaultSDK().pay(activity.getApplicationContext(), pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {
		}

	}

	private void ucSdkExit() {
		UCGameSDK.defaultSDK().exitSDK(activity,
				new UCCallbackListener<String>() {

					@Override
					public void callback(int code, String msg) {
						// 确认退出时销毁浮标并通知游戏
						if (-703 != code && -702 == code) {
							ucSdkDestoryFloatButton();
							// onExit stores exitListener before calling ucSdkExit, so it is set by
							// the time this callback runs.
							exitListener.onExit(true);
						}
					}
				});

	}

	/**
	 * 登出（切换账号）
	 */
	@Override
	public void logout(Context context) {
		try {
			// The game's logout listener fires from the logout notify callback when it gets status 0.
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 切换账号
	 */
	@Override
	public void switchAccount(Context context, YZOnlineLoginListener listen) {
		super.switchAccount(context, listen);
		// Logging out lets the logout notify callback, on status 0, start a new login after one
		// second. The loginListener field is not replaced here, so loginSuccess reports to the
		// listener from the last login call.
		logout(context);
	}

	/**
	 * 支付
	 */
	@Override
	public void pay(final YZPayParams params) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ucSdkPay(params);
			}
		});

	}

	private void loginSuccess() {
		// The same UC session id is used as both the token and the uid.
		String sid = UCGameSDK.defaultSDK().getSid();
		YZOnlineUser.getInstance().setToken(sid); // 用户TOKEN
		YZOnlineUser.getInstance().setUid(sid); // 用户ID
		YZOnlineUser.getInstance().setsdkId("100001"); // sdk用户ID（必须是字符串格式）
		YZOnlineUser.getInstance().setVersion("3.5.3.1"); // sdk版本号（必须是字符串格式）

		YZOnlineUser.getInstance().setAppId(getYZAppId());

		// 返回用户信息
		loginListener.onSuccess(YZOnlineUser.getInstance());

	}
	
	/**
	 * 设置sdk所需角色
	 */
	@Override
	public void setRoleData(Context context, String roleId, String roleName,
							String roleLevel, String zoneId, String zoneName, String roleCTime) {
		// Stored so that later payments carry the current role name and level.
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		try {
			JSONObject jsonExDat = new JSONObject();
			jsonExDat.put("roleId", roleId);
			jsonExDat.put("roleName", roleName);
			jsonExDat.put("roleLevel", roleLevel);
			// zoneId must be numeric. If valueOf throws, the catch logs it and nothing is submitted.
			jsonExDat.put("zoneId", Integer.valueOf(zoneId));
			jsonExDat.put("zoneName", zoneName);
			jsonExDat.put("roleCTime", roleCTime);
			// The role is submitted under the key "loginGameRole" only after every field,
			// including the numeric zoneId, has been built.
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExDat);
			Log.e("TAG", "提交数据------>" + jsonExDat.toString());
		} catch (Exception exp) {
			Log.e(TAG, "提交数据失败", exp);
		}
	}

	/**
	 * Set only by onExit and read only in the exit SDK callback.
	 */
	private YZOnlineExitListener exitListener;
	@Override
	public void onExit(Activity act, YZOnlineExitListener el) {
		exitListener = el;
		ucSdkExit();
	}

	public void safeCallLogoutListener() {
		// The logout listener is inherited and may be unset, so it is checked before the call.
		if (_logoutListener != null) {
			_logoutListener.onLogout("Logout");
		}
	}

	@Override
	public boolean openUserCenter() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().enterUserCenter(activity,
							new UCCallbackListener<String>() {
                                @Override
                                public void callback(int code, String msg) {
                                	Log.i(TAG, "enterUserCenter call back code:"+code+" message:"+msg);
                                }
                            });
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
		// Returns true as soon as the task is handed over, before the user center opens. The SDK
		// callback only logs.
		return true;
	}

}
