package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreenActivity extends Activity {

	/**
	 * Used as the context for toasts and dialogs, so it must be set before any of the methods
	 * below run.
	 */
	private Context cont;
	// GPRS command value list
	static final String[] GPRScommands = new String[] { "Rr", "DTH", "Stv",
			"PP", "Bal", "Last25", "Status", "com", "comstatus", "Rstpin",
			"Chgpin", "crlist", "drlist" };
	/**
	 * Holds the operator ids the lookup can return. freechargemobile is read at the same index, so
	 * the two arrays must stay aligned entry for entry.
	 */
	static final String[] freemobileShortCode = new String[] { "1", "2", "3",
			"5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "22", "24",
			"30", "31", "42", "43", "54" };

	/**
	 * Static, so the value is shared by every instance. Each complaint path sets it just before
	 * indexing GPRScommands.
	 */
	private static int selectedMenuIndex = -1;

	private void sendWhatsapp(String message) {

		// create intent for main post action
		Intent waIntent = new Intent(Intent.ACTION_SEND);
		waIntent.setType("text/plain");

		// set package to show only whatsApp to user
		waIntent.setPackage("com.whatsapp");
		if (waIntent != null) {

			// set the content and post intent
			waIntent.putExtra(Intent.EXTRA_TEXT, message);
			startActivity(Intent.createChooser(waIntent, "Send Message."));

		} else {

			Toast.makeText(cont, "WhatsApp not Installed", Toast.LENGTH_SHORT)
					.show();

		}
	}

	private void getTransactionInfoDialog(final List<String> rchgid,
			final List<String> detaillist) {

		final Dialog dialog2 = new Dialog(cont);

		dialog2.getWindow();

		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog2.setContentView(R.layout.complistdialog);

		dialog2.getWindow()
				.setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

		ListView listmsg = (ListView) dialog2
				.findViewById(R.id.lvtransaction123);

		final TansAdapter adapter = new TansAdapter(HomeScreenActivity.this,
				detaillist);

		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// rchgid and detaillist are parallel lists, so the clicked position must index
				// both the same way.
				final String rechidValue = rchgid.get(position).trim();
				final String transdetials = detaillist.get(position);

				final Dialog dialog1 = new Dialog(HomeScreenActivity.this);

				dialog1.getWindow();

				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog1.setContentView(R.layout.customdialog);

				dialog1.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				TextView title = (TextView) dialog1
						.findViewById(R.id.textViewtitle1);
				title.setText("Detail Info");

				TextView textmsg = (TextView) dialog1
						.findViewById(R.id.textViewmsg1);

				textmsg.setText("" + transdetials);

				Button buttonOK = (Button) dialog1.findViewById(R.id.BTN_OK1);

				buttonOK.setText("Complaint");

				buttonOK.setOnClickListener(new OnClickListener() {

					public void onClick(View view) {

						dialog1.dismiss();
						dialog2.dismiss();

						// "-" marks a transaction with no recharge ID, so no complaint command can
						// be built for it.
						if (rechidValue.equalsIgnoreCase("-")) {
							Toast.makeText(cont,"Sorry!!!\nYou dont have Recharge ID.", Toast.LENGTH_LONG).show();
						} else {
							selectedMenuIndex = 7;
							// Index 7 is "com". With id "12345" this builds "com 12345 NA "
							// followed by the PIN. Reordering GPRScommands changes the command
							// that is sent.
							String comp = GPRScommands[selectedMenuIndex] + " " + rechidValue + " " + "NA " + AppUtils.RECHARGE_REQUEST_PIN;
							try {
								doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO, comp);
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(getApplicationContext(), "Error in sending request.", Toast.LENGTH_LONG).show();
							}
						}
					}
				});

				Button buttonCancel = (Button) dialog1
						.findViewById(R.id.BTN_CANCEL1);
				buttonCancel.setText("Complaint Status");

				buttonCancel.setOnClickListener(new OnClickListener() {

					public void onClick(View view) {

						dialog1.dismiss();
						dialog2.dismiss();
						
						if (rechidValue.equalsIgnoreCase("-")) {
							Toast.makeText(cont,"Sorry!!!\nYou dont have Recharge ID.",Toast.LENGTH_LONG)
							.show();

						} else {
							// Index 8 is "comstatus". Unlike the complaint command, it carries no
							// "NA" field.
							selectedMenuIndex = 8;
							String compst = GPRScommands[selectedMenuIndex]
									+ " " + rechidValue + " "
									+ AppUtils.RECHARGE_REQUEST_PIN;
							try {
								doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO,
										compst);
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(getApplicationContext(),
										"Error in sending request.",
										Toast.LENGTH_LONG).show();
							}
						}
					}
				});

				dialog1.show();
			}
		});

		// Only the two buttons close the list; back and outside taps do not.
		dialog2.setCancelable(false);

		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK123);

		buttonOK.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				dialog2.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL123);

		buttonCancel.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				dialog2.dismiss();
			}
		});

		dialog2.show();
	}

	private void sendSMS(String mobileNumber, String message) {
		Log.i("SMS", "mobileNumber>" + mobileNumber + " : message>" + message);
		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage(mobileNumber, null, message, null, null);
	}

	protected void searchPlanMethod() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		// A connection that is still being set up counts as available.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {

			final Dialog viewDialog11211 = new Dialog(this);
			viewDialog11211.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			viewDialog11211.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView11211 = li.inflate(R.layout.plandialog, null);
			viewDialog11211.setContentView(dialogView11211);
			viewDialog11211.getWindow().setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			viewDialog11211.show();

			final TextView textViewopget = (TextView) dialogView11211
					.findViewById(R.id.textViewopget);
			final EditText editText1mobno = (EditText) dialogView11211
					.findViewById(R.id.editText1mobno);
			Button BTN_OK1track = (Button) dialogView11211
					.findViewById(R.id.BTN_OK1track);
			Button BTN_OK1plans = (Button) dialogView11211
					.findViewById(R.id.BTN_OK1plans);
			Button BTN_OK1close = (Button) dialogView11211
					.findViewById(R.id.BTN_OK1close);

			textViewopget.setText("");

			BTN_OK1track.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					textViewopget.setText("");

					String mobop = editText1mobno.getText().toString().trim();

					// The length is checked after trimming, so it must be exactly 10 characters.
					// The content is not checked to be digits.
					if (mobop.length() != 10) {
						Toast.makeText(HomeScreenActivity.this,
								"Please enter 10 digit Mobile No.",
								Toast.LENGTH_LONG).show();

					} else {

						// The dialog stays open so the result can be written into textViewopget.
						getOperatorName(mobop, textViewopget);
					}

				}
			});

			BTN_OK1plans.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					String mobop = editText1mobno.getText().toString().trim();

					if (mobop.length() != 10) {
						Toast.makeText(HomeScreenActivity.this,
								"Please enter 10 digit Mobile No.",
								Toast.LENGTH_LONG).show();

					} else {
						// The dialog is closed before the plan lookup, unlike the track button.
						viewDialog11211.dismiss();
						getOperatorPlan(mobop);
					}
				}
			});

			BTN_OK1close.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					viewDialog11211.dismiss();
				}
			});
		} else {

			final AlertDialog internet;

			internet = new AlertDialog.Builder(cont).create();

			internet.setTitle("Error!");

			internet.setMessage("Intenet connection is not available.");

			internet.setButton("OK", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface arg0, int arg1) {

					internet.dismiss();
				}
			});

			internet.show();

		}
	}

	protected void getOperatorName(final CharSequence mobno, final TextView txtoperator) {

		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);

		progressDialog.setTitle("Sending Request!!!");

		progressDialog.setMessage("Please Wait...");

		progressDialog.show();
		// The field initializers below run when the thread object is constructed, on the calling
		// thread. The Handler is therefore bound to that thread's looper, and handleMessage runs
		// there rather than inside run().
		new Thread() {
			final String mobn = mobno.toString();
			final String urloperator = "https://www.freecharge.in/rest/operators/mapping/V/<mobno>"
					.replaceAll("<mobno>", mobn);

			String response = "";
			String circle = "";
			String circlename = "";
			android.os.Message grpresp = android.os.Message.obtain();

			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(android.os.Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						// An empty response covers both a failed request and a reply with no
						// prefix data.
						if (response.equalsIgnoreCase("")) {
							String txtop = "Mobile No = " + mobno
									+ "\n----------------------\nOperator = N/A"
									+ "\n----------------------\nCircle = N/A";

							txtoperator.setText("" + txtop);
							Toast.makeText(cont,
									"Sorry!!!\nOperator not available for this Mobile No.", Toast.LENGTH_LONG).show();
						
						} else {
							System.out.println("item selected3434===" + response + "===" + circle);
							int coun = freemobileShortCode.length;
							String op = "N/A";

							// The first short code that matches case-insensitively wins. If none
							// matches, op stays "N/A" while the circle name is still shown.
							for (int i = 0; i < coun; i++) {
								String spineritem = freemobileShortCode[i].trim();
								System.out.println("item===" + spineritem);
								if (response.equalsIgnoreCase(spineritem)) {
									op = freechargemobile[i];
									System.out.println("item selected===" + spineritem + "==" + op);
									break;
								}
							}

							String txtop = "Mobile No = " + mobno
									+ "\n----------------------\nOperator = "
									+ op
									+ "\n----------------------\nCircle = "
									+ circlename;

							txtoperator.setText("" + txtop);
						}
						// The progress dialog is dismissed only for what == 2, which run() always
						// sets.
						progressDialog.dismiss();
						break;
					}
				}
			};

			public void run() {
				try {

					// This is set before the request, so every path, including the failure paths,
					// reaches the handler's case 2.
					grpresp.what = 2;

					String resp = CustomHttpClient.executeHttpGet(urloperator);

					JSONObject msgs = new JSONObject(resp);

					JSONArray ja = msgs.getJSONArray("prefixData");

					// Only the last entry's values survive the loop. An empty array leaves the
					// fields as "" and leads to the N/A text.
					for (int i = 0; i < ja.length(); i++) {

						JSONObject ja1 = ja.getJSONObject(i);
						response = ja1.getString("operatorMasterId");
						circle = ja1.getString("circleMasterId");
						circlename = ja1.getString("circleName");

					}

					Bundle b = new Bundle();

					b.putString("text", response);
					grpresp.setData(b);

				} catch (MalformedURLException e) {

					// The fields are reset so the handler shows N/A instead of partial values.
					response = "";
					circle = "";
					circlename = "";
					Bundle b = new Bundle();

					b.putString("text", response);
					grpresp.setData(b);

					e.printStackTrace();
				} catch (IOException e) {

					response = "";
					circle = "";
					circlename = "";
					Bundle b = new Bundle();

					b.putString("text", response);
					grpresp.setData(b);

					e.printStackTrace();

				} catch (JSONException e) {

					response = "";
					circle = "";
					circlename = "";
					Bundle b = new Bundle();

					b.putString("text", response);
					grpresp.setData(b);

					e.printStackTrace();

				} catch (Exception e1) {
					response = "";
					circle = "";
					circlename = "";
					Bundle b = new Bundle();

					b.putString("text", response);
					grpresp.setData(b);

					e1.printStackTrace();
				}

				System.out.println(response+"-"+circle);
				// This hands the result back to the handler's thread, which updates the views and
				// closes the progress dialog.
				grpmessageHandler2.sendMessage(grpresp);
			}

		}.start();
	}
}
