/*
 * Maps WebSocket events to native calls: a successful connect is reported as a room join, each
 * text or binary message as an object message, and a disconnect or an error as a lost connection.
 * Each callback is queued on the GL view so native code runs on its rendering thread, and outgoing
 * bytes are sent as a text frame.
 */
package android.paw.appuser;

import android.paw.PawAndroid;
import android.util.Log;

import com.codebutler.android_websockets.WebSocketClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class LKClientWebSocket extends LKClient {
    private static final String TAG = "LKClientWebSocket";

    public LKClientWebSocket( long ndkpointer ) {
    	super( ndkpointer );
    	
    }
    
    private WebSocketClient mWebSocketClient;

    protected void initClient() {
    	super.initClient();
    	
    	mLKClient = this ;
    	mClassClient = getClass() ;
    }
		
	public void connectToServer( final String url ) {    
        // Every connect sends this fixed Cookie header with the handshake.
        List<BasicNameValuePair> extraHeaders = Arrays.asList(
                new BasicNameValuePair( "Cookie", "session=abcd" ) );
        
    	try {
			mWebSocketClient = new WebSocketClient( new URI( url ), new WebSocketClient.Listener() {
			    @Override
			    public void onConnect() {
			    	PawAndroid.mGLView.queueEvent( new Runnable() {
						@Override
						public void run() {
							log( "onConnect" );
							nativeRoomJoin( mNDKPointer );
						  }}) ;			    	
			    }
	
			    @Override
			    public void onMessage(String message) {
			    	// Copied to a final local so the queued runnable can capture it.
			    	final String message_ = message ;
			    	PawAndroid.mGLView.queueEvent( new Runnable() {
						@Override
						public void run() {
							// The text is encoded with the platform default charset before native
							// code sees it.
							byte[] bytes = message_.getBytes();
							nativeOnObjectMessage( mNDKPointer, bytes );
						  }}) ;	
			    }
			    
			    @Override
			    public void onMessage(byte[] data) {
			    	log("onMessage");
			    	log("bytearr" + new String( data ));
			    	final byte[] data_ = data ;
			    	PawAndroid.mGLView.queueEvent( new Runnable() {
						@Override
						public void run() {
							nativeOnObjectMessage( mNDKPointer, data_ );
						  }}) ;	
			    }
	
			    @Override
			    public void onDisconnect(int code, String reason) {
			        log( "onDisconnect" );
			        PawAndroid.mGLView.queueEvent( new Runnable() {
						@Override
						public void run() {
							nativeConnectionLost( mNDKPointer );
						  }}) ;	
			    }
	
			    @Override
			    public void onError(Exception error) {
			    	log("onError");
			        PawAndroid.mGLView.queueEvent( new Runnable() {
						@Override
						public void run() {
							nativeConnectionLost( mNDKPointer );
						  }}) ;	
			    }
			}, extraHeaders );
			
		} catch (URISyntaxException e) {
			// A malformed URL is only printed; mWebSocketClient keeps its earlier value, null if
			// no client was made before.
			e.printStackTrace();
			return;
		}
		
		mWebSocketClient.connect();
	}
	
	void disConnect() {
		mWebSocketClient.disconnect() ; 
	}
	
	public void requestToServer( byte[] bytes ) {
		// The bytes are decoded with the default charset and sent as text, the reverse of the
		// encoding in onMessage(String).
		String text = new String( bytes );
		mWebSocketClient.send( text ) ;
	}    
	
	public void requestToServer() {
	}    
    
    private void log( Object msg ) {
		Log.d( TAG, "" + msg ) ;
	}

	//JNI Method
	private native void 			nativeOnObjectMessage( long ndkPointer, byte[] bytes ) ;
	private native void 			nativeRoomJoin( long ndkPointer );
	private native void 			nativeConnectionLost( long ndkPointer );    
}
