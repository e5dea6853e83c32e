/*
 * Shows the login form and checks the entered credentials by sending an "Auth" message to the
 * recharge request URL through CustomHttpClient. It prefills the mobile number and PIN when the
 * remember flag is stored. A response containing "True" saves the credentials, may save a user
 * type, sets AppUtils.COMM_MODE to 2 and opens HomeScreenActivity. Any other response, or an
 * exception, is shown in the error TextView.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

public class LoginActivity extends Activity{

	EditText un,pw;
	Button ok;
	TextView error;
	private CheckBox checkme;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		View title = getWindow().findViewById(android.R.id.title);
		View titleBar = (View) title.getParent();
		titleBar.setBackgroundResource(R.drawable.gradient_titlebar);
		((TextView) ((ViewGroup) titleBar).getChildAt(0)).setGravity(Gravity.CENTER);
		
		setContentView(R.layout.login);
		
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String fontName = getResources().getString(R.string.current_font);
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontName);
		
		
		String userName = sharedPrefs.getString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE, "");
		String pin = sharedPrefs.getString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, "");
		// Saved values are shown only when the remember flag is true; otherwise both fields start
		// empty.
		boolean pinrem=sharedPrefs.getBoolean(AppUtils.REMEMBER_PREFERENCE, false);
		Log.i("Login",":userName>"+userName);
		
	un = (EditText)findViewById(R.id.et_un);
	pw = (EditText)findViewById(R.id.et_pw);
	checkme=(CheckBox)findViewById(R.id.checkme);
	pw.setTransformationMethod(PasswordTransformationMethod.getInstance());
	
	checkme.setChecked(pinrem);
	if(pinrem){
	un.setText(userName);
	pw.setText(pin);
	}else{
		un.setText("");
		pw.setText("");
	}
	
	ok = (Button)findViewById(R.id.btn_login);
	error = (TextView)findViewById(R.id.tv_error);
	
	un.setTypeface(tf);
	pw.setTypeface(tf);
	ok.setTypeface(tf);
	error.setTypeface(tf);
	
	TextView pwLabel = (TextView)findViewById(R.id.tv_pw);
	pwLabel.setTypeface(tf);
	TextView unLabel = (TextView)findViewById(R.id.tv_un);
	unLabel.setTypeface(tf);
	
	ok.setOnClickListener(new Button.OnClickListener() {
	
	     public void onClick(View v) {
	    	 
	    	 boolean remme=checkme.isChecked();
	    	 String userName = un.getText().toString();
		     String pass = pw.getText().toString();	    	
		   // Both fields must be non-empty, and each blank case gets its own message.
		   if(userName !=null && !userName.equals("")){
			   if(pass !=null && !pass.equals("")){
			   // Written to the shared AppUtils statics before the request is made, so they hold
			   // these values even if the login then fails.
			   AppUtils.RECHARGE_REQUEST_MOBILENO = userName;
			   AppUtils.RECHARGE_REQUEST_PIN = pass;
			   
				
				String message = "Auth " + pass;
				
				try {
					String reqURL = AppUtils.RECHARGE_REQUEST_URL;
					String parameters = AppUtils.RECHARGE_REQUEST_URL_PARAMETERS;
					// Values are URL-encoded, which also keeps '$' and '\' out of the replaceAll
					// replacement strings, where those characters would be treated specially.
					parameters = parameters.replaceAll("<message>", URLEncoder.encode(message));
					parameters = parameters.replaceAll("<mobile_number>", URLEncoder.encode(userName));
					Log.i("login",":"+reqURL);
					
					String res=CustomHttpClient.executeHttpGet(reqURL+parameters);
					
					// All whitespace is removed first, so a response such as "True, X, Y" becomes
					// "True,X,Y".
					res = res.replaceAll("\\s+","");
					Log.i("Response :: ",""+res);
					// Success depends only on the substring "True" appearing anywhere in the
					// response.
					if(res!=null && !res.equals("") && res.indexOf("True")!=-1 ){
					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
					SharedPreferences.Editor editor = sharedPrefs.edit();
					editor.putString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE, userName);
					// The mobile number is always saved, but the PIN only when the box is ticked;
					// the remember flag saved beside them controls prefilling on the next start.
					if (remme) {
						editor.putString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, pass);
					}
					editor.putBoolean(AppUtils.REMEMBER_PREFERENCE,remme);
					editor.commit();
					
					String[]arr=res.split(",");
					
					// Only a three-part response updates the user type, so "True,X,Y" stores "X".
					if(arr.length==3){
						String strusrtp=arr[1];
						strusrtp= strusrtp.trim();
						
						SharedPreferences sharedPrefs1 = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
						SharedPreferences.Editor editor11 = sharedPrefs1.edit();
						editor11.putString(AppUtils.USERGPRS_TYPE_PREFERENCE, strusrtp);
						editor11.commit();
					}
					
					Toast.makeText(getApplicationContext(), res, Toast.LENGTH_LONG).show();
					
					// Sets the logged-in mode for the rest of the app before this screen closes.
					AppUtils.COMM_MODE=2;
					finish();
					Intent homeScreenIntent = new Intent(v.getContext(), HomeScreenActivity.class);
					startActivity(homeScreenIntent);
					
					
					}else{
						error.setText("Sorry!! Incorrect Mobile Number or Password");
					}
				}catch (Exception e) {
					e.printStackTrace();
					Log.i("LoginActivity" , "Exception :: " + e.toString());
					error.setText(e.toString());
				}
			   }else{
			    	error.setText("Password field is blank.");
			    	}
			    }else{
			    	error.setText("Mobile Number field is blank.");
			    	}
			    }
	    
	    });
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaving the login with Back resets the mode to 1 and opens MobileRechargeActivity.
		AppUtils.COMM_MODE=1;
		finish();
		Intent inten1 = new Intent(this, MobileRechargeActivity.class);
		startActivity(inten1);
	}
}
