/*
 * Walks the online consultation path from home row m05 through the hospital and department lists
 * to the question screen, with one question seeded for doctor 1. It checks that the tabs and the
 * pager stay in step. Asking while logged out opens logon, and asking after ServerSupport.logOn
 * stores the question and reloads the answers once the ask screen's result is delivered. Losing
 * the network replaces the content with the network-state layout.
 */
package com.ek.mobileapp.activity;

import static com.ek.mobileapp.ServerSupport.waitUntil;
import static com.ek.mobileapp.activity.ExpertScreens.clickRow;
import static com.ek.mobileapp.activity.ExpertScreens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ek.mobileapp.PatientLogonActivity;
import com.ek.mobileapp.ServerSupport;
import com.ek.mobileapp.adapter.QuestionAdapter;
import com.ek.mobilepatient.R;

import hospitalserver.HospitalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineConsultFlowTest {

	/** 在线咨询: hospital, department, online experts, the question screen; asking logs on first, then stores and lists. */
	@Test
	public void consultAndAsk() throws Exception {
		HospitalServer server = ServerSupport.start();
		// A question from another user, 77, to doctor 1; the answers tab lists it, which is why
		// its count starts at 1.
		server.questions.add(new JSONObject().put("id", 500).put("userId", 77).put("patientName", "李四").put("doctorId", 1)
				.put("doctorName", "王建国").put("question", "血压高怎么办").put("endFlag", 0).put("addTime", "2026-12-01 10:00"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.m05).performClick();
		ExpertMainActivity hospitals = next(main, ExpertMainActivity.class);
		clickRow((ListView) hospitals.findViewById(R.id.expert_list), 0);
		ExpertDeptListActivity depts = next(hospitals, ExpertDeptListActivity.class);
		clickRow((ListView) depts.findViewById(R.id.expert_list), 0);
		// In this path the department list opens the online experts screen instead of the
		// department screen.
		ExpertOnLineActivity online = next(depts, ExpertOnLineActivity.class);
		ListView doctors = (ListView) online.findViewById(R.id.expert_list);
		clickRow(doctors, 0);
		assertEquals(2, doctors.getAdapter().getCount());
		QuestionActivity question = next(online, QuestionActivity.class);

		// The question screen opens on page 1, the answers tab, whose fragment is adapter item 1.
		assertEquals(1, question.viewPager.getCurrentItem());
		ExpertAnswerFragment answers = (ExpertAnswerFragment) ((QuestionAdapter) question.viewPager.getAdapter()).getItem(1);
		waitUntil(() -> answers.adapter != null);
		assertEquals(1, answers.adapter.getCount());
		// Clicking the expert tab moves the pager to page 0 and selects that tab, and
		// setCurrentItem(1) moves the selection back, so selection follows both clicks and swipes.
		question.expertCatalog.performClick();
		assertEquals(0, question.viewPager.getCurrentItem());
		assertEquals(question.expertCatalog, question.selectedCatalog);
		assertEquals("王建国", ((TextView) question.findViewById(R.id.expert_name)).getText().toString());
		question.viewPager.setCurrentItem(1);
		assertEquals(question.answerCatalog, question.selectedCatalog);

		answers.getView().findViewById(R.id.btn_question).performClick();
		// Logged out, the ask button starts logon instead of the ask screen.
		assertEquals(PatientLogonActivity.class.getName(),
				shadowOf(question).getNextStartedActivity().getComponent().getClassName());
		ServerSupport.logOn("13800000002", "王五");
		answers.getView().findViewById(R.id.btn_question).performClick();
		// peek leaves the intent queued so next can still build the ask screen from it, and the
		// intent is kept to deliver the result later.
		Intent askIntent = shadowOf(question).peekNextStartedActivity();
		QuestionAskActivity ask = next(question, QuestionAskActivity.class);
		ask.findViewById(R.id.send_question).performClick();
		// An empty question only toasts, and the ask screen stays open.
		assertEquals("请输入问题！", ShadowToast.getTextOfLatestToast());
		((EditText) ask.findViewById(R.id.et_question)).setText("心慌要紧吗");
		ask.findViewById(R.id.send_question).performClick();
		waitUntil(ask::isFinishing);
		// The new question is stored after the seeded one, at index 1.
		assertEquals("心慌要紧吗", server.questions.get(1).getString("question"));
		// Delivering RESULT_OK for the ask intent makes the answers list reload, bringing its
		// count to 2.
		shadowOf(question).receiveResult(askIntent, Activity.RESULT_OK, null);
		waitUntil(() -> answers.adapter.getCount() == 2);

		// With no active network, the connectivity broadcast should show net_state_layout and hide
		// the content layout.
		shadowOf((ConnectivityManager) question.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		question.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitUntil(() -> question.findViewById(R.id.net_state_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, question.findViewById(R.id.layout_activity_content).getVisibility());
	}
}
