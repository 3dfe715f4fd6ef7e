package com.lannodex.hanko;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * The GL view that MainActivity shows; it hands each touch, in the view's pixels, to the game
 * thread.
 */
public class MyGLSurfaceView extends GLSurfaceView {
	
	private MyManageThread mManageThread;

	public MyGLSurfaceView(Context context, MyManageThread thread) {
		super(context);
		mManageThread = thread;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first pointer's position is passed on.
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mManageThread.touchdown(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			mManageThread.touchmove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			mManageThread.touchup(x, y);
			break;
		default:
			break;
		}
		// Always true, so after taking a DOWN the view keeps receiving that gesture's MOVE and UP,
		// whatever the action.
		return true;
	}

}
