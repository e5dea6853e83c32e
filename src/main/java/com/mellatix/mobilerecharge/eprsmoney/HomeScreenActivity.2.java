package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.net.URLEncoder;
import java.util.Calendar;
import org.jivesoftware.smack.XMPPConnection;

public class HomeScreenActivity extends Activity {
	private int mYear, mMonth, mDay, mYear1, mMonth1, mDay1;
	private XMPPConnection connection;
	private Dialog myDialog;
	private EditText editText60, editText61;
	private Typeface tf;
	private Context cont;
	private static int selectedMenuIndex = -1;
	private String[] arrDay = { "01", "02", "03", "04", "05", "06", "07",
			"08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18",
			"19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
			"30", "31" };

	private String[] arrMonth = { "01", "02", "03", "04", "05", "06", "07",
			"08", "09", "10", "11" , "12" };
	static final String[] dthProviders = { "AirtelDTH", "RelianceBigTV",
		"DishTV", "SunDirect", "TataSky","VideoconD2H" };

	private class DownloadNews extends AsyncTask<String, Void, String> {

		/** The system calls this to perform work in a worker thread and
		  * delivers it the parameters given to AsyncTask.execute() */
		protected String doInBackground(String...data) {
			String response = "";
			for (String url : data) {
				try {
					String res = CustomHttpClient.executeHttpGet(url);
					response = res.toString();
					System.out.println("news=" + response);
				} catch (Exception e) {
					response = "";
					e.printStackTrace();
				}
			}
			return response;
		}

		/** The system calls this to perform work in the UI thread and delivers
		  * the result from doInBackground() */
		@Override
		protected void onPostExecute(String result) {
			try {
				if (result != null && !result.equals("")) {
					textViewnews
					.setText(result + "                   " + result + "                   "+ result+ "                   " + result);
				}
				else
				{
					
					textViewnews.setVisibility(View.GONE);
				
				}
			} catch (Exception e) {
				e.printStackTrace();
				textViewnews.setVisibility(View.GONE);
			}
		}
	}

