package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.fb.xmppchat.app.FBConsoleChatApp;
import com.fb.xmppchat.helper.FBMessageListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;

public class HomeScreenActivity extends Activity {
	
	
	  /**
	   * Icon i belongs to label i of defaultMenuItemsSMS, and both hold 24 entries. Adding,
	   * removing or reordering one array without the other shifts every icon after that point.
	   */
	  static final Integer[] mThumbIds = { R.drawable.recharge,
          R.drawable.dth,
          R.drawable.specialrecharge,
          R.drawable.postpaid,
          R.drawable.balanceinquiry,
          R.drawable.lasttentransaction,
          R.drawable.rechargeinquiry,
          R.drawable.reportdispute,
          R.drawable.status,
          R.drawable.resetpin,
          R.drawable.changepin, 
          R.drawable.distributor,
          R.drawable.offers,
          R.drawable.payre,
          R.drawable.dthbook,
          R.drawable.banklogo,
          R.drawable.plan,
          R.drawable.balcheck,
          R.drawable.setting,R.drawable.settinggatway,R.drawable.bankdet, R.drawable.applogo,R.drawable.invite, R.drawable.exit};


/**
 * Paired by position with defaultMenuItemsGPRS, 24 entries each.
 */
static final Integer[] mThumbIds2 = {
R.drawable.recharge,
R.drawable.dth,
R.drawable.specialrecharge,
R.drawable.postpaid,
R.drawable.balanceinquiry,
R.drawable.lasttentransaction,
R.drawable.rechargeinquiry,
R.drawable.reportdispute,
R.drawable.status,
R.drawable.resetpin,
R.drawable.changepin,
R.drawable.creditlist,
R.drawable.debitlist,
R.drawable.distributor,
R.drawable.offers,
R.drawable.rptrefund,
R.drawable.payre,
R.drawable.dthbook,
R.drawable.banklogo,
R.drawable.plan,
R.drawable.balcheck,
R.drawable.bankdet,R.drawable.applogo,R.drawable.invite
};


/**
 * Paired by position with defaultMenuItemsGTALK, 22 entries each. The gtalk icon sits at the
 * "GTalk Setting" slot.
 */
static final Integer[] mThumbIds3 = {
R.drawable.recharge,
R.drawable.dth,
R.drawable.specialrecharge,
R.drawable.postpaid,
R.drawable.balanceinquiry,
R.drawable.lasttentransaction,
R.drawable.rechargeinquiry,
R.drawable.reportdispute,
R.drawable.status,
R.drawable.resetpin,
R.drawable.changepin,
R.drawable.distributor,
R.drawable.offers,
R.drawable.payre,
R.drawable.dthbook,
R.drawable.banklogo,
R.drawable.plan,
R.drawable.balcheck, R.drawable.gtalk
,R.drawable.bankdet,R.drawable.applogo,R.drawable.invite};


/**
 * Empty until onCreate picks the icon set for the current mode.
 */
static Integer[] mThumbIdsfinal = {};

static final String[] defaultMenuItemsSMS = { "Recharge", "DTH",
    "Special Recharge", "PostPaid", "Main Balance", "Last Transaction",
    "Search Status", "Complaint", "Complaint Status", "Reset PIN",
    "Change PIN", "Only For Distributor", "Offer", "Payment Update",
    "DTH Booking", "Bank Money Transfer", "Plan Check", "Balance Check Code",
    "Settings","Gateway Settings","Bank Details", "About Us", "Invite", "Exit" };

static final String[] defaultMenuItemsGPRS = { "Recharge", "DTH",
	    "Special Recharge", "PostPaid", "Main Balance", "Last Transaction",
	    "Search Status", "Complaint", "Complaint Status", "Reset PIN",
	    "Change PIN", "Credit List", "Debit List","Only For Distributor", "Offer", "Reports", "Payment Update",
	    "DTH Booking", "Bank Money Transfer", "Plan Check", "Balance Check Code",
	   "Bank Details", "About Us" , "Invite"};
	
	static final String[] defaultMenuItemsGTALK = { "Recharge", "DTH",
	    "Special Recharge", "PostPaid", "Main Balance", "Last Transaction",
	    "Search Status", "Complaint", "Complaint Status", "Reset PIN",
	    "Change PIN", "Only For Distributor", "Offer", "Payment Update",
	    "DTH Booking", "Bank Money Transfer", "Plan Check", "Balance Check Code",
	    "GTalk Setting","Bank Details", "About Us" , "Invite"};

