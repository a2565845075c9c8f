/*
 * Acts as a static bridge between one Android Activity and a native engine, holding every view,
 * service and native pointer in static fields. bindActivity must run before onCreate, which clears
 * state, prepares pak mode and then builds views, the platform service, sound and push from string
 * resources. The native side's requests for sound, keyboard, spinner, files and text rendering
 * come in through public static methods, and most results go back through native methods rather
 * than return values. Platform callbacks and keyboard events are queued onto the GL thread with
 * mGLView.queueEvent, and UI changes are posted with runOnUiThread. onDestroy tears services down
 * and calls initValue, which clears most fields but keeps the bound Activity.
 */
package android.paw;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.paw.analytics.AnlyticsConfig;
import android.paw.analytics.AnlyticsService;
import android.paw.analytics.a_flurry.FlurryConfig;
import android.paw.appuser.LKAlert;
import android.paw.appuser.NoticeDialog;
import android.paw.appuser.TwitterShareDialog;
import android.paw.downloadmgr.DownLoadMgr;
import android.paw.platform.PlatformConfig;
import android.paw.platform.PlatformDataStruct;
import android.paw.platform.PlatformService;
import android.paw.platform.PlatformServiceImplCallback;
import android.paw.platform.p_91.P91PlatformConfig;
import android.paw.platform.p_duoku.PDuokuPlatformConfig;
import android.paw.push.PushConfig;
import android.paw.push.PushService;
import android.paw.push.p_baidu.BaiduPushConfig;
import android.paw.sound.SoundProxy;
import android.paw.sound.SoundService;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.FloatMath;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dravebex.util.Util;
import com.dorroro.schoolDK.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The private constructor means nothing is instantiated, so every member is static and the whole
 * process shares one copy of this state.
 */
public class PawAndroid {
	/**
	 * Set only by bindActivity and never cleared by initValue; nearly every method dereferences
	 * it, so it must be bound before any other call.
	 */
	public static Activity mActivity = null;
	/**
	 * Stored by both keyboard calls; showKeyboard treats the value 1 as numeric input and any
	 * other value as text.
	 */
	public static int mInputType = 0;
	private static AnlyticsService mAnlyticService = null;
	private static PushService mPushService = null;
	private static SoundService mSoundService = null;
	private static final String TAG = "PawAndroid";
	public static ImageView gv = null;
	public static DemoGLSurfaceView mGLView = null;
	public static ProgressBar mProgressBar = null;
	public static PawTextBox mPawTextBox = null;	
	public static LinearLayout mKeyBoardLayout = null;
	/**
	 * Holds the last non-empty text seen by the text box watcher; empty text never overwrites it.
	 */
	public static String mInputText = null;
	public static RelativeLayout mMainLayout = null;
	public static Handler mHandler = null;
	public static Dialog mGoogleDialog = null;
	public static Account[] mAccounts = null;
	public static ListView mGoogleAccountsList = null;
	public static ArrayAdapter<Account> mGoogleListAdapter = null;
	public static AccountManager mAccountManager = null;
	public static String mMyUUID = null;
	/**
	 * Reset to "google" by initValue.
	 */
	public static String mLoginPlatform = "google";
	public static boolean mIsInLogin = false;
	/**
	 * Opaque native pointer taken from the keyboard calls and handed back unchanged to
	 * refreshUserInputNDK and keyBoardClose, so input reaches whichever native frame opened the
	 * keyboard last.
	 */
	public static long mUIFramePointer = 0;
	/**
	 * Stored by platformLogin and passed to every native platform callback, including logout and
	 * purchase results, so those also go to the last login requester.
	 */
	public static long mNativeLoginPointer = 0;
	public static boolean mInSendMailstate = false;
	//platform service
	public static PlatformService mPlatformService = null;
	public static PlatformConfig mPlatformConfig = null;
	//android 音乐
	public static float mCurrentBackgroundMusicVolume = 1.0f;
	public static final HashMap<String, SoundProxy> mSoundList = new HashMap<String, SoundProxy>();
	public static final int SOUND_INT_CONTROL_1 = 1;
	public static final int SOUND_INT_CONTROL_2 = 2;
	public static final int SOUND_INT_CONTROL_3 = 3;

	
	//内购
	public static final int IN_APP_PURCHASE_CODE = 1;
	
	public enum IN_APP_PURCHASE_TYPE 
	{		
		PT_YUNYOUYOU,
		PT_ASOBIMO,
		PT_GOOGLE,
	};
	
