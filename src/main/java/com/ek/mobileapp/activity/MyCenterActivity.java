/*
 * Personal-centre screen. onCreate shows the logged-in user's name, wires each menu row to its own
 * click listener, and hides the check-records row. Every onResume shows the progress indicator and
 * starts a UserInfoLoader thread with the handler. showRegistrants fills the patient list from
 * PatientApplication, and sendLogoutBroadcast announces a logout carrying the notice's flag.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.bbutton.BootstrapButton;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientApplication;
import com.ek.mobileapp.activity.task.UserInfoLoader;
import com.ek.mobileapp.adapter.RegistrantsAdapter;
import com.ek.mobileapp.model.Notice;
import com.ek.mobileapp.model.UserDTO;
import com.ek.mobilepatient.R;

import java.util.List;

/**
 * 个人中心界面
 */
public class MyCenterActivity extends Activity {
	
	private RelativeLayout changePwdView;
	View progressView;

	private TextView nameText;
	ListView nameList;
	private TextView addPersonText;
	private RelativeLayout bookView;
	private RelativeLayout visitView;
	private RelativeLayout jcView;
	private RelativeLayout jyView;
	private RelativeLayout sfView;
	private RelativeLayout surveyView;
	private RelativeLayout questionView;

	private Handler handler = new MyCenterHandler(this);
	
	
	/**
	 * Sends the USER_LOGOUT action with a boolean "logout" extra taken from the notice, so the
	 * notice must be non-null.
	 */
	public static void sendLogoutBroadcast(final Context context, Notice notice) {
		Intent intent = new Intent("com.ek.mobileapp.action.USER_LOGOUT");
		intent.putExtra("logout", notice.isLogout());
		context.sendBroadcast(intent);
	}

	// 显示就诊人列表，并按条数调整列表高度
	static void showRegistrants(MyCenterActivity activity) {
		List registrants = PatientApplication.getRegistrants();
		RegistrantsAdapter adapter = new RegistrantsAdapter(activity);
		adapter.setRegistrants(registrants);
		activity.nameList.setAdapter(adapter);
		ViewGroup.LayoutParams params = activity.nameList.getLayoutParams();
		// Sets the list height to 90 raw pixels per entry, not density-scaled. Three entries give
		// 270 and an empty list gives 0.
		params.height = registrants.size() * 90;
		activity.nameList.setLayoutParams(params);
	}
	

	// 重写onCreate方法
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycenter);
		// getLoginUser must return a user here, because its login name is read below without a
		// check.
		UserDTO user = MainApplication.getInstance().getLoginUser();
		// initTitle assigns progressView, which onResume needs. onCreate always runs before
		// onResume, so this order holds.
		this.initTitle();
		this.nameText = (TextView) this.findViewById(R.id.center_name);
		this.nameText.setText(user.getLoginName());
		//添加就诊人
		this.addPersonText = (TextView) this.findViewById(R.id.center_add_person);
		this.addPersonText.setOnClickListener(new AddPersonClickListener(this));
		//修改密码
		this.changePwdView = (RelativeLayout) this.findViewById(R.id.center_change_pwd_view);
		this.changePwdView.setOnClickListener(new ChangePwdClickListener(this));
		this.nameList = (ListView) this.findViewById(R.id.center_name_list);    //就诊人列表
		this.nameList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		this.nameList.setOnItemClickListener(new NameItemClickListener(this));
		//预约记录
		this.bookView = (RelativeLayout) this.findViewById(R.id.center_book_view);
		this.bookView.setOnClickListener(new BookClickListener(this));
		//就诊记录
		this.visitView = (RelativeLayout) this.findViewById(R.id.center_visit_view);
		this.visitView.setOnClickListener(new VisitClickListener(this));
		//检查记录
		this.jcView = (RelativeLayout) this.findViewById(R.id.center_jc_view);
		this.jcView.setOnClickListener(new JcClickListener(this));
		this.jcView.setVisibility(View.GONE);
		//检验记录
		this.jyView = (RelativeLayout) this.findViewById(R.id.center_jy_view);
		this.jyView.setOnClickListener(new JyClickListener(this));
		//费用查询
		this.sfView = (RelativeLayout) this.findViewById(R.id.center_sf_view);
		this.sfView.setOnClickListener(new SfClickListener(this));
		//意见回复
		this.surveyView = (RelativeLayout) this.findViewById(R.id.center_survey_view);
		this.surveyView.setOnClickListener(new SurveyClickListener(this));
		//问题上报
		this.questionView = (RelativeLayout) this.findViewById(R.id.center_question_view);
		this.questionView.setOnClickListener(new QuestionClickListener(this));
		//注销
		BootstrapButton logoutText = (BootstrapButton) this.findViewById(R.id.logout);
		logoutText.setOnClickListener(new LogoutClickListener(this));
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		TextView title = (TextView) this.findViewById(R.id.custom_title_label);
		title.setText("个人中心");
		this.progressView = findViewById(R.id.title_progress);
		Button backButton = (Button) this.findViewById(R.id.custom_title_btn_left);
		backButton.setOnClickListener(new MyCenterBackClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		//启动线程获取用户对应的就诊人信息
		PatientApplication.showProgress(this.progressView);
		// Runs on every resume, so patient data is fetched again each time this screen returns to
		// the foreground. The loader receives only the handler.
		UserInfoLoader loader = new UserInfoLoader( this.handler);
		new Thread(loader).start();
        

	}

}
