/*
 * Drives the patient's question flow end to end against an in-process HospitalServer. A seeded
 * open question and its two messages are shown in the question centre, and opening the thread
 * lists them in order. Sending requires non-empty text, and a reply appends a third row. The title
 * button leads to a rating form that closes the question on the server. Result codes are then
 * delivered back by hand, so the thread finishes and the centre's ongoing list reloads empty.
 */
package com.ek.mobileapp.activity;

import static com.ek.mobileapp.ServerSupport.waitUntil;
import static com.ek.mobileapp.activity.ExpertScreens.clickRow;
import static com.ek.mobileapp.activity.ExpertScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.ek.mobileapp.ServerSupport;
import com.ek.mobileapp.model.QuestionDetail;
import com.ek.mobilepatient.R;

import hospitalserver.HospitalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionThreadFlowTest {

	/** 我的提问 → a thread: its messages in order, a reply, then closing it with a rating; the list reloads. */
	@Test
	public void replyAndClose() throws Exception {
		HospitalServer server = ServerSupport.start();
		// The logged-on user's id is reused as userId so the seeded question belongs to this
		// account and appears in its list.
		long me = ServerSupport.logOn("13800000003", "赵六").getId();
		// endFlag 0 keeps the question in the ongoing list; after rating it is expected to read 2,
		// which is why that list ends up empty.
		server.questions.add(new JSONObject().put("id", 600).put("userId", me).put("patientName", "赵六").put("doctorId", 1)
				.put("doctorName", "王建国").put("question", "头晕").put("endFlag", 0).put("addTime", "2026-12-02 09:00"));
		// infoId ties each message to question 600; the second message, at index 1, is the one
		// whose text is asserted below.
		server.messages.add(new JSONObject().put("id", 601).put("infoId", 600).put("type", 0).put("message", "头晕").put("addTime", "09:00"));
		server.messages.add(new JSONObject().put("id", 602).put("infoId", 600).put("type", 1).put("message", "请测血压").put("addTime", "09:30"));
		QuestionCenterActivity center = Robolectric.buildActivity(QuestionCenterActivity.class).setup().get();
		clickRow(center.ongoingFragment.listView, 0);
		// The intent is captured before next() builds the thread screen, because receiveResult
		// later needs this same request to route the result back to the centre.
		Intent threadIntent = shadowOf(center).peekNextStartedActivity();
		QuestionMessageActivity thread = next(center, QuestionMessageActivity.class);
		ListView messages = (ListView) thread.findViewById(R.id.listview);
		// Messages arrive asynchronously, so the adapter stays unset until the server's reply has
		// been handled.
		waitUntil(() -> messages.getAdapter() != null);
		assertEquals("请测血压", ((QuestionDetail) messages.getAdapter().getItem(1)).getMessage());
		// With two messages loaded, the list is expected to select the last one, index 1.
		assertEquals(1, messages.getSelectedItemPosition());

		// With the input still empty, clicking send must only raise the prompt toast.
		thread.findViewById(R.id.btn_send).performClick();
		assertEquals("请输入问题！", ShadowToast.getTextOfLatestToast());
		((EditText) thread.findViewById(R.id.et_sendmessage)).setText("测了，150");
		thread.findViewById(R.id.btn_send).performClick();
		// A count of 3 shows that the reply was posted and the list reloaded after the two seeded
		// messages.
		waitUntil(() -> messages.getAdapter().getCount() == 3);
		assertEquals("测了，150", ((QuestionDetail) messages.getAdapter().getItem(2)).getMessage());

		thread.findViewById(R.id.custom_title_img_btn).performClick();
		// This intent is kept for the same reason as threadIntent: its result is delivered
		// manually further down.
		Intent commentIntent = shadowOf(thread).peekNextStartedActivity();
		QuestionCommentActivity comment = next(thread, QuestionCommentActivity.class);
		((RatingBar) comment.findViewById(R.id.rating)).setRating(4);
		((EditText) comment.findViewById(R.id.et_question)).setText("谢谢医生");
		comment.findViewById(R.id.send_question).performClick();
		// The rating screen finishes once the server accepts the rating, so finishing marks the
		// end of the upload.
		waitUntil(comment::isFinishing);
		JSONObject stored = server.questions.get(0);
		// One concatenation checks all three stored fields together; the rating comes back as a
		// floating value, hence 4.0 for four stars.
		assertEquals("2 4.0 谢谢医生", stored.get("endFlag") + " " + stored.get("rating") + " " + stored.get("comment"));
		// Robolectric does not pass results between activities by itself, so RESULT_OK is fed to
		// the thread, which must finish on it. The same is then done for the centre, whose list
		// must reload without the closed question.
		shadowOf(thread).receiveResult(commentIntent, Activity.RESULT_OK, null);
		assertTrue(thread.isFinishing());
		shadowOf(center).receiveResult(threadIntent, Activity.RESULT_OK, null);
		waitUntil(() -> center.ongoingFragment.listView.getAdapter().getCount() == 0);
	}
}
