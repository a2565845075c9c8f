/*
 * A GLSurfaceView that installs a DemoRenderer, turns touch events into entries of a shared static
 * touch table, and runs native resume and pause on the GL thread. Touches arrive on the UI thread.
 * Each one is shifted by the visible rect's top-left, divided by mContentScaleFactor, scaled by
 * touch_scale_x/y in touchSet, and written to mTouchTable under the table's lock.
 * DemoRenderer.onDrawFrame later copies the table under the same lock, clears the pending flags
 * and sends the touches to native code. surfaceChanged refreshes mVisibleRect, which both the
 * touch math and the renderer's native init read.
 */
package android.paw;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class DemoGLSurfaceView extends GLSurfaceView
{

  private static final String TAG = "DemoGLSurfaceView";
  static int mTouchEventType = 0;
  /**
   * Divisor applied to every touch coordinate, and passed to native init and resize by
   * DemoRenderer; surfaceChanged sets it.
   */
  static int mContentScaleFactor = 1;
  /**
   * Six slots of five ints each: pointer id plus one, x, y, type (1 down, 2 move, 3 up, 4 down
   * and up), and a pending flag that is 1 when set and -1 when empty.
   */
  static int[] mTouchTable = new int[30];
  /**
   * Visible rect of the view in global coordinates, refilled on each surfaceChanged; static so
   * DemoRenderer can read it, and replaced by each constructor.
   */
  public static Rect mVisibleRect;

  DemoRenderer mRenderer;
  /**
   * Position of the latest down, kept so move events close to it can be filtered out.
   */
  int mTouchXDown;
  int mTouchYDown;
  /**
   * Position of the latest up after clamping of x.
   */
  int mTouchXUp;
  int mTouchYUp;
  /**
   * Multipliers applied in touchSet; they stay 1 until refreshScale sets them.
   */
  float touch_scale_x, touch_scale_y;
  /**
   * When true, onTouchEvent returns false and onDrawFrame sends no touches to native code.
   */
  static boolean mIsDisableGLTouchEvent;
  static boolean mIsSurfaceChanged;
  
  public DemoGLSurfaceView(Context context)
  {
    super(context);
    touch_scale_x = touch_scale_y = 1;
    mRenderer = new DemoRenderer();
    super.setRenderer(mRenderer);
    mVisibleRect = new Rect();
    // Marks all six slots empty; because the table is static, building another view also drops any
    // touches still pending.
    mTouchTable[4] = -1;
    mTouchTable[9] = -1;
    mTouchTable[14] = -1;
    mTouchTable[19] = -1;
    mTouchTable[24] = -1;
    mTouchTable[29] = -1;
    mIsDisableGLTouchEvent = false;
  }

  public DemoGLSurfaceView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    touch_scale_x = touch_scale_y = 1;
    mRenderer = new DemoRenderer();
    super.setRenderer(mRenderer);
    mVisibleRect = new Rect();
    mTouchTable[4] = -1;
    mTouchTable[9] = -1;
    mTouchTable[14] = -1;
    mTouchTable[19] = -1;
    mTouchTable[24] = -1;
    mTouchTable[29] = -1;
    mIsDisableGLTouchEvent = false;
    DemoGLSurfaceView.log("DemoGLSurfaceView");
  }
  
  
  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
	  // Filled before the super call so that touch offsets and the renderer's native init use the
	  // current rect.
	  getGlobalVisibleRect(mVisibleRect);
	  DemoGLSurfaceView.log("surfaceChanged ");
	  DisplayMetrics dm = new DisplayMetrics();
	  PawAndroid.mActivity.getWindowManager().getDefaultDisplay()
			.getMetrics(dm);
	  if (dm.density > 1.5f) {
		  mContentScaleFactor =1;
	  }else {
		  mContentScaleFactor =1;
	  }
	  // The shorter side is always passed as width and the longer as height, so a 1920x1080 rect
	  // arrives as 1080 by 1920.
	  if (mVisibleRect.width() <= mVisibleRect.height()) {
		  super.surfaceChanged(holder, format, mVisibleRect.width(),
			mVisibleRect.height());
	  } else {
		  super.surfaceChanged(holder, format, mVisibleRect.height(),
			mVisibleRect.width());
	  }
  }

  public void setGLTouchEventDisable(boolean touchvalue) {
	  mIsDisableGLTouchEvent = touchvalue;
  }
  
  @Override
  public void onResume() {
    // Queued so that nativeResume runs on the GL thread rather than the UI thread.
    this.queueEvent(new Runnable()
    {
      @Override
      public void run()
      {
    	DemoGLSurfaceView.log("nativeResume");
        nativeResume();
      }
    });
    super.onResume();
    DemoGLSurfaceView.log("onResum end");
  }

  @Override
  public void onPause() {
    // Queued like nativeResume so that nativePause runs on the GL thread.
    this.queueEvent(new Runnable()
    {
      @Override
      public void run()
      {
        nativePause();
      }
    });
    super.onPause();
  }

  public void onDestroy() {
  }
  
  /**
   * Takes the longer side of the visible rect as old width and the shorter as old height, and
   * keeps that aspect at the given height. For a 1080x1920 rect and height 720: new_width =
   * 720*1920/1080 = 1280, so both scales come out as about 0.667. An empty rect makes old_height 0
   * and the integer division throws.
   */
  public void refreshScale(int width,int height)
  {
		int old_width;
		int old_height;
		if(mVisibleRect.width()<=mVisibleRect.height())
		{
			old_width = mVisibleRect.height();
			old_height = mVisibleRect.width();
		}else
		{
			old_width = mVisibleRect.width();
			old_height = mVisibleRect.height();
		}
		
		int new_width = (height) * (old_width) /old_height;		

		// this codition is passed,old_height<=old_width
		int new_height = (height);
  
		touch_scale_x = (float)new_width / (float)old_width;
		touch_scale_y = (float)new_height / (float)old_height;	  
  }
    
  @Override
  public boolean onTouchEvent(final MotionEvent event)
  {

	if (mIsDisableGLTouchEvent == false ) {
	  // Same lock as onDrawFrame, so the renderer never copies a slot that is only half written.
	  synchronized (mTouchTable)
	{
    	  final int action = event.getAction();
    	  switch (action & MotionEvent.ACTION_MASK)
    	  {
  	   	case MotionEvent.ACTION_DOWN: 
  	   	case MotionEvent.ACTION_POINTER_DOWN: {
  	   		// Pointer index packed into the action bits; it is 0 for a plain ACTION_DOWN.
  	   		final int pind = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
  	   		
  	   		// The offset difference is truncated to int before the integer division by the scale
  	   		// factor.
  	   		mTouchXDown = (int)(event.getX(pind) - mVisibleRect.left) / mContentScaleFactor;
  	   		mTouchYDown = (int)(event.getY(pind) -mVisibleRect.top) / mContentScaleFactor;
   			
  	   		final int iddown = event.getPointerId(pind);
	     
  	   		touchSet(mTouchXDown,mTouchYDown,pind,iddown,1);
  	   		break;}
  	   	case MotionEvent.ACTION_UP:
  	   	case MotionEvent.ACTION_POINTER_UP: {  		  
  	   		final int pind = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT; 	
  	   		mTouchXUp = (int) (event.getX(pind) - mVisibleRect.left)/ mContentScaleFactor;
  	   		mTouchYUp = (int) (event.getY(pind) - mVisibleRect.top)/ mContentScaleFactor;

  	   		// Only x is clamped, to the range 0 to visible width.
  	   		if (mTouchXUp < 0) 
  	   			mTouchXUp = 0;
  	   		else if (mTouchXUp > mVisibleRect.width())
  	   			mTouchXUp = mVisibleRect.width();

  	   		final int idup = event.getPointerId(pind);
	     
  	   		touchSet(mTouchXUp,mTouchYUp,pind,idup,3);
  	   		break;} 
  	   	case MotionEvent.ACTION_MOVE:  
  	   		// A move event carries every active pointer, so each one is written to its own slot.
  	   		for (int i = 0; i < event.getPointerCount(); i++)
  	   		{		   			 
  	   			final int idmove = event.getPointerId(i);
  	   			final int touchxmove= (int) (event.getX(i) - mVisibleRect.left) / mContentScaleFactor;
  	   			final int touchymove = (int) (event.getY(i)-mVisibleRect.top) / mContentScaleFactor;

  	   			// Drops pointers within 2 pixels of the latest down on both axes: after a down at
  	   			// (100,200), a move to (102,199) is skipped but (103,200) is stored. The check
  	   			// uses the latest down of any pointer.
  	   			if (Math.abs(touchxmove - mTouchXDown) <= 2 && Math.abs(touchymove - mTouchYDown) <= 2) {
  	   				continue;
  	   			}

  	   			touchSet(touchxmove,touchymove,i,idmove,2);
  	   		}
  	   		break;
  	   	default: break;
    	  }
    	  // The event counts as consumed only while GL touch handling is enabled.
    	  return true;
	}
	}
	  return false;
  }
  

  /**
   * Writes one pending touch into the slot that starts at (ind+1)*5, so pointer index 0 uses
   * entries 5 to 9 and slot 0 is never written. Callers hold the mTouchTable lock.
   */
  public void touchSet(int x,int y,int ind,int idd,int type) {
	  // Only pointer indices 0 to 4 fit, and higher ones are dropped. A later event for the same
	  // index overwrites one that has not been drawn yet, except a down: a move after it is dropped,
	  // as later moves reach later frames, and an up joins it in the same frame (type 4, down then up).
	  if((ind+1)*5+4 < mTouchTable.length)
	  {
		  // The slot still holds an undrawn down.
		  if(mTouchTable[(ind+1)*5+4] == 1 && mTouchTable[(ind+1)*5+3] == 1 && type != 1)
		  {
			  if(type == 2)
				  return;
			  type = 4;
		  }
		  // The cast truncates toward zero: x 301 with scale 0.5 gives 150.
		  int scaled_x = (int)(x*touch_scale_x);
		  int scaled_y = (int)(y*touch_scale_y);
		  				  
		  // Every case writes the same five fields with the pending flag set to 1; only the stored
		  // type differs.
		  switch(type)
		  {
			  case 1 : 
				  mTouchTable[(ind+1)*5+0] = idd+1;
				  mTouchTable[(ind+1)*5+1] = scaled_x;
				  mTouchTable[(ind+1)*5+2] = scaled_y;
				  mTouchTable[(ind+1)*5+3] = 1;
				  mTouchTable[(ind+1)*5+4] = 1;						
				  break;
			  case 2 : 
				  mTouchTable[(ind+1)*5+0] = idd+1;
				  mTouchTable[(ind+1)*5+1] = scaled_x;
				  mTouchTable[(ind+1)*5+2] = scaled_y;
				  mTouchTable[(ind+1)*5+3] = 2;
				  mTouchTable[(ind+1)*5+4] = 1;
				  break;
			  case 3 : 
			  case 4 : 
				  mTouchTable[(ind+1)*5+0] = idd+1;
				  mTouchTable[(ind+1)*5+1] = scaled_x;
				  mTouchTable[(ind+1)*5+2] = scaled_y;
				  mTouchTable[(ind+1)*5+3] = type;
				  mTouchTable[(ind+1)*5+4] = 1;						
				  break;
		  }				   		
	  }			  		  		
  }
  
  public static void log(Object msg) {
    Log.d(TAG, "" + msg);
  }  

  static enum TOUCH_TYPE {
	  TOUCH_DOWN,
	  TOUCH_MOVE,
	  TOUCH_UP;
  }
  
  /**
   * Native entry points; the touch callbacks take parallel arrays of x, y and pointer id plus one,
   * and DemoRenderer calls them once per frame.
   */
  public static native void nativeResume();
  public static native void nativePause();
  public static native void nativeStop();
  public static native void onTouchDown(int[] pos_x,int[] pos_y,int[] pos_id);
  public static native void onTouchUp(int[] pos_x,int[] pos_y,int[] pos_id);
  public static native void onTouchMove(int[] pos_x,int[] pos_y,int[] pos_id);

}
