/*
 * Connects the game to the GameInterface billing SDK: construction initialises the SDK with the
 * context, which must be an Activity, and registers a login listener that stores the SDK's user
 * id. Login does not use the SDK and reports a UUID built from device identifiers instead.
 * Purchases need setPlatformParas to have stored the user and server ids first, because the pay
 * serial number is built from them.
 */
package android.paw.platform.p_cmcc;

import android.app.Activity;
import android.content.Context;
import android.paw.platform.PlatformConfig;
import android.paw.platform.PlatformDataStruct;
import android.paw.platform.PlatformServiceBase;
import android.paw.platform.PlatformServiceImplCallback;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import java.util.UUID;

public class P_CMCCServiceImpl extends PlatformServiceBase {
	private Context mContext;
	private PlatformServiceImplCallback mCallbackImpl;
	
	private String mGameUserId;
	private String mServerId;
	
	private String mUserId; 
	
	public P_CMCCServiceImpl(PlatformConfig config, Context context, PlatformServiceImplCallback callbackImpl) {
		mCallbackImpl = callbackImpl;
		mContext = context;
		init();
	}
	
	void init(){
		mUserId = null;
		// The context is cast to Activity here, so a context of any other kind throws during
		// construction.
		GameInterface.initializeApp((Activity)mContext);
		GameInterface.setLoginListener(mContext, new GameInterface.ILoginCallback() {
            @Override
            public void onResult(int resultCode, String userId, Object userInfo) {  
            	Log.d("vvvv", "Login.Result="+userId);
            	// Result codes 1 and 2 both store the id, and any other code leaves mUserId
            	// unchanged.
            	if (resultCode == 1) {
            		mUserId = userId;
                }  
                if (resultCode ==2) {
                	mUserId = userId;
                }

                // userInfo参数忽略。  
            }
		});
	}

	@Override
	public void platformLogin() {
		PlatformDataStruct data = new PlatformDataStruct();
		data.mPlatformName = getDeviceID();
		mCallbackImpl.loginPlatformFinish(data);
	}
	@Override
	public void platformLogout() {
	}
	@Override
	public void platformInAppPurchase(String productid) {
		GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {
			@Override
	        public void onResult(int resultCode, String billingIndex ,Object obj) {
				// Every purchase result passes this single-space string as its product data.
				String productdata=" ";
				// SDK codes 1, 2, 3 and 0 are mapped to 0, 1, 2 and 3 for the game, and any other
				// code produces no callback.
				if (1 == resultCode) {
					//成功
					mCallbackImpl.purchaseFinish(0, productdata, billingIndex);
	            }
				else if (2 == resultCode) {
					//失败
					mCallbackImpl.purchaseFinish(1, productdata, billingIndex);
	            }
				else if (3 == resultCode) {
					//取消
					mCallbackImpl.purchaseFinish(2, productdata, billingIndex);
				}
				else if (resultCode == 0) {
					//未知
					mCallbackImpl.purchaseFinish(3, productdata, billingIndex);
				}
			}
		};
		
		GameInterface.doBilling(mContext, true, true, productid , getPaySerialNo(),billingCallback);
	}
	@Override
	public void platformDestroy() {
	}
	@Override
	public void setPlatformParas(String []pram){
		//0: user id, 1: server id
		mGameUserId = pram[0];
		mServerId = pram[1];
	}
	@Override
	public boolean platformMusicEnable(){
		return GameInterface.isMusicEnabled();
	}
	
	@Override
	public void askForExit() {
		// Confirming finishes the Activity, and cancelling does nothing.
		GameInterface.exit(mContext, new GameInterface.GameExitCallback() {    
	            @Override    
	            public void onCancelExit() {     
	            	
	            }   
	            @Override    
	            public void onConfirmExit() {
	            	((Activity) mContext).finish() ;
	            }    
        }); 
	}
	@Override
	public void viewMoreGame (){
		GameInterface.viewMoreGames(mContext);	
	}
	// left-pads "<userId>_<serverId>" with zeros to at least 16 characters
	private String getPaySerialNo() {
		// For example, user "42" and server "7" give "42_7", which has 4 characters and is padded
		// to "000000000000" plus "42_7". If the ids were never set, the result starts from
		// "null_null".
		String cpparam = mGameUserId + "_"  + mServerId;
        while (cpparam.length() < 16) {
        	cpparam = '0' + cpparam;
        }
		return cpparam;
	}
	private String getDeviceID() {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// The "" + concatenation turns a null identifier into the text "null", so hashCode never
		// sees null.
		String tmDevice = "" + tm.getDeviceId();
		String tmSerial = "" + tm.getSimSerialNumber();
		String androidId = "" + android.provider.Settings.Secure.getString( mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID); 
		// The high 64 bits come from the Android ID hash, and the low 64 bits combine the device
		// id hash, shifted up 32, with the SIM serial hash.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode()); 
		String deviceId = deviceUuid.toString(); 
		return deviceId; 
	} 

}