	static String[] menuItems = {};
	static String[] menuItemsrech = {};
	static String[] menuItemsrechoperatorshort = {};
	/**
	 * -1 means nothing has been chosen yet. The value is static, so it outlives this activity
	 * instance.
	 */
	private static int selectedMenuIndex = -1;
	static Integer[] mThumbIdsfinalrech= {};

	 /**
	  * Entry i lines up with menu label i for the first eleven labels. For example, index 4 "Main
	  * Balance" pairs with "CB" here and "Bal" in GPRScommands.
	  */
	 static final String[] SMScommands = { "" 
	  , "" 
	  , "" 
	  , "" 
	  , "CB" 
	  , "CR" 
	  , "status" 
	  , "com" 
	  , "comstatus" 
	  , "rpin" 
	  , "Chgpin" };
	
	/**
	 * Index 11 and 12 match "Credit List" and "Debit List", which exist only in the GPRS menu.
	 */
	static final String[] GPRScommands = { "Rr" 
	, "DTH" 
	, "Stv" 
	, "PP" 
	, "Bal" 
	, "Last25" 
	, "Status" 
	, "com" 
	, "comstatus" 
	, "Rstpin" 
	, "Chgpin" 
	, "crlist", "drlist" };
	
	 /**
	  * Name, short code and image arrays for each provider group are parallel. Index i of each
	  * must describe the same operator, and all three lengths must stay equal: 12 here, 4 for STV,
	  * 6 for DTH and 8 for PP.
	  */
	 static final String[] mobileProviderArray = { "AIRCEL", "AIRTEL", "BSNL",
	    "DOCOMO", "IDEA", "MTS", "RELIANCE", "UNINOR", "VIDEOCON", "VODAFONE" , "LOOP", "MTNL"};
	 
	 static final String[] mobileProviderArrayShortCode = { "AC", "RA", "RB",
	    "RD", "RI", "RM", "RR", "RU", "RK", "RV" ,"LP","MN"};
	 
	 static final Integer[] mobileProviderArrayImages = { R.drawable.aircel_rgh, R.drawable.airtel_rgh, R.drawable.bsnl_rgh,
	    R.drawable.tatadocomo_rgh, R.drawable.idea_logo, R.drawable.mts_india, R.drawable.reliance_rgh, R.drawable.uninor,
	    R.drawable.videocon_logo, R.drawable.vodafon_rgh, R.drawable.loop_logo, R.drawable.mtnl_logo};

	//STV
	 static final String[] stvProviders = { "BSNL", "DOCOMO",
	    "UNINOR", "VIDEOCON" };
	 static final String[] stvProvidersShortCode = {  "TB", "TD",
	    "RU", "TK"};
	 
	 static final Integer[] stvProvidersImages = { R.drawable.bsnl_rgh, R.drawable.tatadocomo_rgh,
	    R.drawable.uninor, R.drawable.videocon_logo};

	 //DTH
	 static final String[] dthProviders = { "AirtelDTH", "RelianceBigTV",
	    "DishTV", "SunDirect", "TataSky", "VideoconD2H" };
	 
	 static final String[] dthProvidersShortCode = { "DA", "DR",
	    "DD", "DS", "DT", "DV" };
	 
	 static final Integer[] dthProvidersImages = { R.drawable.airtel_dth, R.drawable.bigtv_dth, R.drawable.dishtv_dth,
	    R.drawable.sun_dth, R.drawable.tatasky_dth, R.drawable.videocon_dth};


	 //PP
	 static final String[] ppProviderArray = { "AIRCEL", "AIRTEL", "BSNL",
	    "DOCOMO", "IDEA", "MTS", "RELIANCE", "VODAFONE" };
	 
	 static final String[] ppProviderArrayShortCode = { "PC", "PA", "PB",
	    "PD", "PI", "PM", "PR", "PV" };
	 
	 static final Integer[] ppProviderArrayImages = { R.drawable.aircel_rgh, R.drawable.airtel_rgh, R.drawable.bsnl_rgh,
	    R.drawable.tatadocomo_rgh, R.drawable.idea_logo, R.drawable.mts_india, R.drawable.reliance_rgh, R.drawable.vodafon_rgh };

	 
	 //Free Charge
		static final String[] freechargemobile = { "AIRCEL","AIRTEL","BSNL","TATA DOCOMO GSM","IDEA","INDICOM WALKY"
			,"LOOP","MTNL DELHI","RELIANCE CDMA",
	    	   "RELIANCE GSM", "TATA INDICOM","UNINOR","VODAFONE","MTS", "VIDEOCON MOBILE","VIRGIN CDMA","VIRGIN GSM",
	    	   "TATA DOCOMO CDMA","T24", "MTNL MUMBAI" };
		
