/*
 * Lets the user add, edit and remove gateway numbers, which are kept as one comma-separated string
 * in default shared preferences and shown in a list through MenuArrayAdapter. Each change follows
 * one path: edit the in-memory array gatewayNos, join it with AppUtils.arrayToString, and write it
 * with updateGatewayNumbersPreferences. Then resetListView reloads the array from preferences and
 * builds a new adapter. The static selectedItemIndex holds the tapped row. Edit and remove need it
 * to be at least 0, and MenuArrayAdapter reads it through getSelectedIndex to paint that row red.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class GatewaySettingsActivity extends ListActivity {
	
	private Typeface tf;
	/**
	 * Static so MenuArrayAdapter can read it; -1 means no row is selected. It is reset to -1 after
	 * every list reload and when leaving the screen, so a stale index never points past a shorter
	 * list.
	 */
	private static int selectedItemIndex = -1;
	
	private final int ID_MENU_ADD = 1;
	private final int ID_MENU_UPDATE = 2;
	private final int ID_MENU_REMOVE = 3;
	private final int ID_MENU_BACK = 4;
	/**
	 * Left empty because MenuArrayAdapter is given the non-empty kind "gateway", so it hides row
	 * images and never indexes this array.
	 */
	Integer[] mThumbIdsfinal2 = {};
	private String[] gatewayNos = {};
	private SharedPreferences gatewayPreferences;
	private MenuArrayAdapter menuArrayAdapter;
	private EditText gtNumberEditText;
	private Dialog myDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Styles the window's built-in title bar. This assumes the title view exists and that the
		// first child of its parent is a TextView.
		View title = getWindow().findViewById(android.R.id.title);
		View titleBar = (View) title.getParent();
		titleBar.setBackgroundResource(R.drawable.gradient_titlebar);
		((TextView) ((ViewGroup) titleBar).getChildAt(0)).setGravity(Gravity.CENTER);
		
		String fontName = getResources().getString(R.string.current_font);
		tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontName);
		gatewayPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// On the first run this also seeds preferences from AppUtils.SERVER_NO; see
		// getAllGatewayNumbers.
		gatewayNos = getAllGatewayNumbers();
		menuArrayAdapter = new MenuArrayAdapter(getApplicationContext(), gatewayNos, mThumbIdsfinal2,"gateway");
        setListAdapter(menuArrayAdapter);
        
        ListView listView = getListView();
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setBackgroundColor(Color.parseColor("#2B3856"));
        // A tap only records the position; MenuArrayAdapter applies the red highlight when a row
        // is next drawn.
        listView.setOnItemClickListener(new OnItemClickListener() { 
		    @Override 
		    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) { 
		    	selectedItemIndex = position;
		    } 
		});
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, ID_MENU_ADD, 0, R.string.menu_add).setShortcut('1', 's');
		menu.add(0, ID_MENU_UPDATE, 0, R.string.menu_update).setShortcut('2', 'u');
		menu.add(0, ID_MENU_REMOVE, 0, R.string.menu_remove).setShortcut('3', 'r');
		menu.add(0, ID_MENU_BACK, 0, R.string.menu_back).setShortcut('4', 'b');
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Returned to the framework: false when edit or remove is chosen without a selection, or
		// for an unknown item id.
		boolean flag = true;
		if (item.getItemId() == ID_MENU_ADD) { // ADD RECORD
			flag = true;
			// Each Add builds a new numeric EditText and a new Dialog; the field is placed into
			// tableRow1 of the mydialog layout, beside its OK and Cancel buttons.
			gtNumberEditText = new EditText(this);
			gtNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			gtNumberEditText.setTypeface(tf);
			
			
			myDialog = new Dialog(this);
			myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			myDialog.setContentView(R.layout.mydialog);
			myDialog.setCancelable(false);
			// Width 50 and height 70 in pixels, with weight 1 so the field takes the spare width
			// of the row.
			TableRow.LayoutParams fieldparams = new TableRow.LayoutParams(50, 70, 1.0f);
			gtNumberEditText.setLayoutParams(fieldparams);
			TableRow tableRow = (TableRow) myDialog.findViewById(R.id.tableRow1);
			tableRow.addView(gtNumberEditText);
			Button buttonOK = (Button) myDialog.findViewById(R.id.BTN_OK);
			buttonOK.setTypeface(tf);
			buttonOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String newNumber = gtNumberEditText.getText().toString();
					// A blank entry shows an alert and keeps the dialog open so the user can
					// retry.
					if (newNumber.equals("")) {
						createDialog("Numbere field is blank.");
						return;
					}
					String gtNumbers = AppUtils.arrayToString(gatewayNos);
					// The new number is appended to the joined list, so ["111","222"] plus "333"
					// stores "111,222,333"; with no stored numbers, the new number becomes the
					// whole list.
					if (gtNumbers.equals("")) {
						gtNumbers = newNumber;
					} else {
						gtNumbers += ("," + newNumber);
					}
					updateGatewayNumbersPreferences(gtNumbers);
					resetListView();   
					myDialog.dismiss();
					Toast.makeText(getApplicationContext(), "Record added.", Toast.LENGTH_LONG).show();
				}
			});

			Button buttonCancel = (Button) myDialog.findViewById(R.id.BTN_CANCEL);
			buttonCancel.setTypeface(tf);
			buttonCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					myDialog.dismiss();
				}
			});
			myDialog.show();
		} else if (item.getItemId() == ID_MENU_UPDATE) { // edit
			if (selectedItemIndex >= 0) {
				flag = true;
				gtNumberEditText = new EditText(this);
				// The selected row's current text prefills the field, and it is restored if the
				// user clears the field.
				final String gtNumberText = menuArrayAdapter.getItem(selectedItemIndex);
				gtNumberEditText.setText(gtNumberText);
				gtNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
				gtNumberEditText.setTypeface(tf);
				
				myDialog = new Dialog(this);
				myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				myDialog.setContentView(R.layout.mydialog);
				myDialog.setCancelable(false);
				TableRow.LayoutParams fieldparams = new TableRow.LayoutParams(50, 70, 1.0f);
				gtNumberEditText.setLayoutParams(fieldparams);
				TableRow tableRow = (TableRow) myDialog.findViewById(R.id.tableRow1);
				tableRow.addView(gtNumberEditText);
				Button buttonOK = (Button) myDialog.findViewById(R.id.BTN_OK);
				buttonOK.setTypeface(tf);
				buttonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String newNumber = gtNumberEditText.getText().toString();
						if (newNumber.equals("")) {
							createDialog("Numbere field is blank.");
							// The dialog stays open with the old number put back.
							gtNumberEditText.setText(gtNumberText);
						} else {
							// Replaces the entry in place and rejoins the whole array, so the
							// number keeps its position in the stored order.
							gatewayNos[selectedItemIndex] = newNumber;
							String gtNumbers = AppUtils.arrayToString(gatewayNos);
							updateGatewayNumbersPreferences(gtNumbers);
							resetListView();
							myDialog.dismiss();
							Toast.makeText(getApplicationContext(), "Record updated.", Toast.LENGTH_LONG).show();
						}
					}
				});
				Button buttonCancel = (Button) myDialog.findViewById(R.id.BTN_CANCEL);
				buttonCancel.setTypeface(tf);
				buttonCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						myDialog.dismiss();	
					}
				});
				myDialog.show();
			} else {
				flag = false;
				createDialog("Please select item.");
			}
		} else if (item.getItemId() == ID_MENU_REMOVE) { // remove
			if (selectedItemIndex >= 0) {
				flag = true;
				// The entry is removed only in the Yes handler of the confirm dialog.
				createConfirmDialog();
			} else {
				flag = false;
				createDialog("Please select item.");
			}
		} else if (item.getItemId() == ID_MENU_BACK ) { // back
			flag = true;
			// Clears the selection before leaving so the static index does not carry over to the
			// next visit; the screen closes and HomeScreenActivity is started explicitly.
			this.selectedItemIndex = -1;
			finish();
			Intent homeScreenIntent = new Intent(this, HomeScreenActivity.class);
			startActivity(homeScreenIntent);
		} else {
			flag = false;
		}
	    return flag;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Same exit path as the Back menu item: clear the selection, close, open
		// HomeScreenActivity.
		this.selectedItemIndex = -1;
		finish();
		Intent homeScreenIntent = new Intent(this, HomeScreenActivity.class);
		startActivity(homeScreenIntent);
	}
	
	public static int getSelectedIndex() {
		return selectedItemIndex;
	}
	
	private void createDialog(String message) {
		// Non-cancelable alert with a single OK button that only dismisses it; used for validation
		// messages.
		AlertDialog ad = new AlertDialog.Builder(this).create();
		ad.setCancelable(false);
		ad.setMessage(message);    	
		ad.setButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();	
			}
		});
		ad.show();
	}
	
	private void createConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure?")
		       .setCancelable(false)
		       .setTitle("Confirm Delete...")
		       .setIcon(android.R.drawable.ic_delete)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   // Blanking the entry lets arrayToString drop it, so ["111","222","333"]
		        	   // with index 1 is stored as "111,333".
		        	   gatewayNos[selectedItemIndex] = "";
		        	   String gtNumbers = AppUtils.arrayToString(gatewayNos);
		        	   updateGatewayNumbersPreferences(gtNumbers);
		        	   resetListView();
		        	   dialog.dismiss();
		        	   Toast.makeText(getApplicationContext(), "Record deleted.", Toast.LENGTH_LONG).show();
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.dismiss();
		           }
		       });
		AlertDialog ad = builder.create();
		// Replaces the delete icon set on the builder with the alert icon.
		ad.setIcon(android.R.drawable.ic_dialog_alert);
		ad.show();
	}
	
	// reset listview after update
	private void resetListView() {
		// A new adapter is built because the old one holds the previous array. Clearing the
		// selection afterwards keeps the index of a removed or shifted row from lingering.
		gatewayNos = getAllGatewayNumbers();
		menuArrayAdapter = new MenuArrayAdapter(GatewaySettingsActivity.this, gatewayNos,mThumbIdsfinal2,"gateway");
    	menuArrayAdapter.notifyDataSetInvalidated();
        setListAdapter(menuArrayAdapter);
        selectedItemIndex = -1;
	}
	
	// get all gateway numbers
	private String[] getAllGatewayNumbers() {
		// The status flag records that the seed list has already been written once.
		boolean gatst=gatewayPreferences.getBoolean(AppUtils.GATEWAY_Status_PREFERENCE,false);
		if(gatst){
			// Once the flag is set, a missing or empty list gives an empty array rather than the
			// SERVER_NO defaults.
			String val = gatewayPreferences.getString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, "");
			if (val == null || val.equals("")) {
				return new String[] {};
			}
			return val.split(",");
		}else{
		// First run: the stored list, or AppUtils.SERVER_NO when none is stored, is written back
		// and the flag is set, so seeding happens only once.
		String val = gatewayPreferences.getString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, AppUtils.SERVER_NO);
		if (val == null || val.equals("")) {
			return new String[] {};
		}else{
			updateGatewayNumbersPreferences(val);
			Editor editor = gatewayPreferences.edit();
			editor.putBoolean(AppUtils.GATEWAY_Status_PREFERENCE,true);
			editor.commit();
			return val.split(",");
		}
	}
	}
		
	// store the comma separated gateway numbers in preferences 
	private void updateGatewayNumbersPreferences(String data) {
		// commit writes synchronously, so the getAllGatewayNumbers call that follows in
		// resetListView reads the new value.
		Editor editor = gatewayPreferences.edit();
		editor.putString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, data);
        editor.commit();
        System.out.println("update list pref="+data);
	}
}
