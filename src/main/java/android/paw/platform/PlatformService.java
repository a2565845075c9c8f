/*
 * Wraps one platform-specific service behind a single object: the constructor clears its fields,
 * then loads the class named by the config's platformMainClass through reflection and builds it
 * with the same config, context and callback. Each public call afterwards checks that instance and
 * forwards to it, so callers never see which platform is in use.
 */
package android.paw.platform;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

/**
 * Forwards every call to the implementation class named in the config, which is chosen once at
 * construction. If that class cannot be made, the calls do nothing and music reports enabled.
 */
public class PlatformService extends PlatformServiceBase {
	private Context mContext;
	
	private PlatformConfig mPlatformConfig;
	private PlatformServiceImplCallback mCallbackImpl;
	
	private PlatformServiceBase mServiceImpl;
	
	private String TAG = "PlatformService";
	
	public PlatformService(final PlatformConfig config, Context context, PlatformServiceImplCallback callbackImpl){
		mPlatformConfig = config;
		mCallbackImpl = callbackImpl;
		
		// initValue must run before setupValue, because setupValue fills in the fields that
		// initValue resets.
		initValue();
		setupValue(context);
	}
	protected void initValue(){
		mContext = null;
		mServiceImpl = null;
	}
	protected void setupValue(Context context){
		mContext = context;
		
		try {
			log("class name:"+mPlatformConfig.platformMainClass);

			Class<?> c = Class.forName(mPlatformConfig.platformMainClass);
			
			// The target class must declare a constructor taking exactly these three types in this
			// order; getDeclaredConstructor throws otherwise, and mServiceImpl stays null.
			Class[] args = new Class[] {PlatformConfig.class, Context.class, PlatformServiceImplCallback.class}; 
			Constructor<?> cons = c.getDeclaredConstructor(args);

			// The cast throws if the class does not extend PlatformServiceBase, and the catch
			// below handles that too.
			mServiceImpl = (PlatformServiceBase)cons.newInstance(mPlatformConfig, mContext, mCallbackImpl);
		}
		catch(Exception e) {
			// Every failure, including a class that is not found, is only logged, and only when
			// mIsDebug is set.
			log(e.getMessage());
		}
	}
	
	public void platformLogin(){
		if (mServiceImpl != null) mServiceImpl.platformLogin();
	}
	
	public void platformLogout(){
		if (mServiceImpl != null) mServiceImpl.platformLogout();
	}
	
	public void platformInAppPurchase(String productid){
		if (mServiceImpl != null) mServiceImpl.platformInAppPurchase(productid);
	}
	public void platformDestroy(){
		if (mServiceImpl != null) mServiceImpl.platformDestroy();
	}
	public boolean platformMusicEnable(){
		// The short-circuit returns true when there is no implementation, which matches the base
		// class default.
		return mServiceImpl == null || mServiceImpl.platformMusicEnable();
	}
	
	public void askForExit(){
		if (mServiceImpl != null) mServiceImpl.askForExit();
	}
	public void viewMoreGame(){
		if (mServiceImpl != null) mServiceImpl.viewMoreGame();
	}
	public void share(String []pram){
		if (mServiceImpl != null) mServiceImpl.share(pram);
	}
	private void log(Object msg){
        if (mPlatformConfig.mIsDebug){
            Log.d(TAG, ""+msg);
        }        
    }
	public void setPlatformParas(String []pram){
		if (mServiceImpl != null) mServiceImpl.setPlatformParas(pram);
	};
}
