/*
 * Lists SatisfyDict entries by name, reusing the item_list_my_checktest row layout, with rows
 * recycled through a SatisfyDictViewHolder tag. setSatisfyDicts supplies the data and the
 * inflater, so it must come before any other call.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobileapp.model.SatisfyDict;
import com.ek.mobilepatient.R;

import java.util.List;

public final class SatisfyDictAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<SatisfyDict> itemList;

	public SatisfyDictAdapter(Context context) {
		this.context = context;

	}

	/**
	 * 设置列表项数据
	 */
	public final void setSatisfyDicts(List items) {
		this.itemList = items;
		this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		// Before setSatisfyDicts runs, the list is null and this call throws.
		return this.itemList.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.itemList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		SatisfyDictViewHolder holder = null;

		if (row == null) {
			row = inflater.inflate(R.layout.item_list_my_checktest, null);
			holder = new SatisfyDictViewHolder();
			holder.nameView = ((TextView) row.findViewById(R.id.item_list_my_checkTest_itemName));
			holder.applyTimeView = ((TextView) row.findViewById(R.id.item_list_my_checkTest_applyTime));
			// The layout's time field is hidden, so only the name shows.
			holder.applyTimeView.setVisibility(View.GONE);
			row.setTag(holder);
		} else {
			holder = (SatisfyDictViewHolder) row.getTag();
		}
		SatisfyDict dict = (SatisfyDict) this.itemList.get(position);
		// A null entry leaves the row's current text, which on a recycled row is the previous
		// entry's name.
		if (dict != null) {
			holder.nameView.setText(dict.getName());
		}

		return row;
	}
}
