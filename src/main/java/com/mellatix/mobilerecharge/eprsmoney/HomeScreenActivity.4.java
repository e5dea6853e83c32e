package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class HomeScreenActivity extends Activity {

	private static int selectedMenuIndex = -1;

	private Context cont;
	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;

	private EditText editText60;
	private EditText editText61;
	private ImageView imgView;
	private Dialog myDialog;
	private Spinner commonSpinner;

	static final String[] SMScommands = { "", "", "", "", "CB", "CR",
			"status", "com", "comstatus", "rpin", "Chgpin" };

	static final String[] GPRScommands = { "Rr", "DTH", "Stv", "PP", "Bal",
			"Last25", "Status", "com", "comstatus", "Rstpin", "Chgpin",
			"crlist", "drlist" };

	static final String[] offerProviderArrayShortCode = { "RCO", "RAO", "DAO",
			"RBO", "DDO", "RDO", "RIO", "MTO", "RRO", "DBO", "DSO", "DTO",
			"RUO", "REO", "DHO", "RVO", "RLO", "MLO" };

	private void getDistributor() {
		String[] reportmenu = { "Downline Balance", "Payment Transfer","Revert Payment", "New Registration",
				"Retailer List", "Active User", "Deactive User", "Check User"};
		Integer[] reportmenuimages = { R.drawable.balanceinquiry,R.drawable.paymenttransfer,R.drawable.paymentrevart,R.drawable.createuser,R.drawable.childlist,R.drawable.activeuser,R.drawable.deactiveuser,R.drawable.checkuser };
		reportmenu = AppUtils.arrayToString(reportmenu).split(",");
		final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);  
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater112 = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView112 = inflater112.inflate(R.layout.homegridsubmenu, null);
			viewDialog112.setContentView(dialogView112);
			viewDialog112.getWindow()
					.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			viewDialog112.show();
			TextView textViewtitlesubmenu = (TextView) dialogView112.findViewById(R.id.textViewtitlesubmenu);
			
			GridView gvsub = (GridView) dialogView112.findViewById(R.id.gridView1submenu);
			textViewtitlesubmenu.setText("Only For Distributor");
			MenuArrayAdapterSub maasub = new MenuArrayAdapterSub(
					getApplicationContext(), reportmenu,reportmenuimages, "");
			gvsub.setAdapter(maasub);
			maasub.notifyDataSetChanged();
			gvsub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					if(position==0){
						selectedMenuIndex = 25;
						viewDialog112.dismiss();
						String phchild="";
						getChildBalance(phchild);
					}else if(position==1){
						selectedMenuIndex =26;
						viewDialog112.dismiss();
						String phchild="";
						getPaymentDialog(phchild);
					}else if(position==2){
						selectedMenuIndex =27;
						viewDialog112.dismiss();
						String phchild="";
						getPaymentDialog(phchild);
					}else if(position==3){
						selectedMenuIndex =29;
						viewDialog112.dismiss();
						if(AppUtils.COMM_MODE_SMS == 2){
							getCreateUserDialogGPRS();
						}else{
							getCreateUserDialog();	
						}
					}else if(position==4){
						if(AppUtils.COMM_MODE_SMS == 2){
							selectedMenuIndex =100;
							viewDialog112.dismiss();
							chilListMethod();
						}else{
							getInfoDialog("This function is only for GPRS Mode.");
						}
					}else if(position==5){
						if(AppUtils.COMM_MODE_SMS == 2){
							selectedMenuIndex =55;
							viewDialog112.dismiss();
							String phchild="";
							getChildBalance(phchild);
						}else{
							getInfoDialog("This function is only for GPRS Mode.");
						}
					}else if(position==6){
						if(AppUtils.COMM_MODE_SMS == 2){
							selectedMenuIndex =56;
							viewDialog112.dismiss();
							String phchild="";
							getChildBalance(phchild);
						}else{
							getInfoDialog("This function is only for GPRS Mode.");
						}
					}else if(position==7){
						if(AppUtils.COMM_MODE_SMS == 2){
							selectedMenuIndex =57;
							viewDialog112.dismiss();
							String phchild="";
							getChildBalance(phchild);
						}else{
							getInfoDialog("This function is only for GPRS Mode.");
						}
					}
				}

			});
		}
	
	
	
	
	protected void chilListMethod() {
		String response="";
		final List<ChildNameBean> chldlist=new ArrayList<ChildNameBean>();
		
		String msg33="getChildName "+AppUtils.RECHARGE_REQUEST_PIN; 
		String URL3 = new String("http://203.0.113.10:1332/SmsRechargeRequest?");
		String parameter33 = new String("Mob=<mobile_number>&message=<message>&source=GPRSAPP");
		parameter33 = parameter33.replaceAll("<message>",URLEncoder.encode(msg33));
		parameter33 = parameter33.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);

		
		System.out.println(URL3); 
		try
        {
        	
				String 	res = CustomHttpClient.executeHttpGet(URL3+parameter33);
				response=res.toString();
				System.out.println("child="+response);
		        	        
        }catch(Exception e){
        	response="";
              e.printStackTrace();	
              }
		
		if(response!=null && !response.equals("")){
			
			response=response.replace("||", "#");
				
				
				if(response.contains("#")){
					chldlist.clear();
					// each entry has the form "name(phone)"
					String[] charr=response.split("#");
					for(int i=0;i<charr.length-1;i++){
						String nm=charr[i].trim().substring(0,charr[i].indexOf("(")).trim();
						String ph=charr[i].trim().substring(charr[i].indexOf("(")+1,charr[i].indexOf(")")).trim();
						System.out.println(nm+"="+ph);
						if(Pattern.matches("[a-zA-Z]+", ph) || ph.length()<=2){
						}else{
							ChildNameBean chb=new ChildNameBean();
							chb.setName1(nm);
							chb.setPhoneNo1(ph);
							chldlist.add(chb);
						}
						
						}
				}
		}
		
		

		if(chldlist.size()>0){
			final Dialog dialog2 = new Dialog(this);
			dialog2.getWindow();
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog2.setContentView(R.layout.contactsearch);
		
			
			dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			ListView ListView01=(ListView) dialog2.findViewById(R.id.ListView01);
			
				TansAdapter2 adapter2=new TansAdapter2(this, chldlist);
						
				ListView01.setAdapter(adapter2);
				adapter2.notifyDataSetChanged();
								
			ListView01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					String phn="";
					 ChildNameBean chbn = chldlist.get(position);
					 phn=chbn.getPhoneNo1().trim();
					 
					 if(phn.length()<=9){
							Toast.makeText(cont, "Invalid Mobile No.", Toast.LENGTH_SHORT).show();
							
						}else{
							phn=phn.substring(phn.length()-10);
							
							dialog2.dismiss();
							final String phchild=phn;
					
							
				
							
					String[] reportmenu = {"Payment Transfer", "Revert Payment", "Downline Balance"};
					Integer[] reportmenuimages = { R.drawable.paymenttransfer,R.drawable.paymentrevart,R.drawable.balanceinquiry};
					reportmenu = AppUtils.arrayToString(reportmenu).split(",");
					final Dialog viewDialog112 = new Dialog(HomeScreenActivity.this);
					viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);  
					viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
						LayoutInflater inflater112 = (LayoutInflater) HomeScreenActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View dialogView112 = inflater112.inflate(R.layout.homegridsubmenu, null);
						viewDialog112.setContentView(dialogView112);
						viewDialog112.getWindow()
								.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

						viewDialog112.show();
						TextView textViewtitlesubmenu = (TextView) dialogView112.findViewById(R.id.textViewtitlesubmenu);
						
						GridView gvsub = (GridView) dialogView112.findViewById(R.id.gridView1submenu);
						textViewtitlesubmenu.setText("Retailer List");
						MenuArrayAdapterSub maasub = new MenuArrayAdapterSub(
								HomeScreenActivity.this, reportmenu,reportmenuimages, "");
						gvsub.setAdapter(maasub);
						maasub.notifyDataSetChanged();
						gvsub.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view,
													int position, long id) {
								if(position==0){
									selectedMenuIndex =26;
									viewDialog112.dismiss();
									getPaymentDialog(phchild);
								}else if(position==1){
									selectedMenuIndex =27;
									viewDialog112.dismiss();
									getPaymentDialog(phchild);
								}else if(position==2){
									selectedMenuIndex =25;
									viewDialog112.dismiss();
									getChildBalance(phchild);
								}
							}

						});
				}
				}

			});
			dialog2.show();
		}else{
			getInfoDialog("Data Not Available.");
		}
	
		
	}
	private void getResetPinDialog() {
		myDialog = getMyDialog("", "");
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		imgView = getImgView();
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1);

		tableRow1.addView(getTextView("To Mobile No "));

		tableRow1.addView(editText1);
		tableRow1.addView(imgView);

		imgView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				FetchFromContact(editText1);

			}
		});

		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				8) });
		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2);

		tableRow2.addView(getTextView("Your PIN "));

		tableRow2.addView(editText2);

		myDialog.show();
	}

	private String getCommandString(String selectedoperatorname,
			String selectedoperatorshort) {
		String command = "";
		final String COMMAND_SEPERATOR = " ";

		int spinnerSelection = 0;
		String value1 = "";
		String value2 = "";
		String value3 = "";
		String value4 = "";	
		String value60 = "";
		String value61 = "";
		
		if (commonSpinner != null) {
			spinnerSelection = commonSpinner.getSelectedItemPosition();
		}

		if (editText1 != null) {

			value1 = editText1.getText().toString();
		}
		if (editText2 != null) {

			value2 = editText2.getText().toString();
		}

		if (editText3 != null) {

			value3 = editText3.getText().toString();
		}

		if (editText4 != null) {

			value4 = editText4.getText().toString();
		}
		
		if (editText60 != null) {

			value60 = editText60.getText().toString();
		}

		if (editText61 != null) {

			value61 = editText61.getText().toString();
		}
		Log.d("command", ":spinnerSelection>" + spinnerSelection
				+ " : value1 >" + value1);
		
		
		Log.i("getCommandString()", "Selected Menu :: "+selectedMenuIndex);
		if(AppUtils.COMM_MODE_SMS == 1 || AppUtils.COMM_MODE_SMS == 3  ){

			if (selectedMenuIndex == 4 ||  selectedMenuIndex == 5) {
				command = SMScommands[selectedMenuIndex];
			}  else if (selectedMenuIndex == 6) {
				command = SMScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1;
			} else if (selectedMenuIndex == 25) {
				command = "CHKBAL" + COMMAND_SEPERATOR + value1;
			} else if (selectedMenuIndex == 26) {
				command = "ADD" + COMMAND_SEPERATOR + value1 + COMMAND_SEPERATOR + value2;
			} else if (selectedMenuIndex == 29) {
				command = "RADD" + COMMAND_SEPERATOR + value1.replace(" ", "_") + COMMAND_SEPERATOR + value2;
			} else if (selectedMenuIndex == 27) {
				command = "ADD" + COMMAND_SEPERATOR + value1 + COMMAND_SEPERATOR+"-" + value2;
			} else if (selectedMenuIndex == 7) {
				if (value2.trim().length() <= 0) {
					value2 = "NA";
				}
				command = SMScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2;
			} else if (selectedMenuIndex == 8) {
				command = SMScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1;
			} else if (selectedMenuIndex == 0) {
				command = SMScommands[selectedMenuIndex] + selectedoperatorshort + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR
						+ value2;
			} else if (selectedMenuIndex == 1) {
				command = SMScommands[selectedMenuIndex] + selectedoperatorshort + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR
						+ value2;
			} else if (selectedMenuIndex == 2) {
				command = SMScommands[selectedMenuIndex] + selectedoperatorshort + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR
						+ value2;
			} else if (selectedMenuIndex == 3) {
				command = SMScommands[selectedMenuIndex] + selectedoperatorshort + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR
						+ value2;
			} else if (selectedMenuIndex == 9) {
				command = SMScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2;
			} else if (selectedMenuIndex == 10) {
				command = SMScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2;
			} else if (selectedMenuIndex == 80) {
				command = offerProviderArrayShortCode[spinnerSelection];
			}
		
		}else{
			if (selectedMenuIndex == 4 || selectedMenuIndex == 5 || selectedMenuIndex == 11  || selectedMenuIndex == 12) {
				command = GPRScommands[selectedMenuIndex]+ COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 6) {
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 +COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 25) {
				command = "CHKBAL" + COMMAND_SEPERATOR + value1 +COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 26) {
				command = "TFR" + COMMAND_SEPERATOR + value1 + COMMAND_SEPERATOR + value2 +COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 27) {
				command = "RET" + COMMAND_SEPERATOR + value1 + COMMAND_SEPERATOR+ value2 +COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 55) {
				command = "Act" + COMMAND_SEPERATOR + value1 + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 56) {
				command = "Deact" + COMMAND_SEPERATOR + value1 + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 57) {
				command = "Chk" + COMMAND_SEPERATOR + value1 + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 29) {
				if (value3.trim().length() <= 0) {
					value3 = "NA";
				}
				if (value4.trim().length() <= 0) {
					value4 = "NA";
				}
				command = "Reg" + COMMAND_SEPERATOR + value2.trim().replace(" ", "_") + COMMAND_SEPERATOR + value1.trim() + COMMAND_SEPERATOR + value3.trim().replace(" ", "_") + COMMAND_SEPERATOR + value4.trim().replace(" ", "_") + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			}  else if (selectedMenuIndex == 7) {
				if (value2.trim().length() <= 0) {
					value2 = "NA";
				}
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2.replaceAll(" ", "_")  + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 8) {
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 +COMMAND_SEPERATOR+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 0) {
				command = GPRScommands[selectedMenuIndex]+COMMAND_SEPERATOR + selectedoperatorname + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR
						+ value2 + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 1) {
				command = GPRScommands[selectedMenuIndex]+COMMAND_SEPERATOR + selectedoperatorname + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR
						+ value2 + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 2) {
				command = GPRScommands[selectedMenuIndex]+COMMAND_SEPERATOR + selectedoperatorname + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR
						+ value2 + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 3) {
				command = GPRScommands[selectedMenuIndex]+COMMAND_SEPERATOR + selectedoperatorname + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR
						+ value2 + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 9) {
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2;
			} else if (selectedMenuIndex == 10) {
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2;
			}
			else if (selectedMenuIndex == 60) {             
				String URL3 = new String("http://203.0.113.10:1332/myDailyStatement?user=<mobile_number>");
     			URL3 = URL3.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
     			command = URL3;
			}
			
			else if (selectedMenuIndex == 61) {
				String URL3 = new String("http://203.0.113.10:1332/myDetailStatement?user=<mobile_number>&fromDate=<dt1>&toDate=<dt2>");
     			URL3 = URL3.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
     			URL3 = URL3.replaceAll("<dt1>",URLEncoder.encode(value60));
     			URL3 = URL3.replaceAll("<dt2>",URLEncoder.encode(value61));
     		
     			command = URL3;
			}
			
			else if (selectedMenuIndex == 62) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        		String usertyp = settings.getString("usergprs_type_pref", "");
				
				String URL3 = new String("http://203.0.113.10:1332/RechargeReport?username=<mobile_number>&typename=<utyp>&fromDate=<dt1>&toDate=<dt2>");
     			URL3 = URL3.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
     			URL3 = URL3.replaceAll("<dt1>",URLEncoder.encode(value60));
     			URL3 = URL3.replaceAll("<dt2>",URLEncoder.encode(value61));
     			URL3 = URL3.replaceAll("<utyp>",URLEncoder.encode(usertyp));
     		
     			command = URL3;
			}
			else if (selectedMenuIndex == 63) {
				String URL3 = new String("http://203.0.113.10:1332/Credit_Detail?username=<mobile_number>");
     			URL3 = URL3.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
     			command = URL3;
			}
			else if (selectedMenuIndex == 64) {
				String URL3 = new String("http://203.0.113.10:1332/myBalanceUpdate?user=<mobile_number>");
     			URL3 = URL3.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
     			command = URL3;
			}
			
			else if (selectedMenuIndex == 80) {
				command = offerProviderArray[spinnerSelection];
			}
		
		}
		
		reset();
		return command;
	}

}
