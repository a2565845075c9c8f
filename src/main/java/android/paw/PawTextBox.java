/*
 * EditText that hands each key event to its normal dispatch before the input method sees it.
 */
package android.paw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class PawTextBox extends EditText {	
	public PawTextBox(Context context,AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PawTextBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PawTextBox(Context context) {
		super(context);
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// When dispatch returns true, the input method does not receive the key.
		return super.dispatchKeyEvent(event);
	}

}
