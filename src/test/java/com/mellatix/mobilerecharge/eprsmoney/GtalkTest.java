/*
 * Drives the app's chat mode through Robolectric while a second XMPP client acts as the recipient
 * of whatever the app sends. That client logs in before each test and out after it. Each test
 * opens the chat home screen with the Screens helpers, saves settings in the setting dialog and
 * confirms commands. arrives then polls the recipient's collector until a chat message lands and
 * keeps it in last. Tests that reply must first receive a message, because the reply is addressed
 * to last's sender.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import static com.mellatix.mobilerecharge.eprsmoney.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;
import java.util.List;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** GTalk mode against the chat server stand-in, with a second chat client as the recipient. */
@RunWith(RobolectricTestRunner.class)
public class GtalkTest {
	/**
	 * The recipient's own connection, opened fresh for each test; replies to the app are sent
	 * through it.
	 */
	private XMPPConnection gateway;
	/**
	 * Queues only chat-type messages for the recipient. It is created in setup, before any test
	 * step sends, so no command is lost before polling starts.
	 */
	private PacketCollector inbox;
	/**
	 * Most recent message polled by arrives; tests read its sender and reply to it.
	 */
	private Message last;

	@Before
	public void recipientLogsIn() throws Exception {
		// Order matters: connect, log in, announce available presence, then start collecting.
		gateway = new XMPPConnection(new ConnectionConfiguration("talk.google.com", 5222, "gmail.com"));
		gateway.connect();
		gateway.login("recharge.gateway@gmail.com", "gatewaypass");
		gateway.sendPacket(new Presence(Presence.Type.available));
		inbox = gateway.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
	}

	/**
	 * Closing the session here lets the next test's setup log in afresh.
	 */
	@After
	public void recipientLogsOut() {
		gateway.disconnect();
	}

	/** Fills and saves the GTalk Setting dialog. */
	static Dialog setting(HomeScreenActivity home, String user, String password, String recipient) {
		// The values are typed before save, so the app checks exactly these. The dialog is
		// returned so callers can see whether it closed on valid input or still shows.
		Dialog settings = menu(home, "GTalk Setting");
		((TextView) settings.findViewById(R.id.gtalkuserid)).setText(user);
		((TextView) settings.findViewById(R.id.gtalkpassword)).setText(password);
		((TextView) settings.findViewById(R.id.gtalkrecipientuserid)).setText(recipient);
		click(settings, R.id.btngtalksave);
		return settings;
	}

	/**
	 * Asserting that the setting dialog closed shows the app accepted the values; the later tests
	 * depend on that saved login.
	 */
	static HomeScreenActivity loggedIn() {
		HomeScreenActivity home = (HomeScreenActivity) mode(R.id.radioButtonGTALK);
		assertFalse(setting(home, "retailer.one@gmail.com", "secret1", "recharge.gateway@gmail.com").isShowing());
		return home;
	}

	/** Confirms the command and returns the chat message that reaches the recipient. */
	private String arrives(Dialog confirm) {
		// pollResult gives null while nothing is queued, so await keeps running the main looper,
		// up to 500 rounds 20 ms apart, until a message comes.
		click(confirm, R.id.BTN_OK1);
		await("the chat message arrives", () -> (last = (Message) inbox.pollResult()) != null);
		return last.getBody();
	}

	@Test
	public void settingSavesTheChatLoginAndLogsIn() {
		// Each bad field keeps the dialog open with a toast naming that field. The first user has
		// no domain, the second try has an empty password, and the third recipient has no domain.
		// dismiss clears each one before the next try.
		HomeScreenActivity home = (HomeScreenActivity) mode(R.id.radioButtonGTALK);
		setting(home, "retailer.one", "secret1", "recharge.gateway@gmail.com").dismiss();
		assertEquals("Please enter valid UserId.", ShadowToast.getTextOfLatestToast());
		setting(home, "retailer.one@gmail.com", "", "recharge.gateway@gmail.com").dismiss();
		assertEquals("Please enter valid Password.", ShadowToast.getTextOfLatestToast());
		setting(home, "retailer.one@gmail.com", "secret1", "gateway").dismiss();
		assertEquals("Please enter valid Recipient UserId.", ShadowToast.getTextOfLatestToast());
		assertFalse(setting(home, "retailer.one@gmail.com", "secret1", "recharge.gateway@gmail.com").isShowing());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
		// The three settings are stored under separate preference keys and joined here with single
		// spaces for one comparison.
		assertEquals("retailer.one@gmail.com secret1 recharge.gateway@gmail.com", prefs.getString("gtalkuser", "")
				+ " " + prefs.getString("gtalkpass", "") + " " + prefs.getString("gtalkrecipient", ""));
		assertEquals("CB", arrives(menu(home, "Main Balance")));
		// The sender arrives with a resource after a slash, which the regex removes; for example
		// "a@b/x" becomes "a@b".
		assertEquals("retailer.one@gmail.com", last.getFrom().replaceAll("/.*", ""));
	}

