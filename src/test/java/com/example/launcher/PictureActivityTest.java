/*
 * Robolectric tests for PictureActivity's camera screen. They cover the preview starting when the
 * surface is created and being toggled by the icon, and the camera being released on destroy and
 * on stop and reopened on restart. They also cover saving a tapped picture into a PictureActivity
 * folder under the public Pictures directory with a media-scan broadcast, and skipping the save
 * when that folder cannot be made. Each test gets a fresh activity from the field initialisers.
 */
package com.example.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PictureActivityTest {
	/**
	 * Payload for the save path; the tests compare it byte for byte with the file written.
	 */
	private static final byte[] JPEG = { (byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9 };

	private final ActivityController<PictureActivity> controller =
			Robolectric.buildActivity(PictureActivity.class).setup();
	private final PictureActivity activity = controller.get();
	private final SurfaceView preview = (SurfaceView) activity.findViewById(R.id.camera_preview);
	/**
	 * Read by reflection, so renaming the activity's mCamera field breaks these tests; this is the
	 * camera the activity holds after setup.
	 */
	private final Camera camera = ReflectionHelpers.getField(activity, "mCamera");

	/** Robolectric does not call the holder's callbacks: the device would, once the surface exists. */
	private ShadowCamera startPreview() {
		activity.surfaceCreated(preview.getHolder());
		return shadowOf(camera);
	}

	private List<Intent> broadcasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	@Test
	public void previewStartsOnTheSurfaceAndTheIconTogglesIt() {
		ShadowCamera shadowCamera = startPreview();
		assertTrue(shadowCamera.isPreviewing());
		View icon = activity.findViewById(R.id.camera_icon);

		// The first two taps hide and then show the preview.
		icon.performClick();
		assertEquals(View.GONE, preview.getVisibility());
		icon.performClick();
		assertEquals(View.VISIBLE, preview.getVisibility());

		// After a tap on the preview itself, a tap on the icon must leave the preview visible.
		preview.performClick();
		icon.performClick();
		assertEquals(View.VISIBLE, preview.getVisibility());

		controller.destroy();
		assertTrue(shadowCamera.isReleased());
	}

	@Test
	public void theCameraIsFreedWhileAwayAndPreviewsAgainOnReturn() {
		ShadowCamera away = startPreview();
		// Stopping must release the held camera; restart opens a new one, so the field is read
		// again below instead of reusing the first.
		controller.pause().stop();
		assertTrue(away.isReleased());

		controller.restart().resume();
		Camera reopened = ReflectionHelpers.getField(activity, "mCamera");
		activity.surfaceCreated(preview.getHolder());
		assertTrue(shadowOf(reopened).isPreviewing());
	}

	@Test
	public void aTapTakesAPictureThatIsSavedAndScanned() throws Exception {
		ShadowCamera shadowCamera = startPreview();
		preview.performClick();
		// The camera stops its preview to take the picture, then hands over the JPEG.
		camera.stopPreview();
		// Delivers the payload to the activity's picture callback by hand, as the device would
		// once the capture ends.
		activity.onPictureTaken(JPEG, camera);

		String name = ((TextView) activity.findViewById(R.id.camera_msg)).getText().toString();
		// The message shows the file name: image_, four digits, an underscore, six digits and
		// .jpg.
		assertTrue(name, name.matches("image_\\d{4}_\\d{6}\\.jpg"));
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"PictureActivity/" + name);
		assertArrayEquals(JPEG, Files.readAllBytes(file.toPath()));
		Intent scan = broadcasts().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(file), scan.getData());
		// The preview, stopped just before the callback, must be running again after the save.
		assertTrue(shadowCamera.isPreviewing());
	}

	@Test
	public void nothingIsSavedWhenTheFolderCannotBeMade() throws Exception {
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// The folder's path leads into a plain file, so no folder can be made there.
		File plainFile = new File(pictures.getParentFile(), "plain");
		assertTrue(plainFile.createNewFile());
		// The symbolic link takes the folder's name and points beneath the plain file, so creating
		// directories through it cannot succeed.
		Files.createSymbolicLink(new File(pictures, "PictureActivity").toPath(), new File(plainFile, "folder").toPath());

		activity.saveFile(JPEG);

		// On failure the message stays empty, no scan is broadcast, and the first log under the
		// activity's tag begins with failed to create.
		assertEquals("", ((TextView) activity.findViewById(R.id.camera_msg)).getText().toString());
		assertTrue(broadcasts().isEmpty());
		assertTrue(ShadowLog.getLogsForTag("PictureActivity").get(0).msg.startsWith("failed to create"));
	}
}
