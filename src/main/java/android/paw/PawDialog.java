/*
 * Shows a dialog that cannot be cancelled, built on the UI thread, with one button per map entry:
 * the key is the button slot given to setButton and the value is its label. A click calls the
 * listener with the clicked button id and then dismisses the dialog.
 */
package android.paw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.HashMap;

public class PawDialog {
	private static final String TAG = "[PawDialog]";
	private PawDialog() {
		
	}
	
	public static void showDialog(final String title, final String messege, final HashMap<Integer, String> btns, final DialogListener listener) {
		PawAndroid.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				final AlertDialog alertDialog = new AlertDialog.Builder(PawAndroid.mActivity).create();
				alertDialog.setTitle(title);
				alertDialog.setMessage(messege);
				// Entries with the same button slot replace one another in setButton.
				for (final Integer id : btns.keySet()) {
					alertDialog.setButton(id, btns.get(id), new DialogInterface.OnClickListener() {
						// This id shadows the loop variable; it is the id of the button that was
						// clicked.
						public void onClick(DialogInterface dialog, int id) {
							listener.pawDialogCallback(dialog, id);
							alertDialog.dismiss();
						}

					});
				}
				// Back and outside touches do not close it, so only a button ends the dialog.
				alertDialog.setCancelable(false); 
				alertDialog.show();
			}
		});
	}
	
	public static void log(Object msg)
	{
		Log.d(TAG, ""+msg);
	}
	
	public interface DialogListener{
		public void pawDialogCallback(DialogInterface dialog, int id);
	}
}