		/**
		 * Parallel to freechargemobile, 20 entries each. The codes are not consecutive, so they
		 * cannot be derived from the index.
		 */
		static final String[] freemobileShortCode = { "1","2","3","5","6","7","8","9","10","11","12","13","14","22","24",
			"30","31","42","43","54" };
		
		
	 //Offer Mobile
	 static final String[] offerProviderArray = { "AIRCEL", "AIRTEL", "AirtelDTH", "BSNL","DishTV",
	    "DOCOMO", "IDEA", "MTS", "RELIANCE", "RelianceBigTv", "SunDirect", "TataSky", "UNINOR", "VIDEOCON" , "VideoconD2H" , "VODAFONE" ,"LOOP" ,"MTNL"};
	 
	 /**
	  * Parallel to offerProviderArray and offerProviderArrayImages, 18 entries each. Mobile and
	  * DTH operators are mixed in one alphabetical list.
	  */
	 static final String[] offerProviderArrayShortCode = { "RCO", "RAO","DAO", "RBO", "DDO",
	    "RDO", "RIO", "MTO", "RRO", "DBO", "DSO", "DTO", "RUO", "REO" , "DHO" , "RVO", "RLO" ,"MLO" };
	 
	 static final Integer[] offerProviderArrayImages = { R.drawable.aircel_rgh, R.drawable.airtel_rgh, R.drawable.airtel_dth,R.drawable.bsnl_rgh, R.drawable.dishtv_dth,
	    R.drawable.tatadocomo_rgh, R.drawable.idea_logo, R.drawable.mts_india, R.drawable.reliance_rgh,
	    R.drawable.bigtv_dth, R.drawable.sun_dth, R.drawable.tatasky_dth, R.drawable.uninor, R.drawable.videocon_logo, R.drawable.videocon_dth,
	    R.drawable.vodafon_rgh, R.drawable.loop_logo, R.drawable.mtnl_logo};
	 

	
	 /**
	  * Static, so one chat app and one friend map are shared by every instance of this activity.
	  */
	 static FBConsoleChatApp app = new FBConsoleChatApp();
	 static BidiMap friends = new DualHashBidiMap();
 	
 	static FBMessageListener fbml;
	
	ArrayAdapter<String> adaptercp;
	 
	private Spinner commonSpinner;
	private Dialog myDialog;
	private Context cont;
	private EditText editText3;
	private EditText editText2;
	private EditText editText4;
	private EditText editText1;
	private Typeface tf;
	private ImageView imgViewplan;
	private EditText editText60;
	private ImageView imgView;
	private EditText editText61;
	private TextView textViewnews;
	private Handler mHandler = new Handler();
	private XMPPConnection connection;
	 String chatId = "";
	// date picker variables
	  private int mYear, mMonth, mDay, mYear1, mMonth1, mDay1;
	  /**
	   * Index 0 holds day 1, which is why callers subtract one from the picked day.
	   */
	  private String[] arrDay = { "01", "02", "03", "04", "05", "06", "07",
	    "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18",
	    "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
	    "30", "31" };
	  private String[] arrMonth = { "01", "02", "03", "04", "05", "06", "07",
	    "08", "09", "10", "11", "12" };

	private List<ContactBean> listcp = new ArrayList<ContactBean>();
	private List<String> nameListcp = new ArrayList<String>();
	String fetchednumbercp = "";
	String cnumbercp = "";

