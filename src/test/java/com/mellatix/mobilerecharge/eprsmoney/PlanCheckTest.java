/*
 * Tests number lookup and tariff plans, both from the Plan Check dialog and from the recharge
 * form's plan icon. Answers come from the app's worker threads, so each step waits with await or
 * answer. Known numbers show operator, circle and plan rows grouped in tabs. Unknown or short
 * numbers produce toasts instead.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import static com.mellatix.mobilerecharge.eprsmoney.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Plan Check and the recharge dialog's plan icon against the plans API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlanCheckTest {

	/** Opens Plan Check from the home grid. */
	static Dialog planCheck() {
		// Plan Check opens as a dialog on the SMS mode's home grid.
		return menu(mode(R.id.radioButtonSMS), "Plan Check");
	}

	static String track(Dialog plan, String number) {
		((TextView) plan.findViewById(R.id.editText1mobno)).setText(number);
		TextView result = plan.findViewById(R.id.textViewopget);
		click(plan, R.id.BTN_OK1track);
		// The lookup ends off the main thread, so the result view stays empty until the looper
		// delivers it.
		await("the operator shows", () -> result.getText().length() > 0);
		return result.getText().toString();
	}

	@Test
	public void trackNamesTheOperatorAndCircle() {
		Dialog plan = planCheck();
		// The result has three label = value lines separated by dashed rules.
		assertEquals("Mobile No = 9822012345\n----------------------\nOperator = IDEA\n----------------------\nCircle = Maharashtra",
				track(plan, "9822012345"));
	}

	@Test
	public void trackOfAnUnknownNumberSaysNotAvailable() {
		Dialog plan = planCheck();
		assertEquals("Mobile No = 7000012345\n----------------------\nOperator = N/A\n----------------------\nCircle = N/A",
				track(plan, "7000012345"));
		// An unknown number fills every field with N/A and also shows a toast.
		assertEquals("Sorry!!!\nOperator not available for this Mobile No.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void plansShowInTabs() {
		Dialog plan = planCheck();
		((TextView) plan.findViewById(R.id.editText1mobno)).setText("9811112345");
		click(plan, R.id.BTN_OK1plans);
		// Plans open in a separate dialog; answer waits past the progress dialog for it.
		Dialog plans = answer(plan);
		assertEquals("Delhi NCR", text(plans, R.id.textopcir));
		for (int tab : new int[] { R.id.texttop, R.id.texttopup, R.id.text2g, R.id.text3g, R.id.textmpp }) {
			// All five tab labels must be visible at once.
			assertEquals(View.VISIBLE, plans.findViewById(tab).getVisibility());
		}
		ListView rows = plans.findViewById(R.id.ListViewplan);
		// Each row joins its label and value texts with newlines; the first tab opens with one
		// row.
		assertEquals(Arrays.asList("Talktime\n8.5\nValidity\nLifetime\nAmount\n10\nDetails\nTalktime of Rs 8.5"), rows(rows));
		// Clicking a tab changes what the same ListView shows, so its rows are read again.
		click(plans, R.id.text2g);
		assertEquals(Arrays.asList("Talktime\n0\nValidity\n28 days\nAmount\n49\nDetails\n1 GB 2G data"), rows(rows));
		click(plans, R.id.texttopup);
		assertTrue(rows(rows).get(0), rows(rows).get(0).endsWith("Full Talktime of Rs 99"));
	}

	@Test
	public void planIconOfTheRechargeFormShowsTheNumbersPlans() {
		Dialog form = choose(menu(mode(R.id.radioButtonSMS), "Recharge"), R.id.gridView1recharge, "IDEA");
		field(form, R.id.tableRow2, 1).setText("982201234");
		((android.widget.TableRow) form.findViewById(R.id.tableRow3)).getChildAt(2).performClick();
		assertEquals("Please enter 10 digit Mobile No.", ShadowToast.getTextOfLatestToast());
		field(form, R.id.tableRow2, 1).setText("9822012345");
		((android.widget.TableRow) form.findViewById(R.id.tableRow3)).getChildAt(2).performClick();
		Dialog plans = answer(form);
		assertEquals("Maharashtra", text(plans, R.id.textopcir));
		assertEquals(Arrays.asList("Talktime\n20\nValidity\nLifetime\nAmount\n20\nDetails\nTalktime of Rs 20"),
				rows((ListView) plans.findViewById(R.id.ListViewplan)));
	}

	@Test
	public void plansOfAnUnknownNumberOrAShortOneAreRefused() {
		Dialog plan = planCheck();
		((TextView) plan.findViewById(R.id.editText1mobno)).setText("98220");
		// A short number is refused on the track button too.
		click(plan, R.id.BTN_OK1track);
		assertEquals("Please enter 10 digit Mobile No.", ShadowToast.getTextOfLatestToast());
		((TextView) plan.findViewById(R.id.editText1mobno)).setText("7000012345");
		click(plan, R.id.BTN_OK1plans);
		// The latest dialog here is the progress dialog, and its closing marks the end of the
		// lookup.
		await("the lookup ends", () -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Sorry!!!\nTariff Plans not available for this Operator.", ShadowToast.getTextOfLatestToast());
	}
}
