/*
 * Robolectric tests that drive the app's SMS mode through its screens and check that each
 * confirmed command leaves as exactly one text message, read from the SentSms list as "number:
 * text". The helper sms() confirms a dialog and takes the one new message, so every command test
 * reads its result through it. The settings and gateway tests change stored preferences and then
 * show that later messages use the new PIN and gateway number, or fall back when the stored choice
 * is gone.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import static com.mellatix.mobilerecharge.eprsmoney.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** SMS mode: each confirmed command goes as one SMS to the gateway number; settings and screens. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {

	/**
	 * The cast fails with ClassCastException if the SMS radio button opens any screen other than
	 * HomeScreenActivity.
	 */
	static HomeScreenActivity home() {
		return (HomeScreenActivity) mode(R.id.radioButtonSMS);
	}

	/** Confirms the command and returns the SMS that goes out, as "number: text". */
	static String sms(Dialog confirm) {
		// The message list is static and grows across the test, so the size before the click is
		// the index where this command's message will land.
		int before = SentSms.messages.size();
		click(confirm, R.id.BTN_OK1);
		await("the SMS goes", () -> SentSms.messages.size() > before);
		// Checking for exactly one more catches a command that sends two messages, which would
		// otherwise pass with only the first one read.
		assertEquals("one SMS a command", before + 1, SentSms.messages.size());
		return SentSms.messages.get(before);
	}

	@Test
	public void rechargesGoToTheGateway() {
		HomeScreenActivity home = home();
		// 9000000001 is the number used while no gateway is chosen in settings;
		// settingsChooseThePinAndGatewayThatSmsModeUses shows the same number as the fallback.
		assertEquals("9000000001: RA 9876543210 100", sms(recharge(home, "Recharge", "AIRTEL", "9876543210", "100")));
		assertEquals("9000000001: DT 12345678 300", sms(recharge(home, "DTH", "TataSky", "12345678", "300")));
		assertEquals("9000000001: TB 9400000000 57", sms(recharge(home, "Special Recharge", "BSNL", "9400000000", "57")));
		assertEquals("9000000001: PV 9898989898 499", sms(recharge(home, "PostPaid", "VODAFONE", "9898989898", "499")));
	}

	@Test
	public void accountQueriesGoToTheGateway() {
		HomeScreenActivity home = home();
		assertEquals("9000000001: CB", sms(menu(home, "Main Balance")));
		assertEquals("9000000001: CR", sms(menu(home, "Last Transaction")));
		assertEquals("9000000001: status 9876543210", sms(ok(fill(menu(home, "Search Status"), "9876543210"))));
		// A complaint text with spaces is sent as typed, after the recharge id.
		assertEquals("9000000001: com 1001 no talktime", sms(ok(fill(menu(home, "Complaint"), "1001", "no talktime"))));
		// A blank complaint text, here one space, goes out as NA.
		assertEquals("9000000001: com 1002 NA", sms(ok(fill(menu(home, "Complaint"), "1002", " "))));
		assertEquals("9000000001: comstatus 1001", sms(ok(fill(menu(home, "Complaint Status"), "1001"))));
	}

	@Test
	public void pinCommandsMaskThePinAndCheckTheOldOne() {
		// The stored PIN is the one the PIN dialogs check the typed old PIN against.
		savePin("1234");
		HomeScreenActivity home = home();
		Dialog reset = ok(fill(menu(home, "Reset PIN"), "9811100002", "1234"));
		// The confirm dialog shows the PIN as ****, while the SMS below carries it in clear.
		assertEquals("rpin 9811100002 ****", message(reset));
		assertEquals("9000000001: rpin 9811100002 1234", sms(reset));
		Dialog wrong = fill(menu(home, "Change PIN"), "4321", "5678");
		// BTN_OK submits the form and BTN_OK1 confirms, so a refused form shows a field error and
		// never reaches the confirm step.
		click(wrong, R.id.BTN_OK);
		assertEquals("Please Enter Correct Pin", field(wrong, R.id.tableRow1, 1).getError().toString());
		Dialog blank = fill(menu(home, "Change PIN"), "1234", "");
		click(blank, R.id.BTN_OK);
		assertEquals("Please Enter Pin", field(blank, R.id.tableRow2, 1).getError().toString());
		Dialog change = ok(fill(menu(home, "Change PIN"), "1234", "5678"));
		// Only the old PIN is masked; the new PIN 5678 is shown as typed.
		assertEquals("Chgpin **** 5678", message(change));
		assertEquals("9000000001: Chgpin 1234 5678", sms(change));
	}

	@Test
	public void distributorItemsGoAsSmsOrSayTheyNeedGprs() {
		HomeScreenActivity home = home();
		assertEquals("9000000001: CHKBAL 9811100002", sms(ok(fill(item(home, "Only For Distributor", "Downline Balance"), "9811100002"))));
		assertEquals("9000000001: ADD 9811100002 500", sms(ok(fill(item(home, "Only For Distributor", "Payment Transfer"), "9811100002", "500"))));
		// Revert sends the same ADD command as a transfer, with the amount negated: 200 becomes
		// -200.
		assertEquals("9000000001: ADD 9811100002 -200", sms(ok(fill(item(home, "Only For Distributor", "Revert Payment"), "9811100002", "200"))));
		// Spaces in the name become underscores, so "Lata Store" stays one word of the SMS:
		// Lata_Store.
		assertEquals("9000000001: RADD Lata_Store 9811100099", sms(ok(fill(item(home, "Only For Distributor", "New Registration"), "Lata Store", "9811100099"))));
		// These four items open no form; each only shows the GPRS message.
		for (String gprsOnly : new String[] { "Retailer List", "Active User", "Deactive User", "Check User" }) {
			assertEquals(gprsOnly, "This function is only for GPRS Mode.", message(item(home, "Only For Distributor", gprsOnly)));
		}
	}

	@Test
	public void offerSendsTheProvidersShortCode() {
		// The offer at position 11 sends its short code alone, with no number or amount.
		assertEquals("9000000001: DTO", sms(offer(home(), 11)));
	}

	@Test
	public void contactPickerFillsTheLastTenDigits() {
		// The picker keeps only the last ten digits: "011 2345 6789" has the digits 01123456789,
		// and their last ten are 1123456789.
		Contacts.register().phone("Asha", "+91 98765-43210").phone("Ravi", "011 2345 6789");
		Dialog form = choose(menu(home(), "Recharge"), R.id.gridView1recharge, "AIRTEL");
		((TableRow) form.findViewById(R.id.tableRow2)).getChildAt(2).performClick();
		// Clicking the third child of the number row opens the contact picker as the newest
		// dialog.
		Dialog picker = dialog();
		ListView contacts = picker.findViewById(R.id.ListView01);
		assertEquals(Arrays.asList("Asha\n+91 98765-43210", "Ravi\n011 2345 6789"), labels(contacts));
		((EditText) picker.findViewById(R.id.EditText01)).setText("Ravi");
		// The test waits for the filtered count instead of reading the adapter right after
		// setText.
		await("the list is filtered", () -> contacts.getAdapter().getCount() == 1);
		clickItem(contacts, 0);
		assertEquals("1123456789", field(form, R.id.tableRow2, 1).getText().toString());
	}

	@Test
	public void settingsChooseThePinAndGatewayThatSmsModeUses() {
		// The PIN is saved first, so the value entered in settings below replaces a known old PIN.
		savePin("1234");
		SettingsActivity settings = screen(home(), "Settings");
		EditTextPreference pin = (EditTextPreference) settings.findPreference("pin");
		clickPreference(settings, "pin");
		pin.getEditText().setText("4321");
		pressOk((AlertDialog) pin.getDialog());
		ListPreference gateway = (ListPreference) settings.findPreference("gatewaynumber");
		clickPreference(settings, "gatewaynumber");
		assertEquals(Arrays.asList("9000000002", "9000000003", "9000000004", "9000000005"),
				labels(((AlertDialog) gateway.getDialog()).getListView()));
		// Item 1 of the four listed numbers is 9000000003, the gateway the later messages must
		// use.
		clickItem(((AlertDialog) gateway.getDialog()).getListView(), 1);
		// Back is sent as a key-down then key-up pair, as a real key press would be.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(settings.isFinishing());
		HomeScreenActivity home = next(settings);
		assertEquals("9000000003: CB", sms(menu(home, "Main Balance")));
		// The old PIN is checked against 4321, the value set in settings, not the 1234 saved
		// earlier.
		Dialog change = ok(fill(menu(home, "Change PIN"), "4321", "5678"));
		assertEquals("9000000003: Chgpin 4321 5678", sms(change));
		// The gateway list is cut to 9000000002 alone, so the chosen 9000000003 is no longer in
		// it.
		PreferenceManager.getDefaultSharedPreferences(settings).edit()
				.putString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, "9000000002").commit();
		assertEquals("a gateway number not in the list falls back", "9000000001: CB", sms(menu(home(), "Main Balance")));
	}

	/**
	 * Rows of a preference screen's list are the Preference objects themselves, so a row is found
	 * by identity with findPreference(key).
	 */
	static void clickPreference(android.preference.PreferenceActivity settings, String key) {
		ListView list = settings.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == settings.findPreference(key)) {
				clickItem(list, i);
				return;
			}
		}
		// A key that is not shown fails the test by name instead of clicking the wrong row.
		throw new AssertionError("no preference " + key);
	}

	static void pressOk(AlertDialog dialog) {
		// idle() runs after the click, so work the button posts is done before the caller asserts.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void gatewaySettingsAddUpdateAndRemoveNumbers() {
		GatewaySettingsActivity gateways = org.robolectric.Robolectric.setupActivity(GatewaySettingsActivity.class);
		ListView list = gateways.getListView();
		assertEquals(Arrays.asList("9000000002", "9000000003", "9000000004", "9000000005"), labels(list));
		// In these tests, menu item 1 adds, 2 updates, 3 deletes and 4 goes home; update and
		// delete with no row selected only show "Please select item."
		shadowOf(gateways).clickMenuItem(2);
		assertEquals("Please select item.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		shadowOf(gateways).clickMenuItem(3);
		assertEquals("Please select item.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

		shadowOf(gateways).clickMenuItem(1);
		Dialog add = dialog();
		field(add, R.id.tableRow1, 0).setText("9811199999");
		click(add, R.id.BTN_OK);
		list = gateways.getListView();
		assertEquals(Arrays.asList("9000000002", "9000000003", "9000000004", "9000000005", "9811199999"), labels(list));

		// Selecting row 0 first makes update edit that row, and its dialog starts with the row's
		// number.
		clickItem(list, 0);
		shadowOf(gateways).clickMenuItem(2);
		Dialog update = dialog();
		EditText number = field(update, R.id.tableRow1, 0);
		assertEquals("9000000002", number.getText().toString());
		number.setText("9822288888");
		click(update, R.id.BTN_OK);
		assertEquals("9822288888", labels(gateways.getListView()).get(0));

		clickItem(gateways.getListView(), 0);
		shadowOf(gateways).clickMenuItem(3);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure?", shadowOf(confirm).getMessage().toString());
		// Delete only happens after the "Are you sure?" dialog is confirmed.
		pressOk(confirm);
		assertEquals(Arrays.asList("9000000003", "9000000004", "9000000005", "9811199999"), labels(gateways.getListView()));
		// The stored list is the remaining numbers joined by commas, in list order.
		assertEquals("9000000003,9000000004,9000000005,9811199999", PreferenceManager.getDefaultSharedPreferences(gateways)
				.getString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, ""));

		shadowOf(gateways).clickMenuItem(4);
		assertTrue(gateways.isFinishing());
		assertEquals(HomeScreenActivity.class.getName(), shadowOf(gateways).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void balanceCheckCodeListsEachOperatorsCode() {
		checkcodeActivity codes = screen(home(), "Balance Check Code");
		assertTrue(labels(codes.getListView()).contains("AIRTEL: *123#"));
		// One row for each provider in mobileProviderArray, no more and no fewer.
		assertEquals(HomeScreenActivity.mobileProviderArray.length, codes.getListView().getAdapter().getCount());
	}

	@Test
	public void bankDetailsAndAboutUsShow() {
		HomeScreenActivity home = home();
		assertTrue(texts(menu(home, "Bank Details").findViewById(android.R.id.content)).startsWith("Bank Details\n"));
		assertTrue(texts(menu(home, "About Us").findViewById(android.R.id.content)).startsWith("About Us\nEPRS Money"));
	}

	@Test
	public void exitDialogGoesHomeOrLeaves() {
		HomeScreenActivity sms = home();
		// In SMS mode Back opens no dialog, so the latest dialog is either absent or not showing.
		sms.onBackPressed();
		assertTrue("Back does nothing in SMS mode", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		Dialog exit = menu(sms, "Exit");
		assertEquals("Exit/Home", text(exit, R.id.textViewtitle1));
		// In SMS mode the Exit dialog's cancel button is the one that returns to the start screen.
		click(exit, R.id.BTN_CANCEL1);
		assertTrue(sms.isFinishing());
		assertEquals(MobileRechargeActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());

		HomeScreenActivity gtalk = (HomeScreenActivity) mode(R.id.radioButtonGTALK);
		// In GTalk mode Back opens the same Exit/Home dialog.
		gtalk.onBackPressed();
		Dialog back = dialog();
		assertEquals("Exit/Home", text(back, R.id.textViewtitle1));
		// OK leaves the app, so the click is wrapped in exits(), as Back on the start screen is in
		// StartScreenTest.
		exits(() -> click(back, R.id.BTN_OK1));
		assertTrue(gtalk.isFinishing());
		Intent home = shadowOf(gtalk).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// Leaving GTalk mode leaves COMM_MODE at 1, the value the launcher tests see after GPRS
		// mode is left.
		assertEquals(1, AppUtils.COMM_MODE);
	}
}
