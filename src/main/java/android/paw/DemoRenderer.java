/*
 * GL renderer that sets up native code on the first surface creation, using the visible rect of
 * DemoGLSurfaceView with the shorter side first, and reloads native textures on any later
 * creation. Each frame copies the shared touch table, groups the pending slots into down, move and
 * up lists, and calls the native touch callbacks in that order. It then renders natively unless
 * the keyboard is shown, and sleeps so that frames start at least 30 ms apart.
 */
package android.paw;

import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class DemoRenderer implements GLSurfaceView.Renderer
{
	
  private static final String TAG = "DemoRenderer";
  private int height = 0;
  private int width = 0;
  private GL10 currentGl;
  /**
   * Lock held around the native texture reload and render calls and around needReload.
   */
  public Object mutexRenderer = new Object();
  private long time;
  private long dur;
  /**
   * Snapshot of DemoGLSurfaceView.mTouchTable, taken each frame.
   */
  private int[] touch_table;
  /**
   * Minimum interval in milliseconds between the starts of frames.
   */
  private static final int frame_dur = 30;
  /**
   * False only until the first onSurfaceCreated; later calls reload textures instead of calling
   * nativeInit again.
   */
  boolean isInited =  false;
  boolean needReload = false;
  int downlength = 0;
  int movelength = 0;
  int uplength = 0;  
  /**
   * Start indices of the slots grouped per frame; five entries fit because only five slots are
   * ever filled.
   */
  int[] touchdown = new int[]{-1,-1,-1,-1,-1};
  int[] touchmove = new int[]{-1,-1,-1,-1,-1};
  int[] touchup = new int[]{-1,-1,-1,-1,-1};
  
  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config)
  {
	  Log.d(TAG, "onSurfaceCreated");
	  this.currentGl = gl;
	  if(isInited==false)
	  {
		  isInited = true;
		  
		  DisplayMetrics dm = new DisplayMetrics();
		  PawAndroid.mActivity.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		  if (DemoGLSurfaceView.mVisibleRect.width() <= DemoGLSurfaceView.mVisibleRect.height()) {
			  nativeInit(DemoGLSurfaceView.mVisibleRect.left, DemoGLSurfaceView.mVisibleRect.top, DemoGLSurfaceView.mVisibleRect.width(),
					DemoGLSurfaceView.mVisibleRect.height(), DemoGLSurfaceView.mContentScaleFactor, dm.density);
		  }else
		  {
			  nativeInit(DemoGLSurfaceView.mVisibleRect.left, DemoGLSurfaceView.mVisibleRect.top, DemoGLSurfaceView.mVisibleRect.height(),
					DemoGLSurfaceView.mVisibleRect.width(), DemoGLSurfaceView.mContentScaleFactor, dm.density);
		  }
		  
		  time = 0L;
	  }else
	  {
		  synchronized(mutexRenderer){
			  needReload = true;
			  DemoRenderer.log("native reload ");
			  nativeReloadTexture();
		  }		  
	  }
  }

  @Override
  public void onSurfaceChanged(GL10 gl,final int w, final int h)
  {
	if(this.currentGl != gl)
		this.currentGl = gl;
	DemoRenderer.log("render surfaceChanged ");
	nativeResize(false,DemoGLSurfaceView.mContentScaleFactor);
	DemoRenderer.log("render surfaceChanged end");
  }

