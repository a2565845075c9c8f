/*
 * Push implementation that PushService builds by reflection through its three-argument
 * constructor. The constructor passes the callback to PushMessageReceiver through a static setter,
 * so the receiver can report push events. Each operation is one PushManager call using the stored
 * context and the API key from BaiduPushConfig.
 */
package android.paw.push.p_baidu;

import android.content.Context;
import android.paw.push.PushConfig;
import android.paw.push.PushServiceBase;
import android.paw.push.PushServiceImplCallback;

import com.baidu.android.pushservice.PushManager;

import java.util.ArrayList;
import java.util.List;

public class P_BaiduPushServiceImpl extends PushServiceBase{
	
	private BaiduPushConfig mPushConfig;
	private Context mContext;
	private PushServiceImplCallback mCallbackImpl;
	
	public P_BaiduPushServiceImpl(PushConfig config, Context context, PushServiceImplCallback callbackImpl){
		mPushConfig = (BaiduPushConfig)config;
		mCallbackImpl = callbackImpl;
		mContext = context;
		
        PushMessageReceiver.setPushServiceImplCallback(mCallbackImpl);
	}

	@Override
	public void startWork(){
		// startWork passes the application context instead of the stored context; the other calls
		// use mContext as given.
		PushManager.startWork(mContext.getApplicationContext(), 0, mPushConfig.mAPIKey);
	}
	
	@Override
	public void stopWork(){
		PushManager.stopWork(mContext);
	}
	
	@Override
	public void resumeWork(){
		PushManager.resumeWork(mContext);
	}
	
	@Override
	public boolean isPushEnabled(){
		return PushManager.isPushEnabled(mContext);
	}
	
	@Override
	public void setTags(String[] tags){
		// PushManager takes a List, so the array is copied in order; a null array throws in the
		// for-each loop.
		List<String> listValues = new ArrayList<String>();
		for (String s : tags) {
			listValues.add(s);
		}
		
		PushManager.setTags(mContext, listValues);
	}
	
	@Override
	public void deleteTags(String[] tags){
		List<String> listValues = new ArrayList<String>();
		for (String s : tags) {
			listValues.add(s);
		}
		
		PushManager.delTags(mContext, listValues);
	}
}
