package com.mellatix.mobilerecharge.eprsmoney;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What a user does on the app's screens: start it, pick, type, click, and read what shows. */
class Screens {

	static MobileRechargeActivity start() {
		return Robolectric.buildActivity(MobileRechargeActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	/** Picks a mode on the start screen, presses Next and opens the screen that it starts. */
	static Activity mode(int radioId) {
		MobileRechargeActivity start = start();
		start.findViewById(radioId).performClick();
		start.findViewById(R.id.btn_next).performClick();
		return next(start);
	}

	/** Opens the activity that the given one has just started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void idle() {
		ShadowLooper.idleMainLooper();
	}

	static List<String> labels(AdapterView<?> view) {
		List<String> labels = new ArrayList<String>();
		Adapter adapter = view.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			labels.add(String.valueOf(adapter.getItem(i)));
		}
		return labels;
	}

	/** Clicks the grid or list item with the given label. */
	static void pick(AdapterView<?> view, String label) {
		int position = labels(view).indexOf(label);
		if (position < 0) {
			throw new AssertionError(label + " not in " + labels(view));
		}
		clickItem(view, position);
	}

	static void clickItem(AdapterView<?> view, int position) {
		View row = view.getAdapter().getView(position, null, view);
		view.performItemClick(row, position, position);
		idle();
	}

	static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		return dialog;
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		idle();
	}
}
