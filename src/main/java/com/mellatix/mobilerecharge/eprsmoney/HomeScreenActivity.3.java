package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.util.StringUtils;

public class HomeScreenActivity extends Activity {

	private static int selectedMenuIndex = -1;

	private Handler mHandler = new Handler();

	protected void gtalkMethod() {
		final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView112 = lin1.inflate(R.layout.gtalk, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.setCancelable(false);
		viewDialog112.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		viewDialog112.show();

		final EditText gtalkuserid = (EditText) dialogView112.findViewById(R.id.gtalkuserid);
		final EditText gtalkpassword = (EditText) dialogView112.findViewById(R.id.gtalkpassword);
		final EditText gtalkrecipientuserid = (EditText) dialogView112.findViewById(R.id.gtalkrecipientuserid);
		Button btngtalksave = (Button) dialogView112.findViewById(R.id.btngtalksave);
		Button btngtalkcancel = (Button) dialogView112.findViewById(R.id.btngtalkcancel);

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String usernm = sharedPrefs.getString("gtalkuser", "");
		String passwo = sharedPrefs.getString("gtalkpass", "");

		String recusnm = sharedPrefs.getString("gtalkrecipient", AppUtils.GTALK_ID);

		gtalkuserid.setText(usernm);
		gtalkpassword.setText(passwo);
		gtalkrecipientuserid.setText(recusnm);

		btngtalkcancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				viewDialog112.dismiss();
			}
		});
		btngtalksave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (connection != null) {
					System.out.println("connection not null");

					if (connection.isConnected()) {
						System.out.println("connection is connected");

						connection.disconnect();
					}
				}
				String host = "talk.google.com";
				String port = "5222";
				String service = "gmail.com";
				String user = gtalkuserid.getText().toString().trim();
				String pass = gtalkpassword.getText().toString().trim();
				String recuser = gtalkrecipientuserid.getText().toString().trim();
				if (user.length() > 0 && user.contains("@gmail.com")) {
					if (pass.length() <= 0) {
						Toast.makeText(HomeScreenActivity.this, "Please enter valid Password.", Toast.LENGTH_LONG).show();
					} else {
						if (recuser.length() > 0 && recuser.contains("@gmail.com")) {

							SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
							Editor editor = sharedPrefs.edit();
							editor.putString("gtalkuser", user);
							editor.putString("gtalkpass", pass);
							editor.putString("gtalkrecipient", recuser);
							editor.commit();
							// Create a connection
							try {
								ConnectionConfiguration connConfig = new ConnectionConfiguration(host, Integer.parseInt(port), service);
								connection = new XMPPConnection(connConfig);

								connection.connect();
								Log.i("XMPPClient", "[SettingsDialog] Connected to " + connection.getHost());

							} catch (XMPPException ex) {
								Log.e("XMPPClient", "[SettingsDialog] Failed to connect to " + connection.getHost());
								Log.e("XMPPClient", ex.toString());
								setConnection(null);
							}
							try {
								if (connection != null) {
									connection.login(user, pass);
									Log.i("XMPPClient", "Logged in as " + connection.getUser());

									// Set the status to available
									Presence presence = new Presence(Presence.Type.available);
									connection.sendPacket(presence);
									setConnection(connection);

								}
							} catch (XMPPException ex) {
								Log.e("XMPPClient", "[SettingsDialog] Failed to log in as " + user);
								Log.e("XMPPClient", ex.toString());
								setConnection(null);
							}

							viewDialog112.dismiss();
						} else {
							Toast.makeText(HomeScreenActivity.this, "Please enter valid Recipient UserId.", Toast.LENGTH_LONG).show();
						}
					}
				} else {
					Toast.makeText(HomeScreenActivity.this, "Please enter valid UserId.", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	private XMPPConnection connection;
	private Context cont;

	public void setConnection(XMPPConnection connection) {
		this.connection = connection;
		if (connection != null) {
			// Add a packet listener to get messages sent to us
			PacketFilter filter = new MessageTypeFilter(Message.Type.chat);

			connection.addPacketListener(new PacketListener() {
				@Override
				public void processPacket(Packet packet) {
					Message message = (Message) packet;
					if (message.getBody() != null) {
						final String fromName = StringUtils.parseBareAddress(message.getFrom());
						Log.i("XMPPClient", "Got text [" + message.getBody() + "] from [" + fromName + "]");
						final String messages = message.getBody();
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								final Dialog dialog12 = new Dialog(cont);
								dialog12.getWindow();
								dialog12.requestWindowFeature(Window.FEATURE_NO_TITLE);

								dialog12.setContentView(R.layout.gtalkdialog);
								dialog12.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
								TextView texttitle = (TextView) dialog12.findViewById(R.id.textViewtitle1g);
								texttitle.setText("" + fromName);
								final CheckBox checkBox1g = (CheckBox) dialog12.findViewById(R.id.checkBox1g);
								TextView textmsg = (TextView) dialog12.findViewById(R.id.textViewmsg1g);
								textmsg.setText("" + messages);
								dialog12.setCancelable(false);

								Button buttonOK = (Button) dialog12.findViewById(R.id.BTN_OK1g);
								buttonOK.setText("OK");
								buttonOK.setTypeface(tf);
								buttonOK.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (checkBox1g.isChecked()) {
											ContentValues my_values = new ContentValues();
											my_values.put("address", fromName);
											my_values.put("body", messages);

											cont.getContentResolver().insert(Uri.parse("content://sms/inbox"), my_values);

										}
										dialog12.dismiss();
									}
								});

								dialog12.show();

							}
						});
					}
				}
			}, filter);
		}
	}

	protected void aboutusMethod() {
		final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView112 = lin1.inflate(R.layout.aboutus, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		viewDialog112.show();

	}

	protected void bankMethod() {
		final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogView112 = lin1.inflate(R.layout.bankdetails, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		viewDialog112.show();

	}

	static final String[] mobileProviderArray = new String[] { "AIRCEL", "AIRTEL", "BSNL", "DOCOMO", "IDEA", "MTS", "RELIANCE", "UNINOR", "VIDEOCON", "VODAFONE", "LOOP", "MTNL" };

	static final String[] mobileProviderArrayShortCode = new String[] { "AC", "RA", "RB", "RD", "RI", "RM", "RR", "RU", "RK", "RV", "LP", "MN" };

	static final String[] stvProviders = new String[] { "BSNL", "DOCOMO", "UNINOR", "VIDEOCON" };

	static final String[] stvProvidersShortCode = new String[] { "TB", "TD", "RU", "TK" };

	static final Integer[] stvProvidersImages = new Integer[] { R.drawable.bsnl_rgh, R.drawable.tatadocomo_rgh, R.drawable.uninor, R.drawable.videocon_logo };

	static final String[] dthProviders = new String[] { "AirtelDTH", "RelianceBigTV", "DishTV", "SunDirect", "TataSky", "VideoconD2H" };

	static final String[] dthProvidersShortCode = new String[] { "DA", "DR", "DD", "DS", "DT", "DV" };

	static final Integer[] dthProvidersImages = new Integer[] { R.drawable.airtel_dth, R.drawable.bigtv_dth, R.drawable.dishtv_dth, R.drawable.sun_dth, R.drawable.tatasky_dth, R.drawable.videocon_dth };

	protected void exitMethod() {
		final Dialog dialog1 = new Dialog(HomeScreenActivity.this);
		dialog1.getWindow();

		dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog1.setContentView(R.layout.customdialog);
		dialog1.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		TextView text = (TextView) dialog1.findViewById(R.id.textViewtitle1);
		text.setText("Exit/Home");
		TextView textmsg = (TextView) dialog1.findViewById(R.id.textViewmsg1);
		textmsg.setText("Select any option.\n\nPress Exit - If want to exit from application.\nPress Home - If want to go home page.");
		Button buttonOK = (Button) dialog1.findViewById(R.id.BTN_OK1);
		buttonOK.setText("Exit");
		buttonOK.setTypeface(tf);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				AppUtils.COMM_MODE_SMS = 1;
				HomeScreenActivity.this.finish();
				Intent i = new Intent();
				i.setAction(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				HomeScreenActivity.this.startActivity(i);
				System.exit(0);

			}
		});
		Button buttonCancel = (Button) dialog1.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setText("Home");
		buttonCancel.setTypeface(tf);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				AppUtils.COMM_MODE_SMS = 1;
				HomeScreenActivity.this.finish();
				Intent inten1 = new Intent(HomeScreenActivity.this, MobileRechargeActivity.class);
				startActivity(inten1);
			}
		});

		dialog1.show();
	}

	@Override
	public void onBackPressed() {
		if (AppUtils.COMM_MODE_SMS == 1) {
		} else {
			exitMethod();
		}
	}

	private void getDialog() {
		System.out.println("selectedMenuIndex=" + selectedMenuIndex + "\nAppUtils.COMM_MODE_SMS=" + AppUtils.COMM_MODE_SMS);
		if (AppUtils.COMM_MODE_SMS == 3) {
			if (selectedMenuIndex <= 11) {
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
				String recusnm = sharedPrefs.getString("gtalkrecipient", AppUtils.GTALK_ID);

				String usridgt = sharedPrefs.getString("gtalkuser", "");
				String passgt = sharedPrefs.getString("gtalkpass", "");
				System.out.println("rec=" + recusnm);
				if (recusnm.length() <= 10) {
					getInfoDialog("Recipient UserId is not valid.");
					return;
				} else if (usridgt.length() <= 8 || passgt.length() <= 1) {
					getInfoDialog("UserId/Password is not valid.");
					return;
				}

			}
		}
		if (AppUtils.COMM_MODE_SMS == 2) {
			switch (selectedMenuIndex) {
			case 0:
				methodOperatorSelect("Mobile Recharge", selectedMenuIndex);
				break;
			case 1:
				methodOperatorSelect("DTH", selectedMenuIndex);
				break;
			case 2:
				methodOperatorSelect("Special Recharge", selectedMenuIndex);
				break;
			case 3:
				methodOperatorSelect("PostPaid", selectedMenuIndex);
				break;
			case 4:
				createConfirmDialog(getCommandString("", ""));
				break;
			case 5:
				createConfirmDialog(getCommandString("", ""));
				break;
			case 6:
				getChildBalance("");
				break;
			case 7:
				getComplaint();
				break;
			case 8:
				getComStatusGPRS();
				break;
			case 9:
				getResetPinDialog();
				break;
			case 10:
				getchangepin();
				break;
			case 11:
				createConfirmDialog(getCommandString("", ""));
				break;
			case 12:
				createConfirmDialog(getCommandString("", ""));
				break;
			case 13:
				getDistributor();
				break;

			default:
				break;
			}
		} else {
			switch (selectedMenuIndex) {
			case 0:
				methodOperatorSelect("Mobile Recharge", selectedMenuIndex);
				break;
			case 1:
				methodOperatorSelect("DTH", selectedMenuIndex);
				break;
			case 2:
				methodOperatorSelect("Special Recharge", selectedMenuIndex);
				break;
			case 3:
				methodOperatorSelect("PostPaid", selectedMenuIndex);
				break;
			case 4:
				createConfirmDialog(getCommandString("", ""));
				break;
			case 5:
				createConfirmDialog(getCommandString("", ""));
				break;
			case 6:
				getChildBalance("");
				break;
			case 7:
				getComplaint();
				break;
			case 8:
				getComStatusSMS();
				break;
			case 9:
				getResetPinDialog();
				break;
			case 10:
				getchangepin();
				break;
			case 11:
				getDistributor();
				break;

			default:
				break;
			}
		}
	}

	static String[] menuItemsrech = new String[] {};
	static String[] menuItemsrechoperatorshort = new String[] {};

	static Integer[] mThumbIdsfinalrech = new Integer[] {};
	private Typeface tf;

	private void methodOperatorSelect(String menuname, final int selectedMenuIndex2) {
		final Dialog viewDialogr = new Dialog(HomeScreenActivity.this);
		viewDialogr.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialogr.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater lin1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View dialogViewr = lin1.inflate(R.layout.homegridrecharge, null);
		viewDialogr.setContentView(dialogViewr);
		viewDialogr.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		viewDialogr.show();

		TextView txtmenu = (TextView) dialogViewr.findViewById(R.id.textViewtitlerecharge);
		GridView gridmenuop = (GridView) dialogViewr.findViewById(R.id.gridView1recharge);
		txtmenu.setText(menuname + "");

		switch (selectedMenuIndex2) {
		case 0:
			menuItemsrechoperatorshort = mobileProviderArrayShortCode;
			menuItemsrech = mobileProviderArray;
			mThumbIdsfinalrech = mobileProviderArrayImages;

			String tmpMenu0 = AppUtils.arrayToString(menuItemsrech);
			menuItemsrech = tmpMenu0.split(",");
			String tmpMenu00 = AppUtils.arrayToString(menuItemsrechoperatorshort);
			menuItemsrechoperatorshort = tmpMenu00.split(",");
			selectedMenuIndex = selectedMenuIndex2;
			break;
		case 1:
			menuItemsrechoperatorshort = dthProvidersShortCode;
			menuItemsrech = dthProviders;
			mThumbIdsfinalrech = dthProvidersImages;

			String tmpMenu1 = AppUtils.arrayToString(menuItemsrech);
			menuItemsrech = tmpMenu1.split(",");
			String tmpMenu11 = AppUtils.arrayToString(menuItemsrechoperatorshort);
			menuItemsrechoperatorshort = tmpMenu11.split(",");
			selectedMenuIndex = selectedMenuIndex2;
			break;
		case 2:
			menuItemsrechoperatorshort = stvProvidersShortCode;
			menuItemsrech = stvProviders;
			mThumbIdsfinalrech = stvProvidersImages;

			String tmpMenu2 = AppUtils.arrayToString(menuItemsrech);
			menuItemsrech = tmpMenu2.split(",");
			String tmpMenu22 = AppUtils.arrayToString(menuItemsrechoperatorshort);
			menuItemsrechoperatorshort = tmpMenu22.split(",");
			selectedMenuIndex = selectedMenuIndex2;
			break;
		case 3:
			menuItemsrechoperatorshort = mobileProviderArrayShortCode;
			menuItemsrech = mobileProviderArray;

			mThumbIdsfinalrech = mobileProviderArrayImages;

			String tmpMenu3 = AppUtils.arrayToString(menuItemsrech);
			menuItemsrech = tmpMenu3.split(",");
			String tmpMenu33 = AppUtils.arrayToString(menuItemsrechoperatorshort);
			menuItemsrechoperatorshort = tmpMenu33.split(",");
			selectedMenuIndex = selectedMenuIndex2;
			break;

		}

		MenuArrayAdapterRecharge maarech = new MenuArrayAdapterRecharge(getApplicationContext(), menuItemsrech, mThumbIdsfinalrech, "");
		gridmenuop.setAdapter(maarech);
		maarech.notifyDataSetChanged();
		gridmenuop.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				String selectedoperatorname = menuItemsrech[position];
				String selectedoperatorshort = menuItemsrechoperatorshort[position];

				switch (selectedMenuIndex2) {
				case 0:
					selectedMenuIndex = selectedMenuIndex2;
					getMobileDialog(selectedoperatorname, selectedoperatorshort);
					break;
				case 1:
					selectedMenuIndex = selectedMenuIndex2;
					getDTHDialog(selectedoperatorname, selectedoperatorshort);
					break;
				case 2:
					selectedMenuIndex = selectedMenuIndex2;
					getMobileDialog(selectedoperatorname, selectedoperatorshort);
					break;
				case 3:
					selectedMenuIndex = selectedMenuIndex2;
					getMobileDialog(selectedoperatorname, selectedoperatorshort);
					break;
				}
			}

		});
	}

}
