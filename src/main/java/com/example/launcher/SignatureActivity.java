/*
 * Lets the user draw a signature and returns it to the caller. The result starts as cancelled, so
 * abort, back and a failed capture all report RESULT_CANCELED. OK captures the drawing view as a
 * bitmap, shrinks it, and returns it under SIGNATURE_KEY.
 */
package com.example.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class SignatureActivity extends Activity {
	private static final String TAG = "SignatureActivity";
	private static final int SCALE = 4;
	public static final String SIGNATURE_KEY = "signature";
	
	private PointerLocationView mPointer;
	
	private void saveSignature() {
		mPointer.setDrawingCacheEnabled(true); 
		Bitmap bm = mPointer.getDrawingCache();
		if (bm != null) {
			Log.d(TAG, "got screenshot");
			// Each side is divided by SCALE, e.g. an 800x400 capture becomes 200x100, which keeps
			// the bitmap carried in the result intent small.
			bm = Bitmap.createScaledBitmap(bm, bm.getWidth() / SCALE, bm.getHeight() / SCALE, true);
			Intent intent = new Intent().putExtra(SIGNATURE_KEY, bm);
			setResult(RESULT_OK, intent);
		} else {
			Log.d(TAG, "failed to got screenshot");
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.signature_screen);
		// Preset so that any exit without a successful save reports cancellation.
		setResult(RESULT_CANCELED, null);
		mPointer = (PointerLocationView)findViewById(R.id.signature_trace);
		
		View button = findViewById(R.id.button_signature_ok);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				saveSignature();
				finish();
			}
		});
		
		button = findViewById(R.id.button_signature_abort);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		button = findViewById(R.id.button_signature_clear);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mPointer.clearTrace();
				mPointer.invalidate();
			}
		});
	}
}