public void onDrawFrame(GL10 gl)
{
	// Take a snapshot of the pending touches and pass them on to native code
	if (!DemoGLSurfaceView.mIsDisableGLTouchEvent) {
		synchronized (DemoGLSurfaceView.mTouchTable) {
			// The flags are reset in the same locked block, so touches that arrive during dispatch
			// wait for the next frame.
			touch_table = DemoGLSurfaceView.mTouchTable.clone();
			DemoGLSurfaceView.mTouchTable[4] = -1;
			DemoGLSurfaceView.mTouchTable[9] = -1;
			DemoGLSurfaceView.mTouchTable[14] = -1;
			DemoGLSurfaceView.mTouchTable[19] = -1;
			DemoGLSurfaceView.mTouchTable[24] = -1;
			DemoGLSurfaceView.mTouchTable[29] = -1;
		}
		downlength = 0;
		movelength = 0;
		uplength = 0;
		
		// The index i walks the flag positions 9, 14, ... 29 and skips slot 0. The type sits at
		// i-1 and the slot starts at i-4, so a flag at 14 points to slot start 10. Type 4 goes
		// into both the down and the up lists, so a tap within one frame yields a down and then an
		// up.
		for(int i =9;i<=29;i = i + 5){
			if (touch_table[i] == -1) {
				continue;
			}
			if(touch_table[i-1] == 1 || touch_table[i-1] == 4)
				touchdown[downlength++] = i-4;
			if(touch_table[i-1] == 2)
				touchmove[movelength++] = i-4;
			if(touch_table[i-1] == 3 || touch_table[i-1] == 4)
				touchup[uplength++] = i-4;
		}
		
		int[] touchsdownx = new int[downlength];
		int[] touchsdowny = new int[downlength];
		int[] touchsdownid = new int[downlength];
		for (int i = 0; i < downlength; i++) {
			touchsdownid[i] = touch_table[touchdown[i]];
			touchsdownx[i] = touch_table[touchdown[i] + 1];
			touchsdowny[i] = touch_table[touchdown[i] + 2];
		}
		// Callbacks run in a fixed order, down then move then up, and each runs only when its list
		// is not empty.
		if (downlength > 0)
			DemoGLSurfaceView.onTouchDown(touchsdownx, touchsdowny, touchsdownid);

		int[] touchsmovex = new int[movelength];
		int[] touchsmovey = new int[movelength];
		int[] touchsmoveid = new int[movelength];

		for (int i = 0; i < movelength; i++) {
			touchsmoveid[i] = touch_table[touchmove[i]];
			touchsmovex[i]  = touch_table[touchmove[i] + 1];
			touchsmovey[i]  = touch_table[touchmove[i] + 2];
		}
		if (movelength > 0)
			DemoGLSurfaceView.onTouchMove(touchsmovex, touchsmovey, touchsmoveid);

		int[] touchsupx = new int[uplength];
		int[] touchsupy = new int[uplength];
		int[] touchsupid = new int[uplength];

		for (int i = 0; i < uplength; i++) {
			touchsupid[i] = touch_table[touchup[i]];
			touchsupx[i]  = touch_table[touchup[i] + 1];
			touchsupy[i]  = touch_table[touchup[i] + 2];
		}
		if (uplength > 0)
			DemoGLSurfaceView.onTouchUp(touchsupx, touchsupy, touchsupid);
	}
	synchronized(mutexRenderer){		
		// Touches are still sent while the keyboard is shown; only the native render is skipped.
		if (!PawAndroid.isShowKeyboard()) {
			DemoRenderer.nativeRender();
		}
		if(needReload){
			needReload = false;
		}
	}
	
	// The first frame has time 0 and never sleeps. If a frame starts 12 ms after the previous one,
	// it sleeps 18 ms; an interrupt ends the sleep early.
	if(time>0)
	{
		dur = System.currentTimeMillis()-time;
		if(dur<frame_dur)
		{
			try {
				Thread.sleep(frame_dur-dur);
			} catch (InterruptedException e) {
			}
		}
	}	
	time = System.currentTimeMillis();
}

public static void log(Object msg)
{
	Log.d(TAG, ""+msg);
}

private static native void nativeInit(int x,int y,int w, int h,int defaultscreenwidth,float screen_decscale);
private static native void nativeReloadTexture();
private static native void nativeResize(boolean fake,int scalefactor);
private static native void nativeRender();
private static native void nativeDone();
}
