/*
 * Drives the NdCommplatform SDK: setup posts the SDK's initialisation to the main thread, and
 * login posts an app-version check whose callback either closes the app or goes on to the SDK
 * login. Every SDK call goes through mHandler, which is bound to the context's main looper, so
 * callbacks, retries and toasts run on that thread. Results reach the game through the callback
 * object as login success, login failure, logout or a request to close the app.
 */
package android.paw.platform.p_91;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.paw.platform.PlatformConfig;
import android.paw.platform.PlatformDataStruct;
import android.paw.platform.PlatformServiceBase;
import android.paw.platform.PlatformServiceImplCallback;
import android.util.Log;
import android.widget.Toast;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdLoginStatus;

public class P_91ServiceImpl extends PlatformServiceBase {
	private Context mContext;
	
	private P91PlatformConfig mConfig;
	private PlatformServiceImplCallback mCallbackImpl;
	
	private NdCommplatform mNdCommplatform;
	private Handler mHandler;
	
	private String TAG = "P_91Service";
	
	public P_91ServiceImpl(PlatformConfig config, Context context, PlatformServiceImplCallback callbackImpl){
		// The config must be a P91PlatformConfig, or this cast throws and construction fails.
		mConfig = (P91PlatformConfig)config;
		mCallbackImpl = callbackImpl;
		init();
		setup(context);
	}
	
	protected void init(){
		mContext = null;
		mNdCommplatform = null;
	}
	protected void setup(Context context){
		mContext = context;
		
		// The handler is created here, so each later method relies on setup having run, which the
		// constructor ensures.
		mHandler =new Handler(mContext.getMainLooper());  
    	// Initialisation runs later on the main thread, and mNdCommplatform stays null until this
    	// posted task runs.
    	mHandler.post(new Runnable() {
			public void run() {
				try{
					
					mNdCommplatform = NdCommplatform.getInstance(); 
					ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),  PackageManager.GET_META_DATA);
					// Debug mode is set only when the package metadata lookup succeeds and
					// mIsDebug is true.
					if (null != ai){
						if (mConfig.mIsDebug) {
							mNdCommplatform.ndSetDebugMode(0);
						}
					}
					NdAppInfo appInfo = new NdAppInfo();  
					appInfo.setCtx(mContext);
					// Integer.valueOf parses the app id, so an id that is not numeric throws, the
					// catch logs it, and initial is never called.
					appInfo.setAppId(Integer.valueOf(mConfig.mAppId)); 
					appInfo.setAppKey(mConfig.mAppKey); 
		        	mNdCommplatform.initial(0, appInfo);  
		        	int orient = 1;
		        	mNdCommplatform.ndSetScreenOrientation(orient);
				}
				catch (Exception e) {
					// Exceptions here are only logged, and the SDK is left uninitialised.
					log(e.getMessage());
				}
        	} 
		});
	}
	
	protected void platformCheckUpdate(){
		NdCallbackListener<Integer> callback = new NdCallbackListener<Integer>() {
			public void callback(int responseCode, Integer t) {
				if (responseCode == 0) {  
					// Result 5 closes the app, and no login follows.
					switch (t) {
					case 5:
						//exit the game or finish the activity
						 mCallbackImpl.closeApp();
						return;
	
					default:
						break;
					}  
					// Any other successful check result goes on to the SDK login.
					platformLoginImpl();
				} else {
					// A non-zero check result shows a toast and fails the login, which is not attempted.
					Toast.makeText(mContext,mConfig.mTextNetException , Toast.LENGTH_LONG).show();
					mCallbackImpl.loginPlatformFailed(responseCode, mConfig.mTextNetException);
				}
			}
		};
		
		// The check is asynchronous, and login continues only from inside the callback above.
		mNdCommplatform.ndAppVersionUpdate(mContext, callback);
	}
	
	public void platformLogin(){
		mHandler.post(new Runnable() {
			public void run() {
				platformCheckUpdate();
			}
		});
		
	}
	protected void platformLoginImpl(){
		mHandler.post(new Runnable() {
			public void run() {
				mNdCommplatform.ndLogin(mContext,new NdMiscCallbackListener.OnLoginProcessListener(){
					@Override
					public void finishLoginProcess(int code) {
						String tip;
						if (code == 0) {
							// A success code is not enough, because the status must also be an
							// account login before the game is told.
							if (mNdCommplatform.ndGetLoginStatus() == NdLoginStatus.AccountLogin) {                        	
								tip = mConfig.mTextLoginSuccess;
								PlatformDataStruct data = new PlatformDataStruct();
								data.mPlatformName = mNdCommplatform.getLoginUin();
								mCallbackImpl.loginPlatformFinish(data);
							} 
							else{
								tip = mConfig.mTextLogining;
								//login again
								platformLoginImpl();
							}
						} else if (code == -12) {
							tip = mConfig.mTextCancelLogin;
							//exit the game or finish the activity
							mCallbackImpl.closeApp();
						} 
						else {
							// For other codes only the toast reports the failure, with the code
							// appended, and the callback is not told.
							tip = mConfig.mTextLoginFialedInfo+""+code;
						}
						final String fin_tip = tip;
						// The toast is posted to the main-thread handler, because the listener may
						// be called off that thread.
						mHandler.post(new Runnable() {
							public void run() {
								Toast.makeText(mContext, fin_tip, Toast.LENGTH_LONG).show();
							}
						});
					}
				});
			}
		});
	}

	public void platformLogout(){
		mHandler.post(new Runnable() {
			public void run() {
		        mNdCommplatform.ndLogout(1, mContext);    
		        // The game is told about the logout right after ndLogout returns, without waiting
		        // for any SDK result.
		        mCallbackImpl.logoutPlatformFinish();
			}
		});
	}
	
	public void platformInAppPurchase(String productid){
		
	}
	public void platformDestroy(){
		mNdCommplatform.destory();
	}
	
	private void log(Object msg){
        Log.d(TAG, ""+msg);        
    }
}
