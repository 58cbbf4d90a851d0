/*
 * Records finger movement in one Path and paints it with a black, 6-pixel, anti-aliased stroke.
 * Each touch-down starts a new subpath and every other action extends the current one, so strokes
 * accumulate until clearTrace empties the path.
 */
package com.example.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: keeps the strokes that the finger traces and draws them.
 */
public class PointerLocationView extends View {
	private final Path mTrace = new Path();
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointerLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.BLACK);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(6);
	}

	public void clearTrace() {
		mTrace.reset();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mTrace.moveTo(event.getX(), event.getY());
		} else {
			mTrace.lineTo(event.getX(), event.getY());
		}
		invalidate();
		// Returning true claims the gesture, so the view keeps receiving the move and up events
		// that follow the down.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(mTrace, mPaint);
	}
}
