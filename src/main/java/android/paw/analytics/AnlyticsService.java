/*
 * Forwards analytics calls to a concrete implementation chosen at runtime. The constructor stores
 * the config and context, clears the delegate, then builds the delegate by reflection from the
 * class name held in the config. Each public call checks the delegate first and does nothing when
 * it is null, so a missing or failing implementation leaves analytics silent instead of stopping
 * the app.
 */
package android.paw.analytics;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

public class AnlyticsService extends AnlyticsServiceBase {
	public AnlyticsService( AnlyticsConfig config, Context context ) {
	
		this.mConfig = config ;
		mContext = context ;
		initValue() ;
		setupValue(context) ;
	}
	
	protected void initValue() {
		mServiceImpl = null ;
	}
	
	// Loads the concrete analytics implementation named in the config by reflection. Without one
	// (no config, or the class cannot be made) the calls below do nothing.
	protected void setupValue( Context context ) {
		mContext = context ;
		
        try { 
        	log( "class name:" + mConfig.mAnlyticsMainClass ) ;
            Class<?> c = Class.forName( mConfig.mAnlyticsMainClass );
            Class[] args = new Class[2];
            args[0] = AnlyticsConfig.class ;
            args[1] = Context.class ;

            // The implementation class must declare a constructor taking exactly (AnlyticsConfig,
            // Context); any other signature throws here.
            Constructor<?> cons = c.getDeclaredConstructor(args);
            mServiceImpl = (AnlyticsServiceBase) cons.newInstance( mConfig, mContext ); 
            if( mServiceImpl == null ) log( "service imp null" ) ;
        }catch(Exception e) {
        	// Any failure, including a null config, a class that cannot be found or a constructor
        	// that throws, ends here, and the wrapper is left with no delegate.
        	log( e.getMessage() ) ;
        }
            

	}

	@Override
	public void startAnlytics() {
		if( mServiceImpl != null ) mServiceImpl.startAnlytics() ;
	}

	@Override
	public void stopAnlytics() {
		if( mServiceImpl != null ) mServiceImpl.stopAnlytics() ;
	}

	@Override
	public void setParameter(String key, String value) {
		if( mServiceImpl != null ) mServiceImpl.setParameter(key, value) ;
	}

	@Override
	public void sendMessage(String messege) {
		if( mServiceImpl != null ) mServiceImpl.sendMessage(messege) ;
	}
	
    private void log( Object msg ) {
    	// Output appears only when a config exists and its debug flag is set.
    	if( mConfig == null || mConfig.mIsDebug == false ) return ; 		
		Log.d( TAG, "" + msg ) ;	
    }	

	private AnlyticsServiceBase mServiceImpl ;
	private String  TAG = "AnlyticsService" ;
	private AnlyticsConfig  mConfig ;
	private Context mContext ;
}
