/*
 * Base for the list adapters: each item becomes a cell_title line and a cell_subtitle line in one
 * shared cell layout. Subclasses only map an item to those two strings.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobilepatient.R;

import java.util.List;

/**
 * A list of rows with a title and a subtitle, in the order of the list it is given.
 */
abstract class TwoLineAdapter extends BaseAdapter {
	private final Context context;
	private List items;

	TwoLineAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Only swaps the reference; a list already on screen redraws after notifyDataSetChanged.
	 */
	void setItems(List items) {
		this.items = items;
	}

	abstract String title(Object item);

	abstract String subtitle(Object item);

	public int getCount() {
		// A null list, as before any list is supplied, counts as zero rows.
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A recycled cell is reused as it is, so both texts and the subtitle's visibility are set
		// on every call.
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.expert_list_cell, parent, false);
		Object item = items.get(position);
		((TextView) view.findViewById(R.id.cell_title)).setText(title(item));
		TextView subtitle = (TextView) view.findViewById(R.id.cell_subtitle);
		subtitle.setText(subtitle(item));
		subtitle.setVisibility(subtitle(item) == null ? View.GONE : View.VISIBLE);
		return view;
	}
}
