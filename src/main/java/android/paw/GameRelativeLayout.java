/*
 * RelativeLayout that, on each measure pass, logs through PawAndroid.printfInNDK its bounds and
 * the height proposed by the measure spec next to its current height, and then measures as usual.
 */
package android.paw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GameRelativeLayout extends RelativeLayout {	
	
	@Override
	protected void onMeasure(int wSpec, int hSpec) {
		PawAndroid.printfInNDK("PawTextBox onMeasure");
		int proposedheight = MeasureSpec.getSize(hSpec);
		// Height from the last layout, which is 0 before the first layout.
		final int actualHeight = getHeight();
		PawAndroid.printfInNDK("this["+this.getLeft()+","+this.getTop()+","+this.getRight()+","+this.getBottom()+"]");
		PawAndroid.printfInNDK("proposedheight="+proposedheight+",actualHeight="+actualHeight);
		super.onMeasure(wSpec, hSpec);
	}
	
	public GameRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GameRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameRelativeLayout(Context context) {
		super(context);
	}

}
