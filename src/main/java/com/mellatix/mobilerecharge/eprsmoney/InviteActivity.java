/*
 * Shows an invite screen whose share targets spread one fixed download message by SMS, email, a
 * messaging app or social apps. The SMS and email targets open full-screen dialogs that load
 * device contacts into the shared list field, drop duplicates, and show them through AdapterBase,
 * whose row checkboxes write straight into each ContactBeaninvite. A confirm button then gathers
 * the checked entries and, after a second confirmation, sends one SMS per number or one email
 * intent. The other targets check that a package is installed and pass a plain-text send intent to
 * the system. A search box filters rows by name through the adapter's Filter.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class InviteActivity extends Activity {
	/**
	 * Holds the rows for whichever dialog was opened last; the SMS and email loaders both clear
	 * and refill it, and AdapterBase keeps a reference to this same list rather than a copy.
	 */
	private List<ContactBeaninvite> list = new ArrayList<ContactBeaninvite>();

	/**
	 * Returned by FetchFromContactshare on both its exit paths; nothing shown here assigns it.
	 */
	private String cnumber = "";
	/**
	 * Replaced with a new AdapterBase each time a dialog loads its list; the select-all checkbox
	 * and the search watcher reach the current one through this field.
	 */
	private AdapterBase adapter;

	/**
	 * Wires a click listener to each of the six share images; nothing loads until a target is
	 * tapped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_it);
		ImageView app_share_sms = (ImageView) findViewById(R.id.share_sms_image);
		ImageView app_share_whatsapp = (ImageView) findViewById(R.id.share_whatsapp_image);
		ImageView app_share_email = (ImageView) findViewById(R.id.share_email_image);
		ImageView app_share_facebook = (ImageView) findViewById(R.id.share_facebook_image);
		ImageView app_share_twitter = (ImageView) findViewById(R.id.share_twitter_image);
		ImageView app_share_google_plus = (ImageView) findViewById(R.id.share_google_plus_image);

		// The SMS flow needs two clicks on this image's dialog: the confirm button builds the
		// number list, and then an alert must be accepted before anything is sent.
		app_share_sms.setOnClickListener(new OnClickListener() {
			// Dialog widgets are kept as fields of this listener so FetchFromContactshare can
			// reach them; they point at the most recently opened dialog.
			EditText EditText01share;
			EditText EditTextphshare;
			ListView ListView01share;
			CheckBox checkBoxallshare;

			@Override
			public void onClick(View v) {
				final Dialog viewDialog = new Dialog(InviteActivity.this);
				viewDialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND,
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				// Window features must be requested before content is set, so this call has to
				// come before setContentView below.
				viewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View dialogView = inflater.inflate(
						R.layout.contactsearchinvite, null);
				viewDialog.setContentView(dialogView);
				// Stretches the dialog to full screen; this runs after setContentView so the
				// layout applies to the content just set.
				viewDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				viewDialog.show();
				ListView01share = (ListView) dialogView
						.findViewById(R.id.ListView01share);
				EditText01share = (EditText) dialogView
						.findViewById(R.id.EditText01share);
				EditTextphshare = (EditText) dialogView
						.findViewById(R.id.EditTextphshare);

				checkBoxallshare = (CheckBox) dialogView
						.findViewById(R.id.checkBoxallshare);
				Button BTN_OKINsharesms = (Button) dialogView
						.findViewById(R.id.BTN_OKINsharesms);

				// Must run after the findViewById calls above, because it uses the list view,
				// search box and select-all checkbox assigned there.
				FetchFromContactshare();

				BTN_OKINsharesms.setOnClickListener(new OnClickListener() {

					// State of this button listener, so each press starts by clearing the number
					// list.
					private String editboxcontact = "";
					private List<String> listcontno = new ArrayList<String>();

					@Override
					public void onClick(View v) {

						// Clearing first keeps numbers from an earlier press from being sent
						// again.
						listcontno.clear();
						editboxcontact = EditTextphshare.getText().toString()
								.trim();
						// Removing inner spaces lets a number typed with separators such as "12
						// 345 67890" reach the length checks as 11 characters.
						editboxcontact = editboxcontact.replace(" ", "");
						// A length over 9 equals at least 10 characters, the same threshold the
						// branches below use; shorter input is ignored and only checked contacts
						// count.
						if (editboxcontact.length() > 9) {

							if (editboxcontact.contains(",")) {
								// Comma-separated input is split into tokens; a token with fewer
								// than 10 characters is dropped without any notice.
								StringTokenizer st = new StringTokenizer(
										editboxcontact, ",");

								while (st.hasMoreTokens()) {

									String n = st.nextToken().trim();

									if (n.length() >= 10) {
										// Reverse, take 10, reverse back keeps the last ten
										// characters. For example a 13-character token made of a
										// 3-character prefix and ten digits comes out as just
										// those ten digits, so a country prefix is cut off.
										String rev = new StringBuffer(n)
												.reverse().toString().trim();
										String fir = rev.substring(0, 10)
												.trim();
										String sec = new StringBuffer(fir)
												.reverse().toString().trim();
										listcontno.add(sec);
									}
								}
							} else {
								if (editboxcontact.length() >= 10) {
									String rev = new StringBuffer(
											editboxcontact).reverse()
											.toString().trim();
									String fir = rev.substring(0, 10).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									listcontno.add(sec);

								}
							}

						}

						// Checked contacts are appended after typed numbers and cut to their last
						// ten characters the same way; a checked contact whose number is shorter
						// than 10 characters is skipped.
						for (int i = 0; i < list.size(); i++) {
							if (list.get(i).isCheck()) {
								String secondnumber = list.get(i).getPhoneNo()
										.trim().replace(" ", "");

								if (secondnumber.length() >= 10) {
									String rev = new StringBuffer(secondnumber)
											.reverse().toString().trim();
									String fir = rev.substring(0, 10).trim();
									String sec = new StringBuffer(fir)
											.reverse().toString().trim();
									listcontno.add(sec);
								}
							}
						}

						// An empty list, either because nothing was typed or checked or because
						// every entry was under ten characters, ends with a toast and sends
						// nothing.
						if (listcontno.size() <= 0) {
							Toast.makeText(
									InviteActivity.this,
									"You dont have select any contact to Invite.",
									Toast.LENGTH_LONG).show();
							return;
						} else {
							System.out.println("contact num = " + listcontno);

							// Sending waits for this second confirmation, since each message costs
							// the user an SMS.
							AlertDialog.Builder alertDialo = new AlertDialog.Builder(
									InviteActivity.this);
							alertDialo.setTitle("Share To Download App");
							alertDialo
									.setMessage(
											"Are you sure want to Invite via SMS?\nIt is chargeable as per your telecome SMS rate.")
									.setPositiveButton(
											"Send SMS",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													System.out
															.println("===============send sms====================");

													String numb = listcontno
															.toString()
															.replace("[", "")
															.replace("]", "")
															.replace(",", ";")
															.trim();
													System.out.println("numbers====" + numb);
													dialog.dismiss();
													// One sendSMS call per collected entry in list
													// order; a number both typed and checked is sent
													// twice, since listcontno is not de-duplicated.
													for (int i = 0; i < listcontno
															.size(); i++) {
														sendSMS(
																listcontno
																		.get(i),
																"Hello, \nEPRS Money is now on Google Play Store "
																		+ "\n"
																		+ "https://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney");
													}

												}
											})
									.setNegativeButton(
											"Cancel",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});

							AlertDialog alertDial = alertDialo.create();
							alertDial.show();
						}
					}
				});

			}

			// Loads every phone row from the contacts provider into list, removes repeated
			// numbers, attaches a new AdapterBase to the dialog's list view and hooks the search
			// box to its filter, then sorts by name.
			private String FetchFromContactshare() {
				list.clear();
				// The select-all box is reset because the freshly loaded beans all start
				// unchecked.
				checkBoxallshare.setChecked(false);
				Cursor cursor = getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null, null, null, null);
				// The query returns one row per phone number, so a contact with two numbers
				// appears as two beans with the same name.
				while (cursor.moveToNext()) {

					String name = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					String phone = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

					ContactBeaninvite contact = new ContactBeaninvite();
					contact.setName(name);
					contact.setPhoneNo(phone);
					contact.setCheck(false);

					list.add(contact);
					
					// Each row sets this listener again, so only the last one stays; it ticks or
					// clears every bean in list, including rows hidden by the filter, and then
					// redraws.
					checkBoxallshare.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (((CheckBox) v).isChecked()) {
								for (int i = 0; i < list.size(); i++) {
									list.get(i).setCheck(true);
								}
							} else {
								for (int i = 0; i < list.size(); i++) {
									list.get(i).setCheck(false);
								}
							}
							adapter.notifyDataSetChanged();
						}
					});
				}

				cursor.close();

				// de-duplicate by phone number, keeping insertion order
				Map<String, ContactBeaninvite> map = new LinkedHashMap<String, ContactBeaninvite>();

				// Keys are the raw number strings, so only exact duplicates merge: put keeps the
				// first key's position but stores the later bean, so for two contacts sharing one
				// number the later name shows in the earlier slot. Numbers differing only in
				// spacing stay separate.
				for (ContactBeaninvite contact : list) {
					map.put(contact.getPhoneNo(), contact);
				}

				list.clear();

				list.addAll(map.values());

				// Passing list hands the adapter the activity's own list, so the select-all loop
				// and the sort below change what it shows.
				adapter = new AdapterBase(InviteActivity.this, list, list);
				ListView01share.setAdapter(adapter);
				ListView01share.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				ListView01share.setTextFilterEnabled(true);
				adapter.notifyDataSetChanged();

				// Each keystroke starts an asynchronous filter pass over the full list by name;
				// the other two watcher methods are left empty.
				EditText01share.addTextChangedListener(new TextWatcher() {

					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						adapter.getFilter().filter(s.toString());
					}

					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					public void afterTextChanged(Editable s) {
					}
				});
				// With no contacts the method returns before sorting.
				if (list == null || list.size() == 0) {
					return cnumber;
				}

				// Sorting list in place reorders the adapter's rows, because the adapter holds
				// this same list.
				Collections.sort(list, new Comparator<ContactBeaninvite>() {
					public int compare(ContactBeaninvite v1, ContactBeaninvite v2) {
						return v1.getName().compareTo(v2.getName());
					}
				});
				return cnumber;
			}
		});

		// Restricts a plain-text send intent to one package and opens it through a chooser with
		// the download message.
		app_share_whatsapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent waIntent = new Intent(Intent.ACTION_SEND);
				waIntent.setType("text/plain");
				waIntent.setPackage("com.whatsapp");
				if (waIntent != null) {
					waIntent.putExtra(android.content.Intent.EXTRA_TEXT,
							"Hello, \nEPRS Money is now on Google Play Store "
									+ "\n"
									+ "https://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney");
					startActivity(Intent.createChooser(waIntent, "Send Message"));
				} else {
					Toast.makeText(InviteActivity.this,
							"WhatsApp not Installed", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		// The email flow mirrors SMS: load addresses into list, de-duplicate, show with
		// checkboxes, then confirm and hand one intent listing every checked address to an email
		// app.
		app_share_email.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Dialog viewDialog = new Dialog(InviteActivity.this);
				viewDialog.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND,
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				viewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View dialogView = inflater.inflate(R.layout.emailpopup,
						null);
				viewDialog.setContentView(dialogView);
				viewDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				viewDialog.show();
				ListView ListView01shareemail = (ListView) dialogView
						.findViewById(R.id.ListView01shareemail);

				Button BTN_OKINshareemail = (Button) dialogView
						.findViewById(R.id.BTN_OKINshareemail);
				// Fills list with one bean per address, keeping the address in the phoneNo field;
				// the map below then de-duplicates on that field.
				getNameEmailDetails();

				// getNameEmailDetails already drops addresses repeated in any letter case, so this
				// pass only merges exact repeats that remain.
				Map<String, ContactBeaninvite> map = new LinkedHashMap<String, ContactBeaninvite>();

				for (ContactBeaninvite contact : list) {
					map.put(contact.getPhoneNo(), contact);
				}

				list.clear();

				list.addAll(map.values());

				adapter = new AdapterBase(InviteActivity.this, list, list);
				ListView01shareemail.setAdapter(adapter);
				ListView01shareemail
						.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				ListView01shareemail.setTextFilterEnabled(true);
				adapter.notifyDataSetChanged();

				BTN_OKINshareemail.setOnClickListener(new OnClickListener() {
					private List<String> listcontemail = new ArrayList<String>();

					@Override
					public void onClick(View v) {
						listcontemail.clear();
						// Walks the whole list, not the filtered view, so checked rows hidden by a
						// search are still included.
						for (int i = 0; i < list.size(); i++) {
							if (list.get(i).isCheck()) {
								String secondnumber = list.get(i).getPhoneNo()
										.trim().replace(" ", "").trim();

								// Only values containing "@" count as addresses; entries without
								// one are skipped.
								if (secondnumber.contains("@")) {
									listcontemail.add(secondnumber);
								}
							}
						}

						if (listcontemail.size() <= 0) {
							Toast.makeText(
									InviteActivity.this,
									"You dont have select any Email ID to Share.",
									Toast.LENGTH_LONG).show();
							return;
						} else {
							System.out.println("contact num = " + listcontemail);

							AlertDialog.Builder alertDialo = new AlertDialog.Builder(
									InviteActivity.this);
							alertDialo.setTitle("Share To Download App");
							alertDialo
									.setMessage(
											"Are you sure want to Share via Email?")
									.setPositiveButton(
											"Send EMAIL",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													System.out
															.println("===============send sms====================");

													// Example: a list printing as "[a@x, b@y]" becomes
													// "a@x, b@y" and then the two-element array that
													// goes into EXTRA_EMAIL.
													String numb = listcontemail
															.toString()
															.replace("[", "")
															.replace("]", "")
															.trim();
													System.out.println("numbers====" + numb);
													// listcontemail.toString() puts ", " between items.
													String[] emailarr = numb
															.split(", ");
													dialog.dismiss();
													Intent i = new Intent(
															Intent.ACTION_SEND);
													// The message/rfc822 type limits the chooser to apps
													// that handle email messages.
													i.setType("message/rfc822");
													i.putExtra(Intent.EXTRA_EMAIL,
															emailarr);

													i.putExtra(
															Intent.EXTRA_SUBJECT,
															"Share App");
													i.putExtra(Intent.EXTRA_TEXT,
															"Hello, \nEPRS Money is now on Google Play Store "
																	+ "\n"
																	+ "https://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney");
													// When no app can handle the intent, the exception
													// is caught and a toast is shown instead.
													try {
														startActivity(Intent
																.createChooser(
																		i,
																		"Send Email..."));
													} catch (ActivityNotFoundException ex) {
														Toast.makeText(
																InviteActivity.this,
																"There are no email clients installed.",
																Toast.LENGTH_SHORT)
																.show();
													}

												}
											})
									.setNegativeButton(
											"Cancel",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});

							AlertDialog alertDial = alertDialo.create();
							alertDial.show();
						}
					}
				});
			}

			// Queries email rows, skips any address already seen in any case, and adds one bean
			// per new address to list; a name that is empty or equal to the address is shown as
			// "--".
			public ArrayList<String> getNameEmailDetails() {
				list.clear();
				ArrayList<String> emlRecs = new ArrayList<String>();
				HashSet<String> emlRecsHS = new HashSet<String>();
				ContentResolver cr = getContentResolver();
				String[] PROJECTION = new String[] {
						ContactsContract.RawContacts._ID,
						ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.Contacts.PHOTO_ID,
						ContactsContract.CommonDataKinds.Email.DATA,
						ContactsContract.CommonDataKinds.Photo.CONTACT_ID };
				// Sort order: rows whose display name has no "@" come first, then by display name,
				// then by address ignoring case.
				String order = "CASE WHEN "
						+ ContactsContract.Contacts.DISPLAY_NAME
						+ " NOT LIKE '%@%' THEN 1 ELSE 2 END, "
						+ ContactsContract.Contacts.DISPLAY_NAME
						+ ", "
						+ ContactsContract.CommonDataKinds.Email.DATA
						+ " COLLATE NOCASE";
				// Leaves out rows whose address is an empty string.
				String filter = ContactsContract.CommonDataKinds.Email.DATA
						+ " NOT LIKE ''";
				Cursor cur = cr.query(
						ContactsContract.CommonDataKinds.Email.CONTENT_URI,
						PROJECTION, filter, null, order);
				// moveToFirst returns false when the query has no rows, so an empty result leaves
				// list empty.
				if (cur.moveToFirst()) {
					do {
						// Indexes follow PROJECTION: column 1 is the display name and column 3 the
						// email address.
						String name = cur.getString(1);
						String emlAddr = cur.getString(3);
						// skip addresses already seen (case-insensitive)
						if (emlRecsHS.add(emlAddr.toLowerCase())) {
							// A contact whose display name is the address itself or empty would
							// only repeat the address, so the "--" branch is used instead.
							if (!name.equalsIgnoreCase(emlAddr)
									&& !name.equalsIgnoreCase("")) {
								ContactBeaninvite contact = new ContactBeaninvite();
								contact.setName(name);
								contact.setPhoneNo(emlAddr);
								contact.setCheck(false);

								list.add(contact);
							} else {
								ContactBeaninvite contact = new ContactBeaninvite();
								contact.setName("--");
								contact.setPhoneNo(emlAddr);
								contact.setCheck(false);

								list.add(contact);
							}
						}
					} while (cur.moveToNext());
				}

				cur.close();
				return emlRecs;
			}

		});

		// Copies the message to the clipboard, asks the user to paste it, then launches the first
		// matching share activity directly.
		app_share_facebook.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checking the installed package first means the confirm dialog appears only when
				// the target app exists.
				boolean installed = appInstalledOrNot("com.facebook.katana");
				if (installed) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard
							.setText("Hello, \nEPRS Money is now on Google Play Store "
									+ "\n"
									+ "https://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney");
					Toast.makeText(InviteActivity.this,
							"Text is copied and now you can paste it in Facebook.",
							Toast.LENGTH_SHORT).show();

					AlertDialog.Builder alertDialo = new AlertDialog.Builder(
							InviteActivity.this);
					alertDialo.setTitle("Share To Faceebook");
					alertDialo
							.setMessage(
									"Sharing Text is copied allready so after open Facebook just Paste this Text in Message Box and Post it.")
							.setPositiveButton("Share",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent shareIntent = new Intent(
													Intent.ACTION_SEND);
											shareIntent.setType("text/plain");
											shareIntent
													.putExtra(
															android.content.Intent.EXTRA_TEXT,
															"Hello, \nEPRS Money is now on Google Play Store "
																	+ "\n"
																	+ "https://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney");

											// Lists every activity that accepts a plain-text send,
											// so the loop below can pick one by its class name.
											List<ResolveInfo> activityList = v
													.getContext()
													.getPackageManager()
													.queryIntentActivities(
															shareIntent, 0);
											for (ResolveInfo app : activityList) {

												// Entries whose activity class name lacks the marker
												// are skipped; when none matches, the loop ends and
												// nothing starts.
												if (!(app.activityInfo.name)
														.contains("facebook")) {
													continue;
												}

												ActivityInfo activity = app.activityInfo;
												ComponentName name = new ComponentName(
														activity.applicationInfo.packageName,
														activity.name);

												// The explicit component set below fixes which
												// activity opens; the flags start it in a new task
												// and bring an existing task forward.
												shareIntent
														.addCategory(Intent.CATEGORY_LAUNCHER);
												shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
														| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

												shareIntent.setComponent(name);

												v.getContext().startActivity(
														shareIntent);
												break;
											}
										}
									})
							.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});

					AlertDialog alertDial = alertDialo.create();
					alertDial.show();
				} else {
					Toast.makeText(InviteActivity.this,
							"Facebook Not Installed.", Toast.LENGTH_LONG)
							.show();
				}
			}

			// getPackageInfo throws NameNotFoundException for a package that is not installed;
			// that exception is what makes this return false.
			private boolean appInstalledOrNot(String uri) {
				PackageManager packageManager = getPackageManager();
				boolean app_installed = false;
				try {
					packageManager.getPackageInfo(uri,
							PackageManager.GET_ACTIVITIES);
					app_installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					app_installed = false;
				}
				return app_installed;
			}
		});

		// Builds a chooser that offers only the send activities of the checked package, each
		// filled with subject and message text.
		app_share_twitter.setOnClickListener(new OnClickListener() {

			@SuppressLint("DefaultLocale")
			@Override
			public void onClick(View view) {

				boolean installed = appInstalledOrNot("com.twitter.android");
				if (installed) {
					try {
						// Holds one targeted intent per matching activity; the first becomes the
						// chooser's main intent and the rest are passed as initial intents.
						List<Intent> targetedShareIntents = new ArrayList<Intent>();
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("text/plain");
						List<ResolveInfo> resInfo = getPackageManager()
								.queryIntentActivities(share, 0);
						// When no app accepts plain text, nothing is launched and no toast
						// appears.
						if (!resInfo.isEmpty()) {
							for (ResolveInfo info : resInfo) {
								Intent targetedShare = new Intent(
										android.content.Intent.ACTION_SEND);
								targetedShare.setType("text/plain");

								// Matches the package name in either the package or the activity
								// class name, lower-cased, so a mixed-case name still matches.
								if (info.activityInfo.packageName
										.toLowerCase().contains(
												"com.twitter.android")
										|| info.activityInfo.name.toLowerCase()
												.contains(
														"com.twitter.android")) {
									targetedShare.putExtra(
											Intent.EXTRA_SUBJECT, "Share App");
									targetedShare
											.putExtra(Intent.EXTRA_TEXT,
													"Hello, \nEPRS Money is now on Google Play Store "
															+ "\n"
															+ "https://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney");

									targetedShare
											.setPackage(info.activityInfo.packageName);

									targetedShareIntents.add(targetedShare);

								}
							}
							// If no activity matched, remove(0) on the empty list throws, and the
							// catch below reports that as a share error.
							Intent chooserIntent = Intent.createChooser(
									targetedShareIntents.remove(0),
									"Select app to share");
							chooserIntent.putExtra(
									Intent.EXTRA_INITIAL_INTENTS,
									targetedShareIntents
											.toArray(new Parcelable[] {}));

							startActivity(chooserIntent);
						}
					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("twitter error");
						Toast.makeText(InviteActivity.this,
								"Error to share message in Twitter.",
								Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(InviteActivity.this,
							"Twitter Not Installed.", Toast.LENGTH_LONG).show();
				}

			}

			// Same check as the earlier helper, and also prints the result.
			private boolean appInstalledOrNot(String uri) {
				PackageManager packageManager = getPackageManager();
				boolean app_installed = false;
				try {
					packageManager.getPackageInfo(uri,
							PackageManager.GET_ACTIVITIES);
					app_installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					app_installed = false;
				}
				System.out.println("app_installed===" + app_installed);
				return app_installed;
			}
		});

		// Follows the same targeted-chooser steps as the previous handler, for a different
		// package.
		app_share_google_plus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isGooglePlusInstalled()) {
					System.out.println("Google plus installed");
					try {
						List<Intent> targetedShareIntents = new ArrayList<Intent>();
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("text/plain");
						List<ResolveInfo> resInfo = getPackageManager()
								.queryIntentActivities(share, 0);
						if (!resInfo.isEmpty()) {
							for (ResolveInfo info : resInfo) {
								Intent targetedShare = new Intent(
										android.content.Intent.ACTION_SEND);
								targetedShare.setType("text/plain");
								// Same targeting and text as the Twitter share.
								if (info.activityInfo.packageName
										.toLowerCase().contains(
												"com.google.android.apps.plus")
										|| info.activityInfo.name.toLowerCase()
												.contains(
														"com.google.android.apps.plus")) {
									targetedShare.putExtra(
											Intent.EXTRA_SUBJECT, "Share App");
									targetedShare
											.putExtra(Intent.EXTRA_TEXT,
													"Hello, \nEPRS Money is now on Google Play Store "
															+ "\n"
															+ "https://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney");

									targetedShare
											.setPackage(info.activityInfo.packageName);
									targetedShareIntents.add(targetedShare);

								}
							}
							Intent chooserIntent = Intent.createChooser(
									targetedShareIntents.remove(0),
									"Select app to share");
							chooserIntent.putExtra(
									Intent.EXTRA_INITIAL_INTENTS,
									targetedShareIntents
											.toArray(new Parcelable[] {}));

							startActivity(chooserIntent);
						}

					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("google plus error");
						Toast.makeText(InviteActivity.this,
								"Error to share message in Google Plus.",
								Toast.LENGTH_LONG).show();
					}
				} else {
					System.out.println("Google plus not installed");
					Toast.makeText(InviteActivity.this,
							"Google Plus Not Installed.", Toast.LENGTH_LONG)
							.show();
				}
			}

			// getApplicationInfo throws NameNotFoundException for a missing package, which leaves
			// installed false.
			private boolean isGooglePlusInstalled() {
				boolean installed = false;

				try {
					getPackageManager().getApplicationInfo(
							"com.google.android.apps.plus", 0);
					installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					installed = false;
				}
				return installed;
			}

		});

	}

	/**
	 * Sends one plain text message to one number; no sent or delivery intents are passed, so the
	 * result is not reported back.
	 */
	private void sendSMS(String mobileNumber, String message) {

		Log.i("SMS", "mobileNumber>" + mobileNumber + " : message>" + message);
		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage(mobileNumber, null, message, null, null);

	}

	/**
	 * Binds ContactBeaninvite rows to checkbox rows and filters them by name; checkbox state lives
	 * in the beans, so it survives scrolling and filtering.
	 */
	public class AdapterBase extends BaseAdapter {

		private Activity activity;

		private LayoutInflater inflater = null;

		/**
		 * The rows being shown right now; the filter swaps it for a filtered list.
		 */
		private List<ContactBeaninvite> listcont;

		private Filter fRecords;

		/**
		 * The full list the filter searches; set from the same list as listcont, so both start as
		 * the activity's list.
		 */
		private List<ContactBeaninvite> listcont2;

		/**
		 * Only the first list argument is kept, in both fields; later changes to that list appear
		 * in the rows.
		 */
		public AdapterBase(Activity demoActivity,
				List<ContactBeaninvite> listAll, List<ContactBeaninvite> list2) {
			activity = demoActivity;
			listcont = listAll;
			listcont2 = listAll;

			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return listcont.size();
		}

		/**
		 * Returns the position itself, not the bean; code that needs the bean must index listcont.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses recycled rows through the DataHolder in the view's tag, so findViewById runs only
		 * when a row is first inflated.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			DataHolder holder;

			View vi = convertView;

			if (convertView == null) {

				vi = inflater.inflate(R.layout.contactrowshare, null);

				holder = new DataHolder();

				holder.textcontname = (TextView) vi
						.findViewById(R.id.textcontname);
				holder.textcontph = (TextView) vi
						.findViewById(R.id.textcontph);
				holder.checkBoxcont = (CheckBox) vi
						.findViewById(R.id.checkBoxcont);

				vi.setTag(holder);

			} else {
				holder = (DataHolder) vi.getTag();
			}

			// Reads from listcont, so positions refer to the filtered list while a search is
			// active.
			final ContactBeaninvite data = listcont.get(position);

			holder.textcontname.setText("" + data.getName());
			holder.textcontph.setText("" + data.getPhoneNo());

			// detach the old listener before rebinding a recycled row
			holder.checkBoxcont.setOnCheckedChangeListener(null);
			// Setting the box with a listener still attached would fire the recycled row's old
			// listener and change the check on a different bean.
			holder.checkBoxcont.setChecked(data.isCheck());

			// A new listener per bind ties the box to this position's bean, so ticks are written
			// straight into the shared list.
			holder.checkBoxcont
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							data.setCheck(isChecked);
							System.out.println("pos=" + position + "--"
									+ data.getName());
						}
					});

			return vi;

		}

		/**
		 * Creates the filter once and returns the same instance on later calls.
		 */
		public Filter getFilter() {
			if (fRecords == null) {
				fRecords = new RecordFilter();
			}
			return fRecords;
		}

		/**
		 * Matches rows whose name contains the typed text, ignoring case; an empty query restores
		 * the full list.
		 */
		private class RecordFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				System.out.println("filter text====" + constraint);
				if (constraint != null && constraint.length() != 0) {
					List<ContactBeaninvite> fRecords = new ArrayList<ContactBeaninvite>();

					for (ContactBeaninvite s : listcont2) {
						// Upper-casing both sides makes the match case-insensitive; for example
						// "an" matches a name such as "Dana".
						if (s.getName().toUpperCase()
								.contains(constraint.toString().toUpperCase())) {
							fRecords.add(s);
						}
					}

					results.values = fRecords;
					results.count = fRecords.size();
				} else {
					System.out.println("---------No need for filter--------");
					results.values = listcont2;
					results.count = listcont2.size();
				}

				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// Both branches set the shown list to the results and redraw, so no match gives an
				// empty list view.
				if (results.count == 0) {
					System.out.println("if results.count == 0");

					listcont = (List<ContactBeaninvite>) results.values;

					notifyDataSetChanged();
					
				} else {

					System.out.println("else results.count == 0");

					listcont = (List<ContactBeaninvite>) results.values;
					notifyDataSetChanged();

				}
			}

		}

		/**
		 * Caches a row's views in its tag so recycled rows skip the lookups.
		 */
		public class DataHolder {

			TextView textcontname, textcontph;
			CheckBox checkBoxcont;

		}
	}
	
}
