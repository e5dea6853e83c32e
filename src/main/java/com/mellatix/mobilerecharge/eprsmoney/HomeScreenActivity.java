/*
 * Runs the home screen of a mobile-recharge client. It shows a grid menu whose items open dialogs
 * that collect numbers, amounts and PINs, turn them into text commands, and send them by SMS, HTTP
 * or XMPP chat, chosen by AppUtils.COMM_MODE (1, 2 or 3). onCreate picks the label and icon arrays
 * for the mode and wires the grid. A click stores its position in the static selectedMenuIndex,
 * and most form dialogs are built by getMyDialog into the shared editText fields. getCommandString
 * reads those fields for that index and clears them, createConfirmDialog shows the result with the
 * PIN masked, and doRequest sends it and renders the reply through the adapters at the end.
 * Background threads look up a number's operator, circle and recharge plans, and each posts its
 * result back through a Handler.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.fb.xmppchat.app.FBConsoleChatApp;
import com.fb.xmppchat.helper.FBMessageListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-screen state in instance fields that several dialogs share. A form dialog creates the
 * EditText and spinner fields, and later calls read them when OK is pressed. Opening a new form
 * replaces the views the previous form left in those fields, so only the views made last for each
 * slot are read.
 */
public class HomeScreenActivity extends Activity {
	
	
	  /**
	   * Icons for SMS mode (COMM_MODE 1), parallel to defaultMenuItemsSMS: both arrays hold 24
	   * entries and are handed to the grid adapter as a pair. An icon added or removed here must
	   * be matched at the same index in the label array, or every following label gets the wrong
	   * icon.
	   */
	  static final Integer[] mThumbIdsSMS = { R.drawable.recharge,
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
 * Icons for HTTP mode (COMM_MODE 2), 24 entries parallel to defaultMenuItemsGPRS. Credit list and
 * debit list sit at positions 11 and 12, which moves the distributor icon to 13, matching the HTTP
 * switch in getDialog.
 */
static final Integer[] mThumbIdsGPRS = {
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
 * Icons for chat mode (COMM_MODE 3), 22 entries parallel to defaultMenuItemsGTALK. The first
 * eleven positions match the SMS array, because the chat mode shares the SMS branch of getDialog
 * and getCommandString.
 */
static final Integer[] mThumbIdsGTALK = {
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
 * Icon array of the mode in use. onCreate assigns one of the three arrays above and passes it with
 * menuItems to the grid adapter.
 */
static Integer[] mThumbIdsfinal = {};

/**
 * Labels for SMS mode. The grid click handler compares labels as text, ignoring case, so renaming
 * a label it handles (Exit, Settings, Offer and the others) sends its clicks to getDialog instead.
 * Positions 0 to 10 become selectedMenuIndex values that getDialog and getCommandString decode by
 * number, so their order must stay aligned with SMScommands.
 */
static final String[] defaultMenuItemsSMS = { "Recharge", "DTH",
    "Special Recharge", "PostPaid", "Main Balance", "Last Transaction",
    "Search Status", "Complaint", "Complaint Status", "Reset PIN",
    "Change PIN", "Only For Distributor", "Offer", "Payment Update",
    "DTH Booking", "Bank Money Transfer", "Plan Check", "Balance Check Code",
    "Settings","Gateway Settings","Bank Details", "About Us", "Invite", "Exit" };

/**
 * Labels for HTTP mode. Positions 0 to 12 index GPRScommands directly, and position 13 opens the
 * distributor menu in getDialog. "Reports" is handled by its text in onCreate, so it never reaches
 * getDialog.
 */
static final String[] defaultMenuItemsGPRS = { "Recharge", "DTH",
	    "Special Recharge", "PostPaid", "Main Balance", "Last Transaction",
	    "Search Status", "Complaint", "Complaint Status", "Reset PIN",
	    "Change PIN", "Credit List", "Debit List","Only For Distributor", "Offer", "Reports", "Payment Update",
	    "DTH Booking", "Bank Money Transfer", "Plan Check", "Balance Check Code",
	   "Bank Details", "About Us" , "Invite"};
	
	/**
	 * Labels for chat mode. The first eleven match the SMS labels and "GTalk Setting" opens the
	 * chat login dialog through the grid click handler.
	 */
	static final String[] defaultMenuItemsGTALK = { "Recharge", "DTH",
	    "Special Recharge", "PostPaid", "Main Balance", "Last Transaction",
	    "Search Status", "Complaint", "Complaint Status", "Reset PIN",
	    "Change PIN", "Only For Distributor", "Offer", "Payment Update",
	    "DTH Booking", "Bank Money Transfer", "Plan Check", "Balance Check Code",
	    "GTalk Setting","Bank Details", "About Us" , "Invite"};

	/**
	 * Labels of the mode in use. The grid click reads the label at the clicked position, and
	 * getMyDialog falls back to the label at selectedMenuIndex for its title.
	 */
	static String[] menuItems = {};
	/**
	 * Operator names shown by methodOperatorSelect. The grid click reads the entry at the clicked
	 * position, and HTTP-mode commands use this name.
	 */
	static String[] menuItemsrech = {};
	/**
	 * Operator short codes at the same positions as menuItemsrech. SMS and chat commands use this
	 * code instead of the name.
	 */
	static String[] menuItemsrechoperatorshort = {};
	/**
	 * -1 means nothing has been chosen yet. The value is static, so it outlives this activity
	 * instance.
	 *
	 * Static, so the value is shared by every instance. Each complaint path sets it just before
	 * indexing GPRScommands.
	 */
	private static int selectedMenuIndex = -1;
	/**
	 * Operator icons shown next to menuItemsrech in the operator grid.
	 */
	static Integer[] mThumbIdsfinalrech= {};

	 /**
	  * Indexed by selectedMenuIndex 0 to 10 in the SMS and chat branch of getCommandString. For 0
	  * to 3 the entry is joined directly to the operator short code with no separator. For 4 to 10
	  * it is followed by space-separated values.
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
	
	// GPRS command value list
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
	  * Prepaid operator names. mobileProviderArrayShortCode and mobileProviderArrayImages run
	  * parallel, 12 entries each. methodOperatorSelect case 0 shows these names, and a click takes
	  * the name and the short code from the same position.
	  */
	 static final String[] mobileProviderArray = { "AIRCEL", "AIRTEL", "BSNL",
	    "DOCOMO", "IDEA", "MTS", "RELIANCE", "UNINOR", "VIDEOCON", "VODAFONE" , "LOOP", "MTNL"};
	 
	 /**
	  * Prepaid short codes, linked to the names above only by index; reordering one array without
	  * the other sends the wrong code.
	  */
	 static final String[] mobileProviderArrayShortCode = { "AC", "RA", "RB",
	    "RD", "RI", "RM", "RR", "RU", "RK", "RV" ,"LP","MN"};
	 
	 /**
	  * Prepaid operator icons, same order as the names.
	  */
	 static final Integer[] mobileProviderArrayImages = { R.drawable.aircel_rgh, R.drawable.airtel_rgh, R.drawable.bsnl_rgh,
	    R.drawable.tatadocomo_rgh, R.drawable.idea_logo, R.drawable.mts_india, R.drawable.reliance_rgh, R.drawable.uninor,
	    R.drawable.videocon_logo, R.drawable.vodafon_rgh, R.drawable.loop_logo, R.drawable.mtnl_logo};

	//STV
	 static final String[] stvProviders = { "BSNL", "DOCOMO",
	    "UNINOR", "VIDEOCON" };
	 /**
	  * STV short codes, parallel to stvProviders (4 entries each), used by case 2 of
	  * methodOperatorSelect.
	  */
	 static final String[] stvProvidersShortCode = {  "TB", "TD",
	    "RU", "TK"};
	 
	 /**
	  * STV icons, same order as stvProviders.
	  */
	 static final Integer[] stvProvidersImages = { R.drawable.bsnl_rgh, R.drawable.tatadocomo_rgh,
	    R.drawable.uninor, R.drawable.videocon_logo};

	 //DTH
	 static final String[] dthProviders = { "AirtelDTH", "RelianceBigTV",
	    "DishTV", "SunDirect", "TataSky", "VideoconD2H" };
	 
	 /**
	  * DTH short codes, parallel to dthProviders (6 entries each). dthBookMethod uses dthProviders
	  * on its own for the booking spinner.
	  */
	 static final String[] dthProvidersShortCode = { "DA", "DR",
	    "DD", "DS", "DT", "DV" };
	 
	 /**
	  * DTH icons, same order as dthProviders.
	  */
	 static final Integer[] dthProvidersImages = { R.drawable.airtel_dth, R.drawable.bigtv_dth, R.drawable.dishtv_dth,
	    R.drawable.sun_dth, R.drawable.tatasky_dth, R.drawable.videocon_dth};


	 //PP
	 static final String[] ppProviderArray = { "AIRCEL", "AIRTEL", "BSNL",
	    "DOCOMO", "IDEA", "MTS", "RELIANCE", "VODAFONE" };
	 
	 /**
	  * Postpaid short codes, parallel to ppProviderArray (8 entries each), used by case 3 of
	  * methodOperatorSelect.
	  */
	 static final String[] ppProviderArrayShortCode = { "PC", "PA", "PB",
	    "PD", "PI", "PM", "PR", "PV" };
	 
	 /**
	  * Postpaid icons, same order as ppProviderArray.
	  */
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
		 *
		 * Holds the operator ids the lookup can return. freechargemobile is read at the same index, so
		 * the two arrays must stay aligned entry for entry.
		 */
		static final String[] freemobileShortCode = { "1","2","3","5","6","7","8","9","10","11","12","13","14","22","24",
			"30","31","42","43","54" };
		
		
	 //Offer Mobile
	 static final String[] offerProviderArray = { "AIRCEL", "AIRTEL", "AirtelDTH", "BSNL","DishTV",
	    "DOCOMO", "IDEA", "MTS", "RELIANCE", "RelianceBigTv", "SunDirect", "TataSky", "UNINOR", "VIDEOCON" , "VideoconD2H" , "VODAFONE" ,"LOOP" ,"MTNL"};
	 
	 /**
	  * Offer short codes, parallel to offerProviderArray (18 entries each). For code 80,
	  * getCommandString sends the short code at the spinner position in SMS and chat mode, and the
	  * name at that position in HTTP mode.
	  */
	 static final String[] offerProviderArrayShortCode = { "RCO", "RAO","DAO", "RBO", "DDO",
	    "RDO", "RIO", "MTO", "RRO", "DBO", "DSO", "DTO", "RUO", "REO" , "DHO" , "RVO", "RLO" ,"MLO" };
	 
	 /**
	  * Offer icons, 18 entries in the same order, passed with the names to the spinner's
	  * CustomAdapter in getOfferDialog.
	  */
	 static final Integer[] offerProviderArrayImages = { R.drawable.aircel_rgh, R.drawable.airtel_rgh, R.drawable.airtel_dth,R.drawable.bsnl_rgh, R.drawable.dishtv_dth,
	    R.drawable.tatadocomo_rgh, R.drawable.idea_logo, R.drawable.mts_india, R.drawable.reliance_rgh,
	    R.drawable.bigtv_dth, R.drawable.sun_dth, R.drawable.tatasky_dth, R.drawable.uninor, R.drawable.videocon_logo, R.drawable.videocon_dth,
	    R.drawable.vodafon_rgh, R.drawable.loop_logo, R.drawable.mtnl_logo};
	 

	
	 static FBConsoleChatApp app = new FBConsoleChatApp();
	 static BidiMap friends = new DualHashBidiMap();
 	
 	static FBMessageListener fbml;
	
	/**
	 * Contact list adapter built by FetchFromContact. It is a field so the search box's
	 * TextWatcher can reach it and filter the list as text is typed.
	 */
	ArrayAdapter<String> adaptercp;
	 
	/**
	 * Spinner made by getSpinner. getCommandString reads its selected position and reset sets it
	 * back to 0. The field keeps the view after its dialog closes, so later commands read position
	 * 0 from it.
	 */
	private Spinner commonSpinner;
	/**
	 * The form dialog currently open. The OK and Cancel buttons built in getMyDialog dismiss
	 * through this field rather than their own dialog reference.
	 */
	private Dialog myDialog;
	/**
	 * This activity, set in onCreate. Callbacks running inside listeners and handlers use it as
	 * the Context for toasts and new dialogs.
	 */
	private Context cont;
	/**
	 * editText1 to editText4 hold the inputs of the current form. Each getEditTextN call replaces
	 * its field with a new view, and getCommandString reads whatever views the fields hold when OK
	 * is pressed.
	 */
	private EditText editText3;
	private EditText editText2;
	private EditText editText4;
	private EditText editText1;
	/**
	 * Font for dialog buttons and generated views. It is loaded from assets in onCreate, before
	 * any grid click can build a dialog.
	 */
	private Typeface tf;
	private ImageView imgViewplan;
	private EditText editTextFromDate;
	private ImageView imgView;
	private EditText editTextToDate;
	/**
	 * Scrolling news ticker, shown in HTTP and chat modes and hidden in SMS mode or when no news
	 * text arrives.
	 */
	private TextView textViewnews;
	/**
	 * Created with the activity on the main thread. setConnection's packet listener runs on the
	 * connection's thread, so it posts its dialog through this handler to reach the main thread.
	 */
	private Handler mHandler = new Handler();
	/**
	 * XMPP connection for chat mode. setConnection replaces it, gtalkMethod reconnects it, and
	 * onDestroy disconnects it.
	 */
	private XMPPConnection connection;
	 String chatId = "";
	// date picker variables
	  private int mYear, mMonth, mDay, mYear1, mMonth1, mDay1;
	  /**
	   * Zero-padded day strings read at index day - 1, so day 7 reads arrDay[6], which is "07".
	   */
	  private String[] arrDay = { "01", "02", "03", "04", "05", "06", "07",
	    "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18",
	    "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
	    "30", "31" };
	  /**
	   * Zero-padded month strings read at the 0-based month, so month index 2 reads "03".
	   */
	  private String[] arrMonth = { "01", "02", "03", "04", "05", "06", "07",
	    "08", "09", "10", "11", "12" };

	/**
	 * Contact rows read by FetchFromContact, one bean per phone number; cleared each time the
	 * picker opens.
	 */
	private List<ContactBean> listcp = new ArrayList<ContactBean>();
	/**
	 * Display strings "name\nnumber" for the contact picker, sorted before display; cleared with
	 * listcp.
	 */
	private List<String> nameListcp = new ArrayList<String>();
	/**
	 * Digits of the picked contact number after cleanup, written into the target field and then
	 * reset to empty.
	 */
	String fetchednumbercp = "";
	/**
	 * Raw text taken from the tapped contact row from the line break on; also what
	 * FetchFromContact returns.
	 */
	String cnumbercp = "";

	// writes the picked date as MM-DD-YYYY into editTextToDate
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		// Stores the pick so the next picker opens at it, then writes the field. Example: month
		// index 2, day 7 and year Y give "03-07-Y".
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			mYear1 = selectedYear;
			mMonth1 = selectedMonth;
			mDay1 = selectedDay;
			if (editTextToDate != null) {
				editTextToDate.setText(new StringBuilder().append(arrMonth[mMonth1]).append("-")
						.append(arrDay[mDay1 - 1]).append("-").append(mYear1));
			}
		}
	};

	// writes the picked date as MM-DD-YYYY into editTextFromDate
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// Same as the To-date listener but for the From date. The stored values also seed the From
		// picker the next time it opens.
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			mYear = selectedYear;
			mMonth = selectedMonth;
			mDay = selectedDay;
			if (editTextFromDate != null) {
				editTextFromDate.setText(new StringBuilder().append(arrMonth[mMonth]).append("-")
						.append(arrDay[mDay - 1]).append("-").append(mYear));
			}
		}
	};
	  
	
	/**
	 * Builds the grid for the current COMM_MODE and sets the globals the request code reads. SMS
	 * mode chooses the gateway number and loads the PIN. Chat mode loads the PIN and may log in
	 * over XMPP. HTTP mode starts the news ticker. Grid clicks are routed by label text, and
	 * labels not handled there go to getDialog by position.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.homegrid);
		cont = this;
		// Recolors the default title bar and centers its text. This relies on the window having
		// the platform title view, whose parent is the bar and whose first child is the title
		// text.
		View title = getWindow().findViewById(android.R.id.title);
		 View titleBar = (View) title.getParent();
		 titleBar.setBackgroundResource(R.drawable.gradient_titlebar);
		 TextView txt = (TextView)((ViewGroup)titleBar).getChildAt(0);
		  txt.setGravity (Gravity.CENTER);
		  
		GridView gv = (GridView) findViewById(R.id.gridView1);
		
		textViewnews = (TextView) findViewById(R.id.textViewnews);

		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(HomeScreenActivity.this);

		// Drops any existing XMPP session before the mode setup below may open a new one.
		if(connection!=null)
	    {
	    	System.out.println("connection not null resume");
	    	if (connection.isConnected())
	        {
	        	System.out.println("connection is connected resume");
	        	connection.disconnect();
	        }
	    }
		
		// HTTP mode: the labels pass through AppUtils.arrayToString and are split on commas again.
		// No gateway number is chosen here, so RECHARGE_REQUEST_MOBILENO keeps the value it
		// already has.
		if (AppUtils.COMM_MODE ==2) {

			menuItems = defaultMenuItemsGPRS;
			mThumbIdsfinal = mThumbIdsGPRS;
			String tmpMenu = AppUtils.arrayToString(menuItems);
			 menuItems = tmpMenu.split(",");
			// A marquee needs the view selected, single-line and scrolling horizontally; a repeat
			// limit of -1 repeats without end.
			textViewnews.setVisibility(View.VISIBLE);
		    textViewnews.setSelected(true);
		    textViewnews.setSingleLine(true);
		    textViewnews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		    textViewnews.setMarqueeRepeatLimit(-1);
		    textViewnews.setHorizontallyScrolling(true);
		    textViewnews.setFocusableInTouchMode(true);
		    updatenews();

		} 
		else if (AppUtils.COMM_MODE ==1) 
		{
		  // SMS mode: decides which gateway number SMS requests go to and loads the PIN.
		  menuItems = defaultMenuItemsSMS;
		  mThumbIdsfinal = mThumbIdsSMS;
		  String tmpMenu = AppUtils.arrayToString(menuItems);
		  menuItems = tmpMenu.split(",");
		  textViewnews.setVisibility(View.GONE);
		  SharedPreferences gtPrefs = PreferenceManager
			        .getDefaultSharedPreferences(HomeScreenActivity.this);
			     // The list preference holds the allowed gateway numbers separated by commas. An
			     // empty or missing value leaves entries empty, which selects the default number
			     // below.
			     String val= gtPrefs.getString(AppUtils.GATEWAY_NUMBERS_LIST_PREFERENCE, "");
			     System.out.println("val gtwy nolist pref="+val);
			     
			     String[] entries={};
			     if(val!=null && !val.equals("")){
			    	 entries = val.split(",");
			     }
			     
			     // Example: with the list "A,B" and the chosen number B, requests go to B. With no
			     // list, or a chosen number not in the list, they go to the fixed default number.
			     if(entries.length<=0){
			      AppUtils.RECHARGE_REQUEST_MOBILENO = "9000000001";
			      
			     }
			     else{
			       List<String> stringList = new ArrayList<String>(Arrays.asList(entries));
			          String num= sharedPrefs.getString(AppUtils.GATEWAY_NUMBER_PREFERENCE,"1111");
			         if(stringList.contains(num))
			         {
			        	 AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs
									.getString(AppUtils.GATEWAY_NUMBER_PREFERENCE, "9000000001");
			         }
			         else{
			        	 AppUtils.RECHARGE_REQUEST_MOBILENO = "9000000001";
			         }
			      
			     }
			     
		  // PIN from preferences; it stays empty if none was ever saved, and the commands then
		  // carry an empty PIN.
		  AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString(AppUtils.PIN_EDIT_TEXT_PREFERENCE,
				  "");
		 
		}
		else if (AppUtils.COMM_MODE ==3) 
		{
		  // Chat mode: loads the PIN and logs in with stored credentials if they pass the length
		  // checks.
		  menuItems = defaultMenuItemsGTALK;
		  mThumbIdsfinal = mThumbIdsGTALK;
		  String tmpMenu = AppUtils.arrayToString(menuItems);
		  menuItems = tmpMenu.split(",");
		  
		  AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString(AppUtils.PIN_EDIT_TEXT_PREFERENCE,
				  "");

		  
		  
		  String usernm = sharedPrefs.getString(AppUtils.GTALK_USERID_PREFERENCE,"");
		  String passwo = sharedPrefs.getString(AppUtils.GTALK_PASSWORD_PREFERENCE,"");
		  // Logs in only when the stored user id is longer than 10 characters and the password
		  // longer than 2. Otherwise there is no connection until the user saves settings through
		  // "GTalk Setting".
		  if(usernm.length()>10 && passwo.length()>2){
		  
		  
		  String host="talk.google.com";
      String port="5222";
      String service="gmail.com";
      
      try {
          // Connects and logs in on the main thread inside onCreate, so the screen appears only
          // after both calls return or fail.
          ConnectionConfiguration connConfig = new ConnectionConfiguration(host, Integer.parseInt(port), service);
          connection = new XMPPConnection(connConfig);
          connection.connect();            
          Log.i("XMPPClient", "[SettingsDialog] Connected to " +connection.getHost());

      } catch (XMPPException ex) {
          // On a connect failure setConnection(null) clears the field, so the login block below is
          // skipped.
          Log.e("XMPPClient", "[SettingsDialog] Failed to connect to " +connection.getHost());
          Log.e("XMPPClient", ex.toString());
          setConnection(null);
         
      }
              
      try {
          	if (connection != null)
          	{
          		connection.login(usernm, passwo);
          		Log.i("XMPPClient", "Logged in as " + connection.getUser());

          		Presence presence = new Presence(Presence.Type.available);
          		connection.sendPacket(presence);
          		setConnection(connection);
          		
          		
          	}
      }
      catch (XMPPException ex) {
          Log.e("XMPPClient", "[SettingsDialog] Failed to log in as "
                  + usernm);
          Log.e("XMPPClient", ex.toString());
          // On a login failure the socket opened by connect is closed before the field is cleared.
          connection.disconnect();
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


		 // Logs the gateway number chosen above; it is unchanged in HTTP and chat modes.
		 Log.i("GTNO","::"+AppUtils.RECHARGE_REQUEST_MOBILENO);
		String fontName = getResources().getString(R.string.current_font);
		tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontName);
		 // The grid shows menuItems with mThumbIdsfinal as chosen for the mode above; both arrays
		 // must have the same length.
		 MenuArrayAdapter maa = new MenuArrayAdapter(getApplicationContext(),menuItems,mThumbIdsfinal,"");
		gv.setAdapter(maa);
		maa.notifyDataSetChanged();

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is stored in the static selectedMenuIndex before dispatch.
				// getDialog, getMyDialog and getCommandString all read it, so the label order in
				// the arrays decides which command is built.
				selectedMenuIndex = position;
				String selectedMenu = menuItems[position];
				// Labels are compared ignoring case, and every label matched here is handled
				// without reaching getDialog.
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

					// 80 is a code outside the menu positions. getMyDialog titles it "Offers" and
					// getCommandString maps it to the provider at the spinner position.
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
					// Unmatched labels are the position-coded items at the start of each menu,
					// which getDialog decodes by number.
					getDialog();

				}
			}
		});

	}
	
	
	 /**
	  * Offer form: a single row with a provider spinner over offerProviderArray. OK in getMyDialog
	  * builds the code-80 command from the spinner position and opens the confirmation.
	  */
	 private void getOfferDialog() {
		myDialog = getMyDialog("","");
		TableRow tableRow1 = (TableRow) myDialog.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Provider "));
		tableRow1.addView(getSpinner(offerProviderArray, offerProviderArrayImages));
		myDialog.show();
	}

	

	/**
	 * Report sub-menu for HTTP mode. Each item sets a code from 60 to 64 that getCommandString
	 * turns into a full report URL. createConfirmDialog shows the report name for that code and
	 * doRequest parses the reply by the same code.
	 */
	private void getReports() {
		String[] reportmenu2 = { "Daily Statement", "Detail Statement",
				"Recharge Report", "Refund Report", "Topup History" };
		Integer[] reportmenuimages2 = { R.drawable.reports, R.drawable.balcheck,
				R.drawable.rptrech, R.drawable.rptrefund, R.drawable.rpttopup };
		String[] rptmenuItems = reportmenu2;
		Integer[] rptmenuItemsrech = reportmenuimages2;
		// The labels go through arrayToString and a comma split, the same preparation as the main
		// menu.
		rptmenuItems = AppUtils.arrayToString(rptmenuItems).split(",");
		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView112 = inflater.inflate(R.layout.homegridsubmenu, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		viewDialog112.show();
		TextView textViewtitlesubmenu = (TextView) dialogView112.findViewById(R.id.textViewtitlesubmenu); 
		GridView gvsub = (GridView) dialogView112.findViewById(R.id.gridView1submenu);
		textViewtitlesubmenu.setText("Reports"); 
		MenuArrayAdapterSub maasub = new MenuArrayAdapterSub(getApplicationContext(), rptmenuItems,
				rptmenuItemsrech,""); 
		gvsub.setAdapter(maasub);
		maasub.notifyDataSetChanged();
		// Every position closes this sub-menu before opening the next dialog, so only one dialog
		// stays on screen.
		gvsub.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,final int position, long id) {
				if (position == 0) {
					selectedMenuIndex = 60;
					viewDialog112.dismiss();
					// Daily statement, refund report and top-up history need no input, so the
					// command is built at once with empty operator arguments.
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
	/**
	 * Date-range form for the detail statement (61) and recharge report (62). Both fields start at
	 * today. Each opens a DatePickerDialog seeded from the stored date, and the matching listener
	 * writes the new value back.
	 */
	private void getStatement() {

		// Get current date by calender
		final Calendar c = Calendar.getInstance();
		// Calendar.MONTH is 0-based, matching how arrMonth is indexed.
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
		editTextFromDate = getEditTextFromDate();
		// getEditTextFromDate turns focus off, so this text changes only through the date picker.
		editTextFromDate.setInputType(InputType.TYPE_CLASS_TEXT);
		// Example: month index 2 and day 7 give "03-07-" followed by the year.
		editTextFromDate.setText(new StringBuilder().append(arrMonth[mMonth]).append("-").append(arrDay[mDay - 1]).append("-").append(mYear));
		tableRow1.addView(getTextView("From Date "));// here add label of
														// EditText box
		tableRow1.addView(editTextFromDate);

		editTextFromDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final DatePickerDialog dialog = new DatePickerDialog(HomeScreenActivity.this, datePickerListener, mYear, mMonth, mDay);
				dialog.show();
			}
		});

		// Set To Date Label and EditText box With Date Picker

		TableRow tableRow2 = (TableRow) myDialog.findViewById(R.id.tableRow2);
		// Same setup for the To date, with its own listener and stored fields.
		editTextToDate = getEditTextToDate();
		editTextToDate.setInputType(InputType.TYPE_CLASS_TEXT);
		editTextToDate.setText(new StringBuilder().append(arrMonth[mMonth1]).append("-").append(arrDay[mDay1 - 1]).append("-").append(mYear1));

		tableRow2.addView(getTextView("To Date "));// here add label of EditText
													// box
		tableRow2.addView(editTextToDate);

		editTextToDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				 final DatePickerDialog dialog2 = new DatePickerDialog(HomeScreenActivity.this, datePickerListener2, mYear1, mMonth1, mDay1);
				dialog2.show();
			}
		});

		myDialog.show();
	}
	/**
	 * Bank transfer request form. Its text does not go through getCommandString or
	 * selectedMenuIndex. A valid form becomes "Name=...", "Mobile=..." lines that
	 * smsPayUpdateDialog offers to send.
	 */
	protected void moneyTransferMethod() {
		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView112 = inflater.inflate(R.layout.moneytrfr, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewDialog112.show();
		final EditText pedt_name,pedt_mobile,pedt_bankname,pedt_accno,pedt_ifsc,pedt_brname;
		Spinner spindthprovider;
		pedt_name = (EditText) dialogView112.findViewById(R.id.pedt_name);
		pedt_mobile = (EditText) dialogView112.findViewById(R.id.pedt_mobile);
		pedt_bankname = (EditText) dialogView112.findViewById(R.id.pedt_bank);
		// In this layout the account number comes from the view with id pedt_txnid and the IFSC
		// code from pedt_amount.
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
				// The payment type is the spinner's selected item; the spinner's entries come from
				// the layout, not from this code.
				strtxnid = spindthprovider.getSelectedItem().toString().trim();
				// Checks run top to bottom and only the first failing field is flagged per tap.
				// The mobile number must be exactly 10 characters after trimming, and every other
				// field must be non-empty.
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
					// Line order is fixed: Name, Mobile, Bank, Acc No, Branch, PayType, IFSC, one
					// per line.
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
	
	/**
	 * DTH connection booking form. The provider comes from dthProviders; the mobile number must be
	 * exactly 10 characters, the name longer than 1 and the address longer than 3. The remark may
	 * be empty.
	 */
	protected void dthBookMethod() {
		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView112 = inflater.inflate(R.layout.dthreqform, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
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
			
		  // Each failure shows a long toast and keeps the form open; checks stop at the first
		  // failure.
		  if (mobdth.length()!=10) {
			Toast.makeText(cont, "Invalid Mobile No.", Toast.LENGTH_LONG).show();
		}else if (namedth.length()<=1) {
			Toast.makeText(cont, "Invalid Name.", Toast.LENGTH_LONG).show();
		}else if (dthprov.length()<=0) {
			Toast.makeText(cont, "Invalid DTH Provider.", Toast.LENGTH_LONG).show();
		}else if (adddth.length()<=3) {
			Toast.makeText(cont, "Invalid Address.", Toast.LENGTH_LONG).show();
		}else {
			// Valid input becomes Provider, Mobile, Name, Address and Remark lines, and the form
			// closes before the send dialog opens.
			String fnlstr="Provider="+dthprov+"\nMobile="+mobdth+"\nName="+namedth+ "\nAddress="+adddth+
					"\nRemark="+remdth;
			viewDialog112.dismiss();
			smsPayUpdateDialog(fnlstr);
		}
	 }
   });
	}
	
	/**
	 * Payment update form. Name, bank and payment type need more than 2 characters, the mobile
	 * number exactly 10, and the amount at least one.
	 */
	protected void paymentMethod() {
		final Dialog viewDialog112 = new Dialog(this);
		viewDialog112.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND,
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		viewDialog112.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView112 = inflater.inflate(R.layout.payupdate, null);
		viewDialog112.setContentView(dialogView112);
		viewDialog112.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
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
				// Only the first failing field gets an error mark per tap.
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
					// Transaction id, remark and branch are optional; blank values are sent as NA
					// so every line has a value.
					if (strtxnid.length() <= 0) {
						strtxnid = "NA";
					}
					if (strrmk.length() <= 0) {
						strrmk = "NA";
					}
					if (strbrname.length() <= 0) {
						strbrname = "NA";
					}
					// Line order is fixed: Name, Mobile, Bank, Amnt, Branch, PayType, TxnID,
					// Remark.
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

	/**
	 * Shows a composed text and offers three ways to send it: the messaging-app button, an SMS to
	 * a fixed number rather than the configured gateway, or an email chooser. Each button
	 * dismisses the dialog before acting.
	 */
	private void smsPayUpdateDialog(final String message) {
		final Dialog dialog = new Dialog(this);
		// Setting Dialog Title
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		TextView textViewtitle = (TextView) dialog.findViewById(R.id.textViewtitle1);
		textViewtitle.setText("Send Payment Details");
		final TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1);
		textmsg.setText(message);  
		// Long texts scroll inside the view instead of stretching the dialog.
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
				// The SMS goes to this fixed number, not to AppUtils.RECHARGE_REQUEST_MOBILENO.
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
						       // The chooser lets the user pick any app that accepts the send
						       // intent; the catch shows a toast when no activity can handle it.
						       startActivity(Intent.createChooser(emailIntent, "Send Email...")); 	       
						    } catch (ActivityNotFoundException ex) {
						        Toast.makeText(HomeScreenActivity.this, "There is no Email client installed.", Toast.LENGTH_SHORT).show();
						    } 
			}
			});
		dialog.show(); 
	}

	/**
	 * Closes the XMPP session when the activity is destroyed, so the listener added in
	 * setConnection stops getting messages for this instance.
	 */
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

	/**
	 * Asks the server for the ticker text with the message "news". The <message> and
	 * <mobile_number> placeholders in the parameter template are replaced with URL-encoded values,
	 * and DownloadNews fetches URL plus parameters off the main thread.
	 */
	private void updatenews() {
		String message = "news";
		 String URL = AppUtils.RECHARGE_REQUEST_URL;
		 String parameter = AppUtils.RECHARGE_REQUEST_URL_PARAMETERS;
		 parameter = parameter.replaceAll("<message>",URLEncoder.encode(message));
	     parameter = parameter.replaceAll("<mobile_number>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
	     DownloadNews tasknews = new DownloadNews();
	     tasknews.execute( new String[] { URL+ parameter });
		}
	/**
	 * Chat settings dialog that the back key cannot cancel. It is prefilled from preferences, and
	 * the recipient defaults to AppUtils.GTALK_ID. Save requires user and recipient ids containing
	 * the mail domain checked below and a non-empty password, stores all three, then reconnects.
	 */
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
		String usernm = sharedPrefs.getString(AppUtils.GTALK_USERID_PREFERENCE, "");
		String passwo = sharedPrefs.getString(AppUtils.GTALK_PASSWORD_PREFERENCE, "");

		String recusnm = sharedPrefs.getString(AppUtils.GTALK_RECIPIENT_PREFERENCE, AppUtils.GTALK_ID);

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
				// Closes the current session first so that only one connection is open after
				// saving.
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
				// The user id must be non-empty and contain the checked domain text; otherwise a
				// toast asks for a valid id and nothing is saved.
				if (user.length() > 0 && user.contains("@gmail.com")) {
					if (pass.length() <= 0) {
						Toast.makeText(HomeScreenActivity.this, "Please enter valid Password.", Toast.LENGTH_LONG).show();
					} else {
						if (recuser.length() > 0 && recuser.contains("@gmail.com")) {

							SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
							Editor editor = sharedPrefs.edit();
							editor.putString(AppUtils.GTALK_USERID_PREFERENCE, user);
							editor.putString(AppUtils.GTALK_PASSWORD_PREFERENCE, pass);
							editor.putString(AppUtils.GTALK_RECIPIENT_PREFERENCE, recuser);
							// Values are saved before connecting, so they are kept even if the
							// login fails. onCreate, getDialog and doRequest read them later.
							editor.commit();
							// Create a connection
							try {
								// Same connect-then-login sequence as onCreate, run on the main
								// thread from the click.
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
								connection.disconnect();
								setConnection(null);
							}

							// The dialog closes after the attempt whether or not the login worked;
							// a failure shows only in the log.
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

	/**
	 * Stores the connection and, when it is not null, adds a listener for chat-type packets. Each
	 * message with a body opens a dialog that cannot be cancelled, built on the main thread
	 * through mHandler. If the box is ticked when OK is pressed, the sender and body are written
	 * to the SMS inbox provider.
	 */
	public void setConnection(XMPPConnection connection) {
		this.connection = connection;
		if (connection != null) {
			// Add a packet listener to get messages sent to us
			PacketFilter filter = new MessageTypeFilter(Message.Type.chat);

			connection.addPacketListener(new PacketListener() {
				@Override
				public void processPacket(Packet packet) {
					// The filter passes only chat-type Message packets, so the cast holds.
					Message message = (Message) packet;
					// Chat packets without a body open no dialog.
					if (message.getBody() != null) {
						// parseBareAddress drops the resource part, so "name@host/device" becomes
						// "name@host".
						final String fromName = StringUtils.parseBareAddress(message.getFrom());
						Log.i("XMPPClient", "Got text [" + message.getBody() + "] from [" + fromName + "]");
						final String messages = message.getBody();
						// Packet listeners run on the connection's own thread; the dialog must be
						// created on the main thread, so it is posted through mHandler.
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								final Dialog dialog = new Dialog(cont);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

								dialog.setContentView(R.layout.gtalkdialog);
								dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
								TextView texttitle = (TextView) dialog.findViewById(R.id.textViewtitle1g);
								texttitle.setText("" + fromName);
								final CheckBox checkBox1g = (CheckBox) dialog.findViewById(R.id.checkBox1g);
								TextView textmsg = (TextView) dialog.findViewById(R.id.textViewmsg1g);
								textmsg.setText("" + messages);
								dialog.setCancelable(false);

								Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK1g);
								buttonOK.setText("OK");
								buttonOK.setTypeface(tf);
								buttonOK.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (checkBox1g.isChecked()) {
											ContentValues my_values = new ContentValues();
											my_values.put("address", fromName);
											my_values.put("body", messages);

											// Inserting into the SMS inbox provider stores the
											// message under the sender's address, like a received
											// text.
											cont.getContentResolver().insert(Uri.parse("content://sms/inbox"), my_values);

										}
										dialog.dismiss();
									}
								});

								dialog.show();

							}
						});
					}
				}
			}, filter);
		}
	}

	/**
	 * Full-screen dialog showing the aboutus layout; nothing inside it is wired.
	 */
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

	/**
	 * Full-screen dialog showing the bankdetails layout; nothing inside it is wired.
	 */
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

	/**
	 * Exit or Home choice. Both buttons reset COMM_MODE to 1 and finish this activity. Exit then
	 * opens the launcher home screen and ends the process with System.exit; Home starts
	 * MobileRechargeActivity.
	 */
	protected void exitMethod() {
		final Dialog dialog1 = new Dialog(HomeScreenActivity.this);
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
				// COMM_MODE is static in AppUtils, so setting it to 1 here changes the mode for
				// any screen this process starts next.
				AppUtils.COMM_MODE = 1;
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
				AppUtils.COMM_MODE = 1;
				HomeScreenActivity.this.finish();
				Intent inten1 = new Intent(HomeScreenActivity.this, MobileRechargeActivity.class);
				startActivity(inten1);
			}
		});

		dialog1.show();
	}

	/**
	 * In SMS mode back presses do nothing, since that menu has its own Exit item. In the other
	 * modes back opens the Exit/Home dialog.
	 */
	@Override
	public void onBackPressed() {
		if (AppUtils.COMM_MODE == 1) {
		} else {
			exitMethod();
		}
	}

	/**
	 * Dispatches the position-coded menu items. HTTP mode (2) has credit and debit lists at 11 and
	 * 12 and the distributor menu at 13, while the other modes have the distributor at 11. An
	 * index not listed does nothing.
	 */
	private void getDialog() {
		System.out.println("selectedMenuIndex=" + selectedMenuIndex + "\nAppUtils.COMM_MODE=" + AppUtils.COMM_MODE);
		// Chat mode checks the stored settings before any of the first twelve items opens a form.
		// The recipient must be longer than 10 characters, the user id longer than 8 and the
		// password longer than 1; a failure shows an info dialog and stops.
		if (AppUtils.COMM_MODE == 3) {
			if (selectedMenuIndex <= 11) {
				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
				String recusnm = sharedPrefs.getString(AppUtils.GTALK_RECIPIENT_PREFERENCE, AppUtils.GTALK_ID);

				String usridgt = sharedPrefs.getString(AppUtils.GTALK_USERID_PREFERENCE, "");
				String passgt = sharedPrefs.getString(AppUtils.GTALK_PASSWORD_PREFERENCE, "");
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
		if (AppUtils.COMM_MODE == 2) {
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
				// Main balance (4) and last transaction (5) need no input, so they go straight to
				// confirmation with empty operator arguments.
				createConfirmDialog(getCommandString("", ""));
				break;
			case 5:
				createConfirmDialog(getCommandString("", ""));
				break;
			case 6:
				// Search status (6) reuses the single-number form that getChildBalance builds,
				// with no number prefilled.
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
			// In HTTP mode 11 and 12 are the credit and debit lists, which need only the keyword
			// and the PIN.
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

	/**
	 * Shows an operator grid for the first four menu items: 0 prepaid, 1 DTH, 2 STV and 3
	 * postpaid. A click reads the name and short code at the same position. It opens the DTH form
	 * for 1 and the mobile form for the others.
	 */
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
			// Each case points the shared static arrays at the chosen provider set. The click
			// listener reads these statics when it fires, not copies taken here.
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
			menuItemsrechoperatorshort = ppProviderArrayShortCode;
			menuItemsrech = ppProviderArray;

			mThumbIdsfinalrech = ppProviderArrayImages;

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

				// The index is set again when an operator is clicked, so getMyDialog's title and
				// getCommandString see this operator menu's code even if the static changed after
				// the grid opened.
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

	/**
	 * Distributor sub-menu. Each position sets a code for getCommandString: 25 balance, 26
	 * transfer, 27 revert, 29 registration, 55, 56 and 57 activate, deactivate and check. Retailer
	 * List and the last three items work only in HTTP mode; other modes get an info dialog.
	 */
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
						// HTTP registration also asks for email and city. The SMS form asks only
						// for a name and a number, and the two forms put the name into different
						// fields.
						if(AppUtils.COMM_MODE == 2){
							getCreateUserDialogGPRS();
						}else{
							getCreateUserDialog();	
						}
					}else if(position==4){
						if(AppUtils.COMM_MODE == 2){
							selectedMenuIndex =100;
							viewDialog112.dismiss();
							chilListMethod();
						}else{
							getInfoDialog("This function is only for GPRS Mode.");
						}
					}else if(position==5){
						if(AppUtils.COMM_MODE == 2){
							selectedMenuIndex =55;
							viewDialog112.dismiss();
							String phchild="";
							getChildBalance(phchild);
						}else{
							getInfoDialog("This function is only for GPRS Mode.");
						}
					}else if(position==6){
						if(AppUtils.COMM_MODE == 2){
							selectedMenuIndex =56;
							viewDialog112.dismiss();
							String phchild="";
							getChildBalance(phchild);
						}else{
							getInfoDialog("This function is only for GPRS Mode.");
						}
					}else if(position==7){
						if(AppUtils.COMM_MODE == 2){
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
	
	
	
	
	/**
	 * Fetches the retailer list by sending "getChildName <PIN>" through the recharge URL template
	 * and waits for the reply on the calling thread. Entries have the form "name(phone)",
	 * separated by "||". Picking one with at least ten characters opens a sub-menu for transfer,
	 * revert or balance with that number filled in.
	 */
	protected void chilListMethod() {
		String response="";
		final List<ChildNameBean> chldlist=new ArrayList<ChildNameBean>();
		
		String message="getChildName "+AppUtils.RECHARGE_REQUEST_PIN; 
		String URL = AppUtils.RECHARGE_REQUEST_URL;
		String parameter = AppUtils.RECHARGE_REQUEST_URL_PARAMETERS;
		parameter = parameter.replaceAll("<message>",URLEncoder.encode(message));
		parameter = parameter.replaceAll("<mobile_number>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));

		
		System.out.println(URL); 
		try
        {
        	
				response = CustomHttpClient.executeHttpGet(URL+parameter);
				System.out.println("child="+response);
		        	        
        }catch(Exception e){
        	// A failed request is handled like an empty reply and ends in the "Data Not
        	// Available." dialog.
        	response="";
              e.printStackTrace();	
              }
		
		if(response!=null && !response.equals("")){
			
			// The "||" separator becomes "#" so a simple split can be used; a reply without any
			// separator yields no entries.
			response=response.replace("||", "#");
				
				
				if(response.contains("#")){
					chldlist.clear();
					// each entry has the form "name(phone)"
					String[] charr=response.split("#");
					// The loop stops before the last piece. Example:
					// "a(1234567890)#b(1234567891)#c" reads a and b and never reads c.
					for(int i=0;i<charr.length-1;i++){
						// The name is the text before "(" and the phone the text between "(" and
						// ")". A piece missing either bracket throws
						// StringIndexOutOfBoundsException out of this method.
						String nm=charr[i].trim().substring(0,charr[i].indexOf("(")).trim();
						String ph=charr[i].trim().substring(charr[i].indexOf("(")+1,charr[i].indexOf(")")).trim();
						System.out.println(nm+"="+ph);
						// Entries whose phone is all letters or at most 2 characters are dropped.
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
		
		

		// The list dialog appears only if at least one entry survived parsing.
		if(chldlist.size()>0){
			final Dialog dialog2 = new Dialog(this);
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog2.setContentView(R.layout.contactsearch);
		
			
			dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			ListView ListView01=(ListView) dialog2.findViewById(R.id.ListView01);
			
				ChildListAdapter adapter2=new ChildListAdapter(this, chldlist);
						
				ListView01.setAdapter(adapter2);
				adapter2.notifyDataSetChanged();
								
			ListView01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					String phn="";
					 ChildNameBean chbn = chldlist.get(position);
					 phn=chbn.getPhoneNo1().trim();
					 
					 // Phones shorter than ten characters are refused with a toast and the list
					 // stays open.
					 if(phn.length()<=9){
							Toast.makeText(cont, "Invalid Mobile No.", Toast.LENGTH_SHORT).show();
							
						}else{
							// Keeps the last ten characters, so a 12-digit value with a 2-digit
							// prefix becomes its final ten digits.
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
								// The codes match the distributor menu (26 transfer, 27 revert, 25
								// balance), so getCommandString builds the same commands with this
								// retailer's number filled in.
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
	/**
	 * Reset-PIN form (code 9): the target mobile number up to 10 digits with a contact picker, and
	 * the PIN up to 8 digits. The command becomes the keyword followed by the number and the PIN.
	 */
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

	/**
	 * Turns the current form values into the command text for selectedMenuIndex. SMS and chat
	 * modes share one branch of plain keywords. HTTP mode appends the stored PIN to most commands
	 * and, for 60 to 64, returns a complete report URL instead. Missing views count as empty
	 * strings, an index not listed gives an empty command, and reset at the end means a second
	 * call sees empty fields.
	 */
	private String getCommandString(String selectedoperatorname,
			String selectedoperatorshort) {
		String command = "";
		final String COMMAND_SEPERATOR = " ";

		int spinnerSelection = 0;
		String value1 = "";
		String value2 = "";
		String value3 = "";
		String value4 = "";	
		String valueFromDate = "";
		String valueToDate = "";
		
		// Each value is read only if its view exists. Views left from earlier forms are still
		// read, but reset has already blanked them.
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
		
		if (editTextFromDate != null) {

			valueFromDate = editTextFromDate.getText().toString();
		}

		if (editTextToDate != null) {

			valueToDate = editTextToDate.getText().toString();
		}
		Log.d("command", ":spinnerSelection>" + spinnerSelection
				+ " : value1 >" + value1);
		
		
		Log.i("getCommandString()", "Selected Menu :: "+selectedMenuIndex);
		// Example for the SMS branch with index 0, short code RA, number N and amount 50: the
		// result is SMScommands[0] joined to "RA N 50".
		if(AppUtils.COMM_MODE == 1 || AppUtils.COMM_MODE == 3  ){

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
				// Spaces in the user name become underscores so the space-separated command keeps
				// its field count: "new shop" becomes "new_shop".
				command = "RADD" + COMMAND_SEPERATOR + value1.replace(" ", "_") + COMMAND_SEPERATOR + value2;
			} else if (selectedMenuIndex == 27) {
				// Revert uses the same keyword as transfer with a minus before the amount: "ADD N
				// -50".
				command = "ADD" + COMMAND_SEPERATOR + value1 + COMMAND_SEPERATOR+"-" + value2;
			} else if (selectedMenuIndex == 7) {
				// An empty remark becomes NA so the command always has three fields.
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
				// Offers send only the short code at the spinner position: position 1 gives "RAO".
				command = offerProviderArrayShortCode[spinnerSelection];
			}
		
		}else{
			// HTTP mode: balance, last transactions, credit list and debit list send the keyword
			// and the PIN, e.g. "Bal 1234".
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
				// Registration uses the form fields out of order: name (editText2), mobile
				// (editText1), email, city, PIN. A blank email or city is sent as NA, and spaces
				// become underscores.
				command = "Reg" + COMMAND_SEPERATOR + value2.trim().replace(" ", "_") + COMMAND_SEPERATOR + value1.trim() + COMMAND_SEPERATOR + value3.trim().replace(" ", "_") + COMMAND_SEPERATOR + value4.trim().replace(" ", "_") + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			}  else if (selectedMenuIndex == 7) {
				if (value2.trim().length() <= 0) {
					value2 = "NA";
				}
				// Example: recharge id 555, remark "wrong amount" and PIN 1234 give "com 555
				// wrong_amount 1234".
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2.replaceAll(" ", "_")  + COMMAND_SEPERATOR+AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 8) {
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 +COMMAND_SEPERATOR+ AppUtils.RECHARGE_REQUEST_PIN;
			} else if (selectedMenuIndex == 0) {
				// HTTP recharge uses the operator name rather than its short code: "Rr AIRTEL N 50
				// 1234".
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
				// Reset and change PIN carry no PIN suffix: "Rstpin N 1234" or "Chgpin <old>
				// <new>".
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2;
			} else if (selectedMenuIndex == 10) {
				command = GPRScommands[selectedMenuIndex] + COMMAND_SEPERATOR
						+ value1 + COMMAND_SEPERATOR + value2;
			}
			else if (selectedMenuIndex == 60) {             
				// Report codes build a full URL from the AppUtils templates; doRequest sends these
				// unchanged instead of wrapping them in the recharge URL.
				String URL3 = AppUtils.DAILY_REQUEST_URL;
     			URL3 = URL3.replaceAll("<mobile_number>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
     			command = URL3;
			}
			
			else if (selectedMenuIndex == 61) {
				String URL3 = AppUtils.DETAIL_REQUEST_URL;
     			URL3 = URL3.replaceAll("<mobile_number>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
     			// The dates go in as the MM-DD-YYYY text of the date fields, URL-encoded.
     			URL3 = URL3.replaceAll("<dt1>",URLEncoder.encode(valueFromDate));
     			URL3 = URL3.replaceAll("<dt2>",URLEncoder.encode(valueToDate));
     		
     			command = URL3;
			}
			
			else if (selectedMenuIndex == 62) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        		// The recharge report also needs the user type from preferences, which is empty if
        		// never stored.
        		String usertyp = settings.getString(AppUtils.USERGPRS_TYPE_PREFERENCE, "");
				
				String URL3 = AppUtils.RECHREPORT_REQUEST_URL;
     			URL3 = URL3.replaceAll("<mobile_number>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
     			URL3 = URL3.replaceAll("<dt1>",URLEncoder.encode(valueFromDate));
     			URL3 = URL3.replaceAll("<dt2>",URLEncoder.encode(valueToDate));
     			URL3 = URL3.replaceAll("<utyp>",URLEncoder.encode(usertyp));
     		
     			command = URL3;
			}
			else if (selectedMenuIndex == 63) {
				String URL3 = AppUtils.REFUND_REQUEST_URL;
     			URL3 = URL3.replaceAll("<mobile_number>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
     			command = URL3;
			}
			else if (selectedMenuIndex == 64) {
				String URL3 = AppUtils.TOPUP_REQUEST_URL;
     			URL3 = URL3.replaceAll("<mobile_number>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
     			command = URL3;
			}
			
			else if (selectedMenuIndex == 80) {
				// HTTP-mode offers send the provider name, not the short code.
				command = offerProviderArray[spinnerSelection];
			}
		
		}
		
		// Clearing runs after all values are read, so the returned command is unaffected.
		reset();
		return command;
	}

	/**
	 * Blanks the form inputs and sets the spinner back to 0 once a command is built. The date
	 * fields are not cleared, so they keep the last chosen range.
	 */
	private void reset() {
		if (commonSpinner != null) {
			commonSpinner.setSelection(0);
		}
		if (editText1 != null) {
			editText1.setText("");
		}
		if (editText2 != null) {
			editText2.setText("");
		}
		if (editText3 != null) {
			editText3.setText("");
		}
		if (editText4 != null) {
			editText4.setText("");
		}
	}

	/**
	 * Confirmation dialog that the back key cannot cancel. It shows the command with the PIN
	 * masked, or the report name for codes 60 to 64 since those commands are URLs. OK sends the
	 * unmasked message through doRequest to RECHARGE_REQUEST_MOBILENO.
	 */
	private void createConfirmDialog(final String message) {
		final Dialog dialog2 = new Dialog(this);
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		((TextView) dialog2.findViewById(R.id.textViewtitle1))
				.setText("Confirm Details");
		String maskedPw = "";
		// One asterisk per PIN character: PIN 1234 gives "****".
		for (int j = 0; j < AppUtils.RECHARGE_REQUEST_PIN.length(); j++) {
			maskedPw += "*";
		}
		// Only a PIN preceded by a space is masked, which is where every command that appends the
		// stored PIN places it: "Bal 1234" shows as "Bal ****".
		String msg = message.replace(" " + AppUtils.RECHARGE_REQUEST_PIN, " "
				+ maskedPw);
		TextView textmsg = ((TextView) dialog2.findViewById(R.id.textViewmsg1));
		if (selectedMenuIndex == 60) {
			textmsg.setText("Daily Statement");
		} else if (selectedMenuIndex == 61) {
			textmsg.setText("Detail Statement");
		} else if (selectedMenuIndex == 62) {
			textmsg.setText("Recharge Report");
		} else if (selectedMenuIndex == 63) {
			textmsg.setText("Refund Report");
		} else if (selectedMenuIndex == 64) {
			textmsg.setText("Topup History");
		} else {
			textmsg.setText(msg);
		}
		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setTypeface(tf);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// An exception while setting up the request shows a toast; the dialog closes
					// either way.
					doRequest(AppUtils.RECHARGE_REQUEST_MOBILENO, message);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Error in sending request.", Toast.LENGTH_LONG)
							.show();
				}
				dialog2.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setTypeface(tf);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}

	/**
	 * Plain message dialog that the back key cannot cancel. The text scrolls, and both buttons
	 * just close it.
	 */
	private void getInfoDialog(String message) {
		final Dialog dialog2 = new Dialog(this);
		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog2.setContentView(R.layout.customdialog);
		dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		((TextView) dialog2.findViewById(R.id.textViewtitle1)).setText("Info");
		final TextView textmsg = ((TextView) dialog2
				.findViewById(R.id.textViewmsg1));
		textmsg.setText(message);
		textmsg.setMovementMethod(new ScrollingMovementMethod());
		dialog2.setCancelable(false);
		Button buttonOK = (Button) dialog2.findViewById(R.id.BTN_OK1);
		buttonOK.setTypeface(tf);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		Button buttonCancel = (Button) dialog2.findViewById(R.id.BTN_CANCEL1);
		buttonCancel.setTypeface(tf);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		dialog2.show();
	}

	/**
	 * Recharge form for prepaid, STV and postpaid. It shows the operator name, a number field of
	 * up to 10 digits with a contact picker, and an amount of up to 8 digits. The plan icon opens
	 * getOperatorPlan for a 10-digit number.
	 */
	private void getMobileDialog(String selectedoperatorname,
			String selectedoperatorshort) {
		myDialog = getMyDialog(selectedoperatorname, selectedoperatorshort);
		final TextView textnote = (TextView) myDialog
				.findViewById(R.id.textnote);
		textnote.setVisibility(View.VISIBLE);
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Provider : "));
		tableRow1.addView(getTextView(selectedoperatorname));
		
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		imgView = getImgView();
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Mobile No "));
		tableRow2.addView(editText1);
		tableRow2.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FetchFromContact(editText1);
			}
		});
		
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				8) });
		imgViewplan = getImgViewplan();
		final TableRow tableRow3 = (TableRow) myDialog
				.findViewById(R.id.tableRow3);
		tableRow3.addView(getTextView("Amount "));
		tableRow3.addView(editText2);
		tableRow3.addView(imgViewplan);
		imgViewplan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				final String mobop = editText1.getText().toString().trim();
				// Plan lookup needs exactly ten characters; otherwise only a toast is shown.
				if (mobop.length() != 10) {
					Toast.makeText(HomeScreenActivity.this,
							"Please enter 10 digit Mobile No.",
							Toast.LENGTH_LONG).show();
				} else {
					getOperatorPlan(mobop);
				}
			}
		});

		myDialog.show();
	}

	/**
	 * DTH form: subscriber number of up to 16 digits and an amount of up to 8; there is no contact
	 * picker or plan lookup.
	 */
	private void getDTHDialog(String selectedoperatorname,
			String selectedoperatorshort) {
		myDialog = getMyDialog(selectedoperatorname, selectedoperatorshort);
		final TextView textnote = (TextView) myDialog
				.findViewById(R.id.textnote);
		textnote.setVisibility(View.VISIBLE);
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Provider : "));
		tableRow1.addView(getTextView(selectedoperatorname));
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				16) });
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Sr. No "));
		tableRow2.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				8) });
		final TableRow tableRow3 = (TableRow) myDialog
				.findViewById(R.id.tableRow3);
		tableRow3.addView(getTextView("Amount "));
		tableRow3.addView(editText2);
		myDialog.show();
	}

	/**
	 * HTTP registration form: editText2 holds the user name, editText1 the mobile number,
	 * editText3 the email and editText4 the city, the fields code 29 reads in getCommandString.
	 */
	private void getCreateUserDialogGPRS() {
		myDialog = getMyDialog("", "");
				editText2 = getEditText2();
				editText2.setInputType(InputType.TYPE_CLASS_TEXT);
				final TableRow tableRow1 = ((TableRow) myDialog
						.findViewById(R.id.tableRow1));
				tableRow1.addView(getTextView("User Name "));
				tableRow1.addView(editText2);
				editText1 = getEditText1();
				editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
				editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
						10) });
				imgView = getImgView();
				final TableRow tableRow2 = (TableRow) myDialog
						.findViewById(R.id.tableRow2);
				tableRow2.addView(getTextView("Mobile No "));
				tableRow2.addView(editText1);
				tableRow2.addView(imgView);
				imgView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						FetchFromContact(editText1);
					}
				});
				editText3 = getEditText3();
				editText3.setInputType(InputType.TYPE_CLASS_TEXT);
				final TableRow tableRow3 = ((TableRow) myDialog
						.findViewById(R.id.tableRow3));
				tableRow3.addView(getTextView("Email ID "));
				tableRow3.addView(editText3);
				editText4 = getEditText4();
				editText4.setInputType(InputType.TYPE_CLASS_TEXT);
				final TableRow tableRow33 = ((TableRow) myDialog
						.findViewById(R.id.tableRow33));
				tableRow33.addView(getTextView("City "));
				tableRow33.addView(editText4);
				myDialog.show();
	}
	
	/**
	 * SMS and chat registration form: editText1 holds the name and editText2 the mobile number,
	 * the order the RADD command reads them.
	 */
	private void getCreateUserDialog() {
		myDialog = getMyDialog("", "");
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		final TableRow tableRow1 = ((TableRow) myDialog
				.findViewById(R.id.tableRow1));
		tableRow1.addView(getTextView("User Name "));
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		imgView = getImgView();
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Mobile No "));
		tableRow2.addView(editText2);
		tableRow2.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FetchFromContact(editText2);
			}
		});
		myDialog.show();
	}

	/**
	 * Single-number form used for codes 6, 25, 55, 56 and 57. phchild fills the field in advance,
	 * for example with a number from the retailer list.
	 */
	private void getChildBalance(String phchild) {
		myDialog = getMyDialog("", "");
		final TableRow tableRow1 = ((TableRow) myDialog
				.findViewById(R.id.tableRow1));
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		editText1.setText("" + phchild);
		imgView = getImgView();
		tableRow1.addView(getTextView("Mobile No "));
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FetchFromContact(editText1);
			}
		});
		myDialog.show();
	}

	/**
	 * Old and new PIN as plain text fields. For code 10, OK in getMyDialog checks the old PIN
	 * against the stored one before building the command.
	 */
	private void getchangepin() {
		myDialog = getMyDialog("", "");
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_TEXT);
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Old Pin "));
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_TEXT);
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("New Pin "));
		tableRow2.addView(editText2);
		myDialog.show();

	}

	

	/**
	 * Transfer and revert form: a number filled in from phchild and an amount of up to 8 digits.
	 */
	private void getPaymentDialog(String phchild) {
		myDialog = getMyDialog("", "");
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText1.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				10) });
		imgView = getImgView();
		editText1.setText(phchild);
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		tableRow1.addView(getTextView("Mobile No "));
		tableRow1.addView(editText1);
		tableRow1.addView(imgView);
		imgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FetchFromContact(editText1);
			}
		});

		editText2 = getEditText2();
		editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText2.setFilters(new InputFilter[] { new InputFilterMinMaxLength(0,
				8) });
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Amount "));
		tableRow2.addView(editText2);
		myDialog.show();
	}

	/**
	 * Complaint form: a recharge id and a remark three lines high, which becomes NA if left blank.
	 */
	private void getComplaint() {
		myDialog = getMyDialog("", "");
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		tableRow1.addView(getTextView("Recharge Id "));
		tableRow1.addView(editText1);
		editText2 = getEditText2();
		editText2.setLines(3);
		final TableRow tableRow2 = (TableRow) myDialog
				.findViewById(R.id.tableRow2);
		tableRow2.addView(getTextView("Remarks "));
		tableRow2.addView(editText2);
		myDialog.show();
	}

	/**
	 * SMS complaint-status form: one numeric field labelled as a complaint id.
	 */
	private void getComStatusSMS() {
		myDialog = getMyDialog("", "");
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		tableRow1.addView(getTextView("Complaint Id "));
		tableRow1.addView(editText1);
		myDialog.show();
	}

	/**
	 * HTTP complaint-status form: the same single field, labelled as a recharge id.
	 */
	private void getComStatusGPRS() {
		myDialog = getMyDialog("", "");
		final TableRow tableRow1 = (TableRow) myDialog
				.findViewById(R.id.tableRow1);
		editText1 = getEditText1();
		editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
		tableRow1.addView(getTextView("Recharge Id "));
		tableRow1.addView(editText1);
		myDialog.show();
	}

	/**
	 * Builds the shared form dialog and titles it from selectedMenuIndex, falling back to the menu
	 * label at that index. Callers add rows to its table rows and must store the result in
	 * myDialog, since OK and Cancel dismiss through that field. OK builds the command and opens
	 * the confirmation.
	 */
	private Dialog getMyDialog(final String selectedoperatorname,
			final String selectedoperatorshort) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.mydialog);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		TextView text = ((TextView) dialog.findViewById(R.id.textViewtitle));
		if(selectedMenuIndex == 25){
			text.setText("Downline Balance");
		} else if (selectedMenuIndex == 26) {
			text.setText("Payment Transfer");
		} else if (selectedMenuIndex == 27) {
			text.setText("Revert Payment");
		} else if (selectedMenuIndex == 29) {
			text.setText("New Registration");
		} else if (selectedMenuIndex == 55) {
			text.setText("Active User");
		} else if (selectedMenuIndex == 56) {
			text.setText("Deactive User");
		} else if (selectedMenuIndex == 57) {
			text.setText("Check User");
		} else if (selectedMenuIndex == 60) {
			text.setText("Daily Statement");
		} else if (selectedMenuIndex == 61) {
			text.setText("Detail Statement");
		} else if (selectedMenuIndex == 62) {
			text.setText("Recharge Report");
		} else if (selectedMenuIndex == 63) {
			text.setText("Refund Report");
		} else if (selectedMenuIndex == 64) {
			text.setText("Topup History");
		} else if (selectedMenuIndex == 80) {
			text.setText("Offers");
		} else {
			text.setText(menuItems[selectedMenuIndex]);
		}
		dialog.setCancelable(false);
		Button buttonOK = (Button) dialog.findViewById(R.id.BTN_OK);
		buttonOK.setTypeface(tf);
		buttonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Change PIN: the old PIN must equal the stored one, ignoring case, and the new
				// one must be non-empty. A failure marks the field and keeps the dialog open.
				if (selectedMenuIndex == 10) {
					final String oldpin = editText1.getText().toString().trim();
					if (!oldpin
							.equalsIgnoreCase(AppUtils.RECHARGE_REQUEST_PIN)) {
						editText1.setError("Please Enter Correct Pin");
						return;
					}
					if (TextUtils.isEmpty(editText2.getText().toString().trim())) {
						editText2.setError("Please Enter Pin");
						return;
					}
				}
				
				// The operator name and short code captured when the dialog was built feed the
				// command.
				createConfirmDialog(getCommandString(selectedoperatorname,
						selectedoperatorshort));
				myDialog.dismiss();
			}
		});

		Button buttonCancel = (Button) dialog.findViewById(R.id.BTN_CANCEL);
		buttonCancel.setTypeface(tf);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * Each call makes a new contact-picker icon and stores it in imgView; callers attach the click
	 * listener to the returned view.
	 */
	private ImageView getImgView() {
		imgView = new ImageView(this);
		imgView.setImageResource(R.drawable.phbook);
		return imgView;
	}
	/**
	 * Each call makes a new plan-lookup icon and stores it in imgViewplan.
	 */
	private ImageView getImgViewplan() {
		imgViewplan = new ImageView(this);
		imgViewplan.setImageResource(R.drawable.chkoffers);
		return imgViewplan;
	}

	/**
	 * Creates a fresh single-line input and also stores it in editText1, so getCommandString reads
	 * this view from now on.
	 */
	private EditText getEditText1() {
		editText1 = new EditText(this);
		editText1.setMaxLines(1);
		editText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText1.setTypeface(tf);
		return editText1;
	}

	private EditText getEditText2() {
		editText2 = new EditText(this);
		editText2.setMaxLines(1);
		editText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText2.setTypeface(tf);
		return editText2;
	}

	private EditText getEditText3() {
		editText3 = new EditText(this);
		editText3.setMaxLines(1);
		editText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText3.setTypeface(tf);
		return editText3;
	}

	private EditText getEditText4() {
		editText4 = new EditText(this);
		editText4.setMaxLines(1);
		editText4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText4.setTypeface(tf);
		return editText4;
	}

	/**
	 * Not focusable and without a cursor, so the text changes only through the date picker
	 * listener.
	 */
	private EditText getEditTextFromDate() {
		editTextFromDate = new EditText(this);
		editTextFromDate.setMaxLines(1);
		editTextFromDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editTextFromDate.setTypeface(tf);
		editTextFromDate.setFocusable(false);
		editTextFromDate.setFocusableInTouchMode(false);
		editTextFromDate.setCursorVisible(false);
		return editTextFromDate;
	}

	private EditText getEditTextToDate() {
		editTextToDate = new EditText(this);
		editTextToDate.setMaxLines(1);
		editTextToDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editTextToDate.setTypeface(tf);
		editTextToDate.setFocusable(false);
		editTextToDate.setFocusableInTouchMode(false);
		editTextToDate.setCursorVisible(false);
		return editTextToDate;
	}

	private TextView getTextView(String label) {
		final TextView textView = new TextView(this);
		textView.setText(label);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView.setTypeface(tf);
		return textView;
	}

	/**
	 * The new spinner is stored in commonSpinner so getCommandString can read its position.
	 */
	private Spinner getSpinner(String[] values, Integer[] arrayimages) {
		commonSpinner = new Spinner(this);
		CustomAdapter adapter = new CustomAdapter(this, R.layout.spinner, values, arrayimages);
		commonSpinner.setAdapter(adapter);
		return commonSpinner;
	}
	
	/**
	 * Returns a new array without any entry equal to deleteMe, keeping the order: [a, b, a]
	 * without a gives [b]. A null deleteMe throws NullPointerException, while null entries in
	 * input are kept.
	 */
	public static String[] removeElements(String[] input, String deleteMe) {
        List<String> result = new LinkedList<String>();
        for(String item : input)
            if(!deleteMe.equals(item))
                result.add(item);
        return result.toArray(new String[0]);
    }
	/**
	 * Sends a confirmed command. A progress dialog shows, a thread waits about 300 ms in 100 ms
	 * steps and then posts what=2 to a handler. The handler sends by COMM_MODE and, in HTTP mode,
	 * renders the reply by selectedMenuIndex. The handler is created along with the thread object
	 * on the calling thread, so its work, HTTP calls included, runs on that thread's looper.
	 */
	private void doRequest(final String mobileNumber,final String message) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this,R.style.MyTheme);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
		new Thread() {
			@Override
			public void run() {
				int waited = 0;
				// An interrupt ends the wait early, but the message is still posted.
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
						// SMS: the whole command is the message text, sent to mobileNumber; no
						// reply is read here.
						if (AppUtils.COMM_MODE == 1) {
							Log.i("doRequest", "Mode :: SMS");
							Log.i("doRequest", "MobileNo :: " + mobileNumber);
							sendSMS(mobileNumber, message);
							progressDialog.dismiss();
						} else if (AppUtils.COMM_MODE == 2) {
							Log.i("doRequest", "Mode :: GPRS");
							String res = "";
							// Report codes already hold a full URL. Other commands go URL-encoded
							// into the recharge parameter template together with the number.
							if(selectedMenuIndex == 60 || selectedMenuIndex == 61||selectedMenuIndex == 62 || selectedMenuIndex == 63||selectedMenuIndex == 64){
								try {
									res = CustomHttpClient.executeHttpGet(message);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else {
								String URL = AppUtils.RECHARGE_REQUEST_URL;
								String parameter = AppUtils.RECHARGE_REQUEST_URL_PARAMETERS;

								parameter = parameter.replaceAll("<message>", URLEncoder.encode(message));
								parameter = parameter.replaceAll("<mobile_number>", URLEncoder.encode(mobileNumber));

								try {
									res = CustomHttpClient.executeHttpGet(URL + parameter);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							System.out.println("res=="+res);
							// Last transactions: records are separated by "||" (turned into "#")
							// and fields by "*" (turned into ","). Example: "x*N*OP*50*T1*R9*D"
							// gives mobile N, operator OP, amount 50, transaction T1, recharge id
							// R9 and date D. The id list gets "-" when there is no sixth field, so
							// it stays aligned with the detail list used by the complaint buttons.
							if (selectedMenuIndex == 5 && AppUtils.COMM_MODE == 2) {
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
									// As in chilListMethod, the piece after the last separator is
									// not read.
									for (int i = 0; i < trnxArr.length -1; i++) {
										buffer = new StringBuilder();
										buffer.append("( "+(i+1)+" )\n");
										trnxArr[i] = trnxArr[i].replace("*", ",");
										System.out.println("trnxArr[i]=" + trnxArr[i]);
										txnItemsArr = trnxArr[i].split("\\"+ ",");
										System.out.println("txnItemsArr.length=" + txnItemsArr.length);
										
										// Field 0 is written with no label and no line break
										// before the mobile number.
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
							 else if ((selectedMenuIndex == 11 || selectedMenuIndex == 12)&& AppUtils.COMM_MODE == 2) {
								StringBuilder buffer1 = new StringBuilder();
								String[] trnxArr = null;
								String[] txnItemsArr = null;
								// Credit and debit lists are rows split on "</br>" with
								// comma-separated fields. Seven fields fill every label, six leave
								// the remark empty, and fewer give only the numbered header.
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
										}else if(txnItemsArr.length>5){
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
								// If no "</br>" was found the raw reply is shown, with the tag
								// turned into a separator line.
								res = res.replace("</br>", "\n------------------------\n");
								getInfoDialog(res);
							} else if (selectedMenuIndex == 10 && AppUtils.COMM_MODE == 2) {
								if(res!=null&&!res.equalsIgnoreCase("")){
									// PIN change reply: the text after the first "is", with every
									// i and s removed, becomes the new PIN. Example: "... New PIN
									// of MobileNo N is 4321" gives "4321". It is saved to
									// preferences and to AppUtils if longer than 1 character.
									if(res.contains("New PIN of MobileNo")){
										String newpin=res.substring(res.indexOf("is"),res.length()).trim();
										newpin=newpin.replace("is", "").replace("i", "").replace("s", "").trim();
										if(newpin.length()>1){
											SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this).edit();
											editor.putString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, newpin);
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
								// The first and last characters are cut before parsing, so the
								// array must arrive wrapped in one extra character on each side. A
								// parse error stops the loop and keeps the rows read so far; if
								// none were read, "Data Not Available." is shown.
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
									dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_last_trns,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									PayListAdapter adapter12 = new PayListAdapter(HomeScreenActivity.this,plblist);
									ListViewlasttrns.setAdapter(adapter12);
									adapter12.notifyDataSetChanged();	
								}else{
									getInfoDialog("Data Not Available.");
								}
								
							} else if (selectedMenuIndex == 61) {
								List<DetailListBean> plblist=new ArrayList<DetailListBean>();
								plblist.clear();
								// The detail statement is parsed the same way as the daily one,
								// with ledger fields for each entry.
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
									dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_detaillist,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									DetailListAdapter adapter12 = new DetailListAdapter(HomeScreenActivity.this,plblist);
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
										// The recharge report is parsed as received, without
										// cutting the ends.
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
											// The digits between "(" and "+" are parsed as
											// milliseconds and formatted in the device's default
											// time zone as yyyy/MM/dd hh:mm:ss with AM/PM. A value
											// without "+" throws and ends the loop.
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
									dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_rechargelist,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									RechargeListAdapter adapter12 = new RechargeListAdapter(HomeScreenActivity.this,plblist);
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
											// The "T" between date and time in CreatedDate is
											// replaced with a space.
											plb.setCreatedDate(jo.getString("CreatedDate").replace("T", " "));														
											plb.setRemark(jo.getString("Remark"));														
											plblist.add(plb);
										}
									} catch (Exception e) {}
								}
								if(plblist.size()>0){
									final Dialog dialog2 = new Dialog(HomeScreenActivity.this);
									dialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,WindowManager.LayoutParams.FLAG_DIM_BEHIND);
									dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_refundlist,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									RefundListAdapter adapter12 = new RefundListAdapter(HomeScreenActivity.this,plblist);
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
									dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
									LayoutInflater lin2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View dialogView1 = lin2.inflate(R.layout.fragment_topuplist,null);
									dialog2.setContentView(dialogView1);
									dialog2.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
									dialog2.show();
									ListView ListViewlasttrns = (ListView)dialogView1.findViewById(R.id.ListViewlasttrns);

									TopupListAdapter adapter12 = new TopupListAdapter(HomeScreenActivity.this,plblist);
									ListViewlasttrns.setAdapter(adapter12);
									adapter12.notifyDataSetChanged();	
								}else{
									getInfoDialog("Data Not Available.");
								}
								
							}
							else {
								// Other HTTP replies are shown as text, with each "</br>" turned
								// into a dashed separator line.
								res = res.replace("</br>", "\n------------------------\n");
								getInfoDialog(res);
							}
							progressDialog.dismiss();
						}else if (AppUtils.COMM_MODE == 3) {
							// Chat mode applies stricter checks than getDialog: recipient over 11
							// characters, user id at least 11, password at least 3. A valid
							// command is sent as a chat message to the recipient if a connection
							// exists. Replies come back through setConnection's listener, not
							// here.
							SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HomeScreenActivity.this);
							String recusnm = sharedPrefs.getString(AppUtils.GTALK_RECIPIENT_PREFERENCE, AppUtils.GTALK_ID);
							if (recusnm.length() <= 11){
								getInfoDialog("Please enter valid Recipient UserId.");
							}else{
								String usernm = sharedPrefs.getString(AppUtils.GTALK_USERID_PREFERENCE, "");
								String passwo = sharedPrefs.getString(AppUtils.GTALK_PASSWORD_PREFERENCE, "");
								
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

	/**
	 * Shares the message as plain text through a chooser limited to the package set on the intent.
	 */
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

	/**
	 * Lists the last transactions. Tapping one shows its details with Complaint and Complaint
	 * Status buttons. Both use the recharge id at the same position and refuse when it is "-".
	 * Otherwise they build commands 7 and 8 directly and send them without the confirmation
	 * dialog.
	 */
	private void getTransactionInfoDialog(final List<String> rchgid,
			final List<String> detaillist) {

		final Dialog dialog2 = new Dialog(cont);

		dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog2.setContentView(R.layout.complistdialog);

		dialog2.getWindow()
				.setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

		ListView listmsg = (ListView) dialog2
				.findViewById(R.id.lvtransaction123);

		final TransactionAdapter adapter = new TransactionAdapter(HomeScreenActivity.this,
				detaillist);

		listmsg.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		listmsg.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				final String rechidValue = rchgid.get(position).trim();
				final String transdetials = detaillist.get(position);

				final Dialog dialog1 = new Dialog(HomeScreenActivity.this);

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

						if (rechidValue.equalsIgnoreCase("-")) {
							Toast.makeText(cont,"Sorry!!!\nYou dont have Recharge ID.", Toast.LENGTH_LONG).show();
						} else {
							selectedMenuIndex = 7;
							// Example: recharge id R9 and PIN 1234 give "com R9 NA 1234", the same
							// shape getCommandString makes for code 7 with an empty remark.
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
							selectedMenuIndex = 8;
							// Example: recharge id R9 and PIN 1234 give "comstatus R9 1234".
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

	/**
	 * Sends the text as a single SMS with no sent or delivery intents, so this code gets no result
	 * back.
	 */
	private void sendSMS(String mobileNumber, String message) {
		Log.i("SMS", "mobileNumber>" + mobileNumber + " : message>" + message);
		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage(mobileNumber, null, message, null, null);
	}

	/**
	 * Plan Check screen, shown only when a network is active or connecting; otherwise an error
	 * alert appears. Track fills the text view with the operator and circle of a 10-digit number.
	 * Plans closes the screen and opens the plan list.
	 */
	protected void searchPlanMethod() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		if (netInfo != null && netInfo.isConnectedOrConnecting()) {

			final Dialog viewDialog = new Dialog(this);
			viewDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND,
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			viewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = li.inflate(R.layout.plandialog, null);
			viewDialog.setContentView(dialogView);
			viewDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			viewDialog.show();

			final TextView textViewopget = (TextView) dialogView
					.findViewById(R.id.textViewopget);
			final EditText editText1mobno = (EditText) dialogView
					.findViewById(R.id.editText1mobno);
			Button BTN_OK1track = (Button) dialogView
					.findViewById(R.id.BTN_OK1track);
			Button BTN_OK1plans = (Button) dialogView
					.findViewById(R.id.BTN_OK1plans);
			Button BTN_OK1close = (Button) dialogView
					.findViewById(R.id.BTN_OK1close);

			textViewopget.setText("");

			BTN_OK1track.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					textViewopget.setText("");

					String mobop = editText1mobno.getText().toString().trim();

					if (mobop.length() != 10) {
						Toast.makeText(HomeScreenActivity.this,
								"Please enter 10 digit Mobile No.",
								Toast.LENGTH_LONG).show();

					} else {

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
						viewDialog.dismiss();
						getOperatorPlan(mobop);
					}
				}
			});

			BTN_OK1close.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					viewDialog.dismiss();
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

	/**
	 * Looks up a number's operator and circle on a background thread through AppUtils.Operator_Api
	 * with <mobno> replaced, then shows the result through a handler. The id found is matched
	 * against freemobileShortCode to get a name from freechargemobile, and no match shows N/A. Any
	 * failure clears the result, which is reported as not available.
	 */
	protected void getOperatorName(final CharSequence mobno, final TextView txtoperator) {

		final ProgressDialog progressDialog = new ProgressDialog(HomeScreenActivity.this);

		progressDialog.setTitle("Sending Request!!!");

		progressDialog.setMessage("Please Wait...");

		progressDialog.show();
		new Thread() {
			// These fields, the handler among them, are set when the thread object is built on the
			// calling thread, so handleMessage runs on that thread.
			final String mobn = mobno.toString();
			final String urloperator = AppUtils.Operator_Api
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
						// An empty id means the request failed or returned no prefix data.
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

							// Example: id "6" matches index 4 of the codes and shows the name at
							// index 4.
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
						progressDialog.dismiss();
						break;
					}
				}
			};

			public void run() {
				try {

					grpresp.what = 2;

					String resp = CustomHttpClient.executeHttpGet(urloperator);

					JSONObject msgs = new JSONObject(resp);

					JSONArray ja = msgs.getJSONArray("prefixData");

					// If there are several prefix entries, only the last one's values remain.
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
				// Posted after every outcome, so the progress dialog is dismissed in
				// handleMessage.
				grpmessageHandler2.sendMessage(grpresp);
			}

		}.start();
	}
	// Looks up the operator and circle of a mobile number, then loads that operator's
	// recharge plans, sorts them into categories and shows them in a dialog list.
	protected void getOperatorPlan(final CharSequence mobno) {
		// The operator lookup runs as in getOperatorName. The plan list itself is fetched inside
		// handleMessage, on the thread that called this method, once the operator id has arrived.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("Sending Request!!!");
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();

		new Thread() {
			String mobn = mobno.toString();
			String response = "";
			String circle = "";
			String circlename = "";
			String urloperator = AppUtils.Operator_Api
					.replaceAll("<mobno>", mobn);
			android.os.Message grpresp = android.os.Message.obtain();

			private Handler grpmessageHandler2 = new Handler() {

				@Override
				public void handleMessage(android.os.Message grpmsg2) {
					super.handleMessage(grpmsg2);
					switch (grpmsg2.what) {
					case 2:
						if (!response.equalsIgnoreCase("")) {
							System.out.println("item selected3434===" + response);
							// Plan_Api gets the operator id in place of <opr> and the circle id in
							// place of <cir>.
							String planurl = AppUtils.Plan_Api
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
								// One row per plan: [0] category, [1] talktime, [2] validity, [3]
								// amount, [4] description. Fields missing from a plan stay empty.
								plan3darray = new String[ja.length()][5];
								for (int i = 0; i < ja.length(); i++) {
									JSONObject jo = (JSONObject) ja.get(i);

									String type = "";
									// A plan without the field keeps an empty string.
									if (jo.has("name")) {
										type = jo.getString("name").trim();
									}
									// Only the text after the first slash names the category:
									// "Special/Topup" becomes "Topup".
									if (type.contains("/")) {
										type = type.substring(type
												.indexOf("/") + 1,
												type.length());
									}

									if (!plantypelist.contains(type)) {
										plantypelist.add(type);
									}

									String talktime = "";
									if (jo.has("talktime")) {
										talktime = jo.getString("talktime")
												.trim();
									}

									String validity = "";
									if (jo.has("validity")) {
										validity = jo.getString("validity")
												.trim();
									}

									String value = "";
									if (jo.has("amount")) {
										value = jo.getString("amount").trim();
									}

									String details = "";
									if (jo.has("description")) {
										details = jo.getString("description")
												.trim();
									}

									// A description mentioning Full Talktime overrides the
									// category, so such plans are listed under Full Talktime
									// whatever their name says.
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
								// Any failure empties the table, which leads to the "not
								// available" toast below.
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

							if (plan3darray.length > 0) {

								final Dialog viewDialog112 = new Dialog(
										HomeScreenActivity.this.cont);
								viewDialog112.getWindow().setFlags(
										WindowManager.LayoutParams.FLAG_DIM_BEHIND,
										WindowManager.LayoutParams.FLAG_DIM_BEHIND);
								viewDialog112
										.requestWindowFeature(Window.FEATURE_NO_TITLE);
								// A transparent window background lets only the inflated layout's own
								// background show.
								viewDialog112.getWindow().setBackgroundDrawable(
										new ColorDrawable(Color.TRANSPARENT));

								LayoutInflater lin1 = (LayoutInflater) HomeScreenActivity.this.cont
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								View dialogView112 = lin1.inflate(
										R.layout.planlist, null);

								viewDialog112.setContentView(dialogView112);

								// Sized to 95% by 93% of this activity's window; a 1080-pixel-wide
								// window gives 1026.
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

								// Only headers whose category name appears among the types found
								// are shown. The recognised names are Topup, Full Talktime, 2G, 3G
								// and Other.
								for (int i = 0; i < plantypelist.size(); i++) {

									String typ = plantypelist.get(i);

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

								// A first pass counts rows per category so each category array can
								// be sized exactly.
								List<String> top = new ArrayList<String>();
								List<String> topup = new ArrayList<String>();
								List<String> g2 = new ArrayList<String>();
								List<String> g3 = new ArrayList<String>();
								List<String> mpplan = new ArrayList<String>();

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

								// The copy passes fill each category array in the original row
								// order; rows with an unrecognised category go into no array.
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

								// The list opens on the first non-empty category in the order
								// Topup, Full Talktime, 2G, 3G, Other and highlights its header.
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

								// Each header shows its own category and greys only itself,
								// setting the other four back to white.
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
								// The table was empty after parsing, for example after a failed
								// request.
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
						progressDialog.dismiss();
					}
				}
			};

			@Override
			public void run() {
				try {
					grpresp.what = 2;
					String resp = CustomHttpClient.executeHttpGet(urloperator);

					JSONObject jo = new JSONObject(resp);
					JSONArray ja = jo.getJSONArray("prefixData");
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
	/**
	 * Shows every phone entry from the contacts provider as "name\nnumber", sorted, with a search
	 * box that filters the list. A tap writes the last ten digits of the picked number into
	 * outputedt. The return value is cnumbercp as it stands when the dialog opens, since the pick
	 * happens later.
	 */
	public String FetchFromContact(final EditText outputedt)
	{
		 final Dialog viewDialog = new Dialog(HomeScreenActivity.this);
		 viewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		 viewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 LayoutInflater factory = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     View dialogView = factory.inflate(R.layout.phonesearch, null);
	     viewDialog.setContentView(dialogView);
	     viewDialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT); 
	     viewDialog.show();
	     final ListView lv=(ListView) dialogView.findViewById(R.id.ListView01);
	     listcp.clear();
		 nameListcp.clear();
		  // All phone rows are read on the calling thread before the list appears; a contact with
		  // several numbers gives several rows.
		  Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
		  while(cursor.moveToNext())
		  {
			  
		   String dispname = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		  
		   String phoneno = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
		  
		   
		   ContactBean cb=new ContactBean();
		   cb.setName(dispname);
		   cb.setPhoneNo(phoneno);
		   listcp.add(cb);
		   nameListcp.add(dispname+"\n"+phoneno);
		    }
		  cursor.close();
		  if(nameListcp!=null&&nameListcp.size()!=0)
		  {
	  		// Sorting the combined text orders the list by display name first.
	  		Collections.sort(nameListcp);
		  }
	      adaptercp=new ArrayAdapter<String>(HomeScreenActivity.this,R.layout.contactrow,nameListcp);
		  lv.setAdapter(adaptercp);
	      lv.setTextFilterEnabled(true);
	      lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					// The number is taken from the tapped row's text rather than from listcp, so
					// it stays correct when the filter has narrowed the rows.
					cnumbercp=((TextView)view).getText().toString();
					cnumbercp=cnumbercp.substring(cnumbercp.indexOf("\n")); 
					fetchednumbercp=cnumbercp;
					fetchednumbercp=fetchednumbercp.trim();
					// Example: "+91 12345 67890" becomes "911234567890" and then its last ten
					// digits, "1234567890".
					fetchednumbercp=SplRemoverInt(fetchednumbercp);
					viewDialog.dismiss();
					// Keep only the last 10 digits of the number
					if(fetchednumbercp.length()>10)
					{
						fetchednumbercp=fetchednumbercp.substring(fetchednumbercp.length()-10);
					}
					outputedt.setText(fetchednumbercp,TextView.BufferType.EDITABLE);
					fetchednumbercp="";
						  
				}});
		  EditText inputSearch=(EditText) dialogView.findViewById(R.id.EditText01);
		  inputSearch.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Each change of the search text re-filters the adapter on the typed text.
					adaptercp.getFilter().filter(s);  
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					
				}
			});
		return cnumbercp; 
	 
	}
	/**
	 * Removes every non-digit character: "(123) 456" becomes "123456".
	 */
	public String SplRemoverInt(String str) 
	 {
	        return str.replaceAll("[^\\d]", "");
	   		
	 }
	/**
	 * Fetches the ticker text in the background. If several URLs are given, only the last result
	 * counts. An empty or failed result hides the ticker.
	 */
	private class DownloadNews extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			String resNews = "";
			for (String url : urls) {
				try {
					resNews = CustomHttpClient.executeHttpGet(url);
					System.out.println("news=" + resNews);

				} catch (Exception e) {
					resNews = "";
					e.printStackTrace();
				}
			}
			return resNews;
		}

		@Override
		protected void onPostExecute(String resultNews) {
			try {
				if (resultNews != null && !resultNews.equals("")) {
					// The text is repeated four times with wide gaps so the marquee runs a long
					// way before looping.
					textViewnews
					.setText(resultNews
							+ "                   " + resultNews
							+ "                   " + resultNews
							+ "                   " + resultNews);
				} else {
					textViewnews.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				textViewnews.setVisibility(View.GONE);
			}

		}
	}
	/**
	 * List adapter over one category's plan rows. It shows columns 1 to 4 (talktime, validity,
	 * amount, description) but not the category in column 0. getItem returns the position, not the
	 * row.
	 */
	public class PlanAdapter extends BaseAdapter
	  {
		  public class DataHolder{
			  TextView ttalktime,tvalue,tvalidity,tdiscription;
		  
		  }
		  private LayoutInflater inflater=null;
			private Context activity;
		  private String[][] plan3darray;  
		    
		    public PlanAdapter(Context contmain, String[][] dl)
		    {
		        activity = contmain;
		        plan3darray=dl;
		        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        
		        
		    }

		    @Override
		    public int getCount() {
		        return plan3darray.length;
		    }

		    @Override
		    public Object getItem(int position)
		    {
		        return position;
		    }

		    @Override
		    public long getItemId(int position) {
		        return position;
		    }

		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
		        View vi=convertView;
		        DataHolder holder;
		        // Rows are inflated once and reused through the view holder stored as the view's
		        // tag.
		        if (convertView == null) 
		        {
		        
		            vi = inflater.inflate(R.layout.planlistrow, null);
		            holder = new DataHolder();
		            holder.ttalktime = (TextView) vi.findViewById(R.id.ttalktime);
		            holder.tvalidity = (TextView) vi.findViewById(R.id.tvalidity);
		            holder.tvalue = (TextView) vi.findViewById(R.id.tvalue);
		            holder.tdiscription = (TextView) vi.findViewById(R.id.tdiscription);
		          
		            vi.setTag(holder);

		        } else
		            holder = (DataHolder) vi.getTag();
		        holder.ttalktime.setText(""+plan3darray[position][1]);
		        holder.tvalidity.setText(""+plan3darray[position][2]);
		        holder.tvalue.setText(""+plan3darray[position][3]);
		        holder.tdiscription.setText(""+plan3darray[position][4]);
		       
		        return vi;
		        
		    }
		}
	/**
	 * One text line per formatted transaction from doRequest, in list order, so a position here
	 * matches the same position in the recharge id list.
	 */
	public class TransactionAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<String> translst11;
		private ViewHolder holder;
		
		public TransactionAdapter(Context homeScreenActivity,List<String> translst) {
			this.context=homeScreenActivity;
			this.translst11=translst;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 
		}
		@Override
		public int getCount() {
		    return translst11.size();
		}

		@Override
		public Object getItem(int position)
		{
		    return position;
		}

		@Override
		public long getItemId(int position) {
		    return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) 
	        {
	        
				convertView = inflater.inflate(R.layout.translist, parent, false);
	            holder = new ViewHolder();
	            holder.row00 = (TextView) convertView.findViewById(R.id.txtrow1);
	           
		            
		            convertView.setTag(holder);

		        } else
		            holder = (ViewHolder) convertView.getTag();
		        holder.row00.setText(""+translst11.get(position));
		       
		      
			return convertView;
		}
		

		  public class ViewHolder {
			  public TextView row00;
			  

		  }
		
			
	}
	/**
	 * Retailer list rows: name and phone of each parsed entry, in the order they were parsed.
	 */
	public class ChildListAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<ChildNameBean> translst11;
		private ViewHolder holder;
		
		public ChildListAdapter(Context homeScreenActivity,List<ChildNameBean> translst) {
			this.context=homeScreenActivity;
			this.translst11=translst;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 
		}
		@Override
		public int getCount() {
		    return translst11.size();
		}

		@Override
		public Object getItem(int position)
		{
		    return position;
		}

		@Override
		public long getItemId(int position) {
		    return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) 
	        {
	        
				convertView = inflater.inflate(R.layout.childrow, parent, false);
	            holder = new ViewHolder();
	            holder.row11 = (TextView) convertView.findViewById(R.id.textname);
	            holder.row22 = (TextView) convertView.findViewById(R.id.textphone);
	           
		            
		            convertView.setTag(holder);

		        } else
		            holder = (ViewHolder) convertView.getTag();
	        ChildNameBean rm=translst11.get(position);
		        holder.row11.setText(""+rm.getName1());
		        holder.row22.setText(""+rm.getPhoneNo1());
		      
			return convertView;
		}
		

		  public class ViewHolder {
			  public TextView row11,row22;
			  

		  }
		
			
	}
	/**
	 * Daily statement rows: date, opening and closing balance, then recharge, payment, revert and
	 * refund amounts, each bound to its own row view.
	 */
	public class PayListAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<PayListBean> translst11;
		private ViewHolder holder;
		
		public PayListAdapter(Context homeScreenActivity,List<PayListBean> translst) {
			this.context=homeScreenActivity;
			this.translst11=translst;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 
		}
		@Override
		public int getCount() {
		    return translst11.size();
		}

		@Override
		public Object getItem(int position)
		{
		    return position;
		}

		@Override
		public long getItemId(int position) {
		    return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) 
	        {
	        
				convertView = inflater.inflate(R.layout.ledgerrows, parent, false);
	            holder = new ViewHolder();
	            holder.row11 = (TextView) convertView.findViewById(R.id.textdate);
	            holder.row22 = (TextView) convertView.findViewById(R.id.textopnbal);
	            holder.row33 = (TextView) convertView.findViewById(R.id.textclsbal);
	            holder.row44 = (TextView) convertView.findViewById(R.id.textrechminus);
	            holder.row55 = (TextView) convertView.findViewById(R.id.textpayplus);
	            holder.row66 = (TextView) convertView.findViewById(R.id.textpayminus);
	            holder.row77 = (TextView) convertView.findViewById(R.id.textrvtplus);
	            holder.row88 = (TextView) convertView.findViewById(R.id.textrvtminus);
	            holder.row99 = (TextView) convertView.findViewById(R.id.textrefplus);
	            holder.row1010 = (TextView) convertView.findViewById(R.id.textrefminus);
	            convertView.setTag(holder);

		        } else
		            holder = (ViewHolder) convertView.getTag();
		        PayListBean rm=translst11.get(position);
		        holder.row11.setText(""+rm.getDate());
		        holder.row22.setText(""+rm.getOpenBalance());
		        holder.row33.setText(""+rm.getCloseBalance());
		        holder.row44.setText(""+rm.getRechargeMinus());
		        holder.row55.setText(""+rm.getPaymentPlus());
		        holder.row66.setText(""+rm.getPaymentMinus());
		        holder.row77.setText(""+rm.getRevertPlus());
		        holder.row88.setText(""+rm.getRevertMinus());
		        holder.row99.setText(""+rm.getRefundPlus());
		        holder.row1010.setText(""+rm.getRefundMinus());
		      
			return convertView;
		}
		

		  public class ViewHolder {
			  public TextView row11,row22,row33,row44,row55,row66,row77,row88,row99,row1010;
			  

		  }
		
			
	}
	
	/**
	 * Detail statement rows, reusing the ledger view ids for other data: textopnbal shows the
	 * debit, textclsbal the credit, textrechminus the balance, and the remaining ids show type,
	 * against, recharge id and recharge detail.
	 */
	public class DetailListAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<DetailListBean> translst11;
		private ViewHolder holder;
		
		public DetailListAdapter(Context homeScreenActivity,List<DetailListBean> translst) {
			this.context=homeScreenActivity;
			this.translst11=translst;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 
		}
		@Override
		public int getCount() {
		    return translst11.size();
		}

		@Override
		public Object getItem(int position)
		{
		    return position;
		}

		@Override
		public long getItemId(int position) {
		    return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) 
	        {
	        
				convertView = inflater.inflate(R.layout.detailrows, parent, false);
	            holder = new ViewHolder();
	            holder.row11 = (TextView) convertView.findViewById(R.id.textdate);
	            holder.row22 = (TextView) convertView.findViewById(R.id.textopnbal);
	            holder.row33 = (TextView) convertView.findViewById(R.id.textclsbal);
	            holder.row44 = (TextView) convertView.findViewById(R.id.textrechminus);
	            holder.row55 = (TextView) convertView.findViewById(R.id.textpayplus);
	            holder.row66 = (TextView) convertView.findViewById(R.id.textpayminus);
	            holder.row77 = (TextView) convertView.findViewById(R.id.textrvtplus);
	            holder.row88 = (TextView) convertView.findViewById(R.id.textrvtminus);
	          
	           
		            
		            convertView.setTag(holder);

		        } else
		            holder = (ViewHolder) convertView.getTag();
		        DetailListBean rm=translst11.get(position);
		        holder.row11.setText(""+rm.getDate());
		        holder.row22.setText(""+rm.getDebit());
		        holder.row33.setText(""+rm.getCredit());
		        holder.row44.setText(""+rm.getBalance());
		        holder.row55.setText(""+rm.getType());
		        holder.row66.setText(""+rm.getAgainst());
		        holder.row77.setText(""+rm.getRechargeId());
		        holder.row88.setText(""+rm.getRechargeDetail());
		        
		      
			return convertView;
		}
		

		  public class ViewHolder {
			  public TextView row11,row22,row33,row44,row55,row66,row77,row88;
			  

		  }
		
			
	}
	/**
	 * Recharge report rows, reusing the same view ids: textdate shows the autono value, and the
	 * last field, textrvtafterbal, shows the formatted time.
	 */
	public class RechargeListAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<rechargeListBean> translst11;
		private ViewHolder holder;
		
		public RechargeListAdapter(Context homeScreenActivity,List<rechargeListBean> translst) {
			this.context=homeScreenActivity;
			this.translst11=translst;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 
		}
		@Override
		public int getCount() {
		    return translst11.size();
		}

		@Override
		public Object getItem(int position)
		{
		    return position;
		}

		@Override
		public long getItemId(int position) {
		    return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) 
	        {
	        
				convertView = inflater.inflate(R.layout.rechargerows, parent, false);
	            holder = new ViewHolder();
	            holder.row11 = (TextView) convertView.findViewById(R.id.textdate);
	            holder.row22 = (TextView) convertView.findViewById(R.id.textopnbal);
	            holder.row33 = (TextView) convertView.findViewById(R.id.textclsbal);
	            holder.row44 = (TextView) convertView.findViewById(R.id.textrechminus);
	            holder.row55 = (TextView) convertView.findViewById(R.id.textpayplus);
	            holder.row66 = (TextView) convertView.findViewById(R.id.textpayminus);
	            holder.row77 = (TextView) convertView.findViewById(R.id.textrvtplus);
	            holder.row88 = (TextView) convertView.findViewById(R.id.textrvtminus);
	            holder.row99 = (TextView) convertView.findViewById(R.id.textrvtafterbal);
	           
		            
		            convertView.setTag(holder);

		        } else
		            holder = (ViewHolder) convertView.getTag();
	        rechargeListBean rm=translst11.get(position);
		        holder.row11.setText(""+rm.getAutono());
		        holder.row22.setText(""+rm.getMob());
		        holder.row33.setText(""+rm.getSer());
		        holder.row44.setText(""+rm.getSertyp());
		        holder.row55.setText(""+rm.getAmt());
		        holder.row66.setText(""+rm.getSts());
		        holder.row77.setText(""+rm.getTxid());
		        holder.row88.setText(""+rm.getUsr());
		        holder.row99.setText(""+rm.getCurtimr());
		        
		      
			return convertView;
		}
		

		  public class ViewHolder {
			  public TextView row11,row22,row33,row44,row55,row66,row77,row88,row99;
			  

		  }
		
			
	}
	/**
	 * Refund report rows: payment type, credit type, amount, current balance, recharge id, created
	 * date and remark, in that order across the reused view ids.
	 */
	public class RefundListAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<refundListBean> translst11;
		private ViewHolder holder;
		
		public RefundListAdapter(Context homeScreenActivity,List<refundListBean> translst) {
			this.context=homeScreenActivity;
			this.translst11=translst;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 
		}
		@Override
		public int getCount() {
		    return translst11.size();
		}

		@Override
		public Object getItem(int position)
		{
		    return position;
		}

		@Override
		public long getItemId(int position) {
		    return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) 
	        {
	        
				convertView = inflater.inflate(R.layout.refundrows, parent, false);
	            holder = new ViewHolder();
	            holder.row11 = (TextView) convertView.findViewById(R.id.textdate);
	            holder.row22 = (TextView) convertView.findViewById(R.id.textopnbal);
	            holder.row33 = (TextView) convertView.findViewById(R.id.textclsbal);
	            holder.row44 = (TextView) convertView.findViewById(R.id.textrechminus);
	            holder.row55 = (TextView) convertView.findViewById(R.id.textpayplus);
	            holder.row66 = (TextView) convertView.findViewById(R.id.textpayminus);
	            holder.row77 = (TextView) convertView.findViewById(R.id.textrvtplus);
	           
	           
		            
		            convertView.setTag(holder);

		        } else
		            holder = (ViewHolder) convertView.getTag();
	        refundListBean rm=translst11.get(position);
		        holder.row11.setText(""+rm.getPaymentType());
		        holder.row22.setText(""+rm.getCreditType());
		        holder.row33.setText(""+rm.getAmount());
		        holder.row44.setText(""+rm.getCurrentBalance());
		        holder.row55.setText(""+rm.getRechargeId());
		        holder.row66.setText(""+rm.getCreatedDate());
		        holder.row77.setText(""+rm.getRemark());
		        
		      
			return convertView;
		}
		

		  public class ViewHolder {
			  public TextView row11,row22,row33,row44,row55,row66,row77;
			  

		  }
		
			
	}
	/**
	 * Top-up history rows: date, user name, payment type, credit type, amount, credit and debit
	 * names, and the balances before and after.
	 */
	public class TopupListAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<topupListBean> translst11;
		private ViewHolder holder;
		
		public TopupListAdapter(Context homeScreenActivity,List<topupListBean> translst) {
			this.context=homeScreenActivity;
			this.translst11=translst;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 
		}
		@Override
		public int getCount() {
		    return translst11.size();
		}

		@Override
		public Object getItem(int position)
		{
		    return position;
		}

		@Override
		public long getItemId(int position) {
		    return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) 
	        {
	        
				convertView = inflater.inflate(R.layout.topuprows, parent, false);
	            holder = new ViewHolder();
	            holder.row11 = (TextView) convertView.findViewById(R.id.textdate);
	            holder.row22 = (TextView) convertView.findViewById(R.id.textopnbal);
	            holder.row33 = (TextView) convertView.findViewById(R.id.textclsbal);
	            holder.row44 = (TextView) convertView.findViewById(R.id.textrechminus);
	            holder.row55 = (TextView) convertView.findViewById(R.id.textpayplus);
	            holder.row66 = (TextView) convertView.findViewById(R.id.textpayminus);
	            holder.row77 = (TextView) convertView.findViewById(R.id.textrvtplus);
	            holder.row88 = (TextView) convertView.findViewById(R.id.textrvtminus);
	            holder.row99 = (TextView) convertView.findViewById(R.id.textrvtafterbal);
	           
		            
		            convertView.setTag(holder);

		        } else
		            holder = (ViewHolder) convertView.getTag();
	        topupListBean rm=translst11.get(position);
		        holder.row11.setText(""+rm.getDate());
		        holder.row22.setText(""+rm.getUName());
		        holder.row33.setText(""+rm.getPaymentType());
		        holder.row44.setText(""+rm.getCreditType());
		        holder.row55.setText(""+rm.getAmount());
		        holder.row66.setText(""+rm.getCrName());
		        holder.row77.setText(""+rm.getDrName());
		        holder.row88.setText(""+rm.getBeforeBalance());
		        holder.row99.setText(""+rm.getAfterBalance());
		        
		      
			return convertView;
		}
		

		  public class ViewHolder {
			  public TextView row11,row22,row33,row44,row55,row66,row77,row88,row99;
			  

		  }
		
			
	}
	
}
