package com.mellatix.mobilerecharge.eprsmoney;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What a user does on the app's screens: start it, pick, type, click, and read what shows. */
class Screens {

	static MobileRechargeActivity start() {
		SentSms.messages.clear();
		return Robolectric.buildActivity(MobileRechargeActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	/** Saves the PIN as the SMS mode's Settings screen does; SMS and GTalk modes read it when they open. */
	static void savePin(String pin) {
		android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
				.edit().putString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, pin).commit();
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

	/** Logs in on the GPRS login screen and opens the home grid. */
	static HomeScreenActivity gprsHome(String mobile, String pin) {
		LoginActivity login = (LoginActivity) mode(R.id.radioButtonGPRS);
		((TextView) login.findViewById(R.id.et_un)).setText(mobile);
		((TextView) login.findViewById(R.id.et_pw)).setText(pin);
		login.findViewById(R.id.btn_login).performClick();
		HomeScreenActivity home = next(login);
		idle();
		return home;
	}

	/** Clicks a home grid item that starts a screen and opens that screen. */
	static <T extends Activity> T screen(Activity home, String label) {
		pick((GridView) home.findViewById(R.id.gridView1), label);
		return next(home);
	}

	/** Clicks a home grid item and returns the dialog that it opens. */
	static Dialog menu(Activity home, String label) {
		pick((GridView) home.findViewById(R.id.gridView1), label);
		return dialog();
	}

	/** Clicks an item of a dialog's grid (operators, sub-menus) and returns the next dialog. */
	static Dialog choose(Dialog grid, int gridId, String label) {
		pick((AdapterView<?>) grid.findViewById(gridId), label);
		return dialog();
	}

	/** The field at index of a dialog's table row. */
	static EditText field(Dialog dialog, int rowId, int index) {
		return (EditText) ((TableRow) dialog.findViewById(rowId)).getChildAt(index);
	}

	/** Types the values into the fields of an input dialog's rows, in order. */
	static Dialog fill(Dialog form, String... values) {
		int[] rows = { R.id.tableRow1, R.id.tableRow2, R.id.tableRow3, R.id.tableRow33 };
		for (int i = 0; i < values.length; i++) {
			field(form, rows[i], 1).setText(values[i]);
		}
		return form;
	}

	/** Fills a recharge form from the home grid and returns its confirmation. */
	static Dialog recharge(Activity home, String menu, String operator, String number, String amount) {
		Dialog form = choose(menu(home, menu), R.id.gridView1recharge, operator);
		field(form, R.id.tableRow2, 1).setText(number);
		field(form, R.id.tableRow3, 1).setText(amount);
		return ok(form);
	}

	/** Opens an item of a sub-menu of the home grid (Only For Distributor, Reports). */
	static Dialog item(Activity home, String menu, String item) {
		return choose(menu(home, menu), R.id.gridView1submenu, item);
	}

	/** Picks the provider at the given position in the Offer dialog and returns its confirmation. */
	static Dialog offer(Activity home, int provider) {
		Dialog form = menu(home, "Offer");
		((android.widget.Spinner) ((TableRow) form.findViewById(R.id.tableRow1)).getChildAt(1)).setSelection(provider);
		return ok(form);
	}

	/** Presses OK on an input dialog and returns the confirmation that follows. */
	static Dialog ok(Dialog input) {
		click(input, R.id.BTN_OK);
		return dialog();
	}

	/** Presses OK on a confirmation and waits for the answer that the app shows. */
	static Dialog send(Dialog confirm) {
		click(confirm, R.id.BTN_OK1);
		return answer(confirm);
	}

	/** Waits until a dialog other than before and the progress dialog shows, and returns it. */
	static Dialog answer(Dialog before) {
		await("an answer shows", () -> {
			Dialog latest = ShadowDialog.getLatestDialog();
			return latest != before && latest.isShowing() && !(latest instanceof ProgressDialog);
		});
		return ShadowDialog.getLatestDialog();
	}

	/** Runs the main looper until the condition holds, while the app's worker threads answer. */
	static void await(String what, BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("waited in vain until " + what);
	}

	/** The text that an info dialog shows. */
	static String message(Dialog dialog) {
		return text(dialog, R.id.textViewmsg1);
	}

	/** The texts of each row of a list, its views' texts joined by newlines. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/** The texts that a view shows, joined by newlines. */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder out = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			out.append(out.length() > 0 && !text.isEmpty() ? "\n" : "").append(text);
		}
		return out.toString();
	}

	/** Runs an action that ends the process (System.exit), stopping it at the exit. */
	@SuppressWarnings("removal")
	static void exits(Runnable action) {
		class Exit extends SecurityException {
		}
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit();
			}
		});
		try {
			action.run();
			fail("the app did not exit");
		} catch (Exit expected) {
			// the process would end here
		} finally {
			System.setSecurityManager(before);
		}
	}
}
