/*
 * Robolectric tests of the launcher screen, MobileRechargeActivity, each starting it through
 * Screens. They check the four mode buttons and the screen each mode opens, the COMM_MODE value
 * GPRS sets and Back restores, and the new registration form. That form checks its fields in a
 * fixed order, shows a toast for the first bad one, and once all are valid shares the details to
 * WhatsApp through a chooser. A missing network shows a warning as soon as the screen starts.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import static com.mellatix.mobilerecharge.eprsmoney.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import android.widget.GridView;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launcherOffersTheFourModes() {
		MobileRechargeActivity start = Screens.start();
		assertEquals("EPRS Money", start.getTitle().toString());
		String[] choices = new String[4];
		// The ids are listed in the same order as the expected labels below.
		int[] ids = { R.id.radioButtonSMS, R.id.radioButtonGPRS, R.id.radioButtonGTALK, R.id.radioButtonNR };
		for (int i = 0; i < ids.length; i++) {
			choices[i] = ((TextView) start.findViewById(ids[i])).getText().toString();
		}
		assertEquals(Arrays.asList("SMS", "GPRS", "GTalk", "New Registration"), Arrays.asList(choices));
	}

	@Test
	public void smsAndGtalkOpenTheirHomeGrid() {
		// SMS and GTalk both open HomeScreenActivity, but each shows its own default menu.
		HomeScreenActivity sms = (HomeScreenActivity) Screens.mode(R.id.radioButtonSMS);
		assertEquals(Arrays.asList(HomeScreenActivity.defaultMenuItemsSMS),
				Screens.labels((GridView) sms.findViewById(R.id.gridView1)));
		HomeScreenActivity gtalk = (HomeScreenActivity) Screens.mode(R.id.radioButtonGTALK);
		assertEquals(Arrays.asList(HomeScreenActivity.defaultMenuItemsGTALK),
				Screens.labels((GridView) gtalk.findViewById(R.id.gridView1)));
	}

	@Test
	public void gprsOpensTheLoginAndBackReturns() {
		LoginActivity login = (LoginActivity) Screens.mode(R.id.radioButtonGPRS);
		// Choosing GPRS sets COMM_MODE to 2; Back from the login resets it to 1 and returns to the
		// launcher.
		assertEquals(2, AppUtils.COMM_MODE);
		login.onBackPressed();
		assertEquals(1, AppUtils.COMM_MODE);
		assertTrue(Screens.next(login) instanceof MobileRechargeActivity);
	}

	@Test
	public void newRegistrationChecksItsFieldsThenSharesToWhatsapp() {
		MobileRechargeActivity start = Screens.start();
		start.findViewById(R.id.radioButtonNR).performClick();
		start.findViewById(R.id.btn_next).performClick();
		Dialog form = dialog();
		// Amount is checked first: an empty value and "." both fail as invalid, and "0" gets its
		// own message, so zero is refused too; 500 passes and the name check comes next.
		String[][] steps = { { "", "Please enter valid Amount." }, { ".", "Please enter valid Amount." }, { "0", "Amount should not be less then 0." },
				{ "500", "Please enter valid Name." } };
		for (String[] step : steps) {
			((EditText) form.findViewById(R.id.edtregamnt)).setText(step[0]);
			click(form, R.id.BTN_OK111);
			assertEquals(step[1], ShadowToast.getTextOfLatestToast());
		}
		int[] fields = { R.id.edtregname, R.id.edtregdealername, R.id.edtregnominee, R.id.edtregmob, R.id.edtregaddress };
		String[] values = { "Asha", "Dev Distributors", "Meena", "9811100005", "12 MG Road" };
		String[] next = { "Please enter valid Dealer Name.", "Please enter valid Nominee.", "Please enter valid Mobile No.",
				"Please enter valid Address." };
		// Each field is filled in turn, and the next toast names the following empty field, so the
		// order is name, dealer, nominee, mobile, address.
		for (int i = 0; i < next.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
			click(form, R.id.BTN_OK111);
			assertEquals(next[i], ShadowToast.getTextOfLatestToast());
		}
		((EditText) form.findViewById(R.id.edtregaddress)).setText(values[4]);
		click(form, R.id.BTN_OK111);
		Intent chooser = shadowOf(start).getNextStartedActivity();
		// The chooser wraps the share intent in EXTRA_INTENT, and that inner intent names the
		// WhatsApp package.
		Intent whatsapp = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", whatsapp.getPackage());
		// AC.Typ and Remark are set by no field here; the text carries Monthly and NA for them.
		assertEquals("Name=Asha\nReg.Mob=9811100005\nAdd=12 MG Road\nAC.Typ=Monthly\nAmnt=500\nDealer Name=Dev Distributors"
				+ "\nNominee=Meena\nRemark=NA", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void noNetworkShowsAWarning() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the warning dialog appears during start-up.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Screens.start();
		AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Intenet connection is not available.", shadowOf(warning).getMessage().toString());
	}

	@Test
	public void backLeavesTheApp() {
		MobileRechargeActivity start = Screens.start();
		exits(start::onBackPressed);
		assertTrue(start.isFinishing());
		assertTrue(shadowOf(start).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
