/*
 * Lists patient questions (QuestionInfo) in expert_answer_cell rows showing the patient's name and
 * the question text. Rows are reused through a QuestionInfoViewHolder kept as the view tag.
 * setQuestions supplies both the list and the inflater, so it must be called first.
 */
package com.ek.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ek.mobileapp.model.QuestionInfo;
import com.ek.mobilepatient.R;

import java.util.List;

public final class QuestionInfoAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List itemList;

	public QuestionInfoAdapter(Context context) {
		this.context = context;

	}

	public final void setQuestions(List items) {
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

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		QuestionInfoViewHolder holder = null;
		// Only a new row needs its views looked up; a recycled row brings its holder in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.expert_answer_cell, null);

			holder = new QuestionInfoViewHolder();

			holder.userNameView = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.userQuestionView = (TextView) convertView
					.findViewById(R.id.user_question);
			convertView.findViewById(R.id.question_level);

			convertView.setTag(holder);
		} else {
			holder = (QuestionInfoViewHolder) convertView.getTag();
		}

		QuestionInfo info = (QuestionInfo) this.itemList.get(position);
		// A null item leaves the row's current texts, which on a recycled row belong to an earlier
		// question.
		if (info != null) {
			holder.userNameView.setText(info.getPatientName());
			holder.userQuestionView
					.setText(info.getQuestion());
		}

		return convertView;
	}
}