	// writes the picked date as MM-DD-YYYY into editText61
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		// Same 0-based month and 1-based day rule as the other listener. Month 11 and day 31 give
		// "12-31-" followed by the year.
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			mYear1 = selectedYear;
			mMonth1 = selectedMonth;
			mDay1 = selectedDay;
			if (editText61 != null) {
				editText61.setText(new StringBuilder().append(arrMonth[mMonth1]).append("-")
						.append(arrDay[mDay1 - 1]).append("-").append(mYear1));
			}
		}
	};

	// writes the picked date as MM-DD-YYYY into editText60
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			mYear = selectedYear;
			// DatePicker reports months from 0 and days from 1, hence arrMonth[mMonth] but
			// arrDay[mDay - 1]. For example, month 0 and day 5 give "01-05-" followed by the year.
			mMonth = selectedMonth;
			mDay = selectedDay;
			if (editText60 != null) {
				editText60.setText(new StringBuilder().append(arrMonth[mMonth]).append("-")
						.append(arrDay[mDay - 1]).append("-").append(mYear));
			}
		}
	};
	  
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.homegrid);
		cont = this;
		// The title view's parent is taken as the title bar. This assumes the window has the
		// default title, since a window without one gives no view to style.
		View title = getWindow().findViewById(android.R.id.title);
		 View titleBar = (View) title.getParent();
		 titleBar.setBackgroundResource(R.drawable.gradient_titlebar);
		 titleBar = (ViewGroup)titleBar;
		 TextView txt = (TextView)((ViewGroup)titleBar).getChildAt(0);
		  txt.setGravity (Gravity.CENTER);
		  
		GridView gv = (GridView) findViewById(R.id.gridView1);
		
		textViewnews = (TextView) findViewById(R.id.textViewnews);

		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(HomeScreenActivity.this);

		if(connection!=null)
	    {
	    	System.out.println("connection not null resume");
	    	if (connection.isConnected())
	        {
	        	System.out.println("connection is connected resume");
	        	connection.disconnect();
	        }
	    }
		
		// Mode 2 builds the GPRS menu, 1 the SMS menu and 3 the GTalk menu. Any other value leaves
		// menuItems and mThumbIdsfinal as they were. Those fields are static, so they are either
		// the empty initial arrays or whatever an earlier instance set.
		if (AppUtils.COMM_MODE_SMS ==2) {

			menuItems = defaultMenuItemsGPRS;
			mThumbIdsfinal = mThumbIds2;
			String tmpMenu = AppUtils.arrayToString(menuItems);
			 // A label containing a comma would be split into two entries here, pushing later
			 // labels out of line with their icons.
			 menuItems = tmpMenu.split(",");
			textViewnews.setVisibility(View.VISIBLE);
		    textViewnews.setSelected(true);
		    textViewnews.setSingleLine(true);
		    textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		    textViewnews.setMarqueeRepeatLimit(-1);
		    textViewnews.setHorizontallyScrolling(true);
		    textViewnews.setFocusableInTouchMode(true);
		    updatenews();

		} 
		else if (AppUtils.COMM_MODE_SMS ==1) 
		{
		  menuItems = defaultMenuItemsSMS;
		  mThumbIdsfinal = mThumbIds;
		  String tmpMenu = AppUtils.arrayToString(menuItems);
		  menuItems = tmpMenu.split(",");
		  textViewnews.setVisibility(View.GONE);
		  SharedPreferences gtPrefs = PreferenceManager
			        .getDefaultSharedPreferences(HomeScreenActivity.this);
			     String val= gtPrefs.getString("all_gatewaynumbers", "");
			     System.out.println("val gtwy nolist pref="+val);
			     
			     String[] entries={};
			     if(val!=null && !val.equals("")){
			    	 entries = val.split(",");
			     }
			     
			     // An empty or missing gateway list leaves entries empty, so the fixed fallback
			     // number is used.
			     if(entries.length<=0){
			      AppUtils.RECHARGE_REQUEST_MOBILENO = "9000000001";
			      
			     }
			     else{
			       // The saved gateway number is used only if it appears in the comma-separated
			       // list. The "1111" default keeps a missing preference from matching, unless the
			       // list itself contains "1111". The split does not trim spaces, so " 98..." will
			       // not match "98...".
			       List<String> stringList = new ArrayList<String>(Arrays.asList(entries));
			          String num= sharedPrefs.getString("gatewaynumber","1111");
			         if(stringList.contains(num))
			         {
			        	 AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs
									.getString("gatewaynumber", "9000000001");
			         }
			         else{
			        	 AppUtils.RECHARGE_REQUEST_MOBILENO = "9000000001";
			         }
			      
			     }
			     
		  // Defaults to an empty PIN when none has been saved.
		  AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin",
				  "");
		 
		}
		else if (AppUtils.COMM_MODE_SMS ==3) 
		{
		  menuItems = defaultMenuItemsGTALK;
		  mThumbIdsfinal = mThumbIds3;
		  String tmpMenu = AppUtils.arrayToString(menuItems);
		  menuItems = tmpMenu.split(",");
		  
		  AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin",
				  "");

		  
		  
		  String usernm = sharedPrefs.getString("gtalkuser","");
		  String passwo = sharedPrefs.getString("gtalkpass","");
		  // A connection is attempted only when the username is longer than 10 characters and the
		  // password longer than 2. Otherwise the GTalk menu is still built, with no connection.
		  if(usernm.length()>10 && passwo.length()>2){
		  
		  
		  String host="talk.google.com";
      String port="5222";
      String service="gmail.com";
      
      try {
          ConnectionConfiguration connConfig = new ConnectionConfiguration(host, Integer.parseInt(port), service);
          connection = new XMPPConnection(connConfig);
          connection.connect();            
          Log.i("XMPPClient", "[SettingsDialog] Connected to " +connection.getHost());

      } catch (XMPPException ex) {
          Log.e("XMPPClient", "[SettingsDialog] Failed to connect to " +connection.getHost());
          Log.e("XMPPClient", ex.toString());
          setConnection(null);
         
      }
              
      try {
          	// Login runs only while connection is non-null. A failed connect is meant to skip this
          	// step.
          	if (connection != null)
          	{
          		connection.login(usernm, passwo);
          		Log.i("XMPPClient", "Logged in as " + connection.getUser());

          		// An available presence is sent only after a successful login.
          		Presence presence = new Presence(Presence.Type.available);
          		connection.sendPacket(presence);
          		setConnection(connection);
          		
          		
          	}
      }
      catch (XMPPException ex) {
          Log.e("XMPPClient", "[SettingsDialog] Failed to log in as "
                  + usernm);
          Log.e("XMPPClient", ex.toString());
          setConnection(null);
         
         
          
      }
      
      
      
		  }
		  
		  textViewnews.setVisibility(View.VISIBLE);
		    textViewnews.setSelected(true);
		    textViewnews.setSingleLine(true);
		    textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		    textViewnews.setMarqueeRepeatLimit(-1);
		    textViewnews.setHorizontallyScrolling(true);
		    textViewnews.setFocusableInTouchMode(true);
		    updatenews();
		  
		} 


		 Log.i("GTNO","::"+AppUtils.RECHARGE_REQUEST_MOBILENO);
		String fontName = getResources().getString(R.string.current_font);
		tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontName);
		 // The adapter pairs labels and icons by position, so menuItems and mThumbIdsfinal must
		 // have equal lengths for the chosen mode.
		 MenuArrayAdapter maa = new MenuArrayAdapter(getApplicationContext(),menuItems,mThumbIdsfinal,"");
		gv.setAdapter(maa);
		maa.notifyDataSetChanged();

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedMenuIndex = position;
				// Clicks are routed by label text, compared ignoring case, not by position.
				// Renaming a label in a menu array moves that item to the getDialog fallback.
				String selectedMenu = (String) menuItems[position];
				if (selectedMenu.equalsIgnoreCase("Exit")) 
				{
					exitMethod();
					

				} else if (selectedMenu.equalsIgnoreCase("Bank Details")) {
					bankMethod();

				} else if (selectedMenu.equalsIgnoreCase("About Us")) {
					aboutusMethod();

				} else if (selectedMenu.equalsIgnoreCase("GTalk Setting")) {
					gtalkMethod();

				}  
				else if (selectedMenu.equalsIgnoreCase("Payment Update")) {
					paymentMethod();

				}
				else if (selectedMenu.equalsIgnoreCase("Bank Money Transfer")) {
					moneyTransferMethod();

				}
				else if (selectedMenu.equalsIgnoreCase("DTH Booking")) {
					dthBookMethod();

				}
				else if (selectedMenu.equalsIgnoreCase("Reports")) {
					getReports();

				}
				
				else if (selectedMenu.equalsIgnoreCase("Offer")) {

					// This overwrites the grid position with 80. No menu here has more than 24
					// items, so 80 can never be a real position and marks the offer flow.
					selectedMenuIndex=80;
					getOfferDialog();

				}
				else if (selectedMenu.equalsIgnoreCase("Settings")) {
					
					Intent settingsIntent = new Intent(HomeScreenActivity.this,
							SettingsActivity.class);
					startActivity(settingsIntent);
					
				}
				else if (selectedMenu.equalsIgnoreCase("Gateway Settings")) {
					
					Intent settingsIntent = new Intent(HomeScreenActivity.this,
							GatewaySettingsActivity.class);
					startActivity(settingsIntent);
					
				}
				else if (selectedMenu.equalsIgnoreCase("Plan Check")) {
					
					searchPlanMethod();
					
				}
				else if(selectedMenu.equalsIgnoreCase("Balance Check Code")) {
					
					Intent settingsIntent = new Intent(HomeScreenActivity.this,
							checkcodeActivity.class);
					startActivity(settingsIntent);
					
				}
				else if(selectedMenu.equalsIgnoreCase("Invite")) {
					
					Intent settingsIntent = new Intent(HomeScreenActivity.this,
							InviteActivity.class);
					startActivity(settingsIntent);
					
				}
				
				else {
					getDialog();

				}
			}
		});

	}
	
	
	 /**
	  * Builds a dialog with a provider spinner. The names and images passed together must stay the
	  * same length and order.
	  */
	 private void getOfferDialog() {
		myDialog = getMyDialog("","");
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Provider "));
		tableRow1.addView(getSpinner(offerProviderArray, offerProviderArrayImages));
		myDialog.show();
	}

	
}
