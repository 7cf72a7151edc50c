/*
 * Lists the questions put to one expert and offers a button to ask another. The "position"
 * argument is copied into index, which ExpertAnswerLoader uses to pick the doctor. loadData shows
 * a progress dialog and runs the loader on a worker thread; its outcome reaches
 * ExpertAnswerHandler. A returned activity result reloads the list.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ek.mobileapp.adapter.QuestionInfoAdapter;
import com.ek.mobilepatient.R;

import java.util.List;

/**
 * Page 1 of QuestionActivity: the questions asked to the expert at "position" of DataCache's doctor
 * list, and the button to ask one.
 */
public class ExpertAnswerFragment extends Fragment {
	AlertDialog progressDialog;
	List items;
	QuestionInfoAdapter adapter;
	ListView questionList;
	/**
	 * Position in DataCache's doctor list; ExpertAnswerLoader's constructor reads it, so it must
	 * be set before loadData runs.
	 */
	int index;
	private final Handler handler = new ExpertAnswerHandler(this);

	static ExpertAnswerFragment newInstance(int position) {
		ExpertAnswerFragment f = new ExpertAnswerFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		index = getArguments().getInt("position");
		View view = inflater.inflate(R.layout.expert_answer, container, false);
		view.findViewById(R.id.btn_question).setOnClickListener(new AskQuestionClickListener(this));
		questionList = (ListView) view.findViewById(R.id.navigate_hosp_list);
		questionList.setOnItemClickListener(new AnswerItemClickListener(this));
		loadData();
		return view;
	}

	void loadData() {
		// The last two arguments make the dialog indeterminate and cancelable, so the back key can
		// close it while loading goes on.
		progressDialog = ProgressDialog.show(getActivity(), "", "数据提取中,请稍等...", true, true);
		new Thread(new ExpertAnswerLoader(this, handler)).start();
	}

	/** A question asked (request 0) or closed (request 1) reloads the list. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code reloads; a result other than RESULT_OK leaves the shown list as it is.
		if (resultCode == Activity.RESULT_OK)
			loadData();
	}
}
