/*
 * Shows a modal alert with an OK button on the current activity's UI thread, keeping a count of
 * open dialogs that rises on each show and falls on each OK press.
 */
package android.paw.appuser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.paw.PawAndroid;

public class LKAlert {
	private LKAlert() {
	}
	
	// Shows at most three alert dialogs at the same time.
	public static void show( String title, String messege ) {
		if(PawAndroid.mActivity==null) return ;
		// The count is raised before the dialog is posted, so once it reaches 3 further calls
		// return silently until an OK press lowers it.
		if( mDialogRef > 2 ) return ;
		mDialogRef ++;
			
		PawAndroid.mActivity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				final AlertDialog alertDialog = new AlertDialog.Builder( PawAndroid.mActivity).create();
				
				alertDialog.setTitle(title);
				alertDialog.setMessage(messege);
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		    	      public void onClick(DialogInterface dialog, int which) {
		    	    	  	alertDialog.dismiss();  
		    	    	  	mDialogRef--;
						}
		    	});
				
				// Not cancelable, so pressing OK is the only way to close it and lower the count.
				alertDialog.setCancelable( false );
				alertDialog.show();
			}});
		}
	static int mDialogRef = 0 ;
}
