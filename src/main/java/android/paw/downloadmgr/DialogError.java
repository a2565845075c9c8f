/*
 * Shows an error message supplied by the caller under a resource title with one confirm button.
 * The confirm press goes to DownLoadMgr.confirmNoSpace, which resumes the game if a move was in
 * progress and exits the app otherwise.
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
public class DialogError implements PawDialog.DialogListener {
	
	private final static String TAG = "[DHErrorDialog]";
	
	private final static int CLICK_CONFIRM = DialogInterface.BUTTON_POSITIVE;
	
	private DialogError() {
	}
	public static void show(String messege) {
		Resources resource = PawAndroid.mActivity.getResources();
		String title = resource.getString(R.string.download_mgr_dialog_error_1);
		String confirm = resource.getString(R.string.download_mgr_common_1);
		HashMap<Integer, String> btn_names = new HashMap<Integer, String>();
		btn_names.put(CLICK_CONFIRM, confirm);
		
		PawDialog.showDialog(title, messege, btn_names, new DialogError());
	}
	
	
	@Override
	public void pawDialogCallback(DialogInterface dialog, int id) {
		// Any id that reaches this callback is treated as the confirm press, since only one button
		// is registered.
		onConfirmClick();
	}

	public void onConfirmClick () {
		DownLoadMgr.confirmNoSpace();
	}
	
	public static void log (Object msg) {
		Log.d(TAG, msg+"");
	}

}
