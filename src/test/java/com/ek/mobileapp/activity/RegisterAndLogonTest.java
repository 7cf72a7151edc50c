/*
 * Covers registration and logon against the local HospitalServer. Getting an SMS code works only
 * for a well-formed phone number, and the register form validates its fields in a fixed order
 * before the server decides. A logon with the registration code stores the user, updates the home
 * screen label and forwards to the activity named in the intent. Logon failures appear in a
 * dialog, both for a wrong password and for an unreachable server. Each test starts its own server
 * in setUp.
 */
package com.ek.mobileapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.common.lib.util.ServerApi;
import com.ek.mobileapp.MainApplication;
import com.ek.mobileapp.PatientLogonActivity;
import com.ek.mobileapp.ServerSupport;
import com.ek.mobileapp.util.StringUtil;
import com.ek.mobilepatient.R;

import hospitalserver.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndLogonTest {

	private HospitalServer server;

	@Before
	public void setUp() {
		server = ServerSupport.start();
		// Both phone-state permissions are granted before any screen is built, so screens that
		// check them find them already held.
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_PHONE_NUMBERS);
	}

	/**
	 * All four inputs are overwritten on every call, so each call fully defines the form state
	 * instead of adding to the previous one.
	 */
	private static void fill(RegisterActivity a, String phone, String code, String name, boolean agree) {
		((EditText) a.findViewById(R.id.register_phone)).setText(phone);
		((EditText) a.findViewById(R.id.register_code)).setText(code);
		((EditText) a.findViewById(R.id.register_name)).setText(name);
		a.agreeCheck.setChecked(agree);
	}

	/**
	 * The toast record is reset first so the wait sees only a toast raised by this action. Some
	 * answers come after a server round trip, hence polling instead of reading at once.
	 */
	private static String toastAfter(Runnable action) {
		ShadowToast.reset();
		action.run();
		ServerSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void codeIsSentToAValidPhoneOnly() {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		fill(a, "", "", "", false);
		assertEquals("手机号码不能为空", toastAfter(() -> a.findViewById(R.id.register_get_code).performClick()));
		fill(a, "2345", "", "", false);
		assertEquals("请输入正确的手机号", toastAfter(() -> a.findViewById(R.id.register_get_code).performClick()));
		// Neither rejected number reached the server, so no code has been stored yet.
		assertTrue(server.codes.isEmpty());
		// Spaces inside the number are accepted; the code is stored under the digits alone, which
		// is the key read on the next line.
		fill(a, "138 0013 8000", "", "", false);
		assertEquals("验证码已发送", toastAfter(() -> a.findViewById(R.id.register_get_code).performClick()));
		// The code the server sent must itself pass the app's verification-code format check.
		assertTrue(StringUtil.isVerifyCodeValid(server.codes.get("13800138000")));
	}

	@Test
	public void registerChecksEachFieldInOrderThenTheServerDecides() {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		Runnable save = () -> a.findViewById(R.id.register_save).performClick();
		// Each step corrects one more field, so each toast names the first field still wrong:
		// empty phone, ten-digit phone, empty code, five-digit code, empty name, unticked
		// agreement, then a code the server never issued.
		fill(a, "", "", "", false);
		assertEquals("手机号码不能为空", toastAfter(save));
		fill(a, "1380013800", "", "", false);
		assertEquals("请输入正确的手机号", toastAfter(save));
		fill(a, "13800138001", "", "", false);
		assertEquals("手机验证码不能为空", toastAfter(save));
		fill(a, "13800138001", "12345", "", false);
		// Five digits are rejected because the message requires a code of 6 or 8 digits.
		assertEquals("手机验证码为6或8位数字", toastAfter(save));
		fill(a, "13800138001", "123456", "", false);
		assertEquals("用户名不能为空", toastAfter(save));
		fill(a, "13800138001", "123456", "张三", false);
		assertEquals("请勾选同意", toastAfter(save));
		fill(a, "13800138001", "123456", "张三", true);
		assertEquals("验证码错误。", toastAfter(save));

		// Putting the code straight into server.codes makes it the one the server accepts for this
		// phone, so the next save succeeds.
		server.codes.put("13800138001", "654321");
		fill(a, "13800138001", "654321", "张三", true);
		assertEquals("注册成功", toastAfter(save));
		assertTrue(a.isFinishing());
		assertEquals("张三", server.accounts.get("13800138001").optString("name"));

		// A second registration of the same phone, even with a freshly accepted code, is refused
		// by the server and surfaces the generic save-failure toast.
		RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		server.codes.put("13800138001", "111111");
		fill(again, "13800138001", "111111", "李四", true);
		assertEquals("信息保存不成功，稍等一会儿再试或联系管理员",
				toastAfter(() -> again.findViewById(R.id.register_save).performClick()));
	}

	/**
	 * Builds the logon screen with the given intent, fills the credentials and submits; callers
	 * wait for the outcome because logon completes asynchronously.
	 */
	private PatientLogonActivity logon(Intent intent, String phone, String password) {
		PatientLogonActivity a = Robolectric.buildActivity(PatientLogonActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.logon_phone)).setText(phone);
		((EditText) a.findViewById(R.id.logon_password)).setText(password);
		a.findViewById(R.id.logon_submit).performClick();
		return a;
	}

	@Test
	public void logonWithTheRegistrationCodeShowsTheNameAndOpensTheDirectActivity() {
		// The home screen is built first so its logon-user label exists and can be checked after
		// logon.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		server.codes.put("13900139000", "246810");
		// register returns 1 on success; the registration code then works as the password.
		assertEquals(1, ServerApi.register("13900139000", "246810", "王五"));
		// directActivity names the screen to open after logon, and empNo is expected to be passed
		// on to it unchanged.
		Intent intent = new Intent().putExtra("directActivity", MyAboutActivity.class.getName()).putExtra("empNo", "E1001");
		PatientLogonActivity a = logon(intent, "13900139000", "246810");
		ServerSupport.waitUntil(a::isFinishing);
		assertEquals("王五", MainApplication.getInstance().getCurrentUser().getName());
		assertEquals("王五", ((TextView) home.findViewById(R.id.main_logonUser)).getText().toString());
		// This is the intent the logon screen started for the direct activity.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MyAboutActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("E1001", next.getStringExtra("empNo"));
	}

	@Test
	public void failedLogonShowsTheReasonInADialog() {
		server.codes.put("13900139001", "135790");
		ServerApi.register("13900139001", "135790", "赵六");
		// A password other than the registration code must be rejected with the credentials
		// message.
		logon(new Intent(), "13900139001", "000000");
		ServerSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("手机号码或密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(MainApplication.getInstance().isLogon());

		// With the server stopped, the second attempt fails at the network level instead of
		// getting a server answer; the dialog record is reset so the wait sees only the new
		// dialog.
		server.stop();
		ShadowAlertDialog.reset();
		PatientLogonActivity a = logon(new Intent(), "13900139001", "135790");
		ServerSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络服务错误，请稍候再试", shadowOf(dialog).getMessage().toString());
		// On a network failure the logon screen stays open and no user is stored.
		assertFalse(a.isFinishing());
		assertNull(MainApplication.getInstance().getCurrentUser());
	}
}
