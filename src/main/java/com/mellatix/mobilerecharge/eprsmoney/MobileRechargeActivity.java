/*
 * Start screen that warns when no network is active, then acts on the checked radio button: three
 * choices set AppUtils.COMM_MODE to 1, 2 or 3 and open HomeScreenActivity or LoginActivity, and
 * the fourth opens a full-screen registration form. The form checks its fields, joins them into
 * labelled lines and passes the text through a chooser to a share intent bound to one package.
 * Back press resets COMM_MODE to 1, shows the home screen and ends the process.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Start screen where the user picks a communication mode. Each radio choice stores a mode number
 * in AppUtils.COMM_MODE before the next screen starts.
 */
public class MobileRechargeActivity extends Activity {
	
	/**
	 * Labels for the registration spinner; the chosen label is copied unchanged into the AC.Typ
	 * line of the message.
	 */
	static final String[] acctypearray = new String[] { "Monthly",
		"Daily" };
	/**
	 * Set to this activity in onCreate before checkInternet runs, which builds its alert from it.
	 */
	private Context cont;
	
	/**
	 * Read by the Next click handler in the order SMS, GPRS, GTALK, NR; the first checked one
	 * decides the action, and nothing happens if none is checked.
	 */
	RadioButton smsRadioButton;
	RadioButton gtalkRadioButton;
	RadioButton gprsRadioButton;
	RadioButton radioButtonNR;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restyles the window's default title bar before setContentView; if the title view is
        // absent, getParent throws NullPointerException.
        View title = getWindow().findViewById(android.R.id.title);
        View titleBar = (View) title.getParent();
        titleBar.setBackgroundResource(R.drawable.gradient_titlebar);
        // center the title text
        ViewGroup linearParent = (ViewGroup)titleBar;
        // Child 0 of the title bar is taken as the title TextView; the cast fails if another view
        // comes first.
        TextView tv = (TextView)linearParent.getChildAt(0);
        tv.setGravity(Gravity.CENTER);
        
        String fontPath = getResources().getString(R.string.current_font);
        // The path comes from a string resource naming an asset; the typeface goes to the Next
        // button and all four radio buttons.
        final Typeface tf = Typeface.createFromAsset( getApplicationContext().getAssets(), fontPath);
        setContentView(R.layout.start);
        
        cont=this;
        
        Button ok=(Button) findViewById(R.id.btn_next);
        ok.setTypeface(tf);
        
        gprsRadioButton=(RadioButton) findViewById(R.id.radioButtonGPRS);
        gprsRadioButton.setTypeface(tf);
        smsRadioButton=(RadioButton) findViewById(R.id.radioButtonSMS);
        smsRadioButton.setTypeface(tf);
        gtalkRadioButton=(RadioButton) findViewById(R.id.radioButtonGTALK);
        gtalkRadioButton.setTypeface(tf);
        radioButtonNR=(RadioButton) findViewById(R.id.radioButtonNR);
        radioButtonNR.setTypeface(tf);
        
