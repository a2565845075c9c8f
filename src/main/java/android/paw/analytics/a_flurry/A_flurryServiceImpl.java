/*
 * Implements the analytics calls on the Flurry agent: start and stop open and close a Flurry
 * session for the stored context with the config's API key, while parameter and message calls are
 * accepted and ignored.
 */
package android.paw.analytics.a_flurry;

import android.content.Context;
import android.paw.analytics.AnlyticsConfig;
import android.paw.analytics.AnlyticsServiceBase;
import android.util.Log;

import com.flurry.android.FlurryAgent;

public class A_flurryServiceImpl extends AnlyticsServiceBase {
	public A_flurryServiceImpl( AnlyticsConfig config, Context context ) {
		// The config passed in must be a FlurryConfig, or this cast throws from the constructor.
		mAnlyticsConfig = (FlurryConfig) config ;
		mContext = context;
		log( "A_flurryServiceImpl init finished" );
	}
	
	
	@Override
	public void startAnlytics() {		
		FlurryAgent.onStartSession( mContext, mAnlyticsConfig.flurryAPIKey );
		log( "start anlytics:" + mAnlyticsConfig.flurryAPIKey ) ;
	}

	@Override
	public void stopAnlytics() {
		FlurryAgent.onEndSession( mContext );
		log("end anlytics");
	}

	@Override
	public void setParameter(String key, String value) {
	}
	@Override
	public void sendMessage(String messege) {
		
	}

	private void log( String msg ) {
		if( mAnlyticsConfig.mIsDebug == false ) return ; 		
		Log.d( TAG, msg ) ;	
	}
	
	final String TAG = "A_flurryServiceImpl" ;	
	private FlurryConfig mAnlyticsConfig;
	private Context mContext ;

}
