/*
 * Fills grid rows from a string array, pairing each string with a drawable from a parallel Integer
 * array when gate is empty, or hiding the icon and enlarging the text otherwise. The constructor
 * passes values to ArrayAdapter, so the row count comes from that array.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuArrayAdapterSub extends ArrayAdapter<String>{
	private final Context context;
	  private final String[] values;
	  private final Integer[] valuesimages;
	  private final String gate;
	  
	  public MenuArrayAdapterSub(Context context, String[] values,Integer[] mThumbIdsfinal,String gate) {
	    super(context, R.layout.gridview_row, values);
	    this.context = context;
	    this.values = values;
	    this.valuesimages=mThumbIdsfinal;
	    this.gate = gate;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View rowView = inflater.inflate(R.layout.gridview_row, parent, false);
	    TextView textView = (TextView) rowView.findViewById(R.id.textViewgrid);
	    ImageView imageview = (ImageView) rowView.findViewById(R.id.imageViewrecharge);
	    textView.setText(values[position]);
	    
	    // an empty gate shows the icon, otherwise a text-only row
	    if(gate.equalsIgnoreCase("")){
	    	// valuesimages is read at the same position as values, so it must be at least as long;
	    	// a null gate throws NullPointerException at the test above.
	    	imageview.setImageResource(valuesimages[position]);
	    }else{
	    	imageview.setVisibility(View.GONE);
	    	// setTextSize(float) is in scaled pixels.
	    	textView.setTextSize(18);
	    }
	    
	    return rowView;
	  }
}
