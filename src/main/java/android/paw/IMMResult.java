/*
 * ResultReceiver that stores the result code of an input method show or hide request and logs
 * whether the keyboard was shown. getResult waits for that code. The volatile field carries it
 * from the thread that receives it to the thread that polls.
 */
package android.paw;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

public class IMMResult extends ResultReceiver {
    public volatile int result = -1;
    public IMMResult() {
        super(null);
    }
    
    @Override
    public void onReceiveResult(int r, Bundle data) {
        result = r;
	if(result == InputMethodManager.RESULT_SHOWN){
		PawAndroid.printfInNDK("keyboard is show");
	}else
		PawAndroid.printfInNDK("keyboard is hide:"+r);
    }
    
    // poll result value for up to 500 milliseconds
    public int getResult() {
        try {
            int sleep = 0;
            // Checks every 100 ms, at most five times, and returns -1 if no result came. The field
            // is never reset, so once it is set later calls return at once.
            while (result == -1 && sleep < 500) {
                Thread.sleep(100);
                sleep += 100;
            }
        } catch (InterruptedException e) {
            Log.e("IMMResult", e.getMessage());
        }
        return result;
    }
}
