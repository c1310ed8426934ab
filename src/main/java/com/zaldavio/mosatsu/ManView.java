/*
 * Implements a scratch-off surface in which touches copy pixels of a hidden back picture into a
 * front picture, both held as 320x480 int arrays. A separate thread repaints the front array to
 * the surface every 300 ms until the static mode is set to over. Random values from a precomputed
 * table set the brush size and the scatter offsets.
 */
package com.zaldavio.mosatsu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ManView extends SurfaceView implements SurfaceHolder.Callback {
	static private final int STATE_OVER = 1;
	static private final int STATE_RUNNING = 2;
	/**
	 * Static, so end() called from the activity stops whichever draw thread is running; each new
	 * thread sets it back to running.
	 */
	static private int mMode;
	private Context mContext;
	private Bitmap mBack;
	private int[] mFrontPixels;
	private int[] mBackPixels;
	public ManThread _drawThread;
	/**
	 * 1 marks a pixel never scratched and 0 one already passed to paper_draw, indexed as x +
	 * y*320.
	 */
	private int[] visit;
	private int[] stack;
	private int[] depth;
	private int head;
	private int end;
	private int[] randData ;
	private int randEnd ;
	private int randCurr ;
	private static boolean music = true;
	private int[][] offsets = {
			{1,0}, {15,0}, {0,1}, {0,15}, 
			{1,0}, {15,0}, {0,1}, {0,15} };

	private final int MAX = 320*480;
	private float tt=30;
	Sounder mSounder;	
	public ManView(Context context) {
		super(context);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		mFrontPixels = new int[MAX];
		mBackPixels = new int[MAX];
		visit = new int[MAX];
		stack = new int[200];
		depth = new int[200];
		setFocusable(true);
		randData = new int[1000];
		int  x = (int) (Math.random()*1000);
		int i;
		randEnd = 15;
		// Fills entries 16 to 999 with a sequence mod 997 from a random seed. Entries 0 to 15 are
		// never written and stay 0, so getrand returns zeros at those positions.
		for(i=15; i<999; ++i) {
			x = (691*x+863)%997;
			randData[++randEnd] = x;
		}
		randCurr = 0;
		mSounder = new Sounder(context);	
	}
	public ManView(Context context, AttributeSet attri) {
		super(context,attri);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		mFrontPixels = new int[MAX];
		mBackPixels = new int[MAX];
		visit = new int[MAX];
		stack = new int[200];
		depth = new int[200];
		setFocusable(true);
		randData = new int[1000];
		int  x = (int) (Math.random()*1000);
		int i;
		randEnd = 15;
		for(i=15; i<999; ++i) {
			x = (691*x+863)%997;
			randData[++randEnd] = x;
		}
		randCurr = 0;
		mSounder = new Sounder(context);	
	}

	private void draw(int x, int y) {
		int k,h,xx,dy;
		int rad = getrand()%3+4;
		// Columns run from x+7 down to x-6, and dy grows from 1 at i=7 to 7 from i=1 on, so the
		// patch tapers on its right. Because xx only decreases, a negative column ends the whole
		// draw, and a negative row ends that column.
		for (int i=7; i>-7; --i){
			xx = x+i;
			if (xx<0) return;
			if (xx>=320) continue;
			dy = 8-i;
			if (dy>7) dy = 7;
			for (h=dy; h>=-dy; --h){
				k = h+y;
				if (k<0) break;
				if (k>=480) continue;
				mFrontPixels[xx+k*320]=mBackPixels[xx+k*320];
				if (visit[xx+k*320] == 1) {
					// On first contact, the inner block (i from -3 to 4, h from -4 to 4) shows the
					// back pixel while the rim turns white. paper_draw then clears visit, so later
					// passes only reveal.
					if (i<5&&i>-4 && h<5&&h>-5) {
						
						
					} else {					
						mFrontPixels[xx+k*320] = 0xFFFFFFFF;
					}
					paper_draw(xx,k,rad);
				}
			}
		}		
	}
	public static void end() {
		mMode = STATE_OVER;
	}
	public class ManThread extends Thread {
		private SurfaceHolder mSurfaceHolder;
		private int time_fps;
		final ManView manView;
		public ManThread(ManView view, SurfaceHolder surfaceHolder,
				Context context, Handler handler) {
			mSurfaceHolder = surfaceHolder;
			manView = view;
			time_fps = 300;
			mMode = STATE_RUNNING;
			mBack = BitmapFactory.decodeResource(context.getResources(),
				Main.girl*3+R.drawable.g1_up);
			mBack.getPixels(manView.mFrontPixels, 0, 320, 0, 0, 320, 480);
			mBack = BitmapFactory.decodeResource(context.getResources(),
					Main.girl*3+R.drawable.g1_back);
			mBack.getPixels(manView.mBackPixels, 0, 320, 0, 0, 320, 480);
			// Every pixel starts unscratched, so each new thread restarts the reveal.
			for (int i=MAX-1; i>=0; --i) visit[i] = 1;
		}

		@Override
		public void run() {
			Canvas canvas = null;
			long lastTiming = System.currentTimeMillis();
			while (true)
			{	
				if (mMode == STATE_OVER)
				{
					return;
				}
				long curTime = System.currentTimeMillis();
				long during = curTime - lastTiming;
				if (during < time_fps)
				{
					try {
						sleep(time_fps - during);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					continue;
				}
				// Re-arms the touch sound so it plays at most once per frame.
				music = true;
				// Advancing by the fixed step instead of jumping to curTime keeps a steady
				// cadence. With lastTiming 0 and a check at 350, the frame draws and lastTiming
				// becomes 300, so the next wait is about 250 ms.
				lastTiming += time_fps;				
				canvas = mSurfaceHolder.lockCanvas(null); 
				try { 
					mBack = Bitmap.createBitmap(manView.mFrontPixels, 320, 480, Bitmap.Config.RGB_565); 
					canvas.drawBitmap(mBack, 0, 0, null); 
				} catch (Exception ex) { 
					Log.e("GameDrawThread", "Exception here"); 
				} finally { 
					// do this in a finally so that if an exception is thrown 
					 // during the above, we don't leave the Surface in an 
					 // inconsistent state 
					 if (canvas != null) { 
						 mSurfaceHolder.unlockCanvasAndPost(canvas);  
					} 
				} 
			}			
		}
	}
	
	private void paper_draw(int x, int y, int z) {	
		// The touched index goes into stack[0] and, if still unscratched, is marked done with
		// depth 0.
		stack[head=end=0] = x+y*320;
		if(visit[stack[0]]!=0) {		
			visit[stack[0]] = 0;
			depth[0] = 0;
		}
	}

	int getrand() {
		++randCurr;
		if (randCurr >= randEnd) randCurr = 0;
		return randData[randCurr];
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN||event.getAction() == MotionEvent.ACTION_MOVE){
			int x = (int) event.getX();
			int y = (int) event.getY();
			draw(x, y);
			for (int i=3; i>0; --i) {
				int rand = getrand()%20;
				// Values 8 to 12 are pushed two away from 10, and the y offset is derived from the
				// same value, flipped on odd draws. For example, 9 becomes 7 and ran1 is 3,
				// flipped to 17, so the patch lands at (x-3, y+7).
				int ran1 = Math.abs(10-rand);
				if (ran1<3) {
					if (rand<10) rand -= 2;
					else rand += 2;
				}
				ran1 = Math.abs(10-rand);
				if (getrand()%2 > 0) ran1 = 20-ran1;
				if (Math.abs(10-ran1)<3){
					if (ran1<10) ran1 -= 2;
					else ran1+= 2;
				}
				rand = x-10+rand;
				ran1 = y-10+ran1;
				draw(rand, ran1);				
			}
			if (music&&!MainApp.mMute) {
				mSounder.play("music1");
				music = false;
			}		
		}		
		return true;
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		Log.e("GameView", "surfaceCreated");
		Handler handler = new Handler();
		_drawThread = new ManThread(this, getHolder(), getContext(), handler);
		_drawThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		Log.e("GameView", "surfaceDestroyed");
		if (null != _drawThread){
			_drawThread.interrupt();
			try {
				// join returns only once run() exits, which needs the mode set to over; the
				// interrupt alone only cuts a sleep short.
				_drawThread.join();
			} catch (InterruptedException e) {
			} finally {
				end();
				_drawThread = null;
			}
		}
		mSounder.delete();
	}
}
