/*
 * Feeds a list view with visit records. setItems supplies the list and the inflater. getView
 * inflates each new row once, keeps its five text views in a holder stored on the view's tag, and
 * fills them from the MyVisitInfos at that position; the diagnosis line shows only when there is
 * one.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobileapp.model.MyVisitInfos;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobilepatient.R;

import java.util.List;

public final class MyVisitInfoAdapter extends BaseAdapter{
	
	private Context context;
	
	private List items;
	
	private LayoutInflater inflater;
	
	public MyVisitInfoAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * Call this before the adapter is attached: getCount and getView read items and the inflater,
	 * and only this method sets them.
	 */
	public void setItems(List items){
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MyVisitInfoViewHolder holder;
		// A null view means there is no recycled row to reuse, so the layout is inflated and its
		// views are looked up once here.
		if(view==null){
			view = inflater.inflate(R.layout.my_visit_info_list, null);
			holder = new MyVisitInfoViewHolder(this);
			holder.visitTimeView = (TextView)view.findViewById(R.id.my_visit_info_list_visitTime);
			holder.patientIdView = (TextView)view.findViewById(R.id.my_visit_info_list_patientId);
			holder.deptNameView = (TextView)view.findViewById(R.id.my_visit_info_list_deptName);
			holder.chargeTypeView = (TextView)view.findViewById(R.id.my_visit_info_list_chargeType);
			holder.diagView = (TextView)view.findViewById(R.id.my_visit_info_list_diag);
			view.setTag(holder);
		}else{
			// A recycled row already carries its holder, so no findViewById calls are needed.
			holder = (MyVisitInfoViewHolder)view.getTag();
		}
		
		final MyVisitInfos info = (MyVisitInfos)items.get(position);
		holder.visitTimeView.setText("就诊时间:" + info.getVisitTime());
		holder.patientIdView.setText("就诊号码:" + info.getPatientId());
		holder.deptNameView.setText("就诊科室:" + info.getDeptName());
		holder.chargeTypeView.setText(info.getChargeType());
		
		if (!StringUtil.isEmpty(info.getDiag())) {
			holder.diagView.setVisibility(View.VISIBLE);
			holder.diagView.setText("诊断:" + info.getDiag());
		} else {
			// GONE rather than INVISIBLE, so a row without a diagnosis takes no space for that
			// line.
			holder.diagView.setVisibility(View.GONE);
		}
		
		return view;
	}

}
