/*
 * Shows the resource array of balance-check codes as a plain list with one text line per entry,
 * and sets no click handling.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

/**
 * Lists each operator's balance-check code.
 */
public class checkcodeActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.balance_check_codes)));
	}
}
