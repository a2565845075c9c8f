/*
 * Loads the push implementation whose class name is in the config and forwards every push call to
 * it. setupValue finds that class by reflection and calls its constructor that takes (PushConfig,
 * Context, PushServiceImplCallback). If any step fails, the exception message is logged and
 * mServiceImpl stays null. Every forwarded call then does nothing, and isPushEnabled returns
 * false. Log output appears only when the config's debug flag is set.
 */
package android.paw.push;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

public class PushService extends PushServiceBase{

	private String TAG = "PushService";
	private PushConfig mPushConfig;
	private PushServiceImplCallback mCallbackImpl;
	private PushServiceBase mServiceImpl;
	private Context mContext;
	
	public PushService(PushConfig config, Context context, PushServiceImplCallback callbackImpl){
		mPushConfig = config;
		mCallbackImpl = callbackImpl;
		
		// initValue clears the fields first and setupValue then loads the implementation; both are
		// protected, so a subclass can change either step.
		initValue();
		
		setupValue(context);
	}

	protected void initValue() {
		mContext = null;
		mServiceImpl = null;
		
	}

	protected void setupValue(Context context) {
		mContext = context;
		try{
			log("class name:" + mPushConfig.pushMainClass);
			Class<?> c = Class.forName(mPushConfig.pushMainClass); 
			Class<?>[] args = new Class<?>[3]; 
	        args[0] = PushConfig.class; 
	        args[1] = Context.class;
	        args[2] = PushServiceImplCallback.class;
	        // getDeclaredConstructor needs these exact parameter types, so an implementation must
	        // declare a constructor with exactly this signature.
	        Constructor<?> cons = c.getDeclaredConstructor(args); 
	
	        mServiceImpl = (PushServiceBase) cons.newInstance(mPushConfig , mContext , mCallbackImpl);
	        if (mServiceImpl == null) {
	        	log("service imp null");
	        }
		}catch(Exception e){
			// A missing class, a missing constructor or an exception from the constructor all end
			// here and leave mServiceImpl null.
			log(e.getMessage());
			
		}
	}
	
	@Override
	public void startWork(){
		if (mServiceImpl != null) mServiceImpl.startWork();
	}
	
	@Override
	public void stopWork(){
		if (mServiceImpl != null) mServiceImpl.stopWork();
	}
	
	@Override
	public void resumeWork(){
		if (mServiceImpl != null) mServiceImpl.resumeWork();
	}
	
	@Override
	public void setTags(String[] tags){
		if (mServiceImpl != null) mServiceImpl.setTags(tags);
	}
	
	@Override
	public void deleteTags(String[] tags){
		if (mServiceImpl != null) mServiceImpl.deleteTags(tags);
	}
	
	@Override
	public boolean isPushEnabled(){
		return mServiceImpl != null && mServiceImpl.isPushEnabled();
	}
	
	private void log(Object msg){
		if(mPushConfig != null && mPushConfig.mIsDebug){
			Log.d(TAG, "" + msg);
		}
		
	}
}