	private PawAndroid()
	{
		
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////Activity 的生命周期相关函数//////////////////////////
	////////////////////////////////////////////////////////////////////////////////////
	static boolean isInited = false;
	/**
	 * Runs initValue first, so anything left from an earlier Activity is dropped, then initPakMode
	 * before initSystem. isInited is set to false just before the test, so the setup block runs on
	 * every call.
	 */
	public static void onCreate()
	{
		PawAndroid.log("PawAndroid onCreate");
		
		initValue();
		isInited = false;
		if (!isInited)
		{
			initPakMode();
			initSystem();
			// A Handler bound to the main looper, so anything posted to it runs on the UI thread.
			mHandler = new Handler(mActivity.getMainLooper());
			isInited = true;
		}
	}
	
	/**
	 * mGLView and the sound service exist only after initSystem, so this must follow onCreate.
	 */
	public static void onResume()
	{
		PawAndroid.log("PawAndroid onResume");
		mGLView.onResume();
		resumeSound();
	}
	
	public static void onPause()
	{
		PawAndroid.log("PawAndroid onPause");
		mGLView.onPause();
		pauseSound();
	}
	
	/**
	 * The analytics service is built once and then reused across start/stop cycles, since
	 * initValue does not clear it. When use_anlytics is anything but "flurry", AnlyticsService
	 * receives a null config.
	 */
	public static void onStart()
	{
		PawAndroid.log("PawAndroid onStart");
		PawAndroid.log("PawAndroid end");
		if (mAnlyticService == null)
		{
			AnlyticsConfig anlyticsCfg = null;
			String use_anlytics = mActivity.getResources().getString(R.string.use_anlytics);
			if (use_anlytics.equalsIgnoreCase("flurry"))
			{
				FlurryConfig fs = new FlurryConfig();
				fs.mIsDebug = Boolean.parseBoolean(mActivity.getResources().getString(R.string.debug_anlytics));
				fs.mAnlyticsMainClass = mActivity.getResources().getString(R.string.use_anlytics_flurry);
				fs.flurryAPIKey = mActivity.getResources().getString(R.string.api_key_flurry);
				anlyticsCfg = fs;
			}
			mAnlyticService = new AnlyticsService(anlyticsCfg, mActivity);
		}
		mAnlyticService.startAnlytics();
	}
	
	public static void onStop()
	{
		if (mAnlyticService != null)
		{
			mAnlyticService.stopAnlytics();
		}
	}
	
	/**
	 * Platform and GL teardown must happen before initValue, because initValue nulls the
	 * references they are reached through.
	 */
	public static void onDestroy()
	{
		PawAndroid.log("PawAndroid onDestroy");
		DownLoadMgr.onDestroy();
		mGLView.onDestroy();
		mPlatformService.platformDestroy();
		
		initValue();
	}

	/**
	 * Clears views, pointers, the platform and sound services and the UUID. mActivity, the
	 * analytics and push services, the session key, user ID, mIsInLogin and mInputText are left as
	 * they are.
	 */
	public static void initValue()
	{
		mHandler = null;
		mGLView = null;
		mProgressBar = null;
		mPawTextBox = null;
		mKeyBoardLayout = null;
		mGoogleDialog = null;
		mAccounts = null;
		mGoogleAccountsList = null;
		mGoogleListAdapter = null;
		mAccountManager = null;
		mMyUUID = null;
		mLoginPlatform = "google";
		mUIFramePointer = 0;
		mNativeLoginPointer = 0;
		mInSendMailstate= false;
		mPlatformService = null;
		mSoundService = null;
	}
	
	/**
	 * Needs the layout holding the game views to be set on mActivity already, because every
	 * findViewById result is cast and used right away.
	 */
	public static void initSystem()
	{
		//获取包目录的路径
		PackageManager m = mActivity.getPackageManager();
		String s = mActivity.getPackageName();
		PackageInfo p;
		try 
		{
			p = m.getPackageInfo(s, 0);
			s = p.applicationInfo.dataDir;
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			// When the lookup fails, s still holds the package name, and that name, not a data
			// directory, is what setPackagePath receives.
			Log.w(TAG, "Error Package name not found ", e);
		} 
		PawAndroid.setPackagePath(s);
		Util.setApplication(mActivity.getApplication());
		mGLView =  (DemoGLSurfaceView)mActivity.findViewById(R.id.GameGLSurface);
		mProgressBar = (ProgressBar)mActivity.findViewById(R.id.Game_Progress);
		mPawTextBox = (PawTextBox)mActivity.findViewById(R.id.GameTextBox);
		mKeyBoardLayout = (LinearLayout)mActivity.findViewById(R.id.GameInput);
		
		// Sizes the input overlay to the full display with a black background, so it covers the GL
		// view while the keyboard is open.
		mKeyBoardLayout.setBackgroundColor(Color.BLACK);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mKeyBoardLayout.getLayoutParams();
		lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		lp.height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
		mKeyBoardLayout.setLayoutParams(lp);
		
		mPawTextBox.addTextChangedListener(new TextWatcher() 
		{	
			public void onTextChanged(CharSequence gameplayername, int start, int before, int count)
			{
			  	
			}

			// Empty text is not forwarded. Clearing the box, including setText("") in
			// showKeyboard, therefore leaves the native side with the previous text.
			public void afterTextChanged(Editable input_text)
			{
			   	if ( input_text != null && input_text.toString().length() > 0)
			   	{
			   		 mInputText = input_text.toString();
		        	 refreshUserInput(mInputText);
			    }
			}

			public void beforeTextChanged(CharSequence s, int start,int count, int after) 
			{
				
			}
		});
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)mPawTextBox.getLayoutParams();
		// The text box takes half the display width, for example 540 pixels on a 1080-wide
		// display.
		llp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth() / 2;
		mPawTextBox.setLayoutParams(llp);
		mPawTextBox.setEnabled(true);
		
		// The OK button is the path that closes input: hideKeyboard notifies native through
		// keyBoardClose.
		Button ok_btn = (Button)mActivity.findViewById(R.id.OK_Button);
		ok_btn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				hideKeyboard();
			}	
		});
		
		//初始化播放平台
		mPlatformConfig = null;
		// "91" and "duoku" get their own configs. "google" and any unrecognised value both get the
		// plain device config.
		String usePlatfom = mActivity.getResources().getString(R.string.use_platform);
		if (usePlatfom.equalsIgnoreCase("91"))
		{
			P91PlatformConfig ppc = new P91PlatformConfig();
			ppc.platformMainClass = mActivity.getResources().getString(R.string.use_platform_91);
			ppc.mIsDebug = Boolean.parseBoolean(mActivity.getResources().getString(R.string.debug_platform));
			ppc.mAppId = mActivity.getResources().getString(R.string.app_id_91);
			ppc.mAppKey = mActivity.getResources().getString(R.string.app_key_91);
			ppc.mTextNetException = mActivity.getResources().getString(R.string.text_netexception);
			ppc.mTextLoginSuccess = mActivity.getResources().getString(R.string.text_login_success);
			ppc.mTextLogining = mActivity.getResources().getString(R.string.text_logining);
			ppc.mTextCancelLogin = mActivity.getResources().getString(R.string.text_login_cancel);
			ppc.mTextLoginFialedInfo = mActivity.getResources().getString(R.string.text_login_failinfo);
			mPlatformConfig = ppc;
		}
		else if (usePlatfom.equalsIgnoreCase("duoku"))
		{
			PDuokuPlatformConfig ppc = new PDuokuPlatformConfig();
			ppc.platformMainClass = mActivity.getResources().getString(R.string.use_platform_duoku);
			ppc.mIsDebug = Boolean.parseBoolean(mActivity.getResources().getString(R.string.debug_platform));
			ppc.appId = mActivity.getResources().getString(R.string.duoku_id);
			ppc.appKey = mActivity.getResources().getString(R.string.duoku_key);
			ppc.mOrientation = Integer.parseInt(mActivity.getResources().getString(R.string.duoku_orientation));
			mPlatformConfig = ppc;
		}
		else if(usePlatfom.equalsIgnoreCase("google")){
			mPlatformConfig = new PlatformConfig();
			mPlatformConfig.platformMainClass = mActivity.getResources().getString(R.string.use_platform_device);
		}else{
			mPlatformConfig = new PlatformConfig();
			mPlatformConfig.platformMainClass = mActivity.getResources().getString(R.string.use_platform_device);
			
		}	
		//向PlatformService设置回调函数
		mPlatformService = new PlatformService(mPlatformConfig, mActivity, new PlatformServiceImplCallback() {
			
			@Override
			public void closeApp() {
				exitApp();	
			}

			@Override
			public void loginPlatformFinish(PlatformDataStruct data) {
				platformLoginFinish(data);
			}

			@Override
			public void loginPlatformFailed(int code, String message) {
				platformLoginFailed(code, message);
			}

			@Override
			public void logoutPlatformFinish() {
				platformLogoutFinish();
			}

			@Override
			public void purchaseFinish(int code,String message,String productId) {
				platfromPurchaseFinish(code,message,productId);
			}

		});
		
		
		//音乐
		mSoundService = new SoundService(mActivity);
		
		//推送: only "baidu" produces a config, as with analytics
		PushConfig pushCfg = null;
		String usePush = mActivity.getResources().getString(R.string.use_push);
		if (usePush.equalsIgnoreCase("baidu"))
		{
			BaiduPushConfig bpc = new BaiduPushConfig();
			bpc.mIsDebug = Boolean.parseBoolean(mActivity.getResources().getString(R.string.debug_push));
			bpc.pushMainClass = mActivity.getResources().getString(R.string.use_push_baidu);
			bpc.mAPIKey = mActivity.getResources().getString(R.string.api_key_baidu);
			pushCfg = bpc;
		}
		// Built with a null callback. pushCfg stays null unless use_push is "baidu", matching the
		// analytics pattern.
		mPushService = new PushService(pushCfg, mActivity, null);
		mPushService.startWork();
	}
	
	/**
	 * Depends on mPushService, which exists only after initSystem.
	 */
	public static void setTags(String[] tags)
	{
		mPushService.setTags(tags);
	}
	
	public static void deleteTags(String[] tags)
	{
		mPushService.deleteTags(tags);
	}
	
	public static void bindActivity(Activity activity)
	{ 
		mActivity = activity;
	}

	public static void exitApp() 
	{
		mActivity.finish();
	}
	
	/////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////SoundFuncitons///////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////
		
	public static void playSound(String soundName, int loopFlag)
	{
		mSoundService.playSound(soundName, loopFlag);
	}

	public static void stopSound(String soundName)
	{
		mSoundService.stopSound(soundName);
	}
	
	public static void pauseSound(String soundName)
	{
		mSoundService.pauseSound(soundName);
	}
	
	public static void resumeSound(String soundName)
	{
		mSoundService.resumeSound(soundName);
	}
	
	/**
	 * Pauses every sound; onPause uses this, and onResume uses the matching resume.
	 */
	public static void pauseSound()
	{
		mSoundService.pauseAllSound();
	}
	
	public static void resumeSound()
	{
		mSoundService.resumeAllSound();
	}

	public static void setGameMusicVolume(float volume)
	{
		mSoundService.setVolume(volume);
	}
		
	/////////////////////////////////////////////////////////
	//////////////////Sound Functions (CMCC)//////////////////
	////////////////////////////////////////////////////////

	public static boolean isCMCCMusicEnabled()
	{
		return mPlatformService.platformMusicEnable();
	}
	
	public static void viewMoreGame() 
	{	
		mPlatformService.viewMoreGame();	
	}

	/**
	 * The pointer is stored before login starts, because the asynchronous callbacks read
	 * mNativeLoginPointer when they fire.
	 */
	public static void platformLogin(long ndkpointer){
		mNativeLoginPointer = ndkpointer;
		mPlatformService.platformLogin();
	}
	
	public static void platformLogout(){
		mPlatformService.platformLogout();
	}
	
	public static void platformInAppPurchase(String productId){
		mPlatformService.platformInAppPurchase(productId);
	}
	
	/**
	 * The Runnable captures the final data reference and runs later on the GL thread, where the
	 * native call is made.
	 */
	public static void platformLoginFinish(final PlatformDataStruct data){
		mGLView.queueEvent(new Runnable(){
			@Override
			public void run() {
				nativePlatformLoginFinish(mNativeLoginPointer, data.mPlatformName);
			}
		});
	}
	
	public static void platformLoginFailed(final int code, final String message){
		mGLView.queueEvent(new Runnable(){
			@Override
			public void run() {
				// An empty message is passed to native as a single space. The log and the alert
				// still use the original message.
				if("".equals(message)){
					nativePlatformLoginFailed(mNativeLoginPointer, code, " ");
				}else{
					nativePlatformLoginFailed(mNativeLoginPointer, code, message);
				}
				Log.d("error",message);
				LKAlert.show("Error", message);
			}
		});
	}
	
	public static void platformLogoutFinish(){
		mGLView.queueEvent(new Runnable(){
			@Override
			public void run() {
				nativeplatformLogoutFinish(mNativeLoginPointer);
			}
		});
	}
	
	public static void platfromPurchaseFinish(final int code,final String message,final String productId){
		mGLView.queueEvent(new Runnable(){
			@Override
			public void run() {
				natviePlatformInAppPurcaseFinish(mNativeLoginPointer,code,message,productId);
			}
		});
	}
	
	public static void setPlatformParas(String[] paras){
		mPlatformService.setPlatformParas(paras);
	}
	
	public static void platformShare(String[] paras){
		mPlatformService.share(paras);
	}

	////////////////////////////////////////////////////////////
	///////////////////GLsurface drawText函数/////////////////
	///////////////////////////////////////////////////////////
	public static void refreshGLScale(int screenwidth, int screenheight)
	{
		mGLView.refreshScale(screenwidth, screenheight);
	}
	
	/**
	 * The text is measured, then drawn into a tight ARGB bitmap whose height is ceil(descent -
	 * top). For example, with top -18.5 and descent 4.9 the height is ceil(23.4) = 24. Drawing at
	 * y = -top puts the top of the tallest glyph on row 0. An empty string measures 0 wide and is
	 * clamped to a 1-pixel-wide bitmap. The pixels are reduced to a one-byte mask and sent with
	 * their width and height through sendTextBuffer.
	 */
	public static void drawText(String mstr, int sx, int sy, int color, int size)
	{
		Paint pt = new Paint();
		pt.setColor(Color.BLACK);
		pt.setAntiAlias(true);
		pt.setTextSize(size);
		pt.setTypeface(Typeface.DEFAULT);
		Paint.FontMetrics fm = pt.getFontMetrics();
		int iWordWidth = (int)pt.measureText(mstr);
		int iWordHigh = (int)FloatMath.ceil(fm.descent - fm.top);
				
		iWordWidth = iWordWidth <= 0 ? 1 : iWordWidth; 
		iWordHigh = iWordHigh <= 0 ? 1 : iWordHigh;
		Bitmap bmp = Bitmap.createBitmap(iWordWidth, iWordHigh, Bitmap.Config.ARGB_8888);
		Canvas canvasTemp = new Canvas(bmp);
		
		canvasTemp.drawText(mstr, 0, 0 - fm.top, pt);
		// Row stride equals the bitmap width, so the buffer is packed row by row with no padding.
		int[] buffer = new int[iWordWidth * iWordHigh];
		bmp.getPixels(buffer, 0, iWordWidth, 0, 0, iWordWidth, iWordHigh);
		byte[] array = intToByte(buffer);
		PawAndroid.sendTextBuffer(array, iWordWidth, iWordHigh);
	}
	
	/**
	 * Turns each ARGB pixel into one byte: any non-zero pixel becomes 0xff, so an anti-aliased
	 * edge pixel such as 0x40000000 becomes fully set. The output length equals the pixel count.
	 */
	private static byte[] intToByte(int[] parValue)
	{
		byte[] retValue = new byte[parValue.length];
		for(int i = 0; i < parValue.length; i++)
		{
			int iRgb = parValue[i];
			if(iRgb != 0)
			{
				//有文字的像素置为0xff
				retValue[i] = (byte)0xff;
			}
			else
			{	
				//空白像素置为0
				retValue[i] = 0x0;
			}
		}
		return retValue;
	}
	
	/**
	 * The raw resource sits inside the package file, so the descriptor is the package file's and
	 * the start offset locates the entry within it. Both offset and length are narrowed to int. A
	 * name with no mapping sends nothing.
	 */
	public static void getFileInf(String fileName){
		AssetFileDescriptor afd = getAssetFileDescriptor(fileName);
		if(afd != null){
			log("afd getFileInf .");
			FileDescriptor fd = afd.getFileDescriptor(); 
			int off = (int)afd.getStartOffset();
			int len = (int)afd.getLength();
			PawAndroid.sendFileInf(fd, off, len);
		}
	}
	
	/**
	 * Only six pak names map to raw resources, and any other name yields null. Any exception is
	 * logged and also yields null.
	 */
	public static AssetFileDescriptor getAssetFileDescriptor(String fileName){
		try{
			AssetFileDescriptor afd = null;
			if(fileName.equals("res_ui.pak")){
				log("get res_ui");
				afd = mActivity.getApplicationContext().getResources().openRawResourceFd(R.raw.res_ui);					
			}else if(fileName.equals("res_hero.pak")){
				log("get res hero");
				afd = mActivity.getApplicationContext().getResources().openRawResourceFd(R.raw.res_hero);
			}else if(fileName.equals("res_card.pak")){
				log("get res hero");
				afd = mActivity.getApplicationContext().getResources().openRawResourceFd(R.raw.res_card);
			}else if(fileName.equals("res_sound.pak")){
				log("get res pak");
				afd = mActivity.getApplicationContext().getResources().openRawResourceFd(R.raw.res_sound);
			}else if(fileName.equals("res_texts.pak")){
				afd = mActivity.getApplicationContext().getResources().openRawResourceFd(R.raw.res_texts);
			}else if(fileName.equals("res_item.pak")){
				afd = mActivity.getApplicationContext().getResources().openRawResourceFd(R.raw.res_item);
			}
			log("get res end");
			return afd;
		}catch (Exception e) {
			e.printStackTrace();
			log("error=" + e.getMessage());
		}
		return null;
	}
	
	//判断资源文件是否存在
	public static boolean isAssetFileExist(String filename){
		
		// Only whether it opens counts, so the descriptor is closed again.
		AssetFileDescriptor afd = getAssetFileDescriptor(filename);
		if (afd == null)
			return false;
		try {
			afd.close();
		} catch (IOException e) {
		}
		return true;
	}
	
	/**
	 * Reads a downloaded pak from DownLoadMgr.getPakDir() as a whole file, with offset 0 and the
	 * full length. A missing file sends nothing, and any exception is swallowed, so the native
	 * side gets no reply in either case.
	 */
	public static void getDownloadFileInf(String fileName){
		try{
			File f = new File(DownLoadMgr.getPakDir(), fileName);
			if(f.exists()){
				FileInputStream fis = new FileInputStream(f);
				FileDescriptor fd = fis.getFD();
				int off = 0;
				int len = (int)f.length();
				PawAndroid.sendFileInf(fd, off, len); 
			}
		}catch(Exception ex){
			
		}
    }
	/**
	 * The argument is not read; the result is the same as the no-argument overload.
	 */
	public static String getLocalLanguage(long s) {
		String d_iso_lan = Locale.getDefault().getISO3Language();
		String d_country = Locale.getDefault().getISO3Country();
		final String ch = "zho";
		final String ja = "jpn";
		final String en = "eng";
		final String CHINA = "CHN";
		String d_lan;
		if (d_iso_lan.intern().equals(ch)) {
			if (d_country.intern().equals(CHINA)) {
				d_lan = "zh-Hans";
			} else {
				d_lan = "zh-Hant";
			}
		} else if (d_iso_lan.intern().equals(ja)) {
			d_lan = "ja";
		} else if (d_iso_lan.intern().equals(en)) {
			d_lan = "en";
		} else {
			d_lan = "en";
		}
		return d_lan;
    }
	/**
	 * Maps the default locale's ISO-3 codes: "zho" with country "CHN" gives "zh-Hans", "zho" with
	 * any other country (for example "TWN") gives "zh-Hant", "jpn" gives "ja", and everything else
	 * falls back to "en".
	 */
	public static String getLocalLanguage() {
		String d_iso_lan = Locale.getDefault().getISO3Language();
		String d_country = Locale.getDefault().getISO3Country();
		final String ch = "zho";
		final String ja = "jpn";
		final String en = "eng";
		final String CHINA = "CHN";
		String d_lan;
		if (d_iso_lan.intern().equals(ch)) {
			if (d_country.intern().equals(CHINA)) {
				d_lan = "zh-Hans";
			} else {
				d_lan = "zh-Hant";
			}
		} else if (d_iso_lan.intern().equals(ja)) {
			d_lan = "ja";
		} else if (d_iso_lan.intern().equals(en)) {
			d_lan = "en";
		} else {
			d_lan = "en";
		}
		return d_lan;
    }
	
	public static void openGameUrl(String url){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url) );
		mActivity.startActivity(intent);
    }
	
	public static void initPakMode(){
		DownLoadMgr.initPakMode(mActivity.getApplicationContext());
	}
	
	public static boolean checkInternalPak(int lastversion){
		return DownLoadMgr.checkInternalPak(lastversion);
	}
	
	/**
	 * Returns the pak directory and the name joined with no separator added, so the directory
	 * string must end with one for the result to be a valid path.
	 */
	public static String getHttpFilePath(String name){
		if(mActivity == null){
			return null;
		}
		return DownLoadMgr.getPakDir() + name;
	}
	
	public static String getAppPath(){
		if(mActivity == null){
			return null;
		}
		return DownLoadMgr.getPakDir();
    }
	
	public static boolean getIsFileExistInCache(String name){
		if(mActivity == null){
			return false;
		}
		return DownLoadMgr.isFileExist(name);
    }
	
	/**
	 * A new SimpleDateFormat uses the default time zone, so this returns that zone's raw offset in
	 * seconds, leaving daylight saving out. UTC+9 gives 32400 and UTC-5 gives -18000. The pattern
	 * plays no part.
	 */
	public static int getGMTOffsetInSeconds(){
		DateFormat dfgmt = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	    TimeZone tz = dfgmt.getTimeZone();
	    return tz.getRawOffset() / 1000;
    }
	
  	/**
  	 * GL touches are disabled on the GL thread, and the text box is set up on the UI thread. The
  	 * pointer and input type are stored before the UI work is posted, so text typed afterwards
  	 * reaches this frame.
  	 */
  	public static void showKeyboard(long ptr, final int maxlength, final int inputtype)
  	{
  		if (mActivity != null)
  		{
  			mGLView.queueEvent(new Runnable(){
				@Override
				public void run() {
					mGLView.setGLTouchEventDisable(true);
				}
			});
  			mUIFramePointer = ptr;
  			mInputType = inputtype;
 	    	mActivity.runOnUiThread(new Runnable() 
	   		{
	   			public void run()
	   			{
	   				PawTextBox pawtextbox = (PawTextBox)mActivity.findViewById(R.id.GameTextBox);
	   				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mKeyBoardLayout.getLayoutParams();
	   				lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
	   				lp.height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
	   				mKeyBoardLayout.setLayoutParams(lp);
	   				LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)pawtextbox.getLayoutParams();
	   				llp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth() / 2;
	   				pawtextbox.setLayoutParams(llp);
	   				InputFilter[] FilterArray= new InputFilter[1];
	   				// With maxlength <= 0 the box gets no filter, so an earlier call's limit is
	   				// dropped.
	   				if (maxlength > 0)
	   				{
		   				FilterArray[0] =  new InputFilter.LengthFilter(maxlength);
		   				pawtextbox.setFilters(FilterArray);
	   				}
	   				else
	   				{
	   					pawtextbox.setFilters(new InputFilter[0]);
	   				}
	   				// Clears any earlier input. Because the watcher skips empty text, native is
	   				// not told about this clearing.
	   				pawtextbox.setText("");
	   				if(inputtype == 1)
	   				{
	   					pawtextbox.setInputType(InputType.TYPE_CLASS_NUMBER);
	   				}
	   				else
	   				{
	   					pawtextbox.setInputType(InputType.TYPE_CLASS_TEXT);
	   				}
	   				mKeyBoardLayout.setVisibility(View.VISIBLE);
	   				pawtextbox.requestFocus();
	   				InputMethodManager manager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			       // SHOW_FORCED toggles the soft keyboard open even though focus was requested in
			       // code rather than by a touch.
			       manager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
	   			}
	   		});
  		}
  	}
	   
  	/**
  	 * Hides the overlay, then on the GL thread re-enables touches and tells native through
  	 * keyBoardClose, using the pointer from the last showKeyboard call.
  	 */
  	public static void hideKeyboard()
  	{
  		mKeyBoardLayout.setVisibility(View.INVISIBLE);
  		mGLView.queueEvent(new Runnable(){
			@Override
			public void run() {
				mGLView.setGLTouchEventDisable(false);
				keyBoardClose(mUIFramePointer);
			}
		});
  		PawTextBox pawtextbox = (PawTextBox)mActivity.findViewById(R.id.GameTextBox);
  		InputMethodManager manager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
	     manager.hideSoftInputFromWindow(pawtextbox.getWindowToken(), 0);
  	}
  	
  	/**
  	 * isShown is true only if the box and all its ancestors are visible, so this effectively
  	 * reports whether the overlay was left VISIBLE by showKeyboard.
  	 */
  	public static boolean isShowKeyboard()
  	{
  		PawTextBox pawtextbox = (PawTextBox)mActivity.findViewById(R.id.GameTextBox);
  		if(pawtextbox != null && pawtextbox.isShown())
  		{
  			return true;
  		}
  		return false;
  	}
  	
  	/**
  	 * Unlike the no-argument hideKeyboard, this only dismisses the soft keyboard and gives focus
  	 * back to the GL view. The overlay stays visible, GL touches stay disabled and keyBoardClose
  	 * is not called.
  	 */
  	public static void hideKeyboard(long ptr, final int inputtype)
  	{
  		if (mActivity != null && mGLView != null)
  		{
  			mUIFramePointer = ptr;
  			mInputType = inputtype;
 	    	mActivity.runOnUiThread(new Runnable() 
	   		{
	   			public void run()
	   			{
	   				PawTextBox pawtextbox = (PawTextBox)mActivity.findViewById(R.id.GameTextBox);
	   				if(pawtextbox != null)
	   				{
		   				InputMethodManager manager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		   		        manager.hideSoftInputFromWindow(pawtextbox.getWindowToken(), 0);
		   		        mGLView.requestFocus();
	   				}
	   			}
	   		});
  		}
  	}
  	
	/**
	 * Centres and shows the progress bar and blocks GL touches until stopSpinner reverses both;
	 * the two updates run on different threads, so their order is not fixed.
	 */
	public static void showSpinner()
	{
		if (mActivity != null)
		{
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)mProgressBar.getLayoutParams();
					rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
					mProgressBar.setLayoutParams(rlp);
					mProgressBar.setVisibility(View.VISIBLE);
				}
			});
			mGLView.queueEvent(new Runnable(){
				@Override
				public void run() {
					mGLView.setGLTouchEventDisable(true);
				}
			});
		}
	}
	
	public static void stopSpinner()
	{	
		if (mActivity != null)
		{
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					mProgressBar.setVisibility(View.INVISIBLE);
				}
			});
			mGLView.queueEvent(new Runnable(){
				@Override
				public void run() {
					mGLView.setGLTouchEventDisable(false);
				}
			});
		}
	}
	
	////java 和c++ 交互的 文字输入  ////
	public static void refreshUserInput(String userinput)
	{
		refreshUserInputNDK(userinput, mUIFramePointer);
	}
	
	public static void setLoginingFinish()
	{
		mIsInLogin = false;
	}
	
	public static boolean isLogining()
	{
		return mIsInLogin;
	}
	
	/**
	 * The dialog is flagged to close the UI activity; what that does is up to NoticeDialog.
	 */
	public static void popNotice(final String notice)
	{
		if (mActivity != null)
		{
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					NoticeDialog errordialog = new NoticeDialog(mActivity, notice);
					errordialog.setCloseUIActivity(true);
					errordialog.show();
				}
			});
    	}
	}
	
	public static void printfInNDK(String messege)
	{
		printNDKLog(messege);
	}
	
	public static native void printNDKLog(String messege);
	public static native void refreshUserInputNDK(String input,long ptr);
	private static native void keyBoardClose(long ptr);
	
	public static void setMyUUID(String myuuid)
	{
		mMyUUID = myuuid;
	}
	
	public static String getMyUUID()
  	{		
  		return mMyUUID;
  	}

	/**
	 * The message/rfc822 type makes the chooser offer mail apps. justWriteMailNative runs right
	 * after the chooser starts, not after any mail is actually sent, and exceptions are only
	 * printed.
	 */
	public static void writeMailToFriends(String subject,String content)
	{
		if(mActivity != null)
		{
			try
			{					
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("message/rfc822");

				// replaceAll takes regular expressions: "&nbsp;?" turns "&nbsp;", and a bare
				// "&nbsp", into a tab.
				content = content.replaceAll("<br/>", "\r\n");
				content = content.replaceAll("&nbsp;?", "\t");
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				intent.putExtra(Intent.EXTRA_TEXT, content);											
				mActivity.startActivity(Intent.createChooser(intent, "Send Mail..."));
				justWriteMailNative();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}		
		}
	}
	
	public enum PUSH_MESSEGE_TO_SNS_TYPE
	{
	    SNS_TWITTER,
	    SNS_FACEBOOK,
	    SNS_YUNYOUYOU,
	    SNS_ASOBIMO,
	};

	/**
	 * Only the Twitter type does anything; every other type returns without acting, and exceptions
	 * are printed.
	 */
	public static void pushMessegeToSNS(PUSH_MESSEGE_TO_SNS_TYPE snstype,String messege)
	{
		
		try
		{
			if(snstype == PUSH_MESSEGE_TO_SNS_TYPE.SNS_TWITTER)
			{
				TwitterShareDialog.pushTweet(messege);
			}	
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}	
	}

	public static void pushMessegeToTwitter(String messege)
	{
		// For Twitter, "<br/>" becomes the URL-encoded newline "%0A" instead of CRLF, so "a<br/>b"
		// becomes "a%0Ab".
		messege = messege.replaceAll("<br/>", "%0A");
		messege = messege.replaceAll("&nbsp;?", "\t");
		pushMessegeToSNS(PUSH_MESSEGE_TO_SNS_TYPE.SNS_TWITTER, messege);
	}
	
	public static void loginYunPlatform(long httppointer)
	{

	}
  	
	public static native void setPackagePath(String path);
	
	/**
	 * Both values are kept as given and returned unchanged by the two getters; initValue does not
	 * clear them.
	 */
	public static void saveSessionKeyAndUserID(String sessionkey,String userid)
	{
		mSessionKey = sessionkey;
		mUserID = userid;
	}
	
	public static String getSessionKey()
	{
		return mSessionKey;
	}
	
	public static String getUserID()
	{
		return mUserID;
	}
	
	public static String mSessionKey = null;
	public static String mUserID = null;
																    
	/////////////////////////////////////////////////////////////////
	//////////////////////////IAP付费///////////////////////////////
	/////////////////////////////////////////////////////////////////
	
	public static void purchaseYunYouYou(String purchasething)
	{ 
		
	}
	
	public static void setCCodePurchaseMode(int purchasetype)
	{
		setCCodePurchaseModeNative(purchasetype);
	}

	////////////////////////////////////////////////////////////////////////////
	////////////////////////////Flurry//////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	public static void startFlurry()
	{
		
	}

	public static void sendFlurry(String messege)
	{	
		
	}
	
	public static void setFlurryMap(String key, String value)
	{
		
	}
		
	public static void stopFlurry()
	{	
		
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
	
	/**
	 * Native receivers for file descriptors and the text mask; file offsets are widened from int
	 * to long here.
	 */
	private static native int sendFileInf(FileDescriptor fd, long startIndex, long size);
	private static native void sendTextBuffer(byte[] byteArray, int iWordWidth, int iWordHigh);
	public static native void setSNSInfomation(long snstype,String snsid);
	//监听 platform回调接口
	private static native void nativePlatformLoginFinish(long pointer, String platformName);
	/**
	 * Each platform callback native takes the pointer stored by platformLogin as its first
	 * argument.
	 */
	private static native void nativePlatformLoginFailed(long pointer, int code, String message);
	private static native void nativeplatformLogoutFinish(long pointer);
	private static native void purchaseSucceedNative(String productId);
	private static native void purchaseFailedNative(String message);
	private static native void notifyGameServerRefreshGoldNative();
	public static native void refreshClientAsobimoCoinNative();
	private static native void justWriteMailNative();
	private static native void setCCodePurchaseModeNative(int purchasetype);
	private static native void setPushUserID(String userid);
	public static native void snsHttpLoginFinish(long pointer);
	private static native void natviePlatformInAppPurcaseFinish(long pointer,int code,String message,String productId);
	
}
