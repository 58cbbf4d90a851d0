/*
 * Robolectric tests for ContactActivity. They cover how its name and phone fields are filled from
 * the launch intent, from saved preferences or from a default string, and that an edited phone
 * survives a pause and a new launch. They also check that the phone icon starts a call to the
 * shown number, and that the signature icon's round trip through SignatureActivity shows the
 * returned bitmap.
 */
package com.example.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

	/**
	 * Reads the text of the TextView with the given id as a String; the cast fails if the id names
	 * another kind of view.
	 */
	private static String shown(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void fieldsComeFromTheExtraElseTheSavedValueElseTheDefault() {
		// A first launch, with no extras and nothing saved yet, must show the default string in
		// both fields.
		Activity fresh = Robolectric.setupActivity(ContactActivity.class);
		String none = fresh.getString(R.string.default_string_value);
		assertEquals(none, shown(fresh, R.id.contact_info));
		assertEquals(none, shown(fresh, R.id.phone_info));

		// Uses the preference file name and keys the test expects the activity to read; commit
		// writes synchronously, so the values exist before the next launch.
		RuntimeEnvironment.getApplication().getSharedPreferences("ContactActivity", Context.MODE_PRIVATE)
				.edit().putString("name", "Saved Name").putString("phone", "0123").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)
				.putExtra("name", "Extra Name");
		Activity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
		// The name comes from the extra even though a saved name exists, while the phone, having
		// no extra, falls back to the saved value.
		assertEquals("Extra Name", shown(activity, R.id.contact_info));
		assertEquals("0123", shown(activity, R.id.phone_info));
	}

	@Test
	public void editedFieldsAreKeptAcrossAPause() {
		ActivityController<ContactActivity> controller = Robolectric.buildActivity(ContactActivity.class).setup();
		((TextView) controller.get().findViewById(R.id.phone_info)).setText("555 0100");

		// Pausing must save the edited text; the second check on a fresh activity shows it reached
		// storage and is not only held by the live view.
		controller.pause().resume();
		assertEquals("555 0100", shown(controller.get(), R.id.phone_info));
		assertEquals("555 0100", shown(Robolectric.setupActivity(ContactActivity.class), R.id.phone_info));
	}

	@Test
	public void phoneIconCallsTheNumberShown() {
		Activity activity = Robolectric.setupActivity(ContactActivity.class);
		((TextView) activity.findViewById(R.id.phone_info)).setText("555 0199");

		activity.findViewById(R.id.phone_icon).performClick();

		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number goes into the tel: URI exactly as shown, space included, with no
		// reformatting.
		assertEquals("tel:555 0199", call.getData().toString());
	}

	@Test
	public void signatureIconGetsASignatureAndShowsIt() {
		Activity activity = Robolectric.setupActivity(ContactActivity.class);
		ImageView image = (ImageView) activity.findViewById(R.id.signature_img);
		// The image stays hidden until a signature comes back.
		assertEquals(View.INVISIBLE, image.getVisibility());

		activity.findViewById(R.id.signature_icon).performClick();
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(SignatureActivity.class.getName(), request.intent.getComponent().getClassName());

		// Robolectric does not start the requested activity, so the test builds the pad from the
		// captured intent and presses OK with an empty trace. It then feeds the pad's result code
		// and intent back to the contact activity.
		Activity pad = Robolectric.buildActivity(SignatureActivity.class, request.intent).setup().get();
		pad.findViewById(R.id.button_signature_ok).performClick();
		Intent result = shadowOf(pad).getResultIntent();
		shadowOf(activity).receiveResult(request.intent, shadowOf(pad).getResultCode(), result);
		assertEquals(View.VISIBLE, image.getVisibility());
		// assertSame requires the very bitmap object from the result extra to be displayed, not an
		// equal one.
		assertSame(result.getParcelableExtra(SignatureActivity.SIGNATURE_KEY),
				((BitmapDrawable) image.getDrawable()).getBitmap());
	}
}
