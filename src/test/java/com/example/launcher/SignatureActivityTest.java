/*
 * Robolectric tests for SignatureActivity, run with native graphics so that drawn pixels can be
 * read back. A helper traces one stroke across the pad. OK must finish with RESULT_OK and a bitmap
 * a quarter of the pad's size that holds the stroke, Clear before OK must yield a blank bitmap,
 * and Abort must finish with RESULT_CANCELED.
 */
package com.example.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureActivityTest {

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and the final 0 is the meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A stroke across the middle of the pad, as a finger traces it. */
	private static View sign(Activity activity) {
		View pad = activity.findViewById(R.id.signature_trace);
		// Relies on the pad being laid out after setup, so that its width and height are known and
		// the stroke stays inside it.
		float y = pad.getHeight() / 2f;
		touch(pad, MotionEvent.ACTION_DOWN, 10, y);
		// Two moves give two segments, the second slanting 20 pixels down and ending 10 pixels
		// short of the right edge.
		touch(pad, MotionEvent.ACTION_MOVE, pad.getWidth() / 2f, y);
		touch(pad, MotionEvent.ACTION_MOVE, pad.getWidth() - 10, y + 20);
		touch(pad, MotionEvent.ACTION_UP, pad.getWidth() - 10, y + 20);
		return pad;
	}

	private static boolean hasStroke(Bitmap bitmap) {
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				// Any pixel that is not opaque white counts as ink, so a blank result must be
				// entirely white, not transparent.
				if (bitmap.getPixel(x, y) != Color.WHITE) {
					return true;
				}
			}
		}
		return false;
	}

	private static Bitmap signature(Activity activity) {
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// Reads the extra by the literal key signature, with no cast on the result.
		return shadowOf(activity).getResultIntent().getParcelableExtra("signature");
	}

	@Test
	public void okReturnsTheTraceScaledToAQuarter() {
		Activity activity = Robolectric.setupActivity(SignatureActivity.class);
		View pad = sign(activity);

		activity.findViewById(R.id.button_signature_ok).performClick();

		Bitmap bitmap = signature(activity);
		// Integer division: a 1080 by 600 pad must give a 270 by 150 bitmap.
		assertEquals(pad.getWidth() / 4, bitmap.getWidth());
		assertEquals(pad.getHeight() / 4, bitmap.getHeight());
		assertTrue(hasStroke(bitmap));
	}

	@Test
	public void clearEmptiesTheTrace() {
		Activity activity = Robolectric.setupActivity(SignatureActivity.class);
		sign(activity);

		activity.findViewById(R.id.button_signature_clear).performClick();
		activity.findViewById(R.id.button_signature_ok).performClick();

		assertFalse(hasStroke(signature(activity)));
	}

	@Test
	public void abortCancels() {
		Activity activity = Robolectric.setupActivity(SignatureActivity.class);
		sign(activity);
		activity.findViewById(R.id.button_signature_abort).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
