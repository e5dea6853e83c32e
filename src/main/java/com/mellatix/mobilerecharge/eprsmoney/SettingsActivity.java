package com.mellatix.mobilerecharge.eprsmoney;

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
		String val = PreferenceManager.getDefaultSharedPreferences(this)
				.getString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, "");
		String[] entries = val.equals("") ? new String[] {} : val.split(",");
		ListPreference gateway = (ListPreference) findPreference(AppUtils.GATEWAY_NUMBER_PREFERENCE);
		gateway.setEntries(entries);
		gateway.setEntryValues(entries);
	}
}
