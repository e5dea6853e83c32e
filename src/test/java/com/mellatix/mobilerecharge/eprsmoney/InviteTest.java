/*
 * Tests the Invite screen's share icons, reached from the SMS mode's home grid. SMS and email
 * first list contacts registered through Contacts in a dialog, then ask for confirmation (confirm)
 * before anything is sent. Sent texts are read from SentSms.messages, and started intents from the
 * activity's shadow. Social icons show a toast when no matching package is installed. install
 * registers a package and a plain-text send handler in the shadow package manager so the share
 * path runs instead. Every channel must carry INVITE exactly.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import static com.mellatix.mobilerecharge.eprsmoney.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invite: SMS, WhatsApp, Email, Facebook, Twitter and Google+. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
	/**
	 * The text every channel must carry; a change to the app's invite wording has to be matched
	 * here.
	 */
	static final String INVITE = "Hello, \nEPRS Money is now on Google Play Store \n"
			+ "https://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney";

	static InviteActivity invite() {
		return screen(mode(R.id.radioButtonSMS), "Invite");
	}

	/**
	 * Builds the row at position from the adapter and ticks its check box.
	 */
	static void tick(ListView list, int position) {
		((CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.checkBoxcont)).setChecked(true);
	}

	/** Taps a share icon, once it shows at a size that can be tapped. */
	static void tap(InviteActivity invite, int id) {
		android.view.View icon = invite.findViewById(id);
		// Requiring a visible icon with positive width and height makes a hidden or unlaid icon
		// fail the test instead of being clicked anyway.
		assertTrue("icon shown", icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
		icon.performClick();
	}

	/** Presses the positive button of the confirmation that shows. */
	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper so the work posted by the positive button finishes before the next
		// assertion.
		idle();
	}

	@Test
	public void smsGoesToTypedAndTickedNumbers() {
		// The list sorts contacts by name (Arun, Asha, Ravi) and shows numbers as stored.
		Contacts.register().phone("Ravi", "+91 98222 00002").phone("Asha", "9811100001").phone("Arun", "981");
		InviteActivity invite = invite();
		tap(invite, R.id.share_sms_image);
		Dialog dialog = dialog();
		ListView list = dialog.findViewById(R.id.ListView01share);
		assertEquals(Arrays.asList("Arun\n981", "Asha\n9811100001", "Ravi\n+91 98222 00002"), rows(list));
		click(dialog, R.id.BTN_OKINsharesms);
		assertEquals("You dont have select any contact to Invite.", ShadowToast.getTextOfLatestToast());

		((EditText) dialog.findViewById(R.id.EditText01share)).setText("ra");
		// The filter applies asynchronously, so the test waits until only Ravi's row remains for
		// "ra".
		await("the names are filtered", () -> list.getAdapter().getCount() == 1);
		tick(list, 0);
		((EditText) dialog.findViewById(R.id.EditTextphshare)).setText("9833300002, +91 98444 00001, 12");
		click(dialog, R.id.BTN_OKINsharesms);
		confirm();
		assertEquals(Arrays.asList("9833300002: " + INVITE, "9844400001: " + INVITE, "9822200002: " + INVITE),
				SentSms.messages);

		// Cleared so the next assertion sees only the second send.
		SentSms.messages.clear();
		((EditText) dialog.findViewById(R.id.EditTextphshare)).setText("");
		// Select-all skips Arun, whose "981" has fewer than ten digits.
		dialog.findViewById(R.id.checkBoxallshare).performClick();
		click(dialog, R.id.BTN_OKINsharesms);
		confirm();
		assertEquals("select-all ticks every contact with a number of ten digits",
				Arrays.asList("9811100001: " + INVITE, "9822200002: " + INVITE), SentSms.messages);
	}

	@Test
	public void whatsappGetsTheInvite() {
		InviteActivity invite = invite();
		tap(invite, R.id.share_whatsapp_image);
		// The started intent is a chooser that wraps the real share intent in EXTRA_INTENT.
		Intent whatsapp = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertEquals(INVITE, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void emailGoesToTickedAddresses() {
		// One address differs from another only in letter case and is listed once. A contact whose
		// name is its own address shows "--" as its name.
		Contacts.register().email("Ravi", "ravi@mail.example").email("asha@mail.example", "asha@mail.example")
				.email("Ravi again", "RAVI@mail.example");
		InviteActivity invite = invite();
		tap(invite, R.id.share_email_image);
		Dialog dialog = dialog();
		ListView list = dialog.findViewById(R.id.ListView01shareemail);
		assertEquals(Arrays.asList("Ravi\nravi@mail.example", "--\nasha@mail.example"), rows(list));
		click(dialog, R.id.BTN_OKINshareemail);
		assertEquals("You dont have select any Email ID to Share.", ShadowToast.getTextOfLatestToast());
		tick(list, 0);
		tick(list, 1);
		click(dialog, R.id.BTN_OKINshareemail);
		confirm();
		Intent email = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Addresses are passed in the order they were ticked.
		assertArrayEquals(new String[] { "ravi@mail.example", "asha@mail.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(INVITE, email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void socialAppsSayWhenTheyAreNotInstalled() {
		InviteActivity invite = invite();
		// apps pairs, by index with ids, each icon's name (used as the failure message) with the
		// toast expected when that app is missing.
		String[][] apps = { { "share_facebook_image", "Facebook Not Installed." },
				{ "share_twitter_image", "Twitter Not Installed." }, { "share_google_plus_image", "Google Plus Not Installed." } };
		int[] ids = { R.id.share_facebook_image, R.id.share_twitter_image, R.id.share_google_plus_image };
		for (int i = 0; i < ids.length; i++) {
			tap(invite, ids[i]);
			assertEquals(apps[i][0], apps[i][1], ShadowToast.getTextOfLatestToast());
		}
	}

	/** Installs an app whose activity takes shared text. */
	static void install(InviteActivity invite, String packageName, String activity) {
		// The package record makes the app count as installed.
		PackageInfo app = new PackageInfo();
		app.packageName = packageName;
		app.applicationInfo = new ApplicationInfo();
		app.applicationInfo.packageName = packageName;
		shadowOf(invite.getPackageManager()).installPackage(app);
		// The resolve entry lets a query for plain-text ACTION_SEND handlers find the given
		// activity.
		ResolveInfo share = new ResolveInfo();
		share.activityInfo = new ActivityInfo();
		share.activityInfo.packageName = packageName;
		share.activityInfo.name = activity;
		share.activityInfo.applicationInfo = app.applicationInfo;
		shadowOf(invite.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), share);
	}

	@Test
	public void installedSocialAppsGetTheInvite() {
		InviteActivity invite = invite();
		install(invite, "com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler");
		install(invite, "com.twitter.android", "com.twitter.composer.ComposerActivity");
		install(invite, "com.google.android.apps.plus", "com.google.android.apps.plus.ShareActivity");

		// The first social path copies the invite to the clipboard and asks for confirmation. It
		// then starts an explicit intent to the handler's class instead of a chooser.
		tap(invite, R.id.share_facebook_image);
		assertEquals(INVITE, ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		confirm();
		Intent facebook = shadowOf(invite).getNextStartedActivity();
		assertEquals("com.facebook.composer.shareintent.ImplicitShareIntentHandler", facebook.getComponent().getClassName());
		assertEquals(INVITE, facebook.getStringExtra(Intent.EXTRA_TEXT));

		// The other two go through a chooser whose wrapped intent names the package.
		tap(invite, R.id.share_twitter_image);
		Intent twitter = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.twitter.android", twitter.getPackage());
		assertEquals(INVITE, twitter.getStringExtra(Intent.EXTRA_TEXT));

		tap(invite, R.id.share_google_plus_image);
		Intent plus = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.apps.plus", plus.getPackage());
		assertEquals(INVITE, plus.getStringExtra(Intent.EXTRA_TEXT));
	}
}
