package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobileapp.model.ApplyInfo;
import com.ek.mobilepatient.R;

import java.util.List;

/**
 * Lists check or lab applications by item name and apply time.
 */
public final class ApplyListAdapter extends BaseAdapter {
	private final Context context;
	private LayoutInflater inflater;
	private List itemList;

	public ApplyListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Also creates the inflater that getView uses, so call it before the list is shown.
	 */
	public final void setApplyList(List items) {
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
		CheckTestHolder holder;
		if (row == null) {
			row = inflater.inflate(R.layout.item_list_my_checktest, null);
			holder = new CheckTestHolder();
			holder.nameView = ((TextView) row.findViewById(R.id.item_list_my_checkTest_itemName));
			holder.applyTimeView = ((TextView) row.findViewById(R.id.item_list_my_checkTest_applyTime));
			row.findViewById(R.id.register_type_list_image).setVisibility(View.GONE);
			row.setTag(holder);
		} else {
			holder = (CheckTestHolder) row.getTag();
		}
		ApplyInfo item = (ApplyInfo) this.itemList.get(position);
		holder.nameView.setText(item.getItemName());
		holder.applyTimeView.setText("申请时间: " + item.getApplyTime());
		return row;
	}
}
