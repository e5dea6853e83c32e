/*
 * Logs in over GPRS to accounts with known data, drives the home grid's menus and submenus, and
 * checks the exact answers, lists, balances and saved preferences that come back. Helpers wrap the
 * usual path: open a menu, fill its form, confirm, send, and read the answer's message. Several
 * tests read an amount before and after an action and compare the two, so they don't depend on an
 * account's starting balance.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import static com.mellatix.mobilerecharge.eprsmoney.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** GPRS mode against the recharge service stand-in, each test as its own account of stubs/data. */
@RunWith(RobolectricTestRunner.class)
public class GprsTest {

	/**
	 * Takes the first "Rs" followed by digits, so "Balance is Rs 250." gives 250 and "Rs 5.50"
	 * gives 5; when no amount is found it fails and shows the whole text.
	 */
	static long rupees(String text) {
		Matcher m = Pattern.compile("Rs (\\d+)").matcher(text);
		assertTrue(text, m.find());
		return Long.parseLong(m.group(1));
	}

	/**
	 * Opens Main Balance, sends it and parses the amount in the answer.
	 */
	static long balance(HomeScreenActivity home) {
		return rupees(message(send(menu(home, "Main Balance"))));
	}

	/** Recharges from the home grid and returns what the confirmation and the answer show. */
	static String[] recharge(HomeScreenActivity home, String menu, String operator, String number, String amount) {
		// Element 0 is the confirmation's text and element 1 is the answer's text after sending.
		Dialog confirm = Screens.recharge(home, menu, operator, number, amount);
		return new String[] { message(confirm), message(send(confirm)) };
	}

	/**
	 * Fills the form with the values, confirms, sends and returns the message of the answer.
	 */
	static String ask(Dialog form, String... values) {
		return message(send(ok(fill(form, values))));
	}

	static List<String> list(Dialog dialog) {
		return rows((ListView) dialog.findViewById(R.id.ListViewlasttrns));
	}

