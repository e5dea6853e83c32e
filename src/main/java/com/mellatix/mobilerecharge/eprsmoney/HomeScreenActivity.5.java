package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.util.LinkedList;
import java.util.List;

// Dialog builders for the recharge and account screens, their input fields, and small
// helpers for views and list handling.
public class HomeScreenActivity extends Activity {

	/**
	 * Starts empty, so it must be filled before getMyDialog reaches its fallback title.
	 */
	static String[] menuItems = new String[0];
	private static int selectedMenuIndex = -1;
	private Dialog myDialog;
	private Spinner commonSpinner;
	private EditText editText1, editText2, editText3, editText4, editText60, editText61;
	private ImageView imgView,imgViewplan;
	private Typeface tf;

	/**
	 * Fields are null until some dialog has created them, hence the checks. The spinner goes back
	 * to its first item.
	 */
	private void reset() {
		if (commonSpinner != null) {
			commonSpinner.setSelection(0);
		}
		if (editText1 != null) {
			editText1.setText("");
		}
		if (editText2 != null) {
			editText2.setText("");
		}
		if (editText3 != null) {
			editText3.setText("");
		}
		if (editText4 != null) {
			editText4.setText("");
		}
	}

	/**
	 * Shows the command for confirmation with the PIN masked, but sends the unmasked message. Both
	 * OK and Cancel close the dialog, and a failed send only shows a toast.
	 */
	private void createConfirmDialog(final String message) {
		final Dialog dialog2 = new Dialog(this);
		dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		((TextView) dialog2.findViewById(R.id.textViewtitle1))
				.setText("Confirm Details");
		String maskedPw = "";
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++) {
			maskedPw += "*";
		}
		// Only occurrences of the PIN preceded by a space are masked, and every such occurrence is
		// masked. With PIN "1234", "RC 9876543210 10 1234" displays as "RC 9876543210 10 ****".
		String msg = message.replace(" " + AppUtils.RECHARGE_REQUEST_PIN, " "
				+ maskedPw);
		TextView textmsg = ((TextView) dialog2.findViewById(R.id.textViewmsg1));
		// Report menus 60 to 64 show a fixed title here instead of the command text.
		if (selectedMenuIndex == 60) {
			textmsg.setText("Daily Statement");
		} else if (selectedMenuIndex == 61) {
			textmsg.setText("Detail Statement");
		} else if (selectedMenuIndex == 62) {
			textmsg.setText("Recharge Report");
		} else if (selectedMenuIndex == 63) {
			textmsg.setText("Refund Report");
		} else if (selectedMenuIndex == 64) {
			textmsg.setText("Topup History");
		} else {
			textmsg.setText(msg);
		}
		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setTypeface(tf);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO, message);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Error in sending request.", Toast.LENGTH_LONG)
							.show();
				}
				// Runs whether or not the request threw, so the confirmation never stays open.
				dialog2.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setTypeface(tf);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}

	/**
	 * Info dialog with no action. Both buttons only dismiss, and ScrollingMovementMethod lets long
	 * messages scroll inside the text view.
	 */
	private void getInfoDialog(String message) {
		final Dialog dialog2 = new Dialog(this);
		dialog2.getWindow();
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		((TextView) dialog2.findViewById(R.id.textViewtitle1)).setText("Info");
		final TextView textmsg = ((TextView) dialog2
				.findViewById(R.id.textViewmsg1));
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setTypeface(tf);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setTypeface(tf);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}

	/**
	 * Mobile recharge dialog has a provider row, a mobile number with a contacts picker, and an
	 * amount with a plan lookup.
	 */
	private void getMobileDialog(String selectedoperatorname,
			String selectedoperatorshort) {
		myDialog = getMyDialog(selectedoperatorname, selectedoperatorshort);
		final TextView textnote = (TextView) myDialog
				.findViewById(R.id.textnote);
		textnote.setVisibility(View.VISIBLE);
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Provider : "));
		tableRow1.addView(getTextView(selectedoperatorname));
		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The 10 here matches the 10-digit check in the plan button below.
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		imgView = getImgView();
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Mobile No "));
		tableRow2.addView(editText1);
		tableRow2.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FetchFromContact(editText1);
			}
		});
		
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				8) });
		imgViewplan = getImgViewplan();
		final TableRow tableRow3 = (TableRow) myDialog
				.findViewById(R.id.tableRow3);
		tableRow3.addView(getTextView("Amount "));
		tableRow3.addView(editText2);
		tableRow3.addView(imgViewplan);
		imgViewplan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final String mobop = editText1.getText().toString().trim();
				// Plan lookup needs exactly 10 digits after trimming. Fewer digits only show a
				// toast.
				if (mobop.length() != 10) {
					Toast.makeText(HomeScreenActivity.this,
							"Please enter 10 digit Mobile No.",
							Toast.LENGTH_LONG).show();
				} else {
					getOperatorPlan(mobop);
				}
			}
		});

		myDialog.show();
	}

	/**
	 * Same layout as the mobile dialog, but with a 16-digit number and no picker or plan lookup.
	 */
	private void getDTHDialog(String selectedoperatorname,
			String selectedoperatorshort) {
		myDialog = getMyDialog(selectedoperatorname, selectedoperatorshort);
		final TextView textnote = (TextView) myDialog
				.findViewById(R.id.textnote);
		textnote.setVisibility(View.VISIBLE);
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Provider : "));
		tableRow1.addView(getTextView(selectedoperatorname));
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				16) });
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Sr. No "));
		tableRow2.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				8) });
		final TableRow tableRow3 = (TableRow) myDialog
				.findViewById(R.id.tableRow3);
		tableRow3.addView(getTextView("Amount "));
		tableRow3.addView(editText2);
		myDialog.show();
	}

	/**
	 * In this dialog editText2 holds the user name and editText1 the mobile number, the reverse of
	 * getCreateUserDialog. Code reading the fields must know which dialog built them.
	 */
	private void getCreateUserDialogGPRS() {
		myDialog = getMyDialog("", "");
				editText2 = getEditText2();
				editText2.setInputType(InputType.TYPE_CLASS_TEXT);
				final TableRow tableRow1 = ((TableRow) myDialog
						.findViewById(R.id.tableRow1));
				tableRow1.addView(getTextView("User Name "));
				tableRow1.addView(editText2);
				editText1 = getEditText1();
				editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
				editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
						10) });
				imgView = getImgView();
				final TableRow tableRow2 = (TableRow) myDialog
						.findViewById(R.id.tableRow2);
				tableRow2.addView(getTextView("Mobile No "));
				tableRow2.addView(editText1);
				tableRow2.addView(imgView);
				imgView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						FetchFromContact(editText1);
					}
				});
				editText3 = getEditText3();
				editText3.setInputType(InputType.TYPE_CLASS_TEXT);
				final TableRow tableRow20 = ((TableRow) myDialog
						.findViewById(R.id.tableRow3));
				tableRow20.addView(getTextView("Email ID "));
				tableRow20.addView(editText3);
				editText4 = getEditText4();
				editText4.setInputType(InputType.TYPE_CLASS_TEXT);
				// tableRow33 is the fourth row, used for the city.
				final TableRow tableRow21 = ((TableRow) myDialog
						.findViewById(R.id.tableRow33));
				tableRow21.addView(getTextView("City "));
				tableRow21.addView(editText4);
				myDialog.show();
	}
	
	/**
	 * editText1 holds the user name and editText2 the mobile number here. The contacts picker
	 * fills editText2.
	 */
	private void getCreateUserDialog() {
		myDialog = getMyDialog("", "");
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		final TableRow tableRow1 = ((TableRow) myDialog
				.findViewById(R.id.tableRow1));
		tableRow1.addView(getTextView("User Name "));
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		imgView = getImgView();
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Mobile No "));
		tableRow2.addView(editText2);
		tableRow2.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FetchFromContact(editText2);
			}
		});
		myDialog.show();
	}

	private void getChildBalance(String phchild) {
		myDialog = getMyDialog("", "");
		final TableRow tableRow1 = ((TableRow) myDialog
				.findViewById(R.id.tableRow1));
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		// String concatenation turns a null phchild into the text "null". getPaymentDialog passes
		// phchild to setText directly.
		editText1.setText("" + phchild);
		imgView = getImgView();
		tableRow1.addView(getTextView("Mobile No "));
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FetchFromContact(editText1);
			}
		});
		myDialog.show();
	}

	/**
	 * Menu 10 validation in getMyDialog reads editText1 as the old PIN and editText2 as the new
	 * one, so the field order here must match.
	 */
	private void getchangepin() {
		myDialog = getMyDialog("", "");
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Old Pin "));
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_TEXT);
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("New Pin "));
		tableRow2.addView(editText2);
		myDialog.show();

	}

	

	private void getPaymentDialog(String phchild) {
		myDialog = getMyDialog("", "");
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		imgView = getImgView();
		editText1.setText(phchild);
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Mobile No "));
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FetchFromContact(editText1);
			}
		});

		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				8) });
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Amount "));
		tableRow2.addView(editText2);
		myDialog.show();
	}

	private void getComplaint() {
		myDialog = getMyDialog("", "");
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		tableRow1.addView(getTextView("Recharge Id "));
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		// setLines(3) overrides the single-line limit set in getEditText2, so remarks can span
		// three lines.
		editText2.setLines(3);
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Remarks "));
		tableRow2.addView(editText2);
		myDialog.show();
	}

	private void getComStatusSMS() {
		myDialog = getMyDialog("", "");
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		tableRow1.addView(getTextView("Complaint Id "));
		tableRow1.addView(editText1);
		myDialog.show();
	}

	private void getComStatusGPRS() {
		myDialog = getMyDialog("", "");
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		tableRow1.addView(getTextView("Recharge Id "));
		tableRow1.addView(editText1);
		myDialog.show();
	}

	/**
	 * Builds the shared input dialog. Callers must store the result in myDialog, because both
	 * buttons dismiss myDialog rather than the local dialog.
	 */
	private Dialog getMyDialog(final String selectedoperatorname,
			final String selectedoperatorshort) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		// A window feature must be requested before setContentView, or the platform throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView text = ((TextView) dialog.findViewById(R.id.textViewtitle));
		// The listed indices get fixed titles. Any other index must be valid for menuItems, so -1
		// or an index past its end throws here.
		if(selectedMenuIndex == 25){
			text.setText("Downline Balance");
		} else if (selectedMenuIndex == 26) {
			text.setText("Payment Transfer");
		} else if (selectedMenuIndex == 27) {
			text.setText("Revert Payment");
		} else if (selectedMenuIndex == 29) {
			text.setText("New Registration");
		} else if (selectedMenuIndex == 55) {
			text.setText("Active User");
		} else if (selectedMenuIndex == 56) {
			text.setText("Deactive User");
		} else if (selectedMenuIndex == 57) {
			text.setText("Check User");
		} else if (selectedMenuIndex == 60) {
			text.setText("Daily Statement");
		} else if (selectedMenuIndex == 61) {
			text.setText("Detail Statement");
		} else if (selectedMenuIndex == 62) {
			text.setText("Recharge Report");
		} else if (selectedMenuIndex == 63) {
			text.setText("Refund Report");
		} else if (selectedMenuIndex == 64) {
			text.setText("Topup History");
		} else if (selectedMenuIndex == 80) {
			text.setText("Offers");
		} else {
			text.setText(menuItems[selectedMenuIndex]);
		}
		dialog.setCancelable(false);
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setTypeface(tf);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For menu 10 the old PIN is compared case-insensitively with the stored PIN, and
				// the new PIN must be non-blank. The early returns keep the dialog open with an
				// error on the field.
				if (selectedMenuIndex == 10) {
					final String oldpin = editText1.getText().toString().trim();
					if (!oldpin
							.equalsIgnoreCase(AppUtils.RECHARGE_REQUEST_PIN)) {
						editText1.setError("Please Enter Correct Pin");
						return;
					}
					if (TextUtils.isEmpty(editText2.getText().toString().trim())) {
						editText2.setError("Please Enter Pin");
						return;
					}
				}
				
				// The confirmation opens before this dialog is dismissed, so the fields it reads
				// are still populated.
				createConfirmDialog(getCommandString(selectedoperatorname,
						selectedoperatorshort));
				myDialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setTypeface(tf);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Replaces the imgView field as a side effect, so only the most recently built picker icon is
	 * held.
	 */
	private ImageView getImgView() {
		imgView = new ImageView(this);
		imgView.setImageResource(R.drawable.phbook);
		return imgView;
	}
	private ImageView getImgViewplan() {
		imgViewplan = new ImageView(this);
		imgViewplan.setImageResource(R.drawable.chkoffers);
		return imgViewplan;
	}

	/**
	 * Each call creates a new field and replaces the previous one. Listeners that read editText1
	 * see whichever instance was built last.
	 */
	private EditText getEditText1() {
		editText1 = new EditText(this);
		editText1.setMaxLines(1);
		editText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText1.setTypeface(tf);
		return editText1;
	}

	private EditText getEditText2() {
		editText2 = new EditText(this);
		editText2.setMaxLines(1);
		editText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText2.setTypeface(tf);
		return editText2;
	}

	private EditText getEditText3() {
		editText3 = new EditText(this);
		editText3.setMaxLines(1);
		editText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText3.setTypeface(tf);
		return editText3;
	}

	private EditText getEditText4() {
		editText4 = new EditText(this);
		editText4.setMaxLines(1);
		editText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText4.setTypeface(tf);
		return editText4;
	}

	/**
	 * Not focusable and with no cursor, so the user cannot type into it. Text must be set by code.
	 */
	private EditText getEditText60() {
		editText60 = new EditText(this);
		editText60.setMaxLines(1);
		editText60.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText60.setTypeface(tf);
		editText60.setFocusable(false);
		editText60.setFocusableInTouchMode(false);
		editText60.setCursorVisible(false);
		return editText60;
	}

	private EditText getEditText61() {
		editText61 = new EditText(this);
		editText61.setMaxLines(1);
		editText61.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText61.setTypeface(tf);
		editText61.setFocusable(false);
		editText61.setFocusableInTouchMode(false);
		editText61.setCursorVisible(false);
		return editText61;
	}

	private TextView getTextView(String label) {
		final TextView textView = new TextView(this);
		textView.setText(label);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView.setTypeface(tf);
		return textView;
	}

	/**
	 * Replaces commonSpinner, so reset() only affects the most recently built spinner.
	 */
	private Spinner getSpinner(String[] values, Integer[] arrayimages) {
		commonSpinner = new Spinner(this);
		CustomAdapter adapter = new CustomAdapter(this, R.layout.spinner, values, arrayimages);
		commonSpinner.setAdapter(adapter);
		return commonSpinner;
	}
	
	/**
	 * deleteMe must be non-null. Null items in input are kept, because equals against null is
	 * false.
	 */
	public static String[] removeElements(String[] input, String deleteMe) {
        List<String> result = new LinkedList<String>();
        for(String item : input)
            if(!deleteMe.equals(item))
                result.add(item);
        return result.toArray(input);
    }
}
