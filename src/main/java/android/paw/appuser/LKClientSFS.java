/*
 * Runs a SmartFoxServer session through connect, login and room join, then relays extension and
 * object messages to native code. initClient registers this object for seven event types; dispatch
 * maps each event type to a dispatch_ method by reflection, and those handlers either send the
 * next request in the chain or queue a native call with the stored pointer on the GL thread.
 * Outgoing data is wrapped as a byte array under the key data in an extension request sent from a
 * new thread.
 */
package android.paw.appuser;

import android.paw.PawAndroid;
import android.util.Log;

import com.smartfoxserver.v2.entities.data.SFSObject;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.lang.reflect.Method;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.ExtensionRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;

public class LKClientSFS extends LKClient implements IEventListener
{
    private static final String TAG = "LKClientSFS";
    private static final int error_connection = 1;
    
    public LKClientSFS( long ndkpointer ) {
    	super( ndkpointer );
    	
    }

    /**
     * Runs from the base constructor; it fills mClassClient and mClassEvents, which dispatch needs
     * for its reflective lookup.
     */
    protected void initClient() {
    	log( "LKClientSFS::LKClientSFS" );
    	super.initClient() ;
    	
    	mLKClient = this ;
    	mClassClient = getClass() ;
    	mUserName = "";
    	mDebugMode = true;
        mClassEvents 	= new Class[1] ;
        mClassEvents[0] = BaseEvent.class ;
        mSmartFox = new SmartFox( mDebugMode ) ;
        
        mSmartFox.addEventListener("connection"		, this ) ;
        mSmartFox.addEventListener("connectionLost"	, this ) ;
        mSmartFox.addEventListener("login"			, this ) ;
        mSmartFox.addEventListener("roomJoin"		, this ) ;
        mSmartFox.addEventListener("handshake"		, this ) ;
        mSmartFox.addEventListener("objectMessage"	, this ) ;
        mSmartFox.addEventListener("extensionResponse",this);
    }
		
	public void connectToServer( final String host_, final int port_, final String username )
    {    
    	// The name is stored for dispatch_connection, which logs in with it once the connection
    	// succeeds.
    	mUserName = username ;
    	log( "connectToServer mUserName=" + mUserName );
    	final SmartFox sfs = mSmartFox ;
    	
    	Thread thread = new Thread() {
			@Override
			public void run() {
				// Connecting happens on a new thread; the outcome comes back later as a connection
				// event.
				sfs.connect( 	host_, port_ );
			}
		};
		
		thread.start();
	}
	
	public void requestToServer( final byte[] bytes )
	{
		log("requestToServer");
		final SmartFox sfs = mSmartFox ;
		
		Thread thread = new Thread() {
			@Override
			public void run() 
			{
				SFSObject sfsobj = new SFSObject();
				// The payload goes under the key data, the same key onObjectMessege reads from
				// incoming objects.
				sfsobj.putByteArray("data", bytes );
				sfs.send( new ExtensionRequest( mExtensionId, sfsobj ));
			}};
			
		thread.start();
	}
	
	
	private String getServerConfig( int id ) {
		return null ;
	} 
	
	// Routes each event to the matching dispatch_<type> method.
	public void dispatch(BaseEvent event) throws SFSException
	{
		log(event.getType());
		try
		{
			// For example, event type roomJoin becomes dispatch_roomjoin with one BaseEvent
			// parameter; getMethod finds only public methods, and a type with no match is printed
			// and dropped.
			Method method = mClassClient.getMethod( "dispatch_" + event.getType().toLowerCase(), mClassEvents );
			method.invoke( mLKClient, event );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void dispatch_connection( BaseEvent event )
	{
		log( "dispatch_connection call");
		// The success argument is unboxed, so an event without it throws NullPointerException,
		// which dispatch catches and prints.
		boolean is_connect_success = (Boolean)event.getArguments().get("success");
		if (is_connect_success)
		{
			// Logs in with the stored name, no password and the zone TK; a login event then leads
			// to the room join.
			mSmartFox.send( new LoginRequest( mUserName, null, "TK" ));
		}
		else
		{
			dispatch_error_handler( error_connection ) ;
		}
	}
	
	public void dispatch_connectionlost( BaseEvent event )
	{
		log( "dispatch_connectionlost call");
		onConnectionLost();
	}
	
	public void dispatch_login(BaseEvent event)
	{
		log("dispatch_login call");
		// Joins mRoomId, which the base class sets to The Lobby.
		mSmartFox.send(new JoinRoomRequest(mRoomId));
	}
	
	public void dispatch_roomjoin( BaseEvent event )
	{
		log( "dispatch_roomjoin call" );
		onRoomJoin();
	}
	
	public void dispatch_handshake(BaseEvent event)
	{
		log("dispatch_handshake call");
	}
	
	public void dispatch_extensionresponse( final BaseEvent event )
	{
		log("dispatch_extensionresponse call");
		// Extension responses carry the object under params and object messages under message;
		// both go to the same handler.
		onObjectMessege( (SFSObject)event.getArguments().get( "params" ) );
		return ;
	}
	
	public void dispatch_objectmessage( final BaseEvent event )
	{
		log("dispatch_objectmessage call");
		onObjectMessege( (SFSObject)event.getArguments().get( "message" ) );
		return ;
	}
		
	private void dispatch_error_handler( int type )
	{
		switch (type)
		{
			case error_connection :
				break;
		}
	}

	
	protected void onRoomJoin() {
		// Native calls are queued on the GL view so they run on its rendering thread, not the
		// network thread.
		PawAndroid.mGLView.queueEvent( new Runnable() {
			@Override
			public void run() {
				nativeRoomJoin( mNDKPointer );
			  }}) ;			
	}
	
	protected void onObjectMessege( final SFSObject sfsobj ) {
		PawAndroid.mGLView.queueEvent( new Runnable() {
			@Override
			public void run() {
				// A missing object reaches native code as a null array.
				if ( sfsobj == null ) {
					log( "onObjectMessege sfsobj null" );
					nativeOnObjectMessage( mNDKPointer, null );
				}
				else {
					log( "onObjectMessege sfsobj not null" );
					byte[] bytes = sfsobj.getByteArray("data");
					nativeOnObjectMessage( mNDKPointer, bytes );
					log( "onObjectMessege bytes length = " + bytes.length );
				}
			  }}) ;			
	}
	
	protected void onConnectionLost() {
		PawAndroid.mGLView.queueEvent( new Runnable() {
			@Override
			public void run() {
				nativeConnectionLost( mNDKPointer );
			  }}) ;
	}
    
    private void log( Object msg ) {
		Log.d( TAG, "" + msg ) ;
	}

	//JNI Method
	private native void 			nativeOnObjectMessage( long ndkPointer, byte[] bytes ) ;
	private native void 			nativeRoomJoin( long ndkPointer );
	private native void 			nativeConnectionLost( long ndkPointer );

	 
	private SmartFox mSmartFox;
	private String mUserName;
	private boolean mDebugMode;
}
