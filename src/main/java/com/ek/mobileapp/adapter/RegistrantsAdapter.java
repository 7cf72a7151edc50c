/*
 * Lists registrants by name in registrants_list rows, recycling rows through a
 * RegistrantsViewHolder tag. setRegistrants sets both the data and the inflater, so it must be
 * called before the list queries the adapter.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobileapp.model.Registrants;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobilepatient.R;

import java.util.List;

public final class RegistrantsAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List itemList;

	public RegistrantsAdapter(Context context) {
		this.context = context;
	}

	public final void setRegistrants(List items) {
		// The caller's list is stored by reference, so later changes to it appear once the list
		// view is refreshed.
		this.itemList = items;
		this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.itemList.size();
	}

	public final Object getItem(int position) {
		return this.itemList.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		RegistrantsViewHolder holder = null;
		if (row == null) {
			row = inflater.inflate(R.layout.registrants_list, null);
			holder = new RegistrantsViewHolder();
			holder.nameView = ((TextView) row.findViewById(R.id.registrants_list_name));
			holder.noteView = ((TextView) row.findViewById(R.id.registrants_list_note));
			row.setTag(holder);
		} else {
			holder = (RegistrantsViewHolder) row.getTag();
		}
		Registrants registrants = (Registrants) this.itemList.get(position);
		holder.nameView.setText(registrants.getName());
		// The note shows only when both the ID number and the YB number are empty; having either
		// one hides it. Visibility is set on each bind, so a recycled row never keeps the previous
		// registrant's state.
		if (StringUtil.isEmpty(registrants.getIdNo()) && StringUtil.isEmpty(registrants.getYbNo())) {
			holder.noteView.setVisibility(View.VISIBLE);
		} else {
			holder.noteView.setVisibility(View.GONE);
		}

		return row;
	}
}
