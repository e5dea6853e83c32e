package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ListView;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeScreenActivity extends Activity {
	private static int selectedMenuIndex = -1;
	private XMPPConnection connection;

	private void doRequest(final String mobileNumber,final String message) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			@Override
			public void run() {
				int waited = 0;
				while (waited < 300) {
					try {
						sleep(100);
						waited += 100;
					} catch (InterruptedException e) {
						e.printStackTrace();
						break;
					}
				}
				final android.os.Message grpresp = android.os.Message.obtain();
				final String grptext = "done";
				grpresp.what = 2;
				Bundle b = new Bundle();
				b.putString("text", grptext);
				grpresp.setData(b);
				grpmessageHandler2.sendMessage(grpresp);
			}

			private Handler grpmessageHandler2 = new Handler() {

				public void handleMessage(android.os.Message grpmsg2) {
					super.handleMessage(grpmsg2);

					switch (grpmsg2.what) {

					case 2:
						if (AppUtils.COMM_MODE_SMS == 1) {
							Log.i("doRequest", "Mode :: SMS");
							Log.i("doRequest", "MobileNo :: " + mobileNumber);
							sendSMS(mobileNumber, message);
							progressDialog.dismiss();
						} else if (AppUtils.COMM_MODE_SMS == 2) {
							Log.i("doRequest", "Mode :: GPRS");
							String res = "";
							if(selectedMenuIndex == 60 || selectedMenuIndex == 61||selectedMenuIndex == 62 || selectedMenuIndex == 63||selectedMenuIndex == 64){
								try {
									res = CustomHttpClient.executeHttpGet(message);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else {
								String URL = new String("http://203.0.113.10:1332/SmsRechargeRequest?");
								String parameter = new String("Mob=<mobile_number>&message=<message>&source=GPRSAPP");

								parameter = parameter.replaceAll("<message>", URLEncoder.encode(message));
								parameter = parameter.replaceAll("<mobile_number>", mobileNumber);

								try {
									res = CustomHttpClient.executeHttpGet(URL + parameter);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							System.out.println("res=="+res);
							if (selectedMenuIndex == 5 && AppUtils.COMM_MODE_SMS == 2) {
								System.out.println("res="+res);
								res = res.replace("||", "#");
								System.out.println("res="+res);
								StringBuilder buffer = new StringBuilder();
								List<String> detaillist=new ArrayList<String>();;
								List<String> rechidlist=new ArrayList<String>();;
								String[]	trnxArr = null;
								String[] txnItemsArr = null;
								if(res!=null&&res.indexOf("#")>=0){
									trnxArr =res.split("#");
									System.out.println("trnxArr.length="+trnxArr.length);
									for (int i = 0; i < trnxArr.length -1; i++) {
										buffer = new StringBuilder();
										buffer.append("( "+(i+1)+" )\n");
										trnxArr[i] = trnxArr[i].replace("*", ",");
										System.out.println("trnxArr[i]=" + trnxArr[i]);
										txnItemsArr = trnxArr[i].split("\\"+ ",");
										System.out.println("txnItemsArr.length=" + txnItemsArr.length);
										
										buffer.append(""+txnItemsArr[0]);
										buffer.append("Mobile No : "+txnItemsArr[1]);
										buffer.append("\nOperator : "+txnItemsArr[2]);
										buffer.append("\nAmount : "+txnItemsArr[3]);
										buffer.append("\nTransaction ID : "+txnItemsArr[4]);
										if(txnItemsArr.length>5){
											buffer.append("\nRecharge ID : "+txnItemsArr[5]);
											rechidlist.add(""+txnItemsArr[5].trim());
										}else{
											rechidlist.add("-");
										}
										if(txnItemsArr.length>6){
											buffer.append("\nDate : "+txnItemsArr[6]);
										}
										detaillist.add(buffer.toString());
									}
								}
								getTransactionInfoDialog(rechidlist, detaillist);
							}
							 else if ((selectedMenuIndex == 11 || selectedMenuIndex == 12)&& AppUtils.COMM_MODE_SMS == 2) {
								StringBuilder buffer1 = new StringBuilder();
								String[] trnxArr = null;
								String[] txnItemsArr = null;
								if(res!=null&&res.indexOf("</br>")>=0){									
									trnxArr = res.split("</br>");
									for (int i = 0; i < trnxArr.length -1; i++) {
										buffer1.append("\n( "+(i+1)+" )\n");
										txnItemsArr = trnxArr[i].split("\\"+ ",");
										if(txnItemsArr.length==7){
											buffer1.append("Amount : "+txnItemsArr[0]);
											buffer1.append("\nCurrent Amt : "+txnItemsArr[1]);
											buffer1.append("\nTrans.Type : "+txnItemsArr[2]);
											buffer1.append("\nUserName : "+txnItemsArr[3]);
											buffer1.append("\nPaymentType : "+txnItemsArr[4]);
											buffer1.append("\nDate-time : "+txnItemsArr[5]);
											buffer1.append("\nRemark : "+txnItemsArr[6]);				
										}else if(txnItemsArr.length>0){
											buffer1.append("Amount : "+txnItemsArr[0]);
											buffer1.append("\nCurrent Amt : "+txnItemsArr[1]);
											buffer1.append("\nTrans.Type : "+txnItemsArr[2]);
											buffer1.append("\nUserName : "+txnItemsArr[3]);
											buffer1.append("\nPaymentType : "+txnItemsArr[4]);
											buffer1.append("\nDate-time : "+txnItemsArr[5]);
											buffer1.append("\nRemark : ");	
										}
										if(i+1<trnxArr.length)buffer1.append("\n---------------------------");
									}
									res = buffer1.toString();
								}
								res = res.replace("</br>", "\n------------------------\n");
								getInfoDialog(res);
							} else if (selectedMenuIndex == 10 && AppUtils.COMM_MODE_SMS == 2) {
								if(res!=null&&!res.equalsIgnoreCase("")){
									if(res.contains("New PIN of MobileNo")){
										String newpin=res.substring(res.indexOf("is"),res.length()).trim();
										newpin=newpin.replace("is", "").replace("i", "").replace("s", "").trim();
										if(newpin.length()>1){
											SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).edit();
											editor.putString("pin", newpin);
											editor.commit();
											AppUtils.RECHARGE_REQUEST_PIN=newpin;
										}
									}
								}
								res = res.replace("</br>", "\n------------------------\n");
								getInfoDialog(res);
							}else if (selectedMenuIndex == 60) {
								List<PayListBean> plblist=new ArrayList<PayListBean>();
								plblist.clear();
								if(res!=null&&res.contains("[")){
									try {
										res=res.substring(1, res.length()-1);
										JSONArray ja=new JSONArray(res);
										for (int i = 0; i < ja.length(); i++) {
											JSONObject jo=(JSONObject) ja.get(i);	
											PayListBean plb=new PayListBean();
											plb.setDate(jo.getString("Date"));											
											plb.setOpenBalance(jo.getString("OpenBalance"));	
											plb.setCloseBalance(jo.getString("CloseBalance"));	
											plb.setRechargeMinus(jo.getString("RechargeMinus"));	
											plb.setPaymentPlus(jo.getString("PaymentPlus"));	
											plb.setPaymentMinus(jo.getString("PaymentMinus"));
											plb.setRevertPlus(jo.getString("RevertPlus"));														
											plb.setRevertMinus(jo.getString("RevertMinus"));														
											plb.setRefundPlus(jo.getString("RefundPlus"));														
											plb.setRefundMinus(jo.getString("RefundMinus"));														
											plblist.add(plb);
										}
									} catch (Exception e) {}
								}
								if(plblist.size()>0){
									final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
									dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									dialog2.requestWindowFeature(dialog2.getWindow().FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_last_trns,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									TansAdapter22 adapter12 = new TansAdapter22(HomeScreenActivity.this,plblist);
									ListViewlasttrns.setAdapter(adapter12);
									adapter12.notifyDataSetChanged();	
								}else{
									getInfoDialog("Data Not Available.");
								}
								
							} else if (selectedMenuIndex == 61) {
								List<DetailListBean> plblist=new ArrayList<DetailListBean>();
								plblist.clear();
								if(res!=null&&res.contains("[")){
									try {
										res=res.substring(1, res.length()-1);
										JSONArray ja=new JSONArray(res);
										for (int i = 0; i < ja.length(); i++) {
											JSONObject jo=(JSONObject) ja.get(i);	
											DetailListBean plb=new DetailListBean();
											plb.setDate(jo.getString("Date"));											
											plb.setDebit(jo.getString("Debit"));	
											plb.setCredit(jo.getString("Credit"));	
											plb.setBalance(jo.getString("Balance"));	
											plb.setType(jo.getString("Type"));	
											plb.setAgainst(jo.getString("Against"));
											plb.setRechargeId(jo.getString("RechargeId"));														
											plb.setRechargeDetail(jo.getString("RechargeDetail"));														
											plblist.add(plb);
										}
									} catch (Exception e) {}
								}
								if(plblist.size()>0){
									final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
									dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									dialog2.requestWindowFeature(dialog2.getWindow().FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_detaillist,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									TansAdapter2200 adapter12 = new TansAdapter2200(HomeScreenActivity.this,plblist);
									ListViewlasttrns.setAdapter(adapter12);
									adapter12.notifyDataSetChanged();	
								}else{
									getInfoDialog("Data Not Available.");
								}								
							}else if (selectedMenuIndex == 62) {
								List<rechargeListBean> plblist=new ArrayList<rechargeListBean>();
								plblist.clear();
								if(res!=null&&res.contains("[")){
									try {
										JSONArray ja=new JSONArray(res);
										for (int i = 0; i < ja.length(); i++) {
											JSONObject jo=(JSONObject) ja.get(i);	
											rechargeListBean plb=new rechargeListBean();
											
											plb.setAutono(jo.getString("autono"));														
											plb.setMob(jo.getString("mob"));	
											plb.setSer(jo.getString("ser"));	
											plb.setSertyp(jo.getString("sertyp"));
											plb.setAmt(jo.getString("amt"));
											plb.setSts(jo.getString("sts"));														
											plb.setTxid(jo.getString("txid"));														
											plb.setUsr(jo.getString("usr"));	
											// the server sends the time as "...(<millis>+<offset>)..."
											String dtt=jo.getString("curtimr");
											Long ti=Long.parseLong(dtt.substring(dtt.indexOf("(")+1,dtt.indexOf("+")).trim());
											Date date=new Date(ti);
											Calendar cal = new GregorianCalendar();
											SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss aa");
											sdf.setCalendar(cal);
											cal.setTime(date);
											plb.setCurtimr(sdf.format(date));
											plblist.add(plb);
										}
									} catch (Exception e) {}
								}
								if(plblist.size()>0){
									final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
									dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									dialog2.requestWindowFeature(dialog2.getWindow().FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_rechargelist,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									TansAdapter5500 adapter12 = new TansAdapter5500(HomeScreenActivity.this,plblist);
									ListViewlasttrns.setAdapter(adapter12);
									adapter12.notifyDataSetChanged();	
								}else{
									getInfoDialog("Data Not Available.");
								}
							}else if (selectedMenuIndex == 63) {
								List<refundListBean> plblist=new ArrayList<refundListBean>();
								plblist.clear();
								if(res!=null&&res.contains("[")){
									try {
										res=res.substring(1, res.length()-1);
										JSONArray ja=new JSONArray(res);
										for (int i = 0; i < ja.length(); i++) {
											JSONObject jo=(JSONObject) ja.get(i);	
											refundListBean plb=new refundListBean();
											plb.setPaymentType(jo.getString("PaymentType"));											
											plb.setCreditType(jo.getString("CreditType"));	
											plb.setAmount(jo.getString("Amount"));														
											plb.setCurrentBalance(jo.getString("CurrentBalance"));	
											plb.setRechargeId(jo.getString("RechargeId"));
											plb.setCreatedDate(jo.getString("CreatedDate").replace("T", " "));														
											plb.setRemark(jo.getString("Remark"));														
											plblist.add(plb);
										}
									} catch (Exception e) {}
								}
								if(plblist.size()>0){
									final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
									dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									dialog2.requestWindowFeature(dialog2.getWindow().FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_refundlist,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									TansAdapter7700 adapter12 = new TansAdapter7700(HomeScreenActivity.this,plblist);
									ListViewlasttrns.setAdapter(adapter12);
									adapter12.notifyDataSetChanged();	
								}else{
									getInfoDialog("Data Not Available.");
								}
								
							}else if (selectedMenuIndex == 64) {
								List<topupListBean> plblist=new ArrayList<topupListBean>();
								plblist.clear();
								if(res!=null&&res.contains("[")){
									try {
										res=res.substring(1, res.length()-1);
										JSONArray ja=new JSONArray(res);
										for (int i = 0; i < ja.length(); i++) {
											JSONObject jo=(JSONObject) ja.get(i);	
											topupListBean plb=new topupListBean();
											
											plb.setDate(jo.getString("Date"));											
											plb.setUName(jo.getString("UName"));	
											plb.setPaymentType(jo.getString("PaymentType"));														
											plb.setCreditType(jo.getString("CreditType"));
											plb.setAmount(jo.getString("Amount"));
											plb.setCrName(jo.getString("CrName"));														
											plb.setDrName(jo.getString("DrName"));														
											plb.setBeforeBalance(jo.getString("BeforeBalance"));	
											plb.setAfterBalance(jo.getString("AfterBalance"));														
											plblist.add(plb);
										}
									} catch (Exception e) {}
								}
								if(plblist.size()>0){
									final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
									dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									dialog2.requestWindowFeature(dialog2.getWindow().FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_topuplist,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									TansAdapter8800 adapter12 = new TansAdapter8800(HomeScreenActivity.this,plblist);
									ListViewlasttrns.setAdapter(adapter12);
									adapter12.notifyDataSetChanged();	
								}else{
									getInfoDialog("Data Not Available.");
								}
								
							}
							else {
								res = res.replace("</br>", "\n------------------------\n");
								getInfoDialog(res);
							}
							progressDialog.dismiss();
						}else if (AppUtils.COMM_MODE_SMS == 3) {
							SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
							String recusnm = sharedPrefs.getString("gtalkrecipient", AppUtils.GTALK_ID);
							if (recusnm.length() <= 11){
								getInfoDialog("Please enter valid Recipient UserId.");
							}else{
								String usernm = sharedPrefs.getString("gtalkuser", "");
								String passwo = sharedPrefs.getString("gtalkpass", "");
								
								if (usernm.length() < 11 || passwo.length() < 3){
									getInfoDialog("Please enter valid User UserId/Password.");
								}else{
									if (connection != null) {
										try {
											System.out.println("Sending text ["+ message + "] to [" + recusnm + "]");
											Message msg = new Message(recusnm,Message.Type.chat);
											msg.setBody(message);
											connection.sendPacket(msg);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}else{
										getInfoDialog("You are not Login in Gtalk.");
									}
								}
							}
							progressDialog.dismiss();
						}
						break;
					}
				}
			};
		}.start();
	}

}
