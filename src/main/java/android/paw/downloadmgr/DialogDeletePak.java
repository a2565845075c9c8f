/*
 * Shows a one-button confirmation dialog built from string resources, and when its callback fires
 * it has DownLoadMgr delete the internal pak directory and resume the game. Each call to show
 * creates its own listener instance, so no state is shared between dialogs.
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
public class DialogDeletePak implements PawDialog.DialogListener {
	
	private final static String TAG = "[DialogDeletePak]";
	
	private final static int CLICK_CONFIRM = DialogInterface.BUTTON_POSITIVE;
	
	private DialogDeletePak() {
	}
	public static void show() {
		Resources resource = PawAndroid.mActivity.getResources();
		String title = resource.getString(R.string.download_mgr_dialog_delete_pak_1);
		String messege = resource.getString(R.string.download_mgr_dialog_delete_pak_2);
		String confirm = resource.getString(R.string.download_mgr_common_1);
		HashMap<Integer, String> btn_names = new HashMap<Integer, String>();
		btn_names.put(CLICK_CONFIRM, confirm);
		
		PawDialog.showDialog(title, messege, btn_names, new DialogDeletePak());
	}
	
	
	@Override
	public void pawDialogCallback(DialogInterface dialog, int id) {
		// The button id is not checked: only one button is registered, so any callback counts as
		// the confirm press.
		onConfirmClick();
	}

	public void onConfirmClick () {
		DownLoadMgr.confirmDelete();
	}
	
	public static void log (Object msg) {
		Log.d(TAG, msg+"");
	}

}
