/*
 * Lists the user's questions for one status code and opens QuestionMessageActivity for a tapped
 * row. loadData shows a progress dialog and starts QuestionCenterLoader on a worker thread with
 * this fragment and handler. When handler gets what 1 it builds a fresh QuestionCenterAdapter from
 * the dataList and extraList fields and the current status. A RESULT_OK from the message screen,
 * or a setStatus call, runs loadData again.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.adapter.QuestionCenterAdapter;
import com.ek.mobileapp.model.UserDTO;
import com.ek.mobileapp.util.Consts;
import com.ek.mobilepatient.R;

import java.util.List;
import java.util.Map;

/*
 * 专家提问
 * */
public class QuestionCenterFragment extends Fragment{
	public   QuestionCenterFragment(){}
	private final String TAG = QuestionCenterFragment.class.getName()	;
	private Button questionButton;
	ListView listView;
	QuestionCenterAdapter adapter;
	/**
	 * Guards only the automatic first load; once true, recreating the view does not reload.
	 */
	private boolean loaded = false;
	/**
	 * Status code shown by this list, set by newInstance or setStatus and passed to the adapter.
	 */
	int status=0;
	List dataList;
	List extraList;
	AlertDialog progressDialog;
	UserDTO currentUser;
	
	static QuestionCenterFragment newInstance(int status) {

		QuestionCenterFragment f = new QuestionCenterFragment();

		f.status = status;

		return f;

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.expert_answer, container, false);
		this.questionButton = (Button) view.findViewById(R.id.btn_question);	
		// The shared expert_answer layout has an ask button that this list hides.
		this.questionButton.setVisibility(View.GONE);
		this.listView = (ListView) view.findViewById(R.id.navigate_hosp_list);
		this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		 if (!loaded) {	 
		 	// Only status 0 loads on view creation; status 2 waits for setStatus.
		 	if (status == 0) {  
		 		loadData();	
		 		loaded = true;
		 	}  
		 }
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
							
						Map<String,Object> mapData = (Map)adapter.getItem(position);			
					
						// 详情
						int infoId=(Integer)mapData.get(Consts.INFO_ID);
						String isOwner=(String) mapData.get(Consts.INFO_IS_OWNER);
						int endFlag=(Integer)mapData.get(Consts.END_FLAG);

							Intent intent = new Intent(getActivity(),QuestionMessageActivity.class);
							// Widened to long because the message screen reads it with
							// getLongExtra, which would return its default 0 for an int extra.
							intent.putExtra("infoId", (long)infoId);
							intent.putExtra("endFlag", endFlag);
							intent.putExtra("isOwner", isOwner);							
							
							// Started through the fragment so the result arrives in this
							// fragment's onActivityResult.
							QuestionCenterFragment.this.startActivityForResult(intent, 1);	
						
					}
					
				}
			);

		return view;
	}
	
	
	private void loadData() {
		currentUser = MainApplication.getInstance().getCurrentUser();
		// Without a user only a toast appears and the current list stays.
		if (null==currentUser) {
			Toast.makeText(getActivity(), "请先登录！", Toast.LENGTH_SHORT).show();
		} else {
			progressDialog = ProgressDialog.show(getActivity(), "",
					"数据提取中,请稍等...", true, true);
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
			
			 QuestionCenterLoader loader = new QuestionCenterLoader(this, handler);
			 new Thread(loader).start();

		}
	}
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code matters; any request code with RESULT_OK reloads.
		switch (resultCode) {
		case Activity.RESULT_OK:
			loadData();
			break;

		}
	}
		
	/**
	 * 更新状态.
	 * @param status
	 */
	public final void setStatus(final int status) {
		this.status = status;
		loadData();

	}
	
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {		
			if (null != progressDialog && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}			

			// Any other code only closes the dialog and keeps the old adapter.
			switch (msg.what) {
				case 1:
					
					adapter = new QuestionCenterAdapter(getActivity(),QuestionCenterFragment.this.status);
					adapter.setList(dataList,extraList);
					listView.setAdapter(adapter);
	
					break;	
					
				default:
					break;
					
			}				
      
		}
	};
	
}