	private void getReports() {
		String[] reportmenu2 = { "Daily Statement", "Detail Statement",
				"Recharge Report", "Refund Report", "Topup History" };
		Integer[] reportmenuimages2 = { R.drawable.reports, R.drawable.balcheck,
				R.drawable.rptrech, R.drawable.rptrefund, R.drawable.rpttopup };
		String[] rptmenuItems = reportmenu2;
		Integer[] rptmenuItemsrech = reportmenuimages2;
		rptmenuItems = AppUtils.arrayToString(rptmenuItems).split(",");
		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(viewDialog112.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView112 = inflater.inflate(R.layout.homegridsubmenu, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, -2);
		viewDialog112.show();
		TextView textViewtitlesubmenu = (TextView) dialogView112.findViewById(R.id.textViewtitlesubmenu); 
		GridView gvsub = (GridView) dialogView112.findViewById(R.id.gridView1submenu);
		textViewtitlesubmenu.setText("Reports"); 
		MenuArrayAdapterSub maasub = new MenuArrayAdapterSub(getApplicationContext(), rptmenuItems,
				rptmenuItemsrech,""); 
		gvsub.setAdapter(maasub);
		maasub.notifyDataSetChanged();
		gvsub.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,final int position, long id) {
				if (position == 0) {
					selectedMenuIndex = 60;
					viewDialog112.dismiss();
					createConfirmDialog(getCommandString("", ""));//Daily State
				} else if (position == 1) {
					selectedMenuIndex = 61;
					viewDialog112.dismiss();
					getStatement();// Detail State.

				}else if (position == 2) {
					selectedMenuIndex = 62;
					viewDialog112.dismiss();
					getStatement();// Recharge Report.
			    }else if (position == 3) {
					selectedMenuIndex = 63;
					viewDialog112.dismiss();
					createConfirmDialog(getCommandString("", ""));//Refund Report.
			    }else if (position == 4) {
					selectedMenuIndex = 64;
					viewDialog112.dismiss();
					createConfirmDialog(getCommandString("", "")); // Topup History
				}
			}
		});
	}
	private void getStatement() {

		// Get current date by calender
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mYear1 = c.get(Calendar.YEAR);
		mMonth1 = c.get(Calendar.MONTH);
		mDay1 = c.get(Calendar.DAY_OF_MONTH);

		// Build Dialog
		myDialog = getMyDialog("", "");

		// Set From Date Label and EditText box With Date Picker

		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1);
		editText60 = getEditText60();
		editText60.setInputType(InputType.TYPE_CLASS_TEXT);
		editText60.setText(new StringBuilder().append(arrMonth[mMonth]).append("-").append(arrDay[mDay - 1]).append("-").append(mYear));
		tableRow1.addView(getTextView("From Date "));// here add label of
														// EditText box
		tableRow1.addView(editText60);

		editText60.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final DatePickerDialog dialog = new DatePickerDialog(HomeScreenActivity.this, datePickerListener, mYear, mMonth, mDay);
				dialog.show();
			}
		});

		// Set To Date Label and EditText box With Date Picker

		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2);
		editText61 = getEditText61();
		editText61.setInputType(InputType.TYPE_CLASS_TEXT);
		editText61.setText(new StringBuilder().append(arrMonth[mMonth1]).append("-").append(arrDay[mDay1 - 1]).append("-").append(mYear1));

		tableRow2.addView(getTextView("To Date "));// here add label of EditText
													// box
		tableRow2.addView(editText61);

		editText61.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				 final DatePickerDialog dialog2 = new DatePickerDialog(HomeScreenActivity.this, datePickerListener2, mYear1, mMonth1, mDay1);
				dialog2.show();
			}
		});

		myDialog.show();
	}
	protected void moneyTransferMethod() {
		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(viewDialog112.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView112 = inflater.inflate(R.layout.moneytrfr, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, -1);
		viewDialog112.show();
		final EditText pedt_name,pedt_mobile,pedt_bankname,pedt_accno,pedt_ifsc,pedt_brname;
		Spinner spindthprovider;
		pedt_name = (EditText) dialogView112.findViewById(R.id.pedt_name);
		pedt_mobile = (EditText) dialogView112.findViewById(R.id.pedt_mobile);
		pedt_bankname = (EditText) dialogView112.findViewById(R.id.pedt_bank);
		pedt_accno = (EditText) dialogView112.findViewById(R.id.pedt_txnid);
		pedt_ifsc = (EditText) dialogView112.findViewById(R.id.pedt_amount);
		pedt_brname = (EditText) dialogView112.findViewById(R.id.pedt_brname);
		spindthprovider = (Spinner) dialogView112.findViewById(R.id.spindthprovider);
		
		Button pbtn_payupdate = (Button) dialogView112.findViewById(R.id.pbtn_payupdate);
		Button pbtn_paycancel = (Button) dialogView112.findViewById(R.id.pbtn_paycancel);
		pbtn_payupdate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String strname, strmob, strbank, straccno,strifsc,strbrnm,strtxnid;
				strname = pedt_name.getText().toString().trim();
				strmob = pedt_mobile.getText().toString().trim();
				strbank = pedt_bankname.getText().toString().trim();
				straccno = pedt_accno.getText().toString().trim();
				 strifsc = pedt_ifsc.getText().toString().trim();
				strbrnm = pedt_brname.getText().toString().trim();
				strtxnid = spindthprovider.getSelectedItem().toString().trim();
				if (strname.length() <= 0) {
					pedt_name.setError("Invalid Name.");
				} else if (strmob.length() != 10) {
					pedt_mobile.setError("Invalid Mobile No.");
				} else if (strbank.length() <= 0) {
					pedt_bankname.setError("Invalid Bank Name.");
				} else if (straccno.length() <= 0) {
					pedt_accno.setError("Invalid Account No");
				} else if (strifsc.length() <= 0) {
					pedt_ifsc.setError("Invalid IFSC Code.");
				}else if (strbrnm.length() <= 0) {
					pedt_brname.setError("Invalid Branch Name.");
				}else if (strtxnid.length() <= 0) {
					Toast.makeText(cont, "Invalid Payment Type", Toast.LENGTH_SHORT).show();
				} else {
					String fnlstr;
					fnlstr = "Name="+strname + "\nMobile="+strmob + "\nBank="+strbank + "\nAcc No="+straccno
							+ "\nBranch="+strbrnm + "\nPayType="+strtxnid + "\nIFSC="+strifsc ;
					viewDialog112.dismiss();
					smsPayUpdateDialog(fnlstr);

				}
			}
		});
		pbtn_paycancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				viewDialog112.dismiss();

			}
		});
	}
	
	protected void dthBookMethod() {
		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(viewDialog112.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView112 = inflater.inflate(R.layout.dthreqform, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, -1);
		viewDialog112.show();
		Button BTN_DTHreq,BTN_DTH_CANCEL;
		Spinner spindthprovider;
		EditText  edtdthmob, edtdthname,edtdthaddress,edtdthremark;
		spindthprovider = (Spinner) dialogView112.findViewById(R.id.spindthprovider);
		edtdthmob = (EditText) dialogView112.findViewById(R.id.edtdthmob);
		edtdthname = (EditText) dialogView112.findViewById(R.id.edtdthname);
		edtdthaddress = (EditText) dialogView112.findViewById(R.id.edtdthaddress);
		edtdthremark = (EditText) dialogView112.findViewById(R.id.edtdthremark);
		BTN_DTHreq = (Button) dialogView112.findViewById(R.id.BTN_DTHreq);
		BTN_DTH_CANCEL = (Button) dialogView112.findViewById(R.id.BTN_DTH_CANCEL);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dthProviders);
		spindthprovider.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		BTN_DTH_CANCEL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
			  viewDialog112.dismiss();
			}
		});
		
		BTN_DTHreq.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
			String mobdth = edtdthmob.getText().toString().trim();
			String namedth = edtdthname.getText().toString().trim();
			String adddth = edtdthaddress.getText().toString().trim();
			String remdth = edtdthremark.getText().toString().trim();
			String dthprov = spindthprovider.getSelectedItem().toString().trim();
			
		  if (mobdth.length()!=10) {
			Toast.makeText(cont, "Invalid Mobile No.", 1).show();
		}else if (namedth.length()<=1) {
			Toast.makeText(cont, "Invalid Name.", 1).show();
		}else if (dthprov.length()<=0) {
			Toast.makeText(cont, "Invalid DTH Provider.", 1).show();
		}else if (adddth.length()<=3) {
			Toast.makeText(cont, "Invalid Address.", 1).show();
		}else {
			String fnlstr="Provider="+dthprov+"\nMobile="+mobdth+"\nName="+namedth+ "\nAddress="+adddth+
					"\nRemark="+remdth;
			viewDialog112.dismiss();
			smsPayUpdateDialog(fnlstr);
		}
	 }
   });
	}
	
	protected void paymentMethod() {
		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(viewDialog112.getWindow().FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView112 = inflater.inflate(R.layout.payupdate, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, -1);
		viewDialog112.show();
		final EditText pedt_name, pedt_mobile, pedt_bank, pedt_txnid,
				pedt_amount, pedt_remark, pedt_paytype,pedt_brname;
		pedt_name = (EditText) dialogView112.findViewById(R.id.pedt_name);
		pedt_mobile = (EditText) dialogView112.findViewById(R.id.pedt_mobile);
		pedt_bank = (EditText) dialogView112.findViewById(R.id.pedt_bank);
		pedt_txnid = (EditText) dialogView112.findViewById(R.id.pedt_txnid);
		pedt_amount = (EditText) dialogView112.findViewById(R.id.pedt_amount);
		pedt_brname = (EditText) dialogView112.findViewById(R.id.pedt_brname);
		pedt_paytype = (EditText) dialogView112.findViewById(R.id.pedt_paytype);
		pedt_remark = (EditText) dialogView112.findViewById(R.id.pedt_remark);
		Button pbtn_payupdate = (Button) dialogView112
				.findViewById(R.id.pbtn_payupdate);
		Button pbtn_paycancel = (Button) dialogView112
				.findViewById(R.id.pbtn_paycancel);
		pbtn_payupdate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String strname, strmob, strbank, strtxnid, stramnt, strpaytyp, strrmk,strbrname;
				strname = pedt_name.getText().toString().trim();
				strmob = pedt_mobile.getText().toString().trim();
				strbank = pedt_bank.getText().toString().trim();
				stramnt = pedt_amount.getText().toString().trim();
				strbrname = pedt_brname.getText().toString().trim();
				strpaytyp = pedt_paytype.getText().toString().trim();
				strtxnid = pedt_txnid.getText().toString().trim();
				strrmk = pedt_remark.getText().toString().trim();
				if (strname.length() <= 2) {
					pedt_name.setError("Invalid Name.");
				} else if (strmob.length() != 10) {
					pedt_mobile.setError("Invalid Mobile No.");
				} else if (strbank.length() <= 2) {
					pedt_bank.setError("Invalid Bank Name.");
				} else if (stramnt.length() <= 0) {
					pedt_amount.setError("Invalid Amount");
				} else if (strpaytyp.length() <= 2) {
					pedt_paytype.setError("Invalid Payment Type.");
				} else {
					String fnlstr;
					if (strtxnid.length() <= 0) {
						strtxnid = "NA";
					}
					if (strrmk.length() <= 0) {
						strrmk = "NA";
					}
					if (strbrname.length() <= 0) {
						strbrname = "NA";
					}
					fnlstr = "Name="+strname + "\nMobile="+strmob + "\nBank="+strbank + "\nAmnt="+stramnt
							+ "\nBranch="+strbrname + "\nPayType="+strpaytyp + "\nTxnID="+strtxnid + "\nRemark="+strrmk;
					viewDialog112.dismiss();
					smsPayUpdateDialog(fnlstr);
				}

			}
		});
		pbtn_paycancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				viewDialog112.dismiss();

			}
		});
	}

	private void smsPayUpdateDialog(final String message) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		// Setting Dialog Title
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, -2);
		TextView textViewtitle = (TextView) dialog.findViewById(R.id.textViewtitle1);
		textViewtitle.setText("Send Payment Details");
		final TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);  
		textmsg.setMovementMethod(new ScrollingMovementMethod()); 
		Button BTN_WHT = (Button) dialog.findViewById(R.id.BTN_WHT);
		BTN_WHT.setTypeface(tf);
		BTN_WHT.setVisibility(View.VISIBLE);
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1);
		buttonOK.setText("Send SMS");
		buttonOK.setTypeface(tf);
		BTN_WHT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				sendWhatsapp(message); 
			} 
			});
		buttonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				sendSMS("9000000001", message);
			}
		}); 
		
		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setText("Send Email");
		buttonCancel.setTypeface(tf);
		buttonCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
					String[] TO = { "payments@mail.example"};
						 Intent emailIntent = new Intent(Intent.ACTION_SEND);
						 emailIntent.setData(Uri.parse("mailto:"));
						 emailIntent.setType("message/rfc822");
						 emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
						 emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Payment Update Android");
						 emailIntent.putExtra(Intent.EXTRA_TEXT, message);
						 try {              
						       startActivity(Intent.createChooser(emailIntent, "Send Email...")); 	       
						    } catch (ActivityNotFoundException ex) {
						        Toast.makeText(HomeScreenActivity.this, "There is no Email client installed.", Toast.LENGTH_SHORT).show();
						    } 
			}
			});
		dialog.show(); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (connection != null) {
			System.out.println("connection not null resume");
			if (connection.isConnected()) {
				System.out.println("connection is connected resume");
				connection.disconnect();
			}
		}
	}

	private void updatenews() {
		String message = "news";
		 String URL = new String("http://203.0.113.10:1332/SmsRechargeRequest?");
		 String parameter = new String("Mob=<mobile_number>&message=<message>&source=GPRSAPP");
		 parameter = parameter.replaceAll("<message>",URLEncoder.encode(message));
	     parameter = parameter.replaceAll("<mobile_number>",AppUtils.RECHARGE_REQUEST_MOBILENO);
	     DownloadNews tasknews = new DownloadNews();
	     tasknews.execute( new String[] { URL+ parameter });
		}
}
