package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreenActivity extends Activity {

	private Context cont;

	// Looks up the operator and circle of a mobile number, then loads that operator's
	// recharge plans, sorts them into categories and shows them in a dialog list.
	protected void getOperatorPlan(final CharSequence mobno) {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		new Thread() {
			String mobn = mobno.toString();
			String response = "";
			String circle = "";
			String circlename = "";
			// The number goes into the path, e.g. 9876543210 gives .../mapping/V/9876543210.
			String urloperator = "https://www.freecharge.in/rest/operators/mapping/V/<mobno>"
					.replaceAll("<mobno>", mobn);
			android.os.Message grpresp = android.os.Message.obtain();

			// Built while the thread object is constructed, so this Handler binds to the Looper of
			// the thread that calls getOperatorPlan. handleMessage therefore runs on that thread,
			// not on the worker, which the dialog and toasts below depend on.
			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(android.os.Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						if (!response.equalsIgnoreCase("")) {
							System.out.println("item selected3434===" + response);
							// The operator and circle IDs from the first lookup fill the path of
							// the plans request.
							String planurl = "https://www.freecharge.in/rest/plans/<opr>/<cir>/Mobile"
									.replaceAll("<opr>", response).replaceAll(
											"<cir>", circle);
							System.out.println("planurl====" + planurl);

							String[][] plan3darray = new String[][] {};
							List<String> plantypelist = new ArrayList<String>();

							try {
								String resp = CustomHttpClient
										.executeHttpGet(planurl);
								JSONObject jo1 = new JSONObject(resp);
								JSONArray ja = jo1.getJSONArray("ALL_RECHARGE_PLANS");
								plan3darray = new String[ja.length()][5];
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = (JSONObject) ja.get(i);

									String type = "";
									// The test is on the whole serialized object, not on the key
									// alone. A plan without the field keeps an empty string.
									if (jo.toString().contains("name")) {
										type = jo.getString("name").trim();
									}
									// Keeps only the text after the first slash, e.g. "Data/2G"
									// becomes "2G". Categories other than the five tab labels are
									// still collected, but their plans are never shown.
									if (type.contains("/")) {
										type = type.substring(type
												.indexOf("/") + 1,
												type.length());
									}

									if (!plantypelist.contains(type)) {
										plantypelist.add(type);
									}

									String talktime = "";
									if (jo.toString().contains("talktime")) {
										talktime = jo.getString("talktime")
												.trim();
									}

									String validity = "";
									if (jo.toString().contains("validity")) {
										validity = jo.getString("validity")
												.trim();
									}

									String value = "";
									if (jo.toString().contains("amount")) {
										value = jo.getString("amount").trim();
									}

									String details = "";
									if (jo.toString().contains("description")) {
										details = jo.getString("description")
												.trim();
									}

									// A description mentioning Full Talktime overrides the plan's
									// own category and adds that tab, even if no plan is named
									// that way.
									if (details.contains("Full Talktime")) {
										if (!plantypelist
												.contains("Full Talktime")) {
											plantypelist.add("Full Talktime");
											plan3darray[i][0] = "Full Talktime";
										} else {
											plan3darray[i][0] = "Full Talktime";
										}
									} else {
										plan3darray[i][0] = type;
									}

									plan3darray[i][1] = talktime;
									plan3darray[i][2] = validity;
									plan3darray[i][3] = value;
									plan3darray[i][4] = details;

								}
							} catch (MalformedURLException e) {
								// Any failure discards the rows parsed so far. Every row that
								// reaches the split below therefore has all five columns set, so
								// the equals calls never meet null.
								plan3darray = new String[][] {};
								e.printStackTrace();
							} catch (IOException e) {
								plan3darray = new String[][] {};
								e.printStackTrace();
							} catch (JSONException e) {
								plan3darray = new String[][] {};
								e.printStackTrace();
							} catch (Exception e) {
								plan3darray = new String[][] {};
								e.printStackTrace();
							}
							System.out.println("plantypelist===" + plantypelist);

							// An empty array covers both a failed request and a response with no
							// plans, and both show the same toast.
							if (plan3darray.length > 0) {

								final Dialog viewDialog112 = new Dialog(
										HomeScreenActivity.this.cont);
								// 2 is FLAG_DIM_BEHIND, which dims the activity behind the dialog.
								viewDialog112.getWindow().setFlags(2, 2);
								// Android requires window features to be requested before
								// setContentView.
								viewDialog112
										.requestWindowFeature(Window.FEATURE_NO_TITLE);
								// Colour 0 is fully transparent, so only the inflated layout's own
								// background shows.
								viewDialog112.getWindow().setBackgroundDrawable(
										new ColorDrawable(0));

								LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.cont
										.getSystemService("layout_inflater");
								View dialogView112 = lin1.inflate(
										R.layout.planlist, null);

								viewDialog112.setContentView(dialogView112);

								// The dialog takes 95% by 93% of the activity window, truncated to
								// int. For example, 1080×1920 gives 1026×1785.
								viewDialog112
										.getWindow()
										.setLayout(
												(int) (HomeScreenActivity.this
														.getWindow().peekDecorView().getWidth() * 0.95),
												(int) (HomeScreenActivity.this
														.getWindow().peekDecorView().getHeight() * 0.93));
								viewDialog112.show();
								final ListView ListViewplan = (ListView) dialogView112
										.findViewById(R.id.ListViewplan);

								final TextView textopcir = (TextView) dialogView112
										.findViewById(R.id.textopcir);

								final TextView texttop = (TextView) dialogView112
										.findViewById(R.id.texttop);
								final TextView texttopup = (TextView) dialogView112
										.findViewById(R.id.texttopup);
								final TextView text2g = (TextView) dialogView112
										.findViewById(R.id.text2g);
								final TextView text3g = (TextView) dialogView112
										.findViewById(R.id.text3g);
								final TextView textmpp = (TextView) dialogView112
										.findViewById(R.id.textmpp);
								
								textopcir.setText(""
										+ circlename);

								// Only categories present in the response get their tab made
								// visible here.
								for (int i = 0; i < plantypelist.size(); i++) {

									String typ = (String) plantypelist.get(i);

									if (typ.equals("Topup")) {
										texttop.setVisibility(View.VISIBLE);
									} else if (typ.equals("Full Talktime")) {
										texttopup.setVisibility(View.VISIBLE);
									} else if (typ.equals("2G")) {
										text2g.setVisibility(View.VISIBLE);
									} else if (typ.equals("3G")) {
										text3g.setVisibility(View.VISIBLE);
									} else if (typ.equals("Other")) {
										textmpp.setVisibility(View.VISIBLE);
									}
								}

								List<String> top = new ArrayList<String>();
								List<String> topup = new ArrayList<String>();
								List<String> g2 = new ArrayList<String>();
								List<String> g3 = new ArrayList<String>();
								List<String> mpplan = new ArrayList<String>();

								// This first pass counts rows per category so each array below can
								// be sized exactly. The copy passes keep the response order.
								for (int i = 0; i < plan3darray.length; i++) {

									String tp = plan3darray[i][0];
									if (tp.equals("Topup")) {
										top.add(tp);
									} else if (tp.equals("Full Talktime")) {
										topup.add(tp);
									} else if (tp.equals("2G")) {
										g2.add(tp);
									} else if (tp.equals("3G")) {
										g3.add(tp);
									} else if (tp.equals("Other")) {
										mpplan.add(tp);
									}

								}

								final String[][] top3darray = new String[top.size()][5];
								final String[][] topup3darray = new String[topup
										.size()][5];
								final String[][] g2darray = new String[g2
										.size()][5];
								final String[][] g3darray = new String[g3
										.size()][5];
								final String[][] mpplandarray = new String[mpplan
										.size()][5];

								int cstop = 0, csttopup = 0, cstg2 = 0, cstg3 = 0, cstmp = 0;

								for (int j = 0; j < plan3darray.length; j++) {
									if (plan3darray[j][0].equals("Topup")) {

										top3darray[cstop][0] = plan3darray[j][0];
										top3darray[cstop][1] = plan3darray[j][1];
										top3darray[cstop][2] = plan3darray[j][2];
										top3darray[cstop][3] = plan3darray[j][3];
										top3darray[cstop][4] = plan3darray[j][4];
										cstop++;
									}
								}
								for (int j = 0; j < plan3darray.length; j++) {
									if (plan3darray[j][0].equals("Full Talktime")) {

										topup3darray[csttopup][0] = plan3darray[j][0];
										topup3darray[csttopup][1] = plan3darray[j][1];
										topup3darray[csttopup][2] = plan3darray[j][2];
										topup3darray[csttopup][3] = plan3darray[j][3];
										topup3darray[csttopup][4] = plan3darray[j][4];
										csttopup++;
									}
								}

								for (int j = 0; j < plan3darray.length; j++) {
									if (plan3darray[j][0].equals("2G")) {

										g2darray[cstg2][0] = plan3darray[j][0];
										g2darray[cstg2][1] = plan3darray[j][1];
										g2darray[cstg2][2] = plan3darray[j][2];
										g2darray[cstg2][3] = plan3darray[j][3];
										g2darray[cstg2][4] = plan3darray[j][4];
										cstg2++;
									}
								}
								for (int j = 0; j < plan3darray.length; j++) {
									if (plan3darray[j][0].equals("3G")) {

										g3darray[cstg3][0] = plan3darray[j][0];
										g3darray[cstg3][1] = plan3darray[j][1];
										g3darray[cstg3][2] = plan3darray[j][2];
										g3darray[cstg3][3] = plan3darray[j][3];
										g3darray[cstg3][4] = plan3darray[j][4];
										cstg3++;
									}
								}
								// Rows whose description holds "Full Talktime" were already
								// relabelled in column 0, so no "Other" row contains it. This
								// check never skips a row, and cstmp ends equal to mpplandarray's
								// length.
								for (int j = 0; j < plan3darray.length; j++) {
									if (plan3darray[j][0].equals("Other")) {
										if (!plan3darray[j][4]
												.contains("Full Talktime")) {

											mpplandarray[cstmp][0] = plan3darray[j][0];
											mpplandarray[cstmp][1] = plan3darray[j][1];
											mpplandarray[cstmp][2] = plan3darray[j][2];
											mpplandarray[cstmp][3] = plan3darray[j][3];
											mpplandarray[cstmp][4] = plan3darray[j][4];
											cstmp++;
										}
									}
								}

								// When the dialog opens, the first non-empty category is
								// highlighted and listed, in the order Topup, Full Talktime, 2G,
								// 3G, Other. If none match, the list starts empty.
								if (top3darray.length > 0) {
									texttop.setBackgroundColor(Color.LTGRAY);
									final PlanAdapter adapterplan = new PlanAdapter(
											HomeScreenActivity.this.cont,
											top3darray);
									ListViewplan.setAdapter(adapterplan);
									adapterplan.notifyDataSetChanged();
								} else if (topup3darray.length > 0) {
									texttopup.setBackgroundColor(Color.LTGRAY);
									final PlanAdapter adapterplan = new PlanAdapter(
											HomeScreenActivity.this.cont,
											topup3darray);
									ListViewplan.setAdapter(adapterplan);
									adapterplan.notifyDataSetChanged();
								} else if (g2darray.length > 0) {
									text2g.setBackgroundColor(Color.LTGRAY);
									final PlanAdapter adapterplan = new PlanAdapter(
											HomeScreenActivity.this.cont,
											g2darray);
									ListViewplan.setAdapter(adapterplan);
									adapterplan.notifyDataSetChanged();
								} else if (g3darray.length > 0) {
									text3g.setBackgroundColor(Color.LTGRAY);
									final PlanAdapter adapterplan = new PlanAdapter(
											HomeScreenActivity.this.cont,
											g3darray);
									ListViewplan.setAdapter(adapterplan);
									adapterplan.notifyDataSetChanged();
								} else if (mpplandarray.length > 0) {
									textmpp.setBackgroundColor(Color.LTGRAY);
									final PlanAdapter adapterplan = new PlanAdapter(
											HomeScreenActivity.this.cont,
											mpplandarray);
									ListViewplan.setAdapter(adapterplan);
									adapterplan.notifyDataSetChanged();
								}

								// Each tab highlights itself, resets the other four to white and
								// swaps in its own rows. An empty category shows an empty list.
								texttop.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										
										texttop.setBackgroundColor(Color.LTGRAY);
										texttopup.setBackgroundColor(Color.WHITE);
										text2g.setBackgroundColor(Color.WHITE);
										text3g.setBackgroundColor(Color.WHITE);
										textmpp.setBackgroundColor(Color.WHITE);
										final PlanAdapter adapterplan = new PlanAdapter(
												HomeScreenActivity.this.cont,
												top3darray);
										ListViewplan.setAdapter(adapterplan);
										adapterplan.notifyDataSetChanged();

									}
								});

								texttopup
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												texttop.setBackgroundColor(Color.WHITE);
												texttopup.setBackgroundColor(Color.LTGRAY);
												text2g.setBackgroundColor(Color.WHITE);
												text3g.setBackgroundColor(Color.WHITE);
												textmpp.setBackgroundColor(Color.WHITE);
												final PlanAdapter adapterplan = new PlanAdapter(
														HomeScreenActivity.this.cont,
														topup3darray);
												ListViewplan
														.setAdapter(adapterplan);
												adapterplan
														.notifyDataSetChanged();

											}
										});

								text2g.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										texttop.setBackgroundColor(Color.WHITE);
										texttopup.setBackgroundColor(Color.WHITE);
										text2g.setBackgroundColor(Color.LTGRAY);
										text3g.setBackgroundColor(Color.WHITE);
										textmpp.setBackgroundColor(Color.WHITE);
										final PlanAdapter adapterplan = new PlanAdapter(
												HomeScreenActivity.this.cont,
												g2darray);
										ListViewplan.setAdapter(adapterplan);
										adapterplan.notifyDataSetChanged();
									}
								});

								text3g.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										texttop.setBackgroundColor(Color.WHITE);
										texttopup.setBackgroundColor(Color.WHITE);
										text2g.setBackgroundColor(Color.WHITE);
										text3g.setBackgroundColor(Color.LTGRAY);
										textmpp.setBackgroundColor(Color.WHITE);
										final PlanAdapter adapterplan = new PlanAdapter(
												HomeScreenActivity.this.cont,
												g3darray);
										ListViewplan.setAdapter(adapterplan);
										adapterplan.notifyDataSetChanged();
									}
								});

								textmpp.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										texttop.setBackgroundColor(Color.WHITE);
										texttopup.setBackgroundColor(Color.WHITE);
										text2g.setBackgroundColor(Color.WHITE);
										text3g.setBackgroundColor(Color.WHITE);
										textmpp.setBackgroundColor(Color.LTGRAY);
										final PlanAdapter adapterplan = new PlanAdapter(
												HomeScreenActivity.this.cont,
												mpplandarray);
										ListViewplan.setAdapter(adapterplan);
										adapterplan.notifyDataSetChanged();
									}
								});

							} else {
								Toast.makeText(
										cont,
										"Sorry!!!\nTariff Plans not available for this Operator.",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(
									cont,
									"Sorry!!!\nTariff Plans not available for this Operator.",
									Toast.LENGTH_LONG).show();
						}
						// Reached after both the dialog and the toast branches, so the progress
						// dialog closes either way.
						progressDialog.dismiss();
					}
				}
			};

			@Override
			public void run() {
				try {
					// Set before anything that can throw, so every path, success or any exception,
					// sends a message with what 2 and reaches the progress dialog's dismiss.
					grpresp.what = 2;
					String resp = CustomHttpClient.executeHttpGet(urloperator);

					JSONObject jo = new JSONObject(resp);
					JSONArray ja = jo.getJSONArray("prefixData");
					// Only the last prefixData entry is kept. An empty array leaves response
					// empty, which the handler reports as plans not available.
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
					// Clearing all three fields sends the handler to the "not available" branch
					// instead of building a plan URL from partial data. The other catches do the
					// same.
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
				} catch (Exception e) {
					response = "";
					circle = "";
					circlename = "";
					Bundle b = new Bundle();
					b.putString("text", response);
					grpresp.setData(b);
					e.printStackTrace();
				}
				System.out.println(response + "-" + circle);
				grpmessageHandler2.sendMessage(grpresp);
			}
		}.start();
	}
}
