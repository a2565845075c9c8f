/*
 * Shows a message dialog built from the error_dialog layout, holding the text given to the
 * constructor, the launcher icon and a single button. Pressing the button dismisses the dialog. If
 * setCloseUIActivity(true) was called, the press also finishes the Activity that owns the dialog.
 * The flag is read at click time, so it only needs to be set before the press.
 */
package android.paw.appuser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroro.schoolDK.R;

public class NoticeDialog extends Dialog {

	private String error_message="";
	Boolean isLogin;
	Activity mUIActivity;
	boolean mIsCloseUIActivity;
		
	
	 public NoticeDialog(Context context,String errorMessage) { 
		 super(context);
		 error_message=errorMessage; 
		 isLogin=false;
		 mIsCloseUIActivity = false;
		 // The context must be an Activity; any other Context makes this cast throw
		 // ClassCastException.
		 mUIActivity = (Activity) context;
	}
	 public NoticeDialog(Context context,String errorMessage,Boolean islogin) { 
		 super(context);
		 error_message=errorMessage; 
		 isLogin=islogin;
		 mIsCloseUIActivity = false;
		 mUIActivity = (Activity) context;
	}
	 
	 public void setCloseUIActivity(boolean iscloseuiactivity) {
		 mIsCloseUIActivity = iscloseuiactivity;
	 }
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error_dialog);
		setTitle("Message Dialog");
		TextView text = (TextView) findViewById(R.id.errordialog_text);
		text.setText(error_message);	
		ImageView imag=(ImageView)findViewById(R.id.errordialog_image);
		imag.setImageResource(R.drawable.ic_launcher);

		final Button buttonYes = (Button) findViewById(R.id.errordialog_button);		       
		buttonYes.setHeight(5);	      
		buttonYes.setOnClickListener(new View.OnClickListener() 
	             {        		     
		     		        @Override
		     		        public void onClick(View v) 
		     		        {		        			
		     		        	NoticeDialog.this.dismiss();
		     		        	
		     		        	// finish is posted through runOnUiThread on the owning Activity,
		     		        	// so the Activity is closed on its UI thread after dismiss has
		     		        	// been called.
		     		        	if(mIsCloseUIActivity) {
		     		        		NoticeDialog.this.mUIActivity.runOnUiThread(new Runnable() {
		     		        			
		     		        			@Override
		     		        			public void run() {
		     		        				NoticeDialog.this.mUIActivity.finish();
		     		        			}
		     		        		});
		     		        	}
		     		        	
		     		        }		        		 
                       });
	

	}
	@Override
	protected void onStop() {
}
}
