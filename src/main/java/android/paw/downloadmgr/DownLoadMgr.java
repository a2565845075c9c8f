/*
 * Holds static state for where pak files live and which step a download or migration has reached,
 * and drives dialogs and a native callback from that state. initPakMode must run first: it fixes
 * the internal and external pak paths, and it picks external mode when an SD card counts as
 * mounted and the user has not opted out. checkInternalPak, checkSpace and downloadPak may show a
 * dialog instead of finishing. The dialog callbacks then call confirmMove, confirmDelete,
 * confirmNoSpace or neverNotify, and each successful path ends in notifyGame, which runs the
 * native notify on the GL view's thread.
 */
package android.paw.downloadmgr;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;
import android.paw.PawAndroid;
import android.util.Log;

import com.dorroro.schoolDK.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class DownLoadMgr {
	
	private DownLoadMgr () {
	}
	
	// modes
	public static int PAK_INTERNAL = 1;
	/**
	 * Mode values are compared by value in getFreeSpace, checkInternalPak and checkSpace_impl. Any
	 * mode other than PAK_EXTERNAL is measured as internal storage there.
	 */
	public static int PAK_EXTERNAL = 2;
	public static int PAK_INVALID = -1;
	
	// states
	public static int STATE_NORMAL = -1;
	public static int STATE_CHECK_SPACE = 1;
	public static int STATE_MOVE_FILE = 2;
	public static int STATE_DELETE_FILE = 3;
	

	private static String mPakInternal; // internal filesdir
	private static String mPakExternal; // sdcard
	private static String mPakDir; // the pak dir we use now
	
	/**
	 * Bytes the next checkSpace_impl must find free. It is set just before each check, and the
	 * check resets it to PAK_NEED_SPACE_INVALID, so a later check that runs without a new size
	 * throws.
	 */
	private static long mLastPakNeedSize; // to check if enough for save
	/**
	 * Version of the current pak. Files whose index runs from 0 to mLastVersion-1 count as
	 * outdated and are deleted, and the file with index mLastVersion is the one checked or moved.
	 */
	private static int mLastVersion; // last version of pak
	private static String mDownloadFilename; // Filename stored temporarily
	
	private static int mMgrMode = PAK_INVALID;
	/**
	 * Read only by confirmNoSpace, to tell a shortage during a move (which resumes the game) from
	 * any other shortage (which exits the app).
	 */
	private static int mMgrState = STATE_NORMAL;
	
	private static Context mContext;
	
	
	private final static String TAG = "DownLoadMgr";
	
	// use this invalid value to check errors
	private static int PAK_NEED_SPACE_INVALID = -1;
	
	// names
	private static String DH_PAK_PREFIX = "res@2x_"; 
	private static String DH_PAK_SUFFIX = ".pak"; 
	private static String DH_PAK_DIR_NAME = "/pak_threekingdoms/"; // pak dir
	private static String DH_DOWNLOAD_TMP_FILE_NAME = "tmp"; // tmp file if no filename given
	private static String DH_DOWNLOAD_SUFFIX = "_tmp"; // suffix
	

	private static String DH_PREFERENCE = "Devil's Heart Preference";
	private static String DH_MOVE_PAK_NO_NOTIFY = "Devil's Heart Never Notify Move";

	public static boolean initPakMode (Context context) {
		boolean result = false;
		if (context != null) {
			
			mContext = context;
			
			// getFilesDir().getParent() is the app's data root, so the internal pak directory sits
			// beside files rather than inside it.
			mPakInternal = mContext.getFilesDir().getParent() // find the root dir
					+ DH_PAK_DIR_NAME;
			mPakExternal = SDCardTmp.getExternalStorage() + // find the root dir
					DH_PAK_DIR_NAME;
			
			SharedPreferences devils = mContext.getSharedPreferences(
					DH_PREFERENCE, 
					Context.MODE_PRIVATE);
			boolean never_notify = devils.getBoolean(DH_MOVE_PAK_NO_NOTIFY, false);
			
			// The stored never-notify flag is read here, so opting out of the move prompt also
			// keeps internal mode on every later launch.
			if (SDCardTmp.isMountedSD() && !never_notify) {
				mMgrMode = PAK_EXTERNAL;
				mPakDir = mPakExternal;
			} else {
				mMgrMode = PAK_INTERNAL;
				mPakDir = mPakInternal;
			}
			
			setState(STATE_NORMAL);
			result = true;
		}
		return result;
		
	}

	/**
	 * Clears the mode and paths but not mLastVersion, mLastPakNeedSize or mMgrState. initPakMode
	 * must run again before any method that builds a path from mPakDir.
	 */
	public static void onDestroy () {
		mContext = null;
		mMgrMode = PAK_INVALID;
		mPakInternal = null;
		mPakExternal = null;
		mPakDir = null;
	}

	public static int getPakMode () {
		return mMgrMode;
	}
	// SD Card
	public static boolean checkSDCardMounted () {
		return SDCardTmp.isMountedSD();
	}
	
	/**
	 * If there is enough space the game resumes at once. Otherwise the no-space dialog takes over,
	 * and because the state stays STATE_CHECK_SPACE, its confirm exits the app. Exceptions from
	 * the check, such as the invalid-size guard, go to the error dialog.
	 */
	public static void checkSpace (int paksize) {
		// set needspace
		setNeedSpace(paksize);
		setState(STATE_CHECK_SPACE);
		
		try {
			boolean enough = checkSpace_impl();
			if (enough) {
				setState(STATE_NORMAL);
				notifyGame();
			} else {
				DialogNoSpace.show();
			}
		} catch (Exception e) {
			DialogError.show(e.getMessage());
		}
	}

	public static String getPakDir () {
		return mPakDir;
	}
	

	/**
	 * Both real branches return bytes (the SD call passes false, so it does not convert to
	 * megabytes), and -1 signals that no valid mode is set.
	 */
	public static long getFreeSpace () {
		if (mMgrMode == PAK_INTERNAL) {
			return internalFreeSpace();
		} else if (mMgrMode == PAK_EXTERNAL) {
			return SDCardTmp.getSdCardFreeBlocks(false);
		} else {
			return -1l;
		}
	}
	
	
	public static boolean isFileExist (String filename) {
		File file = new File(mPakDir + filename);
		return file.exists();
	}
	
	/**
	 * Renames the temporary download named by mDownloadFilename to its final name inside mPakDir.
	 * A null filename returns false without touching any file.
	 */
	public static boolean renameFile (String filename) {
		boolean result = false;
		if (filename != null) {
			File tmp_file = new File(mPakDir + mDownloadFilename);
			result = tmp_file.renameTo(new File(mPakDir + filename));
			if (result) {
				tmp_file.delete();
			}
		}
		return result;
	}
	
	public static FileOutputStream downloadPak (String filename, long needsize) {
		// mkdir
		File filedir = new File(mPakDir);
		if (!filedir.exists()) {
			filedir.mkdirs();
		}
		
		// delete files;
		for (int i = 0; i < mLastVersion; i++) {
			// Older versions are removed before the space check, so the bytes they free count
			// toward it. With mLastVersion 3, indices 0 to 2 are deleted, which means
			// checkInternalPak must have set the version first.
			String path = mPakDir + DH_PAK_PREFIX + i + DH_PAK_SUFFIX;
			deleteFile(path);
		}
		
		// set needspace
		mLastPakNeedSize = needsize;
		// With enough space it returns an open stream that the caller must close. Otherwise a
		// dialog is shown and null is returned.
		try {
			// check space again
			boolean enough = checkSpace_impl();
			if (enough) {
				// get the downloadfile name
				if (filename == null) {
					// A null name gives the fixed temp name. Any other name gets the "_tmp"
					// suffix, so "a.pak" is written to "a.pak_tmp" until renameFile runs.
					mDownloadFilename = DH_DOWNLOAD_TMP_FILE_NAME;
				} else {
					mDownloadFilename = filename+DH_DOWNLOAD_SUFFIX;
				}
				
				File file_download = new File(mPakDir+mDownloadFilename);
				// The stream opens in append mode, so bytes already in a temp file with the same
				// name are kept and new data is added after them.
				return new FileOutputStream(file_download, true);
			} else {
				DialogNoSpace.show();
				return null;
			}
		} catch (Exception e) {
			DialogError.show(e.getMessage());
			return null;
		}
	}
	
	/**
	 * True means the caller may continue now. False means a move or delete dialog is showing, and
	 * the game will be resumed later through notifyGame.
	 */
	public static boolean checkInternalPak (int lastversion) {
		mLastVersion = lastversion;
		if (mMgrMode == PAK_INTERNAL) {
			// 内置模式下直接跳过
			return true;
		}
		return checkDeleteOrMove();
	}
	
	// called by Dialog
	public static void neverNotify () {
		// change into Internal mode
		
		SharedPreferences devils = mContext.getSharedPreferences(
				DH_PREFERENCE, 
				Context.MODE_PRIVATE);
		
		// commit writes synchronously, so the opt-out is stored before the mode switch below takes
		// effect.
		SharedPreferences.Editor editor = devils.edit();
		editor.putBoolean(DH_MOVE_PAK_NO_NOTIFY, true);
		editor.commit();
		
		// Also switches this session to internal mode, so the pak stays where it is.
		mMgrMode = PAK_INTERNAL;
		mPakDir = mPakInternal;
		setState(STATE_NORMAL);
		notifyGame();
	}
	
	// runs the native notification on the GL thread
	public static void notifyGame () {
		// queueEvent runs the Runnable on the GL rendering thread, so the native call happens
		// there and not on the UI thread that invokes this method.
		PawAndroid.mGLView.queueEvent(new Runnable() {
			@Override
			public void run() {
				setState(STATE_NORMAL);
				nativeNotifyGame();
			}
		});
	}
	
	// called by Dialog 
	public static void confirmMove () {
		// move and delete internal folder
		setState(STATE_MOVE_FILE);
		moveInternalPak_impl();
		
	}
	
	// called by Dialog 
	public static void confirmDelete () {
		setState(STATE_DELETE_FILE);
		deleteInternalPakDir_impl();
		notifyGame();
	}
	
	// called by Dialog
	public static void confirmNoSpace () {
		// STATE_MOVE_FILE is still set only when moveInternalPak_impl ran out of space, so a
		// shortage during a move resumes the game. Every other state exits the app.
		if (mMgrState == STATE_MOVE_FILE) {
			setState(STATE_NORMAL);
			notifyGame();
		} else {
			PawAndroid.exitApp();
		}
	}
	
	public static void confirmError () {
		PawAndroid.exitApp();
	}
	private static void setState (int state) {
		mMgrState = state;
	}
	
	/**
	 * Decides by where the current version's pak exists. If it is in both places, the delete
	 * dialog is shown. If it is only internal, the move dialog is shown. Otherwise the internal
	 * pak directory is removed outright and true is returned.
	 */
	private static boolean checkDeleteOrMove () {
		// last version and curversion
		File internal_file = new File(mPakInternal+DH_PAK_PREFIX+mLastVersion+DH_PAK_SUFFIX);
		File external_file = new File(mPakExternal+DH_PAK_PREFIX+mLastVersion+DH_PAK_SUFFIX);
		
		boolean internal_exist = internal_file.exists();
		boolean external_exist = external_file.exists();
		
		if (internal_exist && external_exist) {
			deleteInternalPak();
		} else if (internal_exist && !external_exist) {
			moveInternalPak();
		} else {
			deleteInternalPakDir_impl();
			return true;
		}
		return false;
		
	
	}
	private static void moveInternalPak () {
		DialogMovePak.show();
	}
	
	
	private static void deleteInternalPak () {
		// delete dialog
		DialogDeletePak.show();
	}
	
	private static void moveInternalPak_impl () {
		for (int i = 0; i < mLastVersion; i++) {
			String path = mPakInternal + DH_PAK_PREFIX + i + DH_PAK_SUFFIX;
				deleteFile(path);
		}
		// The space check needs the size of the file to move.
		mLastPakNeedSize = new File(mPakInternal+DH_PAK_PREFIX+mLastVersion+DH_PAK_SUFFIX).length();
		try {
			boolean enough = checkSpace_impl();
			if (enough) {
				File filedir = new File(mPakDir);
				if (!filedir.exists()) {
					filedir.mkdirs();
				}
				
				File internal_file = new File(mPakInternal+DH_PAK_PREFIX+mLastVersion+DH_PAK_SUFFIX);
				File external_file = new File(mPakDir+DH_PAK_PREFIX+mLastVersion+DH_PAK_SUFFIX);
				FileOutputStream external_out_stream = new FileOutputStream(external_file, false);
				FileInputStream internal_in_stream = new FileInputStream(internal_file);
				// Copies in 65535-byte chunks until read returns -1 at end of file. The internal
				// file is deleted only after the external copy has been flushed and closed.
				byte[] buffer = new byte[65535];
				int length = 0;
				while ((length = internal_in_stream.read(buffer)) > 0) {
					external_out_stream.write(buffer, 0, length);
				}
				
				internal_in_stream.close();
				
				external_out_stream.flush();
				external_out_stream.close();
				
				internal_file.delete();
				
				// call file move succeed and notify game;
				notifyGame();
				
			} else {
				DialogNoSpace.show();
			}
		} catch (Exception e) {
			DialogError.show(e.getMessage());
		}
	
	}
	
	private static void deleteInternalPakDir_impl () {
		// delete int folder
		deleteDir(mPakInternal);
		setState(STATE_NORMAL);
	}


	/**
	 * Compares mLastPakNeedSize with the free bytes of the current mode and resets it to -1 in
	 * both outcomes. For example, a need of 50000000 with 40000000 free returns false. A
	 * free-space failure yields -1, which fails any positive need.
	 */
	private static boolean checkSpace_impl () throws Exception {
		boolean result = false;
		if (mLastPakNeedSize == PAK_NEED_SPACE_INVALID) {
			String messege = PawAndroid.mActivity.getResources().getString(R.string.download_mgr_dialog_error_2);
			throw new Exception(messege);
		}
	
		long free_size;
		if (mMgrMode == PAK_EXTERNAL) {
			free_size = SDCardTmp.getSdCardFreeBlocks(false);
		} else {
			free_size = internalFreeSpace();
		}
		
		if (mLastPakNeedSize > free_size) { // if no enough space
			mLastPakNeedSize = PAK_NEED_SPACE_INVALID;
		} else {
			mLastPakNeedSize = PAK_NEED_SPACE_INVALID;
			
			result = true;
		}
		
		return result;
		
	}
	
	private static void setNeedSpace (int needspace) {
		mLastPakNeedSize = needspace;
	}
	
	private static void deleteFile (String path) {
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}
				
	/**
	 * Removes a directory tree depth-first, repeating each delete until it reports success. An
	 * empty top directory is deleted itself, while a non-empty one only has its children removed
	 * and stays in place. A missing path does nothing.
	 */
	private static void deleteDir (String dirpath) {
		File f = new File(dirpath);         //定义文件路径         
        if(f.exists() && f.isDirectory()) {//判断是文件还是目录
            if(f.listFiles().length==0){//若目录下没有文件则直接删除
                while(true) if(f.delete()) break;                
            }else{//若有则把文件放进数组，并判断是否有下级目录
                File delFile[]=f.listFiles();
                int i =f.listFiles().length;
                for(int j=0;j<i;j++){
                    if(delFile[j].isDirectory()){
                    	deleteDir(delFile[j].getAbsolutePath());//递归调用del方法并取得子目录路径
                    }
                    while(true) if(delFile[j].delete()) break;
                }
            }
            
        }
	}
	
	/**
	 * Measures the partition of Environment.getDataDirectory, multiplying as longs so large counts
	 * do not overflow int: 1000000 blocks of 4096 bytes give 4096000000. On failure it shows the
	 * error dialog and returns -1.
	 */
	private static long internalFreeSpace () {
		long availableSpace = -1;
		try {
			StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
			stat.restat(Environment.getDataDirectory().getPath());
			availableSpace = (long) stat.getAvailableBlocks() *
					(long) stat.getBlockSize();
		} catch (Exception e) {
			DialogError.show(e.getMessage());
		}
		return availableSpace;
	}
	
	public static void log (Object msg) {
		Log.d(TAG, msg+"");
	}
	
	// called by DownLoadMgr
	private static native void nativeNotifyGame ();
	

}
