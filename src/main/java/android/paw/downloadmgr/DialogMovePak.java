/*
 * Asks whether the internal pak should be moved to external storage, using three buttons keyed by
 * the platform's positive, neutral and negative ids. The callback maps the pressed id back to an
 * action: confirm starts the copy through DownLoadMgr.confirmMove, cancel only resumes the game on
 * the GL thread, and never-notify saves the opt-out preference and switches the manager to
 * internal mode.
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
public class DialogMovePak implements PawDialog.DialogListener {
	
	private final static String TAG = "[DHMovePakDialog]";
	
	/**
	 * Each constant is both the key in the button-name map given to PawDialog and the id expected
	 * back in pawDialogCallback. Changing only one side leaves that button falling into the
	 * default case and doing nothing.
	 */
	private final static int CLICK_CONFIRM = DialogInterface.BUTTON_POSITIVE;
	private final static int CLICK_CANCEL = DialogInterface.BUTTON_NEUTRAL;
	private final static int CLICK_NEVER = DialogInterface.BUTTON_NEGATIVE;
	
	private DialogMovePak() {
		
	}
	
	public static void show() {
		Resources resource = PawAndroid.mActivity.getResources();
		String title = resource.getString(R.string.download_mgr_dialog_move_pak_1);
		String messege = resource.getString(R.string.download_mgr_dialog_move_pak_2);
		String confirm = resource.getString(R.string.download_mgr_common_1);
		String cancel = resource.getString(R.string.download_mgr_common_2);
		String never = resource.getString(R.string.download_mgr_common_3);
		HashMap<Integer, String> btn_names = new HashMap<Integer, String>();
		btn_names.put(CLICK_CONFIRM, confirm);
		btn_names.put(CLICK_CANCEL, cancel);
		btn_names.put(CLICK_NEVER, never);
		
		PawDialog.showDialog(title, messege, btn_names, new DialogMovePak());
	}
	
	@Override
	public void pawDialogCallback(DialogInterface dialog, int id) {
		switch (id) {
		case CLICK_CONFIRM :
			onConfirmClick();
			break;
		case CLICK_CANCEL :
			onCancelClick();
			break;
		case CLICK_NEVER :
			onNeverNotifyClick();
			break;
		default :
			break;
		}
	}

	public void onConfirmClick () {
		DownLoadMgr.confirmMove();
	}
	
	public void onCancelClick () {
		DownLoadMgr.notifyGame();
	}
	
	public void onNeverNotifyClick () {
		DownLoadMgr.neverNotify();
	}
	
	public static void log (Object msg) {
		Log.d(TAG, msg+"");
	}

}
