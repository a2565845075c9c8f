/*
 * Connects to a Pomelo server from a background thread, using the room, extension and native
 * pointer set up by the base class.
 */
package android.paw.appuser;

import android.util.Log;

import com.netease.pomelo.DataCallBack;
import com.netease.pomelo.DataEvent;
import com.netease.pomelo.DataListener;
import com.netease.pomelo.PomeloClient;

import org.json.JSONObject;

public class LKClientPomelo extends LKClient implements DataCallBack, DataListener {

    private static final String TAG = "LKClientPomelo";

    private PomeloClient mPomeloClient;
 
    public LKClientPomelo( long ndkpointer ) {
    	super( ndkpointer );
    }
    
    /**
     * Called from the base constructor; it sets the self reference and runtime class, and
     * mPomeloClient stays null until connectToServer's thread assigns it.
     */
    protected void initClient() {
    	super.initClient();
    	mLKClient = this ;
    	mClassClient = getClass() ;
        
        mPomeloClient = null	;
    	
    }
    
		
	public void connectToServer( final String ip, final int port ) {    
		// The client is built and initialized off the calling thread, so connectToServer returns
		// before mPomeloClient is set.
		Thread thread = new Thread() {
			@Override
			public void run() {
				mPomeloClient = new PomeloClient(ip, port);
		        mPomeloClient.init();
			}
		};
		
		thread.start();
	}

	public void requestToServer( byte[] bytes ) {
		return ;
	}    
    
    public void responseData( JSONObject msg ) {
    	
    }
    
    public void receiveData(DataEvent data) {
    }
    
    private void log( Object msg ) {
		Log.d( TAG, "" + msg ) ;
	}

	//JNI Method
	private native void 			nativeOnObjectMessage( long ndkPointer, byte[] bytes ) ;
	private native void 			nativeRoomJoin( long ndkPointer );
	private native void 			nativeConnectionLost( );    
}
