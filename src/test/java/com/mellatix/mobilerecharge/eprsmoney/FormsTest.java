/*
 * Opens three forms from the SMS-mode home grid and submits each with one bad field at a time to
 * read the error. Then it sends the finished form as an SMS, a shared text or an email and checks
 * the exact text that leaves the app. Two forms show their errors on the fields, and the DTH form
 * shows its errors as toasts.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import static com.mellatix.mobilerecharge.eprsmoney.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Payment Update, DTH Booking and Bank Money Transfer: their checks, then the three ways to send. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

	/**
	 * Returns the field so the caller can read the error it shows after a submit.
	 */
	static EditText in(Dialog form, int id, String value) {
		EditText field = form.findViewById(id);
		field.setText(value);
		return field;
	}

	/**
	 * Each step is a field, a wrong value, the error that the field shows when the form is submitted
	 * with it, and the right value that is typed next.
	 */
	static void checks(Dialog form, int submit, Object[][] steps) {
		// Steps run in order and each one leaves its field valid, so every error checked comes
		// from a form whose earlier fields already pass.
		for (Object[] step : steps) {
			EditText field = in(form, (Integer) step[0], (String) step[1]);
			click(form, submit);
			// String.valueOf turns a missing error into "null", so the assertion fails with a
			// readable value instead of throwing.
			assertEquals(step[2], String.valueOf(field.getError()));
			field.setText((String) step[3]);
		}
	}

	/** The intent inside the chooser that the screen has just started. */
	static Intent chosen(HomeScreenActivity home) {
		// Consumes the most recently started intent from the shadow, so each call sees a new one.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void paymentUpdateChecksItsFieldsThenSendsAnSms() {
		HomeScreenActivity home = (HomeScreenActivity) mode(R.id.radioButtonSMS);
		Dialog form = menu(home, "Payment Update");
		checks(form, R.id.pbtn_payupdate, new Object[][] { { R.id.pedt_name, "Al", "Invalid Name.", "Asha Traders" },
				{ R.id.pedt_mobile, "981110000", "Invalid Mobile No.", "9811100001" },
				{ R.id.pedt_bank, "SB", "Invalid Bank Name.", "State Bank" },
				{ R.id.pedt_amount, "", "Invalid Amount", "5000" },
				{ R.id.pedt_paytype, "", "Invalid Payment Type.", "NEFT" } });
		click(form, R.id.pbtn_payupdate);
		Dialog send = dialog();
		// Branch, TxnID and Remark are never typed in this form, so they appear as NA.
		String text = "Name=Asha Traders\nMobile=9811100001\nBank=State Bank\nAmnt=5000\nBranch=NA\nPayType=NEFT\nTxnID=NA\nRemark=NA";
		assertEquals("Send Payment Details", text(send, R.id.textViewtitle1));
		assertEquals(text, message(send));
		click(send, R.id.BTN_OK1);
		// The test expects the first recorded SMS to be the gateway number, a colon, a space and
		// the same text.
		assertEquals("9000000001: " + text, SentSms.messages.get(0));
	}

	@Test
	public void dthBookingChecksItsFieldsThenSharesToWhatsapp() {
		HomeScreenActivity home = (HomeScreenActivity) mode(R.id.radioButtonSMS);
		Dialog form = menu(home, "DTH Booking");
		click(form, R.id.BTN_DTHreq);
		assertEquals("Invalid Mobile No.", ShadowToast.getTextOfLatestToast());
		in(form, R.id.edtdthmob, "9811100001");
		click(form, R.id.BTN_DTHreq);
		assertEquals("Invalid Name.", ShadowToast.getTextOfLatestToast());
		in(form, R.id.edtdthname, "Ravi");
		// A two-character address is refused while "12 MG Road" passes; the remark is left empty
		// and shows as an empty value, not NA.
		in(form, R.id.edtdthaddress, "MG");
		click(form, R.id.BTN_DTHreq);
		assertEquals("Invalid Address.", ShadowToast.getTextOfLatestToast());
		in(form, R.id.edtdthaddress, "12 MG Road");
		((Spinner) form.findViewById(R.id.spindthprovider)).setSelection(2);
		click(form, R.id.BTN_DTHreq);
		click(dialog(), R.id.BTN_WHT);
		Intent whatsapp = chosen(home);
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertEquals("Provider=DishTV\nMobile=9811100001\nName=Ravi\nAddress=12 MG Road\nRemark=",
				whatsapp.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void bankMoneyTransferChecksItsFieldsThenEmails() {
		HomeScreenActivity home = (HomeScreenActivity) mode(R.id.radioButtonSMS);
		Dialog form = menu(home, "Bank Money Transfer");
		// In this form the amount field takes the IFSC code and the transaction-id field takes the
		// account number, as the expected errors and the email text show.
		checks(form, R.id.pbtn_payupdate, new Object[][] { { R.id.pedt_name, "", "Invalid Name.", "Ravi" },
				{ R.id.pedt_mobile, "98", "Invalid Mobile No.", "9811100002" },
				{ R.id.pedt_bank, "", "Invalid Bank Name.", "Canara Bank" },
				{ R.id.pedt_txnid, "", "Invalid Account No", "1234567890" },
				{ R.id.pedt_amount, "", "Invalid IFSC Code.", "CNRB0001234" },
				{ R.id.pedt_brname, "", "Invalid Branch Name.", "Pune" } });
		((Spinner) form.findViewById(R.id.spindthprovider)).setSelection(1);
		click(form, R.id.pbtn_payupdate);
		Dialog send = dialog();
		// The send dialog's cancel button is labelled for email, and clicking it opens a chooser
		// around the email intent.
		assertEquals("Send Email", text(send, R.id.BTN_CANCEL1));
		click(send, R.id.BTN_CANCEL1);
		Intent email = chosen(home);
		assertArrayEquals(new String[] { "payments@mail.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Name=Ravi\nMobile=9811100002\nBank=Canara Bank\nAcc No=1234567890\nBranch=Pune\nPayType=NEFT\nIFSC=CNRB0001234",
				email.getStringExtra(Intent.EXTRA_TEXT));
	}
}
