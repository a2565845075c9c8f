/*
 * Connects the game's platform layer to the Duoku SDK. The constructor initializes the SDK with
 * the config's app id and key, sets the screen orientation, and registers a logout listener that
 * forwards to the callback object. Login runs on the main thread and reports success or a network
 * failure through that same callback. setPlatformParas must run before a purchase so that the
 * custom payment parameter carries the user and server ids. Each purchase creates a random order
 * serial and uses the product id as the amount.
 */
package android.paw.platform.p_duoku;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.paw.platform.PlatformConfig;
import android.paw.platform.PlatformDataStruct;
import android.paw.platform.PlatformServiceBase;
import android.paw.platform.PlatformServiceImplCallback;
import android.util.Log;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.DkProCallbackListener;

import java.util.UUID;

public class P_duokuServiceImpl extends PlatformServiceBase{
	private PDuokuPlatformConfig mConfig;
	private Context mContext;
	private PlatformServiceImplCallback mCallbackImpl;
	private String mGameUserId;
	private String mServerId;
	private Handler mHandler;
	private DkProCallbackListener.OnExitChargeCenterListener mOnExitChargeCenterListener;
	
	public P_duokuServiceImpl(PlatformConfig config, Context context,
			PlatformServiceImplCallback callbackImpl) {
		// The cast throws ClassCastException unless the caller passes a PDuokuPlatformConfig.
		mConfig = (PDuokuPlatformConfig)config;
		mCallbackImpl = callbackImpl;
		mContext = context;
		// This handler is bound to the main looper, so work posted through it, such as the login
		// call, runs on the UI thread.
		mHandler = new Handler(mContext.getMainLooper());
		// This charge-center exit listener only logs the order id. It never reports a purchase
		// result to mCallbackImpl.
		mOnExitChargeCenterListener = new DkProCallbackListener.OnExitChargeCenterListener() {  
			  
	            @Override  
	            public void doOrderCheck(boolean needcheck, String orderid) {  
	        		Log.d("test", "orderid == " + orderid);
	            }   
	        };  
		
		// 初始化
		DkPlatformSettings appInfo = new DkPlatformSettings();
		appInfo.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
		appInfo.setmAppid(mConfig.appId);
		appInfo.setmAppkey(mConfig.appKey);
		DkPlatform.getInstance().init(mContext, appInfo);
		
		// Landscape is the fallback, so any orientation value other than 0 gives landscape.
		int orient = DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE;
		if(mConfig.mOrientation == PDuokuPlatformConfig.orientation_portarit)
			orient = DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT;
		DkPlatform.getInstance().dkSetScreenOrientation(orient);
		
		DkPlatform.getInstance().dkSetOnUserLogoutListener(new DkProCallbackListener.OnUserLogoutLister() {
			
			@Override
			public void onUserLogout() {
				//执行游戏注销后的内容
				mCallbackImpl.logoutPlatformFinish();;
			}
		});
		
	}
	
	@Override
	public void platformLogin() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// mContext must be an Activity here, or the cast throws.
				DkPlatform.getInstance().dkLogin((Activity)mContext, new DkProCallbackListener.OnLoginProcessListener() {  
		            @Override  
		            public void onLoginProcess(int code) {  
		                switch(code){  
		                // The SDK code 1021 counts as login success, and 1106 counts as a network
		                // failure. Any other code is ignored, so the caller gets no callback for
		                // it.
		                case 1021:  
		                	PlatformDataStruct data = new PlatformDataStruct();
		                	// The uid, session id and user name are joined with "|", for example
		                	// "123|abc|name", and the result is passed as mPlatformName.
		                	data.mPlatformName = DkPlatform.getInstance().dkGetLoginUid() + "|" +
		                			DkPlatform.getInstance().dkGetSessionId() + "|" + 
		                			DkPlatform.getInstance().dkGetLoginUserName();
		                	mCallbackImpl.loginPlatformFinish(data);
		                    break;  
		                case 1106:  
		                	mCallbackImpl.loginPlatformFailed(2, "网络连接");
		                    break;  
		                }  
		            }  
		        });
			}
		});
	}

	@Override
	public void platformLogout() {
		
	}

	@Override
	public void setPlatformParas(String[] paras) {
		// paras must hold at least two entries, or indexing throws ArrayIndexOutOfBoundsException.
		mGameUserId = paras[0];
		mServerId = paras[1];
	}
	
    /**
     * Builds "userId_serverId", for example "1001_7". If setPlatformParas was never called, both
     * fields are null and the result is "null_null".
     */
    private String getPaySerialNo() {
		//自定义参数 用户ID_游戏服务器id
		String cpparam = new StringBuilder(String.valueOf(mGameUserId)).append("_").
    			append(mServerId).toString();
    		
    		return cpparam;
	}

	@Override
	public void platformInAppPurchase(String productid) {
		UUID guid = UUID.randomUUID();
		String cooOrderSerial = guid.toString();
		// Removing the hyphens turns the 36-character UUID into 32 hex characters.
		cooOrderSerial = cooOrderSerial.replace("-", "".trim());
		// The product id is read as the integer amount. A non-numeric id makes parseInt throw
		// NumberFormatException before the SDK is called.
		int amountInt = Integer.parseInt(productid);
		int exchangeRatio = 10; // 兑换比例
		Log.d("test", "cooOrderSerial:" + cooOrderSerial);
		DkPlatform.getInstance().dkUniPayForCoin((Activity)mContext, exchangeRatio, "钻石", cooOrderSerial, amountInt, getPaySerialNo(), 
				mOnExitChargeCenterListener );
	}

	@Override
	public void platformDestroy() {
		DkPlatform.getInstance().dkReleaseResource((Activity)mContext);
	}

}
