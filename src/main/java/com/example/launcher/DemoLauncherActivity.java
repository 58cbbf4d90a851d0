package com.example.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Display the menu of the application arranged in a table grid. The items displayed on the table
 * are defined by the COMPONENT_TABLE array. Each item contains a label that will be displayed
 * below an image. When the user clicks on one of the elements, an intent is started that display 
 * the corresponding activity.
 *
 * The list of activity is the following :
 * - phone : start the phone dialler application
 * - contact : display a screen that allow to get customer contact info, such as name and phone.
 * - picture : display a screen that allow to take a picture.
 * - gallery : display the list of pictures
 * - settings : start the system settings.
 */
public class DemoLauncherActivity extends Activity {
	private static final String TAG = "DemoLauncherActivity";
	
	// Define the content of a ComponentInfo. Several information
	// are needed to start a new activity on click. 
	// - drawable_id : the drawable icon identificator
	// - intent : the intent that is used to start the new activity
	// - name : the element name, displayed below the icon
	private class ComponentInfo {
		/**
		 * Argument order is name, intent, drawable, which differs from the field order.
		 */
		public ComponentInfo(String component_name, Intent component_intent, int drawable) {
			this.drawable_id = drawable; 
			this.intent = component_intent;
			this.name = component_name;
		}
		public int drawable_id;
		public Intent intent;
		public String name;
	};
	
	// Define the actual table grid that will be displayed on the menu
	private final ComponentInfo[] COMPONENT_TABLE = {
		new ComponentInfo("phone",
				new Intent(Intent.ACTION_DIAL),
				R.drawable.phone),
		new ComponentInfo("contact",
				Intent.makeMainActivity(new ComponentName("com.example.launcher",
						"com.example.launcher.ContactActivity")),
						R.drawable.delivery),
		new ComponentInfo("picture",
				Intent.makeMainActivity(new ComponentName("com.example.launcher",
						"com.example.launcher.PictureActivity")),
						R.drawable.id),
		new ComponentInfo("gallery",
				new Intent(Intent.ACTION_VIEW).setType("image/*"),
				R.drawable.mission),
		new ComponentInfo("settings",
				Intent.makeMainActivity(new ComponentName("com.android.settings",
						"com.android.settings.Settings")),
						R.drawable.settings),
	};
	
	
	// Define how the GridView is created.
	private class ComponentAdapter extends BaseAdapter {
		/**
		 * Initialised when the adapter is built and reads mContext. onCreate must assign mContext
		 * before creating the adapter.
		 */
		private LayoutInflater mInflater =
				(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		public ComponentAdapter() {
        }

        /**
         * Positions 0 to length-1 index COMPONENT_TABLE directly in getView.
         */
        public int getCount() {
            return COMPONENT_TABLE.length;
        }

        /**
         * The grid only calls getView, so no item object or id is provided.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
        	// Not used
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
        	View view = convertView;
            ComponentInfo compo = COMPONENT_TABLE[position];
			// The flag is written into the table's own Intent, which the listener below
			// launches. setFlags replaces any flags set earlier.
			compo.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
            if (convertView == null) {
    			view = mInflater.inflate(R.layout.gridview, null);
            }
            // A recycled view is bound again to this position's item.
			TextView tv = (TextView)view.findViewById(R.id.grid_item_label);
			tv.setText(compo.name);
			
            ImageButton b = (ImageButton)view.findViewById(R.id.grid_item_image);
            b.setImageResource(compo.drawable_id); 
            b.setOnClickListener(new ComponentInfoListener(compo.intent));
            return view;
        }
    }

	private class ComponentInfoListener implements View.OnClickListener {
		private Intent mIntent;
		
		public ComponentInfoListener(Intent intent) {
			mIntent = intent; 
		}

		@Override
		public void onClick(View v) {
			try {
				// An intent with no matching activity, such as no gallery app or no settings
				// component, is logged instead of crashing the launcher.
				mContext.startActivity(mIntent);
			} catch (ActivityNotFoundException e) {
    			Log.w(TAG, "No activity found for intent" + mIntent + ", : " + e);
			}
		}
	}
	
	
    private Context mContext;

    
    // The back key is ignored on the launcher menu.
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
    	// Consuming back means this menu cannot be left with the back key.
    	if (keycode == KeyEvent.KEYCODE_BACK) {
    		return true;
    	}
        return super.onKeyDown(keycode, event);
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Must come before the adapter is created at the next lines, because its inflater field
        // reads mContext.
        mContext = this;
        
        GridView g = (GridView) findViewById(R.id.gridview);
        g.setAdapter(new ComponentAdapter());
    }
}
