package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobileapp.model.QuestionInfo;
import com.ek.mobilepatient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists questions of one status, showing the doctor name, question text, status and time. Each row's
 * item is its map of Consts.INFO_ID, INFO_IS_OWNER and END_FLAG.
 */
public final class QuestionCenterAdapter extends BaseAdapter{
	
	private Context context;
	private int status;
	private List items;
	private List extras;
	private LayoutInflater inflater;
	
	/**
	 * status 2 keeps the ended questions, any other the ones not ended.
	 */
	public QuestionCenterAdapter(Context context, int status){
		this.context = context;
		this.status = status;
	}
	
	/**
	 * Call this before attaching the adapter. items holds the QuestionInfo rows and extras their maps,
	 * index for index; only the rows of this adapter's status are kept.
	 */
	public void setList(List items, List extras){
		this.items = new ArrayList();
		this.extras = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			if ((((QuestionInfo) items.get(i)).getEndFlag() == 2) == (status == 2)) {
				this.items.add(items.get(i));
				this.extras.add(extras.get(i));
			}
		}
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return extras.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextHolder textHolder;
		if(view==null){
			view = inflater.inflate(R.layout.question_center_cell, null);
			textHolder = new TextHolder(this);
			textHolder.titleView = (TextView)view.findViewById(R.id.doc_name);
			textHolder.subtitleView = (TextView)view.findViewById(R.id.user_question);
			textHolder.thirdView = (TextView)view.findViewById(R.id.question_status);
			textHolder.fourthView = (TextView)view.findViewById(R.id.question_time);
			view.setTag(textHolder);
		}else{
			textHolder = (TextHolder)view.getTag();
		}
		QuestionInfo info = (QuestionInfo)items.get(position);
		// A null entry leaves the recycled row view as it was, still showing its previous content.
		if(info!=null){
			textHolder.titleView.setText(info.getDoctorName());
			textHolder.subtitleView.setText(info.getQuestion());
			
			// End flag 0 means in progress, 1 awaiting evaluation and 2 finished. Any other value
			// keeps the status text already on the row.
			if(info.getEndFlag() == 0){
				textHolder.thirdView.setText("进行中");
			}else if(info.getEndFlag() == 1){
				textHolder.thirdView.setText("待评价");
			}else if(info.getEndFlag() == 2){
				textHolder.thirdView.setText("已结束");
			}
			
			textHolder.fourthView.setText(info.getAddTime());
		}
			
		return view;
	}

}