	@Test
	public void savedSettingsLogInWhenGtalkModeOpens() {
		loggedIn();
		// A fresh activity in chat mode must read the saved settings and log in without showing
		// the setting dialog again.
		HomeScreenActivity again = (HomeScreenActivity) mode(R.id.radioButtonGTALK);
		assertEquals("CR", arrives(menu(again, "Last Transaction")));
	}

	@Test
	public void everyMenuCommandArrivesAtTheRecipient() {
		// The PIN is saved before the mode opens because the modes read it when they open.
		savePin("1234");
		HomeScreenActivity home = loggedIn();
		// Each command arrives as a code followed by its values, separated by spaces. Revert
		// Payment sends ADD with the amount negated, so 200 becomes -200. New Registration
		// replaces the space in the name with an underscore, and the Offer provider at position 1
		// sends RAO.
		assertEquals("RA 9876543210 100", arrives(recharge(home, "Recharge", "AIRTEL", "9876543210", "100")));
		assertEquals("DT 12345678 300", arrives(recharge(home, "DTH", "TataSky", "12345678", "300")));
		assertEquals("TB 9400000000 57", arrives(recharge(home, "Special Recharge", "BSNL", "9400000000", "57")));
		assertEquals("PV 9898989898 499", arrives(recharge(home, "PostPaid", "VODAFONE", "9898989898", "499")));
		assertEquals("CB", arrives(menu(home, "Main Balance")));
		assertEquals("CR", arrives(menu(home, "Last Transaction")));
		assertEquals("status 9876543210", arrives(ok(fill(menu(home, "Search Status"), "9876543210"))));
		assertEquals("com 1001 late", arrives(ok(fill(menu(home, "Complaint"), "1001", "late"))));
		assertEquals("comstatus 1001", arrives(ok(fill(menu(home, "Complaint Status"), "1001"))));
		assertEquals("rpin 9811100002 1234", arrives(ok(fill(menu(home, "Reset PIN"), "9811100002", "1234"))));
		assertEquals("Chgpin 1234 5678", arrives(ok(fill(menu(home, "Change PIN"), "1234", "5678"))));
		assertEquals("CHKBAL 9811100002", arrives(ok(fill(item(home, "Only For Distributor", "Downline Balance"), "9811100002"))));
		assertEquals("ADD 9811100002 500", arrives(ok(fill(item(home, "Only For Distributor", "Payment Transfer"), "9811100002", "500"))));
		assertEquals("ADD 9811100002 -200", arrives(ok(fill(item(home, "Only For Distributor", "Revert Payment"), "9811100002", "200"))));
		assertEquals("RADD Lata_Store 9811100099", arrives(ok(fill(item(home, "Only For Distributor", "New Registration"), "Lata Store", "9811100099"))));
		assertEquals("RAO", arrives(offer(home, 1)));
	}

	@Test
	public void aReplyShowsAndCanBeSavedToTheSmsInbox() {
		HomeScreenActivity home = loggedIn();
		arrives(menu(home, "Main Balance"));
		// The reply goes to last's full sender address, resource included, so it reaches the app's
		// own session.
		Message reply = new Message(last.getFrom(), Message.Type.chat);
		reply.setBody("Your balance is Rs 500.");
		gateway.sendPacket(reply);
		// Passing the latest dialog makes answer wait for a new one that shows the reply.
		Dialog shown = answer(dialog());
		assertEquals("recharge.gateway@gmail.com", text(shown, R.id.textViewtitle1g));
		assertEquals("Your balance is Rs 500.", text(shown, R.id.textViewmsg1g));
		((CheckBox) shown.findViewById(R.id.checkBox1g)).setChecked(true);
		click(shown, R.id.BTN_OK1g);
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(home.getContentResolver()).getInsertStatements();
		assertEquals("content://sms/inbox", inserts.get(0).getUri().toString());
		ContentValues saved = inserts.get(0).getContentValues();
		assertEquals("recharge.gateway@gmail.com: Your balance is Rs 500.", saved.get("address") + ": " + saved.get("body"));
		// The same reply is sent again and answered in a new dialog, left unticked this time, so
		// the insert count must stay at one.
		gateway.sendPacket(reply);
		click(answer(shown), R.id.BTN_OK1g);
		assertEquals("an unticked message is not saved", 1, shadowOf(home.getContentResolver()).getInsertStatements().size());
	}

	@Test
	public void missingOrWrongSettingsSayWhy() {
		HomeScreenActivity home = (HomeScreenActivity) mode(R.id.radioButtonGTALK);
		menu(home, "Main Balance");
		// With no saved settings, the app explains before any confirmation opens.
		assertEquals("UserId/Password is not valid.", message(dialog()));
		setting(home, "retailer.two@gmail.com", "secret2", "@gmail.com");
		menu(home, "Main Balance");
		// A recipient with nothing before the domain fails the recipient check.
		assertEquals("Recipient UserId is not valid.", message(dialog()));
		setting(home, "retailer.two@gmail.com", "wrong", "recharge.gateway@gmail.com");
		Dialog confirm = menu(home, "Main Balance");
		click(confirm, R.id.BTN_OK1);
		// A wrong password passes the field checks, but the login fails, so the error only shows
		// after confirming.
		assertEquals("You are not Login in Gtalk.", message(answer(confirm)));
	}
}
