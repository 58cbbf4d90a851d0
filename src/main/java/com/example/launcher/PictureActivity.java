package com.example.launcher;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Display the camera image live feed on the screen, and allow to take pictures
 */
public class PictureActivity extends Activity implements SurfaceHolder.Callback, Camera.PictureCallback {
	private static final String TAG = "PictureActivity";
	private static final String JPEG_FILE_PREFIX = "image";
	private static final String JPEG_FILE_SUFFIX = ".jpg";
	
	/**
	 * OFF becomes PREVIEW when a preview starts, PREVIEW becomes PICTURE on a tap, and PICTURE
	 * returns to PREVIEW in onPictureTaken.
	 */
	private enum cameraState { OFF, PREVIEW, PICTURE };
	private cameraState mCameraState = cameraState.OFF;
	
	private SurfaceView mCameraPreview;
	private Camera mCamera;
	private SurfaceHolder mHolder;
	private TextView mCameraMsg;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture);

		mCameraMsg = (TextView)findViewById(R.id.camera_msg);
		mCameraPreview = (SurfaceView)findViewById(R.id.camera_preview);

		ImageButton camera_icon = (ImageButton)findViewById(R.id.camera_icon); {
			camera_icon.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// While a capture is pending (PICTURE), the icon can only show the preview,
					// never hide it.
					if ((mCameraPreview.getVisibility() == View.VISIBLE) &&
							(mCameraState != cameraState.PICTURE)) {
						mCameraPreview.setVisibility(View.GONE);
					} else {
						mCameraPreview.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		// Create the camera
		mCamera = Camera.open();
		// onPause releases the camera, and onResume opens it again.
		mHolder = mCameraPreview.getHolder();
		mHolder.addCallback(this);
		// Needed for camera preview on older platform versions. Newer versions ignore it.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mCameraPreview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are accepted only in PREVIEW, so repeated taps during a capture do not call
				// takePicture again.
				if (mCameraState == cameraState.PREVIEW) {
					mCamera.takePicture(null, null, null, PictureActivity.this);
					mCameraState = cameraState.PICTURE;
				}
			}
		});
	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
			mCameraState = cameraState.PREVIEW;
		} catch (IOException e) {
			Log.d(TAG, "Error setting camera preview: " + e.getMessage());
		}
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {		
		// Without a surface there is no preview to stop.
		if (mHolder.getSurface() == null) {
			return;
		}
		// stop the preview
		try {
			mCamera.stopPreview();
			mCameraState = cameraState.OFF;
		} catch (Exception e) {
			// ignore: tried to stop a non-existent preview
		}
	}

	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Make sure to stop the preview before resizing or reformatting it.		
		if (mHolder.getSurface() == null) {
			return;
		}
		// stop preview before making changes
		try {
			// Set before stopping so that, if the restart below fails, state stays OFF and taps
			// are ignored.
			mCameraState = cameraState.OFF;
			mCamera.stopPreview();
		} catch (Exception e) {
			// ignore: tried to stop a non-existent preview
		}
		
		// start preview again
		try {
			mCamera.setPreviewDisplay(mHolder);
			mCamera.startPreview();
			mCameraState = cameraState.PREVIEW;
		} catch (Exception e){
			Log.d(TAG, "Error starting camera preview: " + e.getMessage());
		}
	}


	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		// The preview remains stopped after takePicture until startPreview here, so the file is
		// written first.
		saveFile(data);
		// If a surface change reset the state during capture, that path already restarted the
		// preview.
		if (mCameraState == cameraState.PICTURE) {
			mCamera.startPreview();
			mCameraState = cameraState.PREVIEW;
		}
	}


	public void saveFile(byte[] data) {
		// Target directory, created below if necessary
		File directory = new File(Environment.getExternalStoragePublicDirectory(
				                      Environment.DIRECTORY_PICTURES), "PictureActivity");
		
        // Generate the file name
		DateFormat sdf = new SimpleDateFormat("MMdd_HHmmss");
		// For example, 14 March at 09:15:02 gives image_0314_091502.jpg. Two shots in the same
		// second get the same name.
		String timeStamp = sdf.format(new Date());
		String fileName = JPEG_FILE_PREFIX + '_' + timeStamp + JPEG_FILE_SUFFIX;
		File file = new File(directory, fileName);

		// If the directory cannot be created, the picture is dropped and only logged.
		if (!directory.exists()) {
			if (!directory.mkdirs()) {
				Log.e(TAG, "failed to create : " + directory);
				return;
			}
		}
		
		// save the file
		boolean write_success = false; 
		try {
		    FileOutputStream output = new FileOutputStream(file);
		    try {
		        output.write(data);
		        write_success = true; 
		    } catch (IOException e) {
		    	Log.e(TAG, "error while writting into " + file + " : " + e);
		    } finally {
		        try {
					output.close();
				} catch (IOException e) {
					Log.e(TAG, "error while closing " + file + " : " + e);
				}
		    }
		} catch (FileNotFoundException e) {
			Log.e(TAG, "failed to open " + file + "for writting : " + e);
		}

		// Feedback and the media scan happen only after write() succeeded. A failure on close
		// alone still counts as success.
		if (write_success) {			
			// Update the screen to give feedback
			mCameraMsg.setText(fileName);
			
			// Tell the media scanner about the new file, so that it is immediately available to the user.
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			sendBroadcast(mediaScanIntent);
		}
	}

				
	@Override
	protected void onResume() {
		super.onResume();
		if (mCamera == null) {
			mCamera = Camera.open();
			// A surface that outlived the pause gets no surfaceCreated, so restart the preview here.
			if ((mHolder.getSurface() != null) && mHolder.getSurface().isValid()) {
				surfaceCreated(mHolder);
			}
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Free the camera for other apps while this screen is away.
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
			mCameraState = cameraState.OFF;
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCamera != null) {
			mCamera.release();
		}
	}
}
