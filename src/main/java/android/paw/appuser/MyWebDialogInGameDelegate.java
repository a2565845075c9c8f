/*
 * Callbacks for an in-game web dialog: completion with result values, dialog errors, Facebook
 * errors and cancellation.
 */
package android.paw.appuser;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.FacebookError;

public interface MyWebDialogInGameDelegate {
	public void onComplete(final Bundle values);

	public void onError(final DialogError e);

	public void onFacebookError(final FacebookError e);

	public void onCancel();
}
