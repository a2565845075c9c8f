/*
 * Tells the user that storage is short, showing the free space of the current pak mode in whole
 * megabytes. On confirm it hands control to DownLoadMgr.confirmNoSpace.
 */
package android.paw.downloadmgr;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.paw.PawAndroid;
import android.paw.PawDialog;
import android.util.Log;

import com.dorroro.schoolDK.R;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class DialogNoSpace implements PawDialog.DialogListener {
	
	private final static String TAG = "[DHNoSpaceDialog]";
	private final static int CLICK_CONFIRM = DialogInterface.BUTTON_POSITIVE;
	
	private DialogNoSpace() {
	}
	
	public static void show() {
		Resources resource = PawAndroid.mActivity.getResources();
		String title = resource.getString(R.string.download_mgr_dialog_no_space_1);
		// getFreeSpace returns bytes, and integer division by 1048576 truncates: 5767168 bytes
		// shows as 5. A -1 from an invalid mode or a failed measurement divides to 0, so 0 is
		// shown.
		String messege = resource.getString(R.string.download_mgr_dialog_no_space_2) + 
				(DownLoadMgr.getFreeSpace()/(1024*1024)) + // MB
				resource.getString(R.string.download_mgr_dialog_no_space_3);
		String confirm = resource.getString(R.string.download_mgr_common_1);
		HashMap<Integer, String> btn_names = new HashMap<Integer, String>();
		btn_names.put(CLICK_CONFIRM, confirm);
		
		PawDialog.showDialog(title, messege, btn_names, new DialogNoSpace());
	}

	@Override
	public void pawDialogCallback(DialogInterface dialog, int id) {
		// Any button id is treated as confirm.
		onConfirmClick();
	}
	
	public void onConfirmClick () {
		DownLoadMgr.confirmNoSpace();
	}

	public static void log (Object msg) {
		Log.d(TAG, msg+"");
	}

}
