/*
 * Base for the network clients: the constructor sets defaults for room, extension and native
 * pointer through initClient, then stores the pointer that subclasses pass back to native
 * callbacks.
 */
package android.paw.appuser;

import android.util.Log;

public abstract class LKClient {
	protected void initClient() {
		log( "LKClient::initClient" );
		mRoomId = "The Lobby";
		mExtensionId = "LK_ACT";
		mNDKPointer = 0 ;
	}
	
	public LKClient( long ndkpointer ) { 
		// initClient runs before subclass field initializers and resets the pointer to 0, so the
		// pointer is assigned after it.
		initClient();
		mNDKPointer	= ndkpointer ;
	}
	
	private void log( Object msg ) {
		Log.d( TAG, "" + msg ) ;
	}
	
	private static final String TAG = "LKClient" ;
	
	protected String  mRoomId ;
	protected String  mExtensionId ;
	protected LKClient	mLKClient;
	protected Class		mClassClient ;	
	protected long		mNDKPointer ;
	protected Class[]  	mClassEvents;
}