	@Test
	public void loginWithTheRightPinOpensTheGprsHomeGrid() {
		// Logging in through gprsHome without remember-me must leave no PIN in the preferences, so
		// the prefilled fields checked later can only come from the ticked box.
		HomeScreenActivity unremembered = gprsHome("9811100004", "4444");
		assertEquals("no PIN kept without remember-me", "", PreferenceManager
				.getDefaultSharedPreferences(unremembered).getString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, ""));
		LoginActivity login = (LoginActivity) mode(R.id.radioButtonGPRS);
		((TextView) login.findViewById(R.id.et_un)).setText("9811100004");
		((TextView) login.findViewById(R.id.et_pw)).setText("4444");
		((CheckBox) login.findViewById(R.id.checkme)).setChecked(true);
		login.findViewById(R.id.btn_login).performClick();
		HomeScreenActivity home = next(login);
		// The grid must show exactly the GPRS menu items, in their order.
		assertEquals(Arrays.asList(HomeScreenActivity.defaultMenuItemsGPRS),
				labels((GridView) home.findViewById(R.id.gridView1)));
		assertEquals("Retailer", PreferenceManager.getDefaultSharedPreferences(home)
				.getString(AppUtils.USERGPRS_TYPE_PREFERENCE, ""));
		LoginActivity again = (LoginActivity) mode(R.id.radioButtonGPRS);
		assertEquals("remembered", "9811100004 4444", ((TextView) again.findViewById(R.id.et_un)).getText() + " "
				+ ((TextView) again.findViewById(R.id.et_pw)).getText());
	}

	@Test
	public void loginShowsWhyItFails() {
		LoginActivity login = (LoginActivity) mode(R.id.radioButtonGPRS);
		TextView error = login.findViewById(R.id.tv_error);
		login.findViewById(R.id.btn_login).performClick();
		// The number is checked before the password, so an empty form reports the number.
		assertEquals("Mobile Number field is blank.", error.getText().toString());
		((TextView) login.findViewById(R.id.et_un)).setText("9811100004");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("Password field is blank.", error.getText().toString());
		((TextView) login.findViewById(R.id.et_pw)).setText("0000");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("Sorry!! Incorrect Mobile Number or Password", error.getText().toString());
		((TextView) login.findViewById(R.id.et_un)).setText("9811100003");
		((TextView) login.findViewById(R.id.et_pw)).setText("3333");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("an inactive account can't log in", "Sorry!! Incorrect Mobile Number or Password",
				error.getText().toString());
		((TextView) login.findViewById(R.id.et_un)).setText("98111 00004");
		((TextView) login.findViewById(R.id.et_pw)).setText("4444");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("a typed space goes to the service as part of the number",
				"Sorry!! Incorrect Mobile Number or Password", error.getText().toString());
	}

	@Test
	public void rechargeLowersTheBalanceByItsAmount() {
		HomeScreenActivity home = gprsHome("9822200002", "1111");
		long before = balance(home);
		String[] shown = recharge(home, "Recharge", "AIRTEL", "9876543210", "100");
		// The confirmation masks the PIN as four asterisks.
		assertEquals("Rr AIRTEL 9876543210 100 ****", shown[0]);
		assertTrue(shown[1], shown[1].startsWith("Recharge of Rs 100 to 9876543210 (AIRTEL) is Success."));
		// The balance must drop by exactly the amount: if the first read is Rs 1000, the second
		// must be Rs 900.
		assertEquals(before - 100, balance(home));
	}

	@Test
	public void dthSpecialAndPostpaidRechargesNameTheirService() {
		HomeScreenActivity home = gprsHome("9822200002", "1111");
		// Each row holds the menu, operator, number, amount and the service word the confirmation
		// must start with.
		String[][] cases = { { "DTH", "TataSky", "1234567890123", "250", "DTH" },
				{ "Special Recharge", "BSNL", "9412345678", "57", "Stv" },
				{ "PostPaid", "VODAFONE", "9898989898", "499", "PP" } };
		for (String[] c : cases) {
			String[] shown = recharge(home, c[0], c[1], c[2], c[3]);
			assertEquals(c[4] + " " + c[1] + " " + c[2] + " " + c[3] + " ****", shown[0]);
			assertTrue(shown[1], shown[1].startsWith("Recharge of Rs " + c[3] + " to " + c[2] + " (" + c[1] + ") is Success."));
		}
	}

	@Test
	public void rechargeBeyondTheBalanceIsRefused() {
		HomeScreenActivity home = gprsHome("9822200003", "7777");
		String[] shown = recharge(home, "Recharge", "IDEA", "9822233333", "50");
		// This account holds Rs 5, so a Rs 50 recharge is refused and the balance stays at 5.
		assertEquals("Insufficient balance: Rs 5.", shown[1]);
		assertEquals(5, balance(home));
	}

	@Test
	public void lastTransactionListsRechargesAndTakesAComplaint() {
		HomeScreenActivity home = gprsHome("9833300002", "9999");
		// The recharge id is cut out of the answer; if the pattern misses, replaceAll leaves the
		// whole text and the contains checks that follow fail.
		String id = recharge(home, "Recharge", "IDEA", "9000012345", "20")[1].replaceAll(".*Recharge Id (\\d+).*", "$1");
		Dialog list = send(menu(home, "Last Transaction"));
		ListView transactions = list.findViewById(R.id.lvtransaction123);
		String first = rows(transactions).get(0);
		assertTrue(first, first.contains("Mobile No : 9000012345\nOperator : IDEA\nAmount : 20"));
		assertTrue(first, first.contains("Recharge ID : " + id));
		// Clicking the row of the recharge just made opens a detail dialog: its OK button
		// registers a complaint and its cancel button shows the complaint's status.
		clickItem(transactions, 0);
		Dialog detail = dialog();
		assertEquals("Complaint", text(detail, R.id.BTN_OK1));
		click(detail, R.id.BTN_OK1);
		// No remark is typed on this path, so the complaint is stored with NA.
		assertEquals("Complaint registered for Recharge Id " + id + ": NA.", message(answer(detail)));
		Dialog again = send(menu(home, "Last Transaction"));
		clickItem((ListView) again.findViewById(R.id.lvtransaction123), 0);
		detail = dialog();
		click(detail, R.id.BTN_CANCEL1);
		assertEquals("Complaint for Recharge Id " + id + " is Open (NA).", message(answer(detail)));
	}

	@Test
	public void searchStatusFindsTheLastRechargeOfANumber() {
		HomeScreenActivity home = gprsHome("9833300002", "9999");
		recharge(home, "Recharge", "AIRTEL", "9000054321", "30");
		String status = ask(menu(home, "Search Status"), "9000054321");
		assertTrue(status, status.startsWith("Recharge of Rs 30 to 9000054321 (AIRTEL) on "));
		// A number with no recharge gives a fixed not-found message rather than an empty answer.
		assertEquals("No recharge found for 9000000000.", ask(menu(home, "Search Status"), "9000000000"));
	}

	@Test
	public void complaintAndItsStatusGoByRechargeId() {
		HomeScreenActivity home = gprsHome("9833300002", "9999");
		String id = recharge(home, "Recharge", "AIRTEL", "9000077777", "40")[1].replaceAll(".*Recharge Id (\\d+).*", "$1");
		assertEquals("Complaint registered for Recharge Id " + id + ": no talktime.",
				ask(menu(home, "Complaint"), id, "no talktime"));
		assertEquals("Complaint for Recharge Id " + id + " is Open (no talktime).",
				ask(menu(home, "Complaint Status"), id));
		// Id 1 is expected to have no complaint, so the lookup reports none.
		assertEquals("No complaint for Recharge Id 1.", ask(menu(home, "Complaint Status"), "1"));
	}

	@Test
	public void resetPinGivesTheRetailerANewPin() {
		HomeScreenActivity home = gprsHome("9833300001", "8888");
		// The second value is this account's own PIN.
		String reset = ask(menu(home, "Reset PIN"), "9866600001", "8888");
		assertTrue(reset, reset.startsWith("PIN of MobileNo 9866600001 is reset. New PIN is "));
		// The regex keeps only the digits before the final period, so "... New PIN is 5521." gives
		// 5521.
		String pin = reset.replaceAll(".*New PIN is (\\d+)\\.", "$1");
		HomeScreenActivity retailer = gprsHome("9866600001", pin);
		// A positive balance shows that the new PIN logged the retailer in.
		assertTrue(balance(retailer) > 0);
	}

	@Test
	public void changePinSavesTheNewPin() {
		HomeScreenActivity home = gprsHome("9844400001", "4321");
		Dialog confirm = ok(fill(menu(home, "Change PIN"), "4321", "6543"));
		// The old PIN is masked and the new one is shown in clear.
		assertEquals("Chgpin **** 6543", message(confirm));
		assertEquals("New PIN of MobileNo 9844400001 is 6543", message(send(confirm)));
		// The new PIN replaces the one kept under "pin", and the balance request that follows must
		// still succeed.
		assertEquals("6543", PreferenceManager.getDefaultSharedPreferences(home).getString("pin", ""));
		assertTrue(balance(home) > 0);
	}

	@Test
	public void changePinRefusesAWrongOldPin() {
		HomeScreenActivity home = gprsHome("9811100004", "4444");
		Dialog form = fill(menu(home, "Change PIN"), "1", "2222");
		click(form, R.id.BTN_OK);
		// The error sits on the second field of the first row, the one that got the old PIN.
		assertEquals("Please Enter Correct Pin", field(form, R.id.tableRow1, 1).getError().toString());
		// The form is still the latest dialog, so no confirmation was opened.
		assertSame(form, ShadowDialog.getLatestDialog());
	}

	@Test
	public void creditAndDebitListsShowTheLedger() {
		HomeScreenActivity home = gprsHome("9855500001", "2468");
		recharge(home, "Recharge", "BSNL", "9400000001", "35");
		// The five-digit number fails, so its 25 comes back as a Refund credit, while the 35 stays
		// a Recharge debit.
		recharge(home, "Recharge", "BSNL", "94000", "25");
		String debits = message(send(menu(home, "Debit List")));
		assertTrue(debits, debits.contains("Amount : 35\n"));
		assertTrue(debits, debits.contains("Trans.Type : Debit\nUserName : BSNL\nPaymentType : Recharge"));
		String credits = message(send(menu(home, "Credit List")));
		assertTrue(credits, credits.contains("Amount : 25\n"));
		assertTrue(credits, credits.contains("Trans.Type : Credit\nUserName : BSNL\nPaymentType : Refund"));
	}

	@Test
	public void distributorTransfersChecksAndRevertsPayment() {
		HomeScreenActivity home = gprsHome("9811100001", "1234");
		long own = balance(home);
		// The retailer's balance is read first so the later check can be relative to it.
		long child = rupees(ask(item(home, "Only For Distributor", "Downline Balance"), "9811100002"));
		String moved = ask(item(home, "Only For Distributor", "Payment Transfer"), "9811100002", "300");
		assertEquals("Rs 300 transferred to Ravi Mobile (9811100002). Your balance is Rs " + (own - 300) + ".", moved);
		ask(item(home, "Only For Distributor", "Revert Payment"), "9811100002", "100");
		// The retailer's net change is +300 then -100, so for example Rs 500 becomes Rs 700.
		assertEquals("Balance of Ravi Mobile (9811100002) is Rs " + (child + 200) + ".",
				ask(item(home, "Only For Distributor", "Downline Balance"), "9811100002"));
		// A number outside this distributor's downline is refused by name.
		assertEquals("Unknown retailer 9822200002.", ask(item(home, "Only For Distributor", "Payment Transfer"), "9822200002", "1"));
	}

	@Test
	public void distributorRegistersAndManagesRetailers() {
		HomeScreenActivity home = gprsHome("9811100001", "1234");
		String registered = ask(item(home, "Only For Distributor", "New Registration"), "Lata Store", "9811100099",
				"lata@mail.example", "Pune");
		assertTrue(registered, registered.startsWith("Retailer Lata Store of Pune registered on MobileNo 9811100099"));
		// Deactivate, check, then activate: each step sees the state the step before it left.
		assertTrue(ask(item(home, "Only For Distributor", "Deactive User"), "9811100099").endsWith("is now Deactive."));
		assertTrue(ask(item(home, "Only For Distributor", "Check User"), "9811100099").contains("is Deactive"));
		assertTrue(ask(item(home, "Only For Distributor", "Active User"), "9811100099").endsWith("is now Active."));
	}

	@Test
	public void retailerListActsOnTheChosenRetailer() {
		HomeScreenActivity home = gprsHome("9822200001", "5678");
		pick((GridView) menu(home, "Only For Distributor").findViewById(R.id.gridView1submenu), "Retailer List");
		ListView retailers = dialog().findViewById(R.id.ListView01);
		// Each row shows the name and the number on two lines.
		assertEquals(Arrays.asList("Meena Recharge\n9822200002", "Arun Shop\n9822200003"), rows(retailers));
		clickItem(retailers, 1);
		Dialog form = choose(dialog(), R.id.gridView1submenu, "Downline Balance");
		// Choosing an action from a retailer's row prefills that retailer's number in the form's
		// first field.
		assertEquals("9822200003", field(form, R.id.tableRow1, 1).getText().toString());
		assertEquals("Balance of Arun Shop (9822200003) is Rs 5.", message(send(ok(form))));
	}

	@Test
	public void offerShowsTheChosenOperatorsOffers() {
		HomeScreenActivity home = gprsHome("9822200002", "1111");
		// The index picks the operator, and here the confirmation names AIRTEL.
		Dialog confirm = offer(home, 1);
		assertEquals("AIRTEL", message(confirm));
		// Offers are joined by a dashed line.
		assertEquals("Rs 49: 1 GB data for 28 days\n------------------------\nRs 99: Full Talktime", message(send(confirm)));
	}

	@Test
	public void reportsListWhatTheAccountDid() {
		HomeScreenActivity home = gprsHome("9833300001", "8888");
		recharge(home, "Recharge", "AIRTEL", "9811122334", "60");
		recharge(home, "Recharge", "AIRTEL", "98111", "15");
		ask(item(home, "Only For Distributor", "Payment Transfer"), "9844400001", "70");

		String daily = list(send(item(home, "Reports", "Daily Statement"))).toString();
		// The 60 that succeeded and the 15 that failed both count under Recharge -, giving 75; the
		// 15 also shows as Refund +, and the transfer shows as Payment - 70.
		assertTrue(daily, daily.contains("Recharge -\n75\nPayment +\n0\nPayment -\n70"));
		assertTrue(daily, daily.contains("Refund +\n15"));

		Dialog dates = item(home, "Reports", "Detail Statement");
		field(dates, R.id.tableRow1, 1).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so month 0 is written as 01 in the field.
		picker.updateDate(2020, 0, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The field is read after idle, so the date set by the picker's button is in place.
		idle();
		assertEquals("01-01-2020", field(dates, R.id.tableRow1, 1).getText().toString());
		String detail = list(send(ok(dates))).toString();
		assertTrue(detail, detail.contains("Debit\n60\nCredit\n0\n"));
		assertTrue(detail, detail.contains("Type\nRecharge\nAgainst\nAIRTEL\nRecharge Id\n"));
		assertTrue(detail, detail.contains("Recharge Detail\nRr AIRTEL 9811122334"));

		String recharges = list(send(ok(item(home, "Reports", "Recharge Report")))).toString();
		assertTrue(recharges, recharges.contains("Mobile\n9811122334\nOperator\nAIRTEL\nService\nRr\nAmount\n60\nStatus\nSuccess"));
		assertTrue(recharges, recharges.contains("Mobile\n98111\nOperator\nAIRTEL\nService\nRr\nAmount\n15\nStatus\nFailed"));
		String refunds = list(send(item(home, "Reports", "Refund Report"))).toString();
		assertTrue(refunds, refunds.contains("Payment Type\nRefund\nCredit Type\nCredit\nAmount\n15"));
		String topups = list(send(item(home, "Reports", "Topup History"))).toString();
		// The transfer shows as a Debit of 70 that names both the credited and the debited side.
		assertTrue(topups, topups.contains("Credit Type\nDebit\nAmount\n70\nCredited\nFarah Store\nDebited\nNila Agency"));
	}

	@Test
	public void newsLineShowsOnTheGprsHome() {
		HomeScreenActivity home = gprsHome("9811100004", "4444");
		TextView news = home.findViewById(R.id.textViewnews);
		// The news text arrives some time after the home screen opens, so the test waits until it
		// is non-empty.
		await("the news shows", () -> news.getText().length() > 0);
		assertTrue(news.getText().toString(), news.getText().toString().contains("recharges served since the service started"));
	}
}
