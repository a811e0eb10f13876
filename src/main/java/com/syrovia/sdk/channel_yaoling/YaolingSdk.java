/*
 * Bridges the YF framework to the YX116SDK channel library. initSDK starts that library, registers
 * logout handling, stores the framework parameters and forwards activity lifecycle events to the
 * library. It must run before login, because the login callback reads the sdkParams it saves.
 * Login, role upload, payment and exit each call the channel library and then confirm with the
 * game server through the NetUtils helpers. Results go to either a per-call listener or the
 * YFListener given at init. The logged-in account lives in the UserInfo singleton, which login
 * fills and logout or exit clear.
 */
package com.syrovia.sdk.channel_yaoling;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.syrovia.sdk.channel_yaoling.login.LogoutNetUtils;
import com.syrovia.sdk.channel_yaoling.login.NetUtils;
import com.syrovia.sdk.channel_yaoling.model.UserInfo;
import com.syrovia.sdk.channel_yaoling.pay.NetUtil;
import com.syrovia.sdk.channel_yaoling.pay.QueryNetUtils;
import com.syrovia.sdk.channel_yaoling.role.RoleNetUtils;
import com.syrovia.sdk.channel_yaoling.util.Logger;
import com.syrovia.sdk.channel_yaoling.util.TextUtil;
import com.syrovia.sdk.channel_yaoling.util.Util;
import com.syrovia.yfsdk.ActivityCallbackAdapter;
import com.syrovia.yfsdk.LoginResult;
import com.syrovia.yfsdk.PayParams;
import com.syrovia.yfsdk.RoleParams;
import com.syrovia.yfsdk.SDKConfigData;
import com.syrovia.yfsdk.YFListener;
import com.syrovia.yfsdk.YFSDK;
import com.syrovia.yfsdk.crash.YFCrashHandler;
import com.syrovia.yfsdk.net.NetCallBack;
import com.syrovia.yfsdk.net.NetResultCode;
import com.syrovia.yfsdk.utils.DialogUtil;
import com.yx116.gamesdk.api.YX116SDK;
import com.yx116.gamesdk.callback.YX116ExitCallBack;
import com.yx116.gamesdk.callback.YX116InitCallBack;
import com.yx116.gamesdk.callback.YX116LoginCallBack;
import com.yx116.gamesdk.callback.YX116LogoutCallBack;
import com.yx116.gamesdk.callback.YX116PayCallBack;
import com.yx116.gamesdk.model.params.YX116PayParams;
import com.yx116.gamesdk.model.params.YX116UserInfo;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class YaolingSdk {
	/**
	 * Created lazily by getInstance, so all channel state below lives on this one object.
	 */
	private static YaolingSdk instance;
	private boolean logoutBeforeLogin = false;
	/**
	 * Parsed in initSDK from the Syrovia_jh_version_code parameter; a value of 111 or more turns on
	 * crash logging.
	 */
	public static int jhVersionCode;
	/**
	 * Set in initSDK; the login callback reads channel_id and game_id from it, so it is null until
	 * initSDK has run.
	 */
	private SDKConfigData sdkParams;
	
	/**
	 * Creates the instance on first use, with no locking.
	 */
	public static YaolingSdk getInstance() {
		if (instance == null) {
			instance = new YaolingSdk();
		}
		return instance;
	}
	
	private YaolingSdk(){ }
	
	
	void initSDK(final Activity context, final YFListener yfListener){
		// Boolean.parseBoolean treats a missing key, or any value other than "true" in any case,
		// as false, which leaves logging off.
		Logger.setLog(Boolean.parseBoolean(Util.channelConfigMap.get("show_log")));
		YX116SDK.onCreate(context);		
		// The logout handler is registered and init success sent only after auth succeeds; if auth
		// fails, init failure is sent and channel logouts never reach yfListener.
		YX116SDK.auth(context, null, new YX116InitCallBack() {			//注册授权回调
			public void onAuthSuccess() {
				String introduction = YX116SDK.getIntroduction();		//介绍
				String sourceId      = YX116SDK.getSourceId();		
				String other        = YX116SDK.getOther();
				Logger.msg("YaolingSdk 授权成功；\nintroduction:" +
					introduction + "\tsourceId:" +
					sourceId + "\tother:" + other);
		
				/******************* 注册注销账号回调事件 ******************/
				YX116SDK.registerLogoutCallBack(new YX116LogoutCallBack() {

					@Override
					public void onSwitch() {
						Logger.msg("YaolingSdk 切换账号回调");
					}

					@Override
					public void onLogoutSuccess() {
						// Mirrors a channel logout on the game server; whether that request
						// succeeds or fails, the stored user is cleared and logoutCallback fires.
						new LogoutNetUtils().setModle(UserInfo.getInstance()).dowork(context, new NetCallBack<NetResultCode, NetResultCode>() {

							@Override
							public void onInitSuccess(NetResultCode result) {
								try {
									// Wrapped so that an exception while dismissing the dialog
									// cannot skip the cleanup and the callback that follow.
									DialogUtil.dismissDialog();
								} catch (Exception e) {
									e.printStackTrace();
								}
								UserInfo.recycleInstance();
								yfListener.logoutCallback();
							}

							@Override
							public void onInitFail(NetResultCode result) {
								try {
									DialogUtil.dismissDialog();
								} catch (Exception e) {
									e.printStackTrace();
								}
								UserInfo.recycleInstance();
								yfListener.logoutCallback();
							}
						 });
					}

					@Override
					public void onLogoutFail() {
						Logger.msg("YaolingSdk 注销失败");
						// A failed channel logout is still treated locally as logged out.
						UserInfo.recycleInstance();
						yfListener.logoutCallback();
					}
				});
				yfListener.initCallback("success:初始化成功");
			}
			public void onAuthFailed  () {
				Logger.msg("YaolingSdk 授权失败；");
				yfListener.initCallback("fail:授权失败");
			}
		});
		
		sdkParams = YFSDK.getInstance(context).getSDKParams();
		// Integer.parseInt throws if the parameter is missing or not a decimal integer. That ends
		// initSDK before the lifecycle adapter is set.
		jhVersionCode = Integer.parseInt(sdkParams.getString("Syrovia_jh_version_code"));
		
		// The crash handler gets the application context, not the activity.
		if(jhVersionCode>=111){ // 剧皇版本 大于等于111 的打开本地日志开关
			//创建异常日志管理类
			YFCrashHandler crashHandler = YFCrashHandler.getInstance();
			//注册异常日志类
			crashHandler.init(context.getApplicationContext());
		}

		// Every forwarded lifecycle event reaches YX116SDK with the activity captured here at
		// init.
		YFSDK.getInstance(context).setActivityCallback(new ActivityCallbackAdapter() {
			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				
			}
			@Override
			public void onBackPressed() {
				// Back press starts the channel exit flow; recycle gets no CommonListener here, so
				// completion is reported through yfListener.exitGameCallback.
				YX116SDK.onBackPressed();
				YaolingSdk.this.recycle(context, null, yfListener);
			}
			@Override
			public void onResume() {
				YX116SDK.onResume(context);
			}
			@Override
			public void onPause() {
				YX116SDK.onPause(context);
			}
			@Override
			public void onStop() {
				YX116SDK.onStop(context);
			}
			@Override
			public void onRestart() {
				YX116SDK.onRestart(context);
			}
			@Override
			public void onStart() {
				YX116SDK.onStart(context);
			}
			@Override
			public void onNewIntent(Intent newIntent) {
				YX116SDK.onNewIntent(context, newIntent);
			}
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				YX116SDK.onActivityResult(context, requestCode, resultCode, data);
			}
			@Override
			public void onDestroy() {
				YX116SDK.onDestroy(context);
			}
			@Override
			public void onCreate(Bundle savedInstanceState) {
				
			}
		});
	}
	
	/**
	 * callCount and lastCallTime are the throttle state read and updated by beforeLogin.
	 */
	int callCount = 0;
	long lastCallTime;
	/**
	 * synchronized so that two calls cannot update the throttle fields at the same time.
	 */
	synchronized void login(final Activity context, SDKConfigData sdkParams, final YFListener.LoginListener cb) {
		Logger.msg("Yaoling------------login-------------");
		// A throttled or blocked call returns here without opening the channel login.
		if(!beforeLogin(cb))
			return;
		YX116SDK.login(context, new MYX116LoginCallBack(context, cb));
	}
	
	/**
	 * Allows a login only when no progress dialog is showing and 3000 ms have passed since the
	 * last allowed login. Within that window, the first extra call is dropped silently and any
	 * later one gets failure code 2. For example: allowed at t, dropped at t+1000, code 2 at
	 * t+2000, allowed again at t+3500 with callCount reset. lastCallTime starts at 0, so the first
	 * call passes. While a dialog shows, calls return false with no callback.
	 */
	public boolean beforeLogin(YFListener.LoginListener cb) {
		boolean allowed = false;
		
		if (!DialogUtil.isShowing()) {
			if (System.currentTimeMillis() < lastCallTime + 3000) {
				if(callCount>0){
					Logger.msg("点击登录频率太快,请休息几秒钟");
					cb.failure(2, "点击登录频率太快,请休息几秒钟(YF)");
				}else{
					callCount++;
				}
			} else {
				callCount = 0;
				lastCallTime = System.currentTimeMillis();
				allowed = true;
			}
		}
		return allowed;
	}
	
	/**
	 * Exactly one of cb or yfListener is set, depending on the constructor, and every result path
	 * tries cb first. login() uses the LoginListener form.
	 */
	private class MYX116LoginCallBack implements YX116LoginCallBack{
		private Activity context;
		private YFListener.LoginListener cb;
		private YFListener yfListener;
		
		public MYX116LoginCallBack(Activity context,YFListener.LoginListener cb){
			this.context = context;
			this.cb = cb;
		}
		
		public MYX116LoginCallBack(Activity context,YFListener yfListener){
			this.context = context;
			this.yfListener = yfListener;
		}

		@Override
		public void onLoginSuccess(YX116UserInfo yuserInfo) {
			// Channel account details go into the shared UserInfo singleton before server
			// verification; later role, pay and logout requests read them from there.
			final UserInfo userInfo = UserInfo.getInstance();
			userInfo.setChannel_id(sdkParams.getString("channel_id"));
			userInfo.setChannelToken(yuserInfo.getToken());
			userInfo.setUsername(yuserInfo.getUserName());
			userInfo.setLast_login_time(yuserInfo.getLastLoginTime());
			
			DialogUtil.showDialog(this.context, "登录验证中");
			// The game server checks the channel token. On success, the returned UserInfo supplies
			// the player id, channel id, agent, stat JSON and player token for the LoginResult.
			new NetUtils().setModle(userInfo).dowork(context, new NetCallBack<UserInfo, NetResultCode>() {
				@Override
				public void onInitSuccess(UserInfo result) {
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					LoginResult loginResult = new LoginResult(result.getPlayer_id(), result.getChannel_id(), result.getAgent(), result.toStatJson().toString());
					loginResult.setToken(result.getPlayer_token());
					// Reads the field that initSDK set, not a per-call value.
					loginResult.setGameId( sdkParams.getString("game_id") );
					if(MYX116LoginCallBack.this.cb!=null){
						MYX116LoginCallBack.this.cb.succeed(loginResult);
					}else{
						
						MYX116LoginCallBack.this.yfListener.YFLoginCallback(loginResult,200,"登录成功（YF）");
					}
				}

				@Override
				public void onInitFail(NetResultCode result) {
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(MYX116LoginCallBack.this.cb!=null){
						MYX116LoginCallBack.this.cb.failure(result.code, result.msg);
					}else{
						MYX116LoginCallBack.this.yfListener.YFLoginCallback(null,2,"登录失败（YF）");
					}
					// The toast is shown only after the listener has been told of the failure.
					Util.showNetFailToast(context, result.toString(), null);
				}
			});
		}

		@Override
		public void onLoginFailed() {
			try {
				DialogUtil.dismissDialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(cb!=null){
				cb.failure(2, "渠道登录失败（YF）");
			}else{
				yfListener.YFLoginCallback(null,2,"登录失败（YF）");
			}
		}

		@Override
		public void onLoginCanceled() {
			// A cancelled login only closes the dialog; no listener is called.
			try {
				DialogUtil.dismissDialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
	}
	
	void roleDataUpload(final Activity context, RoleParams rp,
			final YFListener.Listener cb) {
		// A null RoleParams is rejected with code 4.
		if (rp == null) {
			cb.failure(4, "提交角色信息为空（YF）");
			return;
		}
		// Data type 5 is the type pay() gives its own role record, which it uploads itself after a
		// confirmed payment. Such records are ignored here, with no callback.
		if (rp.getDataType() != 5) {
			// Stores the role through RoleParams.setRoleParams before any upload.
			updateRoleParams(rp);
			
			// The role level must be a decimal integer string: "12" works, but "" makes
			// Integer.parseInt throw.
			YX116SDK.setUserGameRole(context , UserInfo.getInstance().getUsername(), rp.getServerId(), rp.getServerName(), rp.getRoleName(), rp.getRoleid(), Integer.parseInt(rp.getRoleLevel()));
			
			new RoleNetUtils().setModle(rp).dowork(context, new NetCallBack<NetResultCode, NetResultCode>() {

				@Override
				public void onInitSuccess(NetResultCode result) {
					cb.succeed(result.msg);
				}

				@Override
				public void onInitFail(NetResultCode result) {
					cb.failure(result.code, result.msg);
				}
			});

		}
	}

	void pay(final Activity context, final PayParams payParams,
			final YFListener.PayListener callback) {
		Logger.msg("LenovoSdk------------Pay-------------");
		// While any progress dialog is showing, including one from a pending order, a new pay call
		// is dropped with no callback.
		if (!DialogUtil.isShowing()) {
			DialogUtil.showDialog(context, true, "正在下单");
			// A null or blank extension falls back to the CP order id, and missing VIP and role
			// levels become "0" and "1". These defaults are written into the caller's payParams
			// itself.
			if (payParams.getExtension() == null
					|| payParams.getExtension().trim().equals("")) {
				payParams.setExtension(payParams.getCpOrderId());
			}
			payParams.setVipLevel(TextUtil.isStrNull(payParams.getVipLevel()) ? "0"
					: payParams.getVipLevel());
			payParams
					.setRoleLevel((TextUtil.isStrNull(payParams.getRoleLevel())) ? "1"
							: payParams.getRoleLevel());
			
			// NetUtil places the order with the game server first; the channel payment opens only
			// if that request succeeds.
			new NetUtil().setModle(payParams).dowork(context, new NetCallBack<Map<String, String>, NetResultCode>() {

				@Override
				public void onInitSuccess(Map<String, String> result) {
					try {
						DialogUtil.dismissDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Built from the payment for the upload after a confirmed payment; data type 5
					// makes roleDataUpload skip it.
					final RoleParams roleParams = new RoleParams();
					roleParams.setRoleid(payParams.getRoleId());
					roleParams.setRoleName(payParams.getRoleName());
					roleParams.setRoleVip(TextUtil.isStrNull(payParams.getVipLevel()) ? "0" : payParams.getVipLevel());
					roleParams.setRoleLevel(TextUtil.isStrNull(payParams.getRoleLevel()) ? "0" : payParams.getRoleLevel());
					roleParams.setServerId(payParams.getServerId());
					roleParams.setServerName(payParams.getServerName());
					roleParams.setDataType(5);
					
					// Channel payment parameters are copied one by one from payParams, including
					// the extension as extra.
					YX116PayParams mPayParams = new YX116PayParams();
					
					mPayParams.setUsername(UserInfo.getInstance().getUsername());
					mPayParams.setAmount(payParams.getPrice());
					mPayParams.setOrderid(payParams.getOrderId());
					mPayParams.setRolename(payParams.getRoleName());
					mPayParams.setRolenid(payParams.getRoleId());
					mPayParams.setProductname(payParams.getProductName());
					mPayParams.setProductDesc(payParams.getProductdesc());
					mPayParams.setGameServerId(payParams.getServerId());
					mPayParams.setGameServerName(payParams.getServerName());
					mPayParams.setExtra(payParams.getExtension());
						
					Logger.msg("userName:"+mPayParams.getUsername()
					+"\namount:"+mPayParams.getAmount()
					+"\norderId:"+mPayParams.getOrderid()
					+"\nroleName:"+mPayParams.getRolename()
					+"\nroleId:"+mPayParams.getRolenid()
					+"\nproductName:"+mPayParams.getProductname()
					+"\nproductDesc:"+mPayParams.getProductDesc()
					+"\ngameServerId:"+mPayParams.getGameServerId()
					+"\ngameServerName:"+mPayParams.getGameServerName()
					+"\nextra:"+mPayParams.getExtra());
					
					// Only onPaySuccess and onPayFailed reach the callback; cancel and checking
					// are only logged.
					YX116SDK.pay(context, mPayParams, new YX116PayCallBack() {
						@Override
						public void onPaySuccess() {
							Logger.msg("渠道支付成功");
							
							// Integer.parseInt needs the role level to be a decimal string here
							// too.
							YX116SDK.setUserGameRole(context , UserInfo.getInstance().getUsername(), roleParams.getServerId(), roleParams.getServerName(), roleParams.getRoleName(), roleParams.getRoleid(), Integer.parseInt(roleParams.getRoleLevel()));
							
							// The server query runs once, on the Timer's own thread, 1000 ms after
							// the channel reports success; the task cancels the Timer so its thread ends.
							final Timer queryTimer = new Timer();
							TimerTask queryTimerTask = new TimerTask() {

								@Override
								public void run() {
									queryTimer.cancel();
									// QueryNetUtils asks the server to confirm the order. Only a
									// confirmed order leads to the charge-tagged role upload, the
									// stored PayParams and callback.succeed.
									new QueryNetUtils().setModle(payParams).dowork(context, new NetCallBack<NetResultCode, NetResultCode>() {

										@Override
										public void onInitSuccess(NetResultCode result) {
											RoleNetUtils roleNetUtils = new RoleNetUtils();
											roleNetUtils.setChargeMoney(payParams.getPrice());
											// Given a null callback, so the result of this upload
											// is never reported.
											roleNetUtils.setModle(roleParams).dowork(context, null);
											
											YaolingSdk.this.updatePayParams(payParams);
											callback.succeed(result.msg);
										}

										@Override
										public void onInitFail(NetResultCode result) {
											callback.failure(result.code, result.msg);
										}
									});
								}
							};
							queryTimer.schedule(queryTimerTask, 1000);
						}
						@Override
						public void onPayFailed() {
							Logger.msg("渠道支付失败");
							// Channel failures use code 1001, while server failures pass on the
							// NetResultCode code.
							callback.failure(1001, "渠道支付失败（YF）");
						}	
						@Override
						public void onPayCancel() {
							Logger.msg("渠道支付取消");
						}
						@Override
						public void onPayChecking() {
							Logger.msg("渠道支付检查中");
						}
					});
				}

				@Override
				public void onInitFail(NetResultCode result) {
					// callback.failure is outside the try block, so an exception from dismissDialog
					// or from the toast cannot skip it.
					try {
						DialogUtil.dismissDialog();
						Util.showNetFailToast(context, null, result);
					} catch (Exception e) {
						e.printStackTrace();
					}
					callback.failure(result.code, result.msg);
				}

			});
		}
	}
	
	/**
	 * Only asks the channel to log out. The result arrives at the handler registered in initSDK,
	 * which calls yfListener.logoutCallback.
	 */
	void logout(Activity context, final YFListener.CommonListener cb){
		Logger.msg("Yaoling------------logout-------------");
		YX116SDK.logoutAccount();
	}

	/**
	 * Opens the channel exit flow. On confirmation, it logs the account out on the game server and
	 * clears the stored user. Completion goes to cb when given and to yfListener otherwise, so
	 * callers pass one of them: exitGame passes cb, and back press passes yfListener.
	 */
	void recycle(final Activity context,final YFListener.CommonListener cb,final YFListener yfListener) {
		YX116SDK.exit(context, new YX116ExitCallBack() {
			@Override
			public void onExit() {
				DialogUtil.showDialog(context, "正在注销");
				// Server logout success and failure are handled alike, so the exit always
				// completes.
				new LogoutNetUtils().setModle(UserInfo.getInstance()).dowork(context, new NetCallBack<NetResultCode, NetResultCode>() {

					@Override
					public void onInitSuccess(NetResultCode result) {
						try {
							DialogUtil.dismissDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
						UserInfo.recycleInstance();
						if(cb!=null)cb.callback();
						else yfListener.exitGameCallback();
					}

					@Override
					public void onInitFail(NetResultCode result) {
						try {
							DialogUtil.dismissDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
						UserInfo.recycleInstance();
						if(cb!=null)cb.callback();
						else yfListener.exitGameCallback();
					}
				 });
			}
		});
		
	}
	
	/**
	 * Keeps the latest reported role in the static holder on RoleParams.
	 */
	private void updateRoleParams(RoleParams roleParams) {
		RoleParams.setRoleParams(roleParams);
	}
	
	/**
	 * Reached only for payments the server has confirmed; the payment is kept in the static holder
	 * on PayParams.
	 */
	private void updatePayParams(PayParams payParams) {
		PayParams.setPayParams(payParams);
	}

}
