/*
 * Adapts an array of strings to gridview_row rows the same way as MenuArrayAdapter, but without
 * any selection highlight. An empty kind string shows the image at the same position in the
 * parallel array, and any other kind hides the image and uses 18sp text.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuArrayAdapterRecharge extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values; 
	private final Integer[] valuesimages;
	private final String gate;
	
	public MenuArrayAdapterRecharge(Context context, String[] values, Integer[] mThumbIdsfinal,String gateKind) {
		super(context, R.layout.gridview_row, values);
		this.context = context;
		this.values = values;
		this.valuesimages=mThumbIdsfinal;
		this.gate=gateKind;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and the font asset reloaded for each position; convertView is
		// ignored.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		String fontName = context.getResources().getString(R.string.current_font);
		Typeface tf = Typeface.createFromAsset(context.getAssets(), fontName);

		
			View rowView = inflater.inflate(R.layout.gridview_row, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.textViewgrid);
			ImageView imageview = (ImageView) rowView.findViewById(R.id.imageViewrecharge);
			textView.setTypeface(tf);
			textView.setText(values[position]);
			
			// When the kind is empty, valuesimages is indexed by position and must be at least as
			// long as values.
			if(gate.equalsIgnoreCase("")){
			imageview.setImageResource(valuesimages[position]);
			}else{
				imageview.setVisibility(View.GONE);
				textView.setTextSize(18);
			}
			return rowView;
		
	}
	
}
