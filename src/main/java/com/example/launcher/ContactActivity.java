/*
 * Shows a contact's phone and name, lets the user call that number, and collects a signature
 * image. On each resume, every field is filled from an intent extra, then from saved preferences,
 * then from a default string. On each pause, the displayed text is written back to preferences
 * under the same key. The signature button opens SignatureActivity for a result, and the returned
 * bitmap appears in an image view that starts hidden.
 */
package com.example.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Display the contact info
 *
 */
public class ContactActivity extends Activity {
	private static final String TAG = "ContactActivity";
	static final int GET_SIGNATURE = 1;
	private static final int DATE_DIALOG_ID = 3;
	private static final int TIME_DIALOG_ID = 4;

	// Used to store the info strings fields: the preference key, the default
	// string resource and the view that displays the value.
	private class InfoField {
		public InfoField(String key, int default_res, int view_res) {
			this.key = key;
			this.default_res = default_res;
			this.view_res = view_res;
		}
		public final String key;
		public final int default_res;
		public final int view_res;
	};
	
	/**
	 * Each entry links a key to the TextView that shows it, and the key serves both intent extras
	 * and preferences; get_info and save_info both loop over this array, so an entry added here is
	 * loaded and saved.
	 */
	protected final InfoField[] mInfoField = {
			new InfoField("phone", R.string.default_string_value, R.id.phone_info),
			new InfoField("name", R.string.default_string_value, R.id.contact_info),
	};
	
	/**
	 * Returns the first non-null value of extra, preference and default; e.g. with no extras and
	 * nothing saved for "phone", the default_string_value text is returned. An empty string is
	 * non-null and ends the search.
	 */
	private String get_field(String key, int default_res) {
		String result = null;
		// First try to get the field from the intent extra
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			result = extras.getString(key);
		}
		// Secondly check if there are some saved preferences
		if (result == null) {
			// These preferences are scoped to this activity only.
			result = getPreferences(MODE_PRIVATE).getString(key, null);
		}
		// As the last resort, use the default value
		if (result == null) {
			result = getString(default_res);
		}
		return result;
	}


	private void save_field(String key, String value) {
		// apply writes in the background, so onPause does not wait on storage.
		getPreferences(MODE_PRIVATE).edit().putString(key, value).apply();
	}


	private String retrieve_field(int textview_id) {
		TextView text_view = (TextView)findViewById(textview_id);
		return text_view.getText().toString();
	}


	private void display_field(String text, int textview_id) {
		TextView text_view = (TextView)findViewById(textview_id);
		text_view.setText(text);
	}


	private void get_info() {
		for (InfoField info : mInfoField) {
			String value = get_field(info.key, info.default_res);
			display_field(value, info.view_res);
		}
	}


	private void save_info() {
		for (InfoField info : mInfoField) {
			String value = retrieve_field(info.view_res);
			save_field(info.key, value);
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signature);

		ImageButton button = (ImageButton)findViewById(R.id.phone_icon); {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The text is read at click time, after mPhoneInfo has been assigned below.
					String number = "tel:" + mPhoneInfo.getText();
					Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
					startActivity(callIntent);
				}
			});
		}
		mPhoneInfo = (TextView)findViewById(R.id.phone_info);

		ImageButton signatureButton = (ImageButton)findViewById(R.id.signature_icon); {
			signatureButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(ContactActivity.this, SignatureActivity.class);
					startActivityForResult(intent, GET_SIGNATURE);
				}
			});
		}
		mSignature = (ImageView)findViewById(R.id.signature_img);
		// Stays hidden until a signature result arrives.
		mSignature.setVisibility(View.INVISIBLE);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or unrelated result leaves the current image unchanged.
		if ((requestCode == GET_SIGNATURE) && (resultCode == Activity.RESULT_OK)) {
			Bitmap signature = (Bitmap)data.getExtras().getParcelable(SignatureActivity.SIGNATURE_KEY);
			Log.d(TAG, "signature received");
			mSignature.setImageBitmap(signature);
			mSignature.setVisibility(View.VISIBLE);
		}
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Because extras are checked first, a launch with extras shows them again on every resume,
		// over any edits that were saved.
		get_info();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Saving here lets a later resume without extras show what the user typed.
		save_info();
	}


	private TextView mPhoneInfo;
	private ImageView mSignature;
}
