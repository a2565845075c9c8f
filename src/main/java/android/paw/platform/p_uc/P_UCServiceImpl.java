/*
 * Connects the game's platform layer to the UC game SDK. Login is lazy. While isInited is false,
 * platformLogin calls init, which checks the network on the main thread, registers a logout
 * listener, sets the orientation and initializes the SDK. On success, the init callback sets
 * isInited and calls platformLogin again, which then posts the real login. A successful login
 * shows the floating button and passes the session id to the callback object. Every failure stage
 * reports loginPlatformFailed with code 2, and purchase results are only printed.
 */
package android.paw.platform.p_uc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.paw.platform.PlatformConfig;
import android.paw.platform.PlatformDataStruct;
import android.paw.platform.PlatformServiceBase;
import android.paw.platform.PlatformServiceImplCallback;
import android.provider.Settings;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class P_UCServiceImpl extends PlatformServiceBase{
	private PUCPlatformConfig mConfig;
	private Context mContext;
	private PlatformServiceImplCallback mCallbackImpl;
	private boolean isInited;
	private Handler mHandler;
    
	public P_UCServiceImpl(PlatformConfig config, Context context,
			PlatformServiceImplCallback callbackImpl) {
		mConfig = (PUCPlatformConfig)config;
		mCallbackImpl = callbackImpl;
		mContext = context;
		isInited = false;
		mHandler = new Handler(mContext.getMainLooper());
	}

	/**
	 * Returns whether APNUtil sees a network. When it sees none, it shows a dialog offering
	 * Settings or Exit and reports the login failure at once, so login has to be started again
	 * after the network comes back.
	 */
	public boolean checkNetwork() {
		if (!APNUtil.isNetworkAvailable(mContext)) {
			AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					mContext.startActivity(intent);
				}
			});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// System.exit ends the whole process, not just this screen.
					System.exit(0);
				}
			});
			ab.show();
			mCallbackImpl.loginPlatformFailed(2, "网络连接");
			return false;
		} else {
			return true;
		}

	}
	
	/**
	 * The work is posted to the main looper so that the dialog in checkNetwork is built on the UI
	 * thread.
	 */
	protected void init() {

		mHandler.post(new Runnable() {
			@Override
			public void run() {

				if (checkNetwork()) {
					try {
						// If the SDK rejects this listener, the exception is swallowed and
						// initialization goes on without logout notification.
						UCGameSDK.defaultSDK().setLogoutNotifyListener(
								new UCCallbackListener<String>() {
									@Override
									public void callback(int statuscode,
											String msg) {
										mCallbackImpl.logoutPlatformFinish();
									}
								});
					} catch (UCCallbackListenerNullException e) {
					}

					// 创建游戏参数对象，只在SDK初始化时使用
					GameParamInfo gpi = new GameParamInfo();
					gpi.setCpId(mConfig.mCPId);
					gpi.setGameId(mConfig.mGameId);
					gpi.setServerId(mConfig.mServerId);
					gpi.setFeatureSwitch(new FeatureSwitch(true, true));
					// SDK初始化
					try {
						// Only the value 1 selects landscape; any other value gives portrait.
						if (mConfig.mOrientation == 1)
							UCGameSDK.defaultSDK().setOrientation(
									UCOrientation.LANDSCAPE);
						else
							UCGameSDK.defaultSDK().setOrientation(
									UCOrientation.PORTRAIT);

						UCGameSDK.defaultSDK().initSDK(mContext,
								UCLogLevel.DEBUG, mConfig.mIsDebug, gpi,
								new UCCallbackListener<String>() {
									@Override
									public void callback(int code, String msg) {
										switch (code) {
										// On code 0, isInited is set before platformLogin is
										// called, so the second call skips init and posts the SDK
										// login. Codes other than 0 and -100 change nothing and
										// report nothing.
										case 0:
											/**
											 * 初始化成功。
											 */
											isInited = true;
											platformLogin();
											break;
										case -100:
											/**
											 * 初始化失败。
											 */
											isInited = false;
											mCallbackImpl.loginPlatformFailed(2, "SDK未初始化");
											break;
										}
									}
								});
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
						mCallbackImpl.loginPlatformFailed(2, "SDK未初始化");
					} catch (Exception e) {
						e.printStackTrace();
						mCallbackImpl.loginPlatformFailed(2, "SDK未初始化");
					}
				}
			}
		});
	}

	@Override
	public void platformLogin() {
		if (isInited == false) {
			init();
			return;
		}

		mHandler.post(new Runnable() {
			@Override
			public void run() {

				try {
					UCGameSDK.defaultSDK().login((Activity)mContext,
							new UCCallbackListener<String>() {
								@Override
								public void callback(int code, String msg) {
								 	// Code 0 is success and -10 is reported as an uninitialized
								 	// SDK. Any other code produces no callback.
								 	if (code == 0) {
										PlatformDataStruct data = new PlatformDataStruct();
										// The SDK session id is passed to the game as
										// mPlatformName.
										data.mPlatformName = UCGameSDK.defaultSDK().getSid();
										((Activity)mContext).runOnUiThread(new Runnable() {
											@Override
											public void run() {
												try {
													UCGameSDK.defaultSDK().createFloatButton((Activity)mContext, new UCCallbackListener<String>() {

														@Override
														public void callback(int statuscode, String data) {
															Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);
														}
													});
													// The button's position comes from the config fields
													// mFloatx and mFloaty.
													UCGameSDK.defaultSDK().showFloatButton((Activity)mContext, mConfig.mFloatx, mConfig.mFloaty, true);
												}
												catch(UCCallbackListenerNullException e) {
													e.printStackTrace();
												}
												catch(UCFloatButtonCreateException e) {
													e.printStackTrace();
												}
											}
										});
										mCallbackImpl.loginPlatformFinish(data);
								 	}
								 	if (code == -10) {
								 		mCallbackImpl.loginPlatformFailed(2, "SDK未初始化");
								 	}
								 							
								}
							});
				} catch (UCCallbackListenerNullException e) {
					// This failure is reported only when login throws
					// UCCallbackListenerNullException. Errors inside the callback are handled
					// there instead.
					mCallbackImpl.loginPlatformFailed(2, "登录失败");
				}
			}
		});
	}

	@Override
	public void platformLogout() {
		try {
			// The exception is swallowed. The logout listener registered in init is what reports
			// logoutPlatformFinish.
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {

		}
	}
	


	//支付回调对象，支付相关接口返回的结果会被{@link #callback(int, Object)}方法处理
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>(){
			/**
			 * SDK操作结果回调方法。
			 * 
			 * @param statudcode - SDK定义操作状态码。
			 * @param orderInfo - 如果支付操作成功且statudcode为0，orderInfo为订单信息
			 */
			@Override
			public void callback(int statudcode,OrderInfo orderInfo) {
				// Only status 0 with a non-null order is handled, and the order is only printed to
				// stdout. mCallbackImpl is never told the result of a purchase.
				if(statudcode ==  0   && orderInfo !=  null ){
					String ordereId =  orderInfo.getOrderId();
					float orderAmount =  orderInfo.getOrderAmount();
					int payWay =  orderInfo.getPayWay();
					String payWayName =  orderInfo.getPayWayName();
					System.out.print(ordereId + "," + orderAmount + "," + payWay + "," + payWayName);
				}
			}
		};
		
	@Override
	public void platformInAppPurchase(String productid) {
		PaymentInfo pInfo = new PaymentInfo();
		// The config's server id goes into the payment twice, once as a string in custom info and
		// once as the server id. For example, server id 12 gives custom info "12".
		pInfo.setCustomInfo("" + mConfig.mServerId);
		pInfo.setServerId(mConfig.mServerId);
		try {
			// A UCCallbackListenerNullException is swallowed here, so the caller gets no purchase
			// failure.
			UCGameSDK.defaultSDK().pay(mContext, pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {}
	}

	@Override
	public void platformDestroy() {
		UCGameSDK.defaultSDK().exitSDK();
	}
	
}
