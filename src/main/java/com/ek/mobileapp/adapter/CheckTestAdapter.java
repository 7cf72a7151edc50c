/*
 * Shows a list of plain strings as names in item_list_my_checktest rows, with an icon shown or
 * hidden as chosen at construction. Rows are recycled through a CheckTestHolder kept as the view
 * tag. setItems supplies both the data and the inflater, so it must run before the list queries
 * the adapter.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ek.mobileapp.util.StringUtil;
import com.ek.mobilepatient.R;

import java.util.List;

public final class CheckTestAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List itemList;
	/**
	 * Fixed for each adapter instance: when true every bound row shows the icon, and when false
	 * every bound row hides it.
	 */
	private boolean useIcon = false;

	public CheckTestAdapter(Context context, boolean useIcon) {
		this.context = context;
		this.useIcon = useIcon;
	}

	public final void setItems(List items) {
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
		CheckTestHolder holder = null;
		if (row == null) {
			row = inflater.inflate(R.layout.item_list_my_checktest, null);
			holder = new CheckTestHolder();
			holder.nameView = ((TextView) row.findViewById(R.id.item_list_my_checkTest_itemName));
			holder.applyTimeView = ((TextView) row.findViewById(R.id.item_list_my_checkTest_applyTime));
			// This adapter never shows the apply time.
			holder.applyTimeView.setVisibility(View.GONE);
			holder.iconView = ((ImageView) row.findViewById(R.id.register_type_list_image));
			row.setTag(holder);
		} else {
			holder = (CheckTestHolder) row.getTag();
		}

		// Binding is skipped for a null or empty list. A null item also leaves a recycled row's
		// previous text and icon state untouched.
		if ((this.itemList != null) && (this.itemList.size() > 0)) {
			String itemName = (String) this.itemList.get(position);
			if (itemName != null) {
				// An empty name likewise keeps the recycled row's old text instead of clearing it.
				if (!StringUtil.isEmpty(itemName)) {
					holder.nameView.setText(itemName);
				}
				// Visibility is set on every bind, not only at inflation, because rows are reused.
				if (this.useIcon) {
					holder.iconView.setVisibility(View.VISIBLE);
				} else {
					holder.iconView.setVisibility(View.GONE);
				}
			}
		}
		return row;
	}
}
