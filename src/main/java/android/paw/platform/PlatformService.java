package android.paw.platform;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

/**
 * Forwards every call to the implementation class named in the config, which is chosen once at
 * construction.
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

			// The named class must declare a constructor taking exactly (PlatformConfig, Context,
			// PlatformServiceImplCallback), in that order, because getDeclaredConstructor matches
			// exact parameter types.
			Class<?> c = Class.forName(mPlatformConfig.platformMainClass);
			
			Class[] args = new Class[] {PlatformConfig.class, Context.class, PlatformServiceImplCallback.class}; 
			Constructor<?> cons = c.getDeclaredConstructor(args);

			mServiceImpl = (PlatformServiceBase)cons.newInstance(mPlatformConfig, mContext, mCallbackImpl);
		}
		catch(Exception e) {
			log(e.getMessage());
		}
	}
	
	public void platformLogin(){
		mServiceImpl.platformLogin();
	}
	
	public void platformLogout(){
		mServiceImpl.platformLogout();
	}
	
	public void platformInAppPurchase(String productid){
		mServiceImpl.platformInAppPurchase(productid);
	}
	public void platformDestroy(){
		mServiceImpl.platformDestroy();
	}
	public boolean platformMusicEnable(){
		return mServiceImpl.platformMusicEnable();
	}
	
	public void askForExit(){
		mServiceImpl.askForExit();
	}
	public void viewMoreGame(){
		mServiceImpl.viewMoreGame();
	}
	public void share(String []pram){
		mServiceImpl.share(pram);
	}
	private void log(Object msg){
        if (mPlatformConfig.mIsDebug){
            Log.d(TAG, ""+msg);
        }        
    }
	public void setPlatformParas(String []pram){
		mServiceImpl.setPlatformParas(pram);
	};
}
