package com.mellatix.mobilerecharge.eprsmoney;

import android.app.PendingIntent;
import android.telephony.SmsManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Robolectric's SmsManager, keeping every text message sent as "number: text", not only the last.
 * Screens.start() empties the list for each test.
 */
@Implements(SmsManager.class)
public class SentSms extends ShadowSmsManager {
	static final List<String> messages = new ArrayList<String>();

	@Implementation
	@Override
	protected void sendTextMessage(String destination, String scAddress, String text, PendingIntent sent,
			PendingIntent delivery) {
		super.sendTextMessage(destination, scAddress, text, sent, delivery);
		messages.add(destination + ": " + text);
	}
}
