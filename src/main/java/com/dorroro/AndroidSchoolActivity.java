/*
 * Hosts the app in a single activity that binds itself to PawAndroid and forwards each lifecycle
 * callback to it after the matching super call. Two native libraries load once, when the class is
 * initialized. The back key raises a non-cancelable yes/no exit dialog, which is built here and
 * shown on the UI thread. Choosing yes queues finish() on PawAndroid's GL view, and onDestroy then
 * ends the whole process.
 */
package com.dorroro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.paw.PawAndroid;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dorroro.schoolDK.R;

public class AndroidSchoolActivity extends Activity {
	private static final String TAG = "AndroidThreeKingdomsActivity";

	static {
		// Runs once at class initialization, before any lifecycle callback, with stlport_shared
		// loaded ahead of pawshare.
		System.loadLibrary("stlport_shared");
		System.loadLibrary("pawshare");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on while this window is visible, and is set before super.onCreate and
		// setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		super.onCreate(savedInstanceState);
		log(TAG + " onCreate");
		setContentView(R.layout.main);
		// The activity is bound before PawAndroid.onCreate, so keep this order when adding setup
		// steps.
		PawAndroid.bindActivity(this);
		PawAndroid.onCreate();
	}

	@Override
	public void onStart() {
		super.onStart();
		PawAndroid.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		PawAndroid.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		PawAndroid.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		PawAndroid.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PawAndroid.onDestroy();
		
		// After PawAndroid's teardown the process is killed outright, so no static field or native
		// state survives into a later launch.
		int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}


	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void log(Object msg) {
		Log.d(TAG, "" + msg);
	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows the exit dialog but still falls through to super.onKeyDown, so the default
		// back handling runs as well.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			askForExit();

		return super.onKeyDown(keyCode, event);

	}

	protected void askForExit() {
		AlertBuilderRunnable adb = new AlertBuilderRunnable(
				new AlertDialog.Builder(this).setPositiveButton(
						getString(android.R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dlg, int which) {
								// finish() is not called directly; it is queued on PawAndroid's GL
								// view and runs from that view's event queue.
								PawAndroid.mGLView.queueEvent(new Runnable() {
									public void run() {
										AndroidSchoolActivity.this.finish();
									}
								});

							}
						}).setNegativeButton(getString(android.R.string.no),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dlg, int which) {
							}
						}).setOnKeyListener(new DialogInterface.OnKeyListener() {
					public boolean onKey(DialogInterface dlg, int keycode,
							KeyEvent ev) {
						// Consumes the search key while the dialog is up; every other key returns
						// false, and setCancelable(false) keeps back from dismissing it.
						if (keycode == KeyEvent.KEYCODE_SEARCH)
							return true;
						return false;
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dlg) {

					}
				}).setCancelable(false)) {
			public void run() {
				this.adb.show();
			}
		};

		// The message goes on the builder after the runnable is built but before it is posted, so
		// the dialog shows the exit text plus a question mark.
		adb.adb.setMessage(getResources().getText(R.string.exit) + "?");
		// Runs at once when called on the UI thread; otherwise it is posted there.
		runOnUiThread(adb);
	}

	// Carries the dialog builder into the UI-thread runnable that shows it
	static abstract class AlertBuilderRunnable implements Runnable {
		/**
		 * Public so that askForExit can set the message on the builder after construction.
		 */
		public AlertDialog.Builder adb;

		public AlertBuilderRunnable(AlertDialog.Builder adb) {
			this.adb = adb;
		}
	}
	
	
	
	
	
}
