package com.mellatix.mobilerecharge.eprsmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeScreenActivity extends Activity {

	/**
	 * listcp and nameListcp are filled together, one entry per phone row. Only nameListcp is
	 * sorted, so after sorting the same index no longer refers to the same contact in both lists.
	 */
	private List<ContactBean> listcp = new ArrayList<ContactBean>();
	private List<String> nameListcp = new ArrayList<String>();
	ArrayAdapter<String> adaptercp;
	String fetchednumbercp="";
	String cnumbercp="";
	private TextView textViewnews;
	/**
	 * Opens a full-screen contact picker over the activity. When a row is tapped, the digits of
	 * that number are written into outputedt. The result reaches the caller only through
	 * outputedt, because show() does not wait for a choice.
	 */
	public String FetchFromContact(final EditText outputedt)
	{
		 final Dialog viewDialog1123 = new Dialog(HomeScreenActivity.this);
		 viewDialog1123.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		 viewDialog1123.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 LayoutInflater factory1123 = (LayoutInflater)getSystemService("layout_inflater");
	     View dialogv1123 = factory1123.inflate(R.layout.phonesearch, null);
	     viewDialog1123.setContentView(dialogv1123);
	     viewDialog1123.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT); 
	     viewDialog1123.show();
	     final ListView lv=(ListView) dialogv1123.findViewById(R.id.ListView01);
	     // These lists are fields that outlive each call, so they are emptied first. Otherwise
	     // every reopening would append the whole phone book again.
	     listcp.clear();
		 nameListcp.clear();
		  // Each phone-number row is a separate entry, so a contact with two numbers appears
		  // twice.
		  Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
		  while(cursor.moveToNext())
		  {
			  
		   // A null name or number is still added; string concatenation below turns it into the
		   // text "null".
		   String dispname = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		  
		   String phoneno = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
		  
		   
		   ContactBean cb=new ContactBean();
		   cb.setName(dispname);
		   cb.setPhoneNo(phoneno);
		   listcp.add(cb);
		   // The row text is "name\nnumber". The click handler splits on the first newline, so the
		   // number must stay after it.
		   nameListcp.add(dispname+"\n"+phoneno);
		    }
		  cursor.close();
		  if(nameListcp!=null&&nameListcp.size()!=0)
		  {
	  		// Sorting compares the whole "name\nnumber" string, so the list is ordered by name and
	  		// then by number.
	  		Collections.sort(nameListcp);
		  }
	      adaptercp=new ArrayAdapter<String>(HomeScreenActivity.this,R.layout.contactrow,nameListcp);
		  lv.setAdapter(adaptercp);
	      lv.setTextFilterEnabled(true);
	      // The number is read from the tapped view's text rather than by list index. Sorting and
	      // filtering change positions, and listcp is not sorted to match.
	      lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					cnumbercp=((TextView)view).getText().toString();
					// This keeps the newline itself; trim() below removes it. Example: "Asha\n+91
					// 98765-43210" gives "\n+91 98765-43210", then "+91 98765-43210".
					cnumbercp=cnumbercp.substring(cnumbercp.indexOf("\n")); 
					fetchednumbercp=cnumbercp;
					fetchednumbercp=fetchednumbercp.trim();
					// Continuing the example, stripping non-digits gives "919876543210".
					fetchednumbercp=SplRemoverInt(fetchednumbercp);
					viewDialog1123.dismiss();
					// Keep only the last 10 digits of the number
					if(fetchednumbercp.length()>10)
					{
						// Example: "919876543210" has 12 digits, so the substring starts at 12 -
						// 10 = 2 and gives "9876543210". Shorter numbers are kept whole.
						fetchednumbercp=fetchednumbercp.substring(fetchednumbercp.length()-10);
					}
					outputedt.setText(fetchednumbercp,TextView.BufferType.EDITABLE);
					// Cleared so a later pick starts from an empty value. cnumbercp keeps the last
					// tapped row's text.
					fetchednumbercp="";
						  
				}});
		  EditText inputSearch=(EditText) dialogv1123.findViewById(R.id.EditText01);
		  inputSearch.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Uses ArrayAdapter's own filter on the combined "name\nnumber" strings, and
					// the list shows only the matches.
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
		// Returns whatever cnumbercp holds when this method ends. That is the text from an earlier
		// pick, or its initial "", not the choice made in this dialog.
		return cnumbercp; 
	 
	}
	/**
	 * Removes every character that is not a digit, including '+', spaces, dashes and brackets.
	 * Example: "+91 (98) 765" gives "9198765". Input with no digits gives "".
	 */
	public String SplRemoverInt(String str) 
	 {
			String pattern = "[^\\d]";
	        String replace = "";
	        String ss = str.replaceAll(pattern, replace);
	        String fnlstr=ss;
	        
	        return fnlstr;
	   		
	 }
	/**
	 * Fetches text in the background and shows it in textViewnews. An empty result or a failure
	 * hides that view.
	 */
	private class DownloadNews extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			String resNews = "";
			// Each URL overwrites resNews, so only the last URL's response is returned. If the
			// last request fails, the result is "" even when an earlier one succeeded.
			for (String url : urls) {
				try {
					resNews = CustomHttpClient.executeHttpGet(url);
					resNews = resNews.toString();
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
				// A null or empty result takes the else branch and hides the view rather than
				// showing blank text.
				if (resultNews != null && !resultNews.equals("")) {
					// The same text is shown four times, separated by runs of spaces.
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
	 * Shows one row per entry of a String[][]. Each entry must have at least five columns; column
	 * 0 is never shown.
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
		        // Returns the position itself, not the row data. The same holds in every adapter
		        // below.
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
		        // A view is inflated only when the list has none to reuse. Reused views carry
		        // their DataHolder in the tag, so the lookups by id run once per view.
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
		        // The "" + prefix turns a null cell into "null" instead of failing. An entry
		        // shorter than five columns throws here.
		        holder.ttalktime.setText(""+plan3darray[position][1]);
		        holder.tvalidity.setText(""+plan3darray[position][2]);
		        holder.tvalue.setText(""+plan3darray[position][3]);
		        holder.tdiscription.setText(""+plan3darray[position][4]);
		       
		        return vi;
		        
		    }
		}
	/**
	 * Shows each string of the list in one row.
	 */
	public class TansAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<String> translst11;
		/**
		 * In this and the adapters below, holder is a field but is reassigned on every getView
		 * call, so it is only meaningful within that call.
		 */
		private ViewHolder holder;
		
		public TansAdapter(Context homeScreenActivity,List<String> translst) {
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
	        
				// Passing parent with attachToRoot false applies the row layout's parameters
				// without adding the view to the list; ListView adds it itself.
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
	 * Shows a name and a phone number per ChildNameBean.
	 */
	public class TansAdapter2 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<ChildNameBean> translst11;
		private ViewHolder holder;
		
		public TansAdapter2(Context homeScreenActivity,List<ChildNameBean> translst) {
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
	 * Shows ten ledger values per PayListBean, in the order the ten view ids are looked up.
	 */
	public class TansAdapter22 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<PayListBean> translst11;
		private ViewHolder holder;
		
		public TansAdapter22(Context homeScreenActivity,List<PayListBean> translst) {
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
	 * The row ids are the same names as in the ledger layout, but here they hold different fields.
	 * textopnbal shows the debit, textclsbal the credit, and so on, so each id name says nothing
	 * about the value it shows.
	 */
	public class TansAdapter2200 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<DetailListBean> translst11;
		private ViewHolder holder;
		
		public TansAdapter2200(Context homeScreenActivity,List<DetailListBean> translst) {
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
	 * This row layout has nine text ids. The date id shows getAutono() and the last one shows
	 * getCurtimr().
	 */
	public class TansAdapter5500 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<rechargeListBean> translst11;
		private ViewHolder holder;
		
		public TansAdapter5500(Context homeScreenActivity,List<rechargeListBean> translst) {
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
	 * Seven fields per refundListBean, mapped to the first seven of the shared id names.
	 */
	public class TansAdapter7700 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<refundListBean> translst11;
		private ViewHolder holder;
		
		public TansAdapter7700(Context homeScreenActivity,List<refundListBean> translst) {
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
	 * Nine fields per topupListBean, in the same id order as the recharge rows.
	 */
	public class TansAdapter8800 extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private List<topupListBean> translst11;
		private ViewHolder holder;
		
		public TansAdapter8800(Context homeScreenActivity,List<topupListBean> translst) {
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
