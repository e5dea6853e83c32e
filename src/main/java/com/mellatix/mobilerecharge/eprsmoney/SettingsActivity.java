package com.mellatix.mobilerecharge.eprsmoney;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * The SMS mode's settings: user name, PIN and the gateway number, chosen from the numbers that
 * Gateway Settings keeps.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String val = prefs.getString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, AppUtils.SERVER_NO);
		// kept as Gateway Settings keeps it, so that the home grid finds the chosen number in the list
		prefs.edit().putString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, val).commit();
		String[] entries = val.equals("") ? new String[] {} : val.split(",");
		ListPreference gateway = (ListPreference) findPreference(AppUtils.GATEWAY_NUMBER_PREFERENCE);
		gateway.setEntries(entries);
		gateway.setEntryValues(entries);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent homeScreenIntent = new Intent(this, HomeScreenActivity.class);
		startActivity(homeScreenIntent);
	}
}
