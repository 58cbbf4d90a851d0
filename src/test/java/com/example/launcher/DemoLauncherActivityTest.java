/*
 * Robolectric tests for the launcher's home menu, reached through the package's launch intent
 * rather than by naming a class. They check that the grid shows five labelled icons in a fixed
 * order and that back does not finish the menu. They also check that a tapped icon starts its
 * intent with only FLAG_ACTIVITY_NEW_TASK set, that a recycled cell rebinds both label and click
 * target, and that a tap nothing can answer is logged while the menu stays.
 */
package com.example.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DemoLauncherActivityTest {
	/**
	 * Expected labels in grid order; the index of each is the position the tests below tap.
	 */
	private static final String[] LABELS = { "phone", "contact", "picture", "gallery", "settings" };

	/** Starts the activity that the manifest's launch intent names, as a home screen does. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest gives this package no launcher
		// activity, which fails the test on the next line.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage("com.example.launcher");
		Class<? extends Activity> activity =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private static View item(Activity menu, int position) {
		return ((GridView) menu.findViewById(R.id.gridview)).getChildAt(position);
	}

	@Test
	public void menuShowsFiveLabelledIconsAndIgnoresBack() throws Exception {
		Activity menu = launch();
		GridView grid = (GridView) menu.findViewById(R.id.gridview);
		// Counting children assumes all five cells are on screen, since a GridView only creates
		// views for visible positions.
		assertEquals(LABELS.length, grid.getChildCount());
		for (int i = 0; i < LABELS.length; i++) {
			TextView label = (TextView) item(menu, i).findViewById(R.id.grid_item_label);
			assertEquals(LABELS[i], label.getText().toString());
			assertTrue(item(menu, i).findViewById(R.id.grid_item_image).isShown());
		}

		// Down then up makes a complete back press, which the menu must swallow rather than finish
		// on.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isFinishing());
	}

	@Test
	public void tappingAnIconStartsItsIntentInANewTask() throws Exception {
		Activity menu = launch();

		item(menu, 0).findViewById(R.id.grid_item_image).performClick();
		Intent dial = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// Comparing the whole flag word means NEW_TASK must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, dial.getFlags());

		item(menu, 1).findViewById(R.id.grid_item_image).performClick();
		Intent contact = shadowOf(menu).getNextStartedActivity();
		assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, contact.getFlags());
	}

	@Test
	public void aRecycledCellShowsAndStartsItsNewItem() throws Exception {
		Activity menu = launch();
		GridView grid = (GridView) menu.findViewById(R.id.gridview);

		// Passing the cell of position 0 as convertView lets the adapter reuse it for position 1;
		// both the label and the click must follow the new position, not the old one.
		View cell = grid.getAdapter().getView(1, item(menu, 0), grid);
		assertEquals(LABELS[1], ((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString());
		cell.findViewById(R.id.grid_item_image).performClick();
		Intent contact = shadowOf(menu).getNextStartedActivity();
		assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
	}

	@Test
	public void anIntentThatNoActivityAnswersIsLoggedAndTheMenuStays() throws Exception {
		Activity menu = launch();
		// With activity checking on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, as on a device.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		item(menu, 4).findViewById(R.id.grid_item_image).performClick();

		assertFalse(menu.isFinishing());
		// The first log entry under the activity's tag must name Settings, the fifth item tapped
		// above.
		assertTrue(ShadowLog.getLogsForTag("DemoLauncherActivity").get(0).msg.contains("Settings"));
	}
}
