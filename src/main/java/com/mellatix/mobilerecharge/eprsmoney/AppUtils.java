/*
 * Holds app-wide constants and shared mutable state: preference keys, server request URL templates
 * with angle-bracket tokens such as <mobile_number>, default gateway numbers, and a helper that
 * joins strings with commas. COMM_MODE, RECHARGE_REQUEST_MOBILENO and RECHARGE_REQUEST_PIN are
 * static fields that LoginActivity writes and that every reader of AppUtils shares.
 */
package com.mellatix.mobilerecharge.eprsmoney;

public class AppUtils {
	/**
	 * Set to 2 by LoginActivity after a successful login, and back to 1 when the login screen is
	 * left with Back.
	 */
	public static int COMM_MODE=1;
	public static final String USER_NAME_EDIT_TEXT_PREFERENCE = "username";
	public static final String PIN_EDIT_TEXT_PREFERENCE = "pin";
	public static final String GATEWAY_NUMBER_PREFERENCE = "gatewaynumber";
	public static final String GTALK_USERID_PREFERENCE = "gtalkuser";
	public static final String GTALK_PASSWORD_PREFERENCE = "gtalkpass";
	public static final String GTALK_RECIPIENT_PREFERENCE = "gtalkrecipient";
	public static final String GATEWAY_NUMBERS_LIST_PREFERENCE = "all_gatewaynumbers";
	public static final String RECHARGE_REQUEST_URL = "http://203.0.113.10:1332/SmsRechargeRequest?";
	/**
	 * LoginActivity appends this to RECHARGE_REQUEST_URL after replacing <message> and
	 * <mobile_number> with URL-encoded values.
	 */
	public static final String RECHARGE_REQUEST_URL_PARAMETERS = "Mob=<mobile_number>&message=<message>&source=GPRSAPP";
	
	public static final String Operator_Api="https://www.freecharge.in/rest/operators/mapping/V/<mobno>";
	public static final String Plan_Api="https://www.freecharge.in/rest/plans/<opr>/<cir>/Mobile";
	
	public static final String TOPUP_REQUEST_URL = "http://203.0.113.10:1332/myBalanceUpdate?user=<mobile_number>"; 
	
	public static final String DAILY_REQUEST_URL ="http://203.0.113.10:1332/myDailyStatement?user=<mobile_number>";
	public static final String DETAIL_REQUEST_URL ="http://203.0.113.10:1332/myDetailStatement?user=<mobile_number>&fromDate=<dt1>&toDate=<dt2>";		
	
	public static final String REFUND_REQUEST_URL ="http://203.0.113.10:1332/Credit_Detail?username=<mobile_number>";		
	public static final String RECHREPORT_REQUEST_URL ="http://203.0.113.10:1332/RechargeReport?username=<mobile_number>&typename=<utyp>&fromDate=<dt1>&toDate=<dt2>";		
	
	
	
	public static String GTALK_ID="gateway.service@mail.example";
	public static String GATEWAY_Status_PREFERENCE="gatewayststusnumber";
	public static String RECHARGE_REQUEST_MOBILENO = "9000000001";
	
	/**
	 * Comma-separated seed list that GatewaySettingsActivity stores on its first load, while the
	 * gateway status preference is still false.
	 */
	public static String SERVER_NO = "9000000002,9000000003,9000000004,9000000005";
	
	public static String REMEMBER_PREFERENCE="remember_me";
	public static String RECHARGE_REQUEST_PIN = "";

	public static final String USERGPRS_TYPE_PREFERENCE = "usergprs_type_pref";
	
	public static String share_text="Hello, \nEPRS Money is now on Google Play Store \nhttps://play.google.com/store/apps/details?id=com.mellatix.mobilerecharge.eprsmoney";
	
	// Convert array to string (comma seperated)
	public static String arrayToString(String data[]) {
		// Null and empty entries are skipped, and a comma is written only once the builder already
		// holds something, so {"", "a", null, "b"} gives "a,b" and an all-empty array gives "".
		// GatewaySettingsActivity relies on this to delete an entry by setting it to "". A null
		// array throws NullPointerException.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			if (i == 0) {
				if (data[i] != null && !data[i].equals("")) {
					sb.append(data[i]);
				}
			} else {
				if(data[i] != null && !data[i].equals("")) {
					sb.append((sb.length() > 0 ? "," : "") + data[i]);
				}
			}
		
		}
		
		
		return sb.toString();
	}
}
