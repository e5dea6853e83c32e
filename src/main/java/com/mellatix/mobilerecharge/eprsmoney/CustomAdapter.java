/*
 * Feeds a spinner rows that pair a text label with an image resource taken from the same index of
 * two parallel arrays, and builds the closed view and the dropped-down rows the same way.
 */
package com.mellatix.mobilerecharge.eprsmoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Spinner adapter with one row per provider: its icon and its name, read at the same position.
 */
public class CustomAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final int layout;
	private final String[] values;
	private final Integer[] valuesimages;

	/**
	 * The superclass also gets values and takes its item count from it, so images needs at least
	 * as many entries or getView fails with an index error.
	 */
	public CustomAdapter(Context context, int layout, String[] values, Integer[] images) {
		super(context, layout, values);
		this.context = context;
		this.layout = layout;
		this.values = values;
		this.valuesimages = images;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is ignored, so no recycled row can
		// keep an old label or icon.
		View rowView = inflater.inflate(layout, parent, false);
		((TextView) rowView.findViewById(R.id.textViewspinner)).setText(values[position]);
		((ImageView) rowView.findViewById(R.id.imageViewspinner)).setImageResource(valuesimages[position]);
		return rowView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}
}
