/*
 * Holds the Application set through setApplication and uses it to reach files in the app's private
 * files directory. The file methods are synchronized on the class. Those that need the application
 * return null while none is set. Write streams for tmp and named files come from
 * DownLoadMgr.downloadPak, while writeDistinationFile makes a fresh empty file under the pak
 * subdirectory.
 */
package com.dravebex.util;

import android.app.Application;
import android.paw.downloadmgr.DownLoadMgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class Util {
	private static Application application;
	public static void setApplication(Application app) {
		application = app;
	}

	public static Application getApplication() {
		return application;
	}

	
	public static synchronized File getTempFile() {
		// Only builds the path; the file is neither created nor checked.
		return (application != null) ? new File(application.getFilesDir(), "tmp") : null;
	}

	public static synchronized FileInputStream readTempFile() {
		FileInputStream fis = null;
		if (application != null) {
			try {
				// A missing file is printed and yields null, the same result as an unset
				// application.
				fis = application.openFileInput("tmp");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return fis;
	}

	public static synchronized FileOutputStream writeTempFile(long length) {
		// Passes a null file name with the length unchanged; which stream comes back is decided by
		// DownLoadMgr.
		return DownLoadMgr.downloadPak(null, length);
	}
	
	public static synchronized FileOutputStream writeExternalTempFile() {
		return null;
	}
	
	public static synchronized FileInputStream readExternalTempFile() {
		return null;
	}

	public static synchronized FileInputStream readClearNameFile(String fileName) {
		FileInputStream fis = null;
		if (application != null) {
			try {
				fis = application.openFileInput(fileName);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return fis;
	}
	
	public static synchronized FileOutputStream writeClearNameFile(
			String fileName,
			long length) {
		return DownLoadMgr.downloadPak(fileName, length);
	}

	public static synchronized FileOutputStream writeDistinationFile(
			String fileName) {
		FileOutputStream fos = null;
		if (application == null) {
			return fos;
		}
		
		try {
			File file;
			File filedir = new File(application.getFilesDir() + "/pak/");
			if (!filedir.isDirectory()) {
				filedir.mkdirs();
			}

			file = new File(filedir, fileName);
			// Any existing file is deleted and recreated, and the stream opens without append, so
			// writing always starts on an empty file.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			fos = new FileOutputStream(file, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fos;
	}
}
