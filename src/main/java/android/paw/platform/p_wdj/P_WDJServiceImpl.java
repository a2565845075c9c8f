/*
 * Connects the game platform layer to the payment SDK's account and pay services: the constructor
 * initialises the SDK's pay configuration with the configured app key id and secret, login and
 * logout go to the account object, and purchases go to the pay object. Login and purchase results
 * come back through SDK callbacks and are passed to mCallbackImpl. setPlatformParas stores the
 * game user id and server id that getPaySerialNo later pads into the merchant order number, so it
 * should run before platformInAppPurchase.
 */
package android.paw.platform.p_wdj;

import android.content.Context;
import android.os.Handler;
import android.paw.platform.PlatformConfig;
import android.paw.platform.PlatformDataStruct;
import android.paw.platform.PlatformServiceBase;
import android.paw.platform.PlatformServiceImplCallback;
import android.util.Log;

import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;
import com.wandoujia.sdk.plugin.paysdkimpl.PayConfig;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouAccountImpl;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;
import com.wandoujia.wandoujiapaymentplugin.utils.MSG;

public class P_WDJServiceImpl extends PlatformServiceBase {
	
	private WDJPlatformConfig mConfig;
	private PlatformServiceImplCallback mCallbackImpl;
	private Context mContext;
	private Handler mHandler;
	
	public P_WDJServiceImpl(PlatformConfig config, Context context, PlatformServiceImplCallback callbackImpl){
		mConfig = (WDJPlatformConfig)config;
		mCallbackImpl = callbackImpl;
		mContext = context;
		
		mHandler=new Handler(mContext.getMainLooper());
		
		// Java runs the field initialisers for account and wandoupay before this constructor body,
		// so those SDK objects are built before PayConfig.init is called.
		PayConfig.init(context, mConfig.mAppKeyId, mConfig.mSecretkey);
	}
	
	private WandouAccount account = new WandouAccountImpl();
	private WandouPay wandoupay = new WandouPayImpl();
	
	@Override
	public void platformLogin(){
    	account.doLogin(mContext , new LoginCallBack() {
				
			@Override
			public void onSuccess(User user, int info) {
				Log.w("login" , "success:+" + user);
				Long uid = user.getUid();
				user.getNick();
				String token = user.getToken();
				
				PlatformDataStruct data = new PlatformDataStruct();						
				// The platform name carries both login values as "uid_token"; for example, uid 123
				// and token "abc" give "123_abc".
				data.mPlatformName = uid + "_" + token;
				mCallbackImpl.loginPlatformFinish(data);
			}
			
			@Override
			public void onError(int returnCode, String info) {
				Log.e("Error" , MSG.trans(info));
				// Every login error is reported with code 2 and the SDK's translated message.
				mCallbackImpl.loginPlatformFailed(2, MSG.trans(info));
			}
		});			
	}
	
	@Override
	public void platformLogout(){
		// No callback is given, so logout reports nothing back to mCallbackImpl.
		account.doLogout(mContext , null);
	}

	@Override
	public void platformInAppPurchase(String productid) {
		// productid must look like "item;amount". For example, "Gems;6" gives an order for "Gems"
		// of 6 * 100 = 600 fen. Without a ';', paras[1] throws, and a non-integer amount makes
		// parseInt throw.
		String[] paras = productid.split(";");
		long moneyInFen = Integer.parseInt(paras[1])*100;
		WandouOrder order = new WandouOrder(mConfig.mAppName, paras[0], moneyInFen);		
		order.setOut_trade_no(getPaySerialNo());  //merchant order num
		
		wandoupay.pay(mContext, order, new PayCallBack() {
			@Override
			public void onSuccess(User user, WandouOrder order) {						
				Log.w("DemoPay" , "onSuccess:" + order);
				
				// Code 0 reports success and code 1 reports failure, each with the order's
				// description.
				mCallbackImpl.purchaseFinish(0, " ", order.desc);
			}
	
			@Override
			public void onError(User user, WandouOrder order) {
				Log.w("DemoPay" , "onError:" + order);
				
				mCallbackImpl.purchaseFinish(1, " ", order.desc);
			}
			
		});	
	}

	@Override
	public void platformDestroy() {
		
	}
	
	/**
	 * Joins user id and server id with '_' and left-pads the result with '0' to 50 characters; for
	 * example, "42_7" gets 46 leading zeros. Longer values are returned unchanged, and unset
	 * fields appear as "null".
	 */
	private String getPaySerialNo() {
		String gameUserId = mGameUserId;
		String serverId = mServerId;

		String cpparam = gameUserId + "_" + serverId;
		while (cpparam.length() < 50) {
			cpparam = "0" + cpparam;
		}
		return cpparam;
	}
	
	private String mGameUserId;
	private String mServerId;


	@Override
	public void setPlatformParas(String[] paras) {
		mGameUserId = paras[0];
		mServerId = paras[1];
	}

}