        // Only warns; the choices below still work without a connection.
        checkInternet();
        
        
        ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// SMS (mode 1) and GTALK (mode 3) both lead to HomeScreenActivity; only GPRS (mode
				// 2) goes through LoginActivity.
				if(smsRadioButton.isChecked() ) {
					Intent homeScreenIntent = new Intent(v.getContext(), HomeScreenActivity.class); 
					AppUtils.COMM_MODE = 1;
                    startActivity(homeScreenIntent);
                }else if(gprsRadioButton.isChecked()){
					Intent homeScreenIntent = new Intent(v.getContext(), LoginActivity.class); 
					AppUtils.COMM_MODE = 2;
                    startActivity(homeScreenIntent);
                }else if(gtalkRadioButton.isChecked()){
                	Intent homeScreenIntent = new Intent(v.getContext(), HomeScreenActivity.class); 
                	AppUtils.COMM_MODE = 3;
                    startActivity(homeScreenIntent);
				}else if(radioButtonNR.isChecked()){
					
					// Leaves COMM_MODE unchanged and stays on this screen.
					getRegistration();
				}
			}
        });
    }
    
    /**
     * Builds a dimmed, untitled dialog from registerform sized to the whole window, then wires the
     * spinner and both buttons. The OK handler reads the field views captured here as finals.
     */
    private void getRegistration() {
    	final Dialog viewDialog112;

		viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		LayoutInflater lin1 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  View dialogView112 = lin1.inflate(R.layout.registerform, null);
  viewDialog112.setContentView(dialogView112);

		viewDialog112.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
				 ViewGroup.LayoutParams.FILL_PARENT);
				viewDialog112.show();
		
			final EditText edtregname=(EditText) dialogView112.findViewById(R.id.edtregname);
			final EditText edtregmob=(EditText) dialogView112.findViewById(R.id.edtregmob);
			final EditText edtregaddress=(EditText) dialogView112.findViewById(R.id.edtregaddress);
			final Spinner spinpregacctyp = (Spinner) dialogView112.findViewById(R.id.spinpregacctyp);
			final EditText edtregamnt=(EditText) dialogView112.findViewById(R.id.edtregamnt);
			final EditText edtregdealername=(EditText) dialogView112.findViewById(R.id.edtregdealername);
			final EditText edtregnominee=(EditText) dialogView112.findViewById(R.id.edtregnominee);
			final EditText edtregremark=(EditText) dialogView112.findViewById(R.id.edtregremark);
			Button BTN_OK111 = (Button) dialogView112.findViewById(R.id.BTN_OK111);
			Button BTN_CANCEL111 = (Button) dialogView112.findViewById(R.id.BTN_CANCEL111);
			
			
			ArrayAdapter<String> adapteracc = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, acctypearray);
			spinpregacctyp.setAdapter(adapteracc);
			adapteracc.notifyDataSetChanged();
			
			BTN_CANCEL111.setOnClickListener(new View.OnClickListener() { 
			  	
				 
				@Override
				public void onClick(View v) {
					viewDialog112.dismiss();
				}
			});

			// Checks run in a fixed order: amount, name, dealer, nominee, mobile, address. The
			// first failure shows a toast and returns, keeping the dialog open with its input.
			BTN_OK111.setOnClickListener(new View.OnClickListener() {
			 	@Override
				public void onClick(View v) {
					
					String nm=edtregname.getText().toString().trim();
					String mb=edtregmob.getText().toString().trim();
					String ad=edtregaddress.getText().toString().trim();
					
					String amt=edtregamnt.getText().toString().trim();
					String dlr=edtregdealername.getText().toString().trim();
					String nmni=edtregnominee.getText().toString().trim();
					String rmk=edtregremark.getText().toString().trim();
					
					String acctyp = spinpregacctyp.getSelectedItem().toString()
							.trim();
					
					// Non-numeric text is blanked so the length check reports it: "12a" becomes ""
					// and gets the valid-amount toast, while "0" parses but fails the positive
					// test.
					try{Double.parseDouble(amt);}catch(NumberFormatException e){amt="";}
					if(amt.length()<=0){Toast.makeText(MobileRechargeActivity.this,"Please enter valid Amount.", Toast.LENGTH_LONG).show();return;}
					if(Double.parseDouble(amt)<=0){Toast.makeText(MobileRechargeActivity.this,
							"Amount should not be less then 0.", Toast.LENGTH_LONG).show();return;}
					//registration validation....
					if(nm.length()<=1){Toast.makeText(MobileRechargeActivity.this,
							"Please enter valid Name.", Toast.LENGTH_LONG).show();return;}
					
					// Name, dealer and nominee need at least 2 characters after trimming.
					if(dlr.length()<=1){Toast.makeText(MobileRechargeActivity.this,
							"Please enter valid Dealer Name.", Toast.LENGTH_LONG).show();return;}
					if(nmni.length()<=1){Toast.makeText(MobileRechargeActivity.this,
							"Please enter valid Nominee.", Toast.LENGTH_LONG).show();return;}
					
					// Only the length is tested, so any 10 characters pass, e.g. "98765 4321".
					if(mb.length()!=10){Toast.makeText(MobileRechargeActivity.this,
							"Please enter valid Mobile No.", Toast.LENGTH_LONG).show();return;}
					// Address needs at least 4 characters.
					if(ad.length()<=3){Toast.makeText(MobileRechargeActivity.this,
							"Please enter valid Address.", Toast.LENGTH_LONG).show();return;}
					
					// An empty remark becomes "NA" so every line carries a value.
					if (rmk.length() <=0) {
						rmk="NA";
					}
					
					// Fields join as label=value lines separated by \n in a fixed order; amt keeps
					// the typed text, so "50.00" stays "50.00" rather than the parsed double.
					final String fnlstr="Name="+nm+"\nReg.Mob="+mb+"\nAdd="+ad+"\nAC.Typ="+acctyp+"\nAmnt="+amt+"\nDealer Name="+dlr+"\nNominee="+nmni+"\nRemark="+rmk;
					// The dialog closes before the share chooser opens; after a rejected entry it
					// stays open.
					viewDialog112.dismiss();
					sendWhatsapp(fnlstr);
				}
			 	

			});

	}

		
	
	/**
	 * Sends the text as a text/plain ACTION_SEND intent limited by setPackage to one app, shown
	 * through a chooser titled "Send Message.".
	 */
	private void sendWhatsapp(String fnlstr) {
		Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
		whatsappIntent.setType("text/plain");
		whatsappIntent.setPackage("com.whatsapp");
		if (whatsappIntent != null) {
		    whatsappIntent.putExtra(Intent.EXTRA_TEXT, fnlstr);
		    startActivity(Intent.createChooser(whatsappIntent, "Send Message."));
		    
		} else {
		    Toast toast = Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT);
		    toast.show();
		}
	
		
	}

	/**
	 * Treats a null active network, or one neither connected nor connecting, as offline and shows
	 * a one-button error alert; when online it shows nothing.
	 */
	private void checkInternet()
	{
		ConnectivityManager cm =
		        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
		    AlertDialog internet = new AlertDialog.Builder(cont).create();
		    internet.setTitle("Error!");
		    internet.setMessage("Intenet connection is not available.");
		    internet.setButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	
		        	internet.dismiss();
		        }
		    });
		    internet.show();
		}
	}
    
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.COMM_MODE=1;
        finish();
        Intent i = new Intent();
		i.setAction(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		startActivity(i);
        System.exit(0);
    }
}
