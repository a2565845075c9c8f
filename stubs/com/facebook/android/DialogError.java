// Stand-in for the Facebook Android SDK (com.facebook.android), which no registry serves in this version: the error of a dialog.
package com.facebook.android;

public class DialogError extends Exception {
}
