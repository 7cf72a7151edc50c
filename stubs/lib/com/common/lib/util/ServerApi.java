// Stand-in for the vendor library's client of the hospital's server (no published artifact).
// It speaks HTTP and JSON to a base URL that the app sets at start from its settings: every call
// is a form-encoded POST to <base><path> that answers {"code": int, "msg": text, "data": ...}.
package com.common.lib.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ServerApi {

	private static String baseUrl = "";

	/** The account that the last successful login returned. */
	private static JSONObject loginUser;

	public static void setBaseUrl(String url) {
		baseUrl = url.endsWith("/") ? url : url + "/";
	}

	public static String getBaseUrl() {
		return baseUrl;
	}

	public static JSONObject getLoginUser() {
		return loginUser;
	}

	/** POSTs the name/value pairs and returns the server's answer. */
	static JSONObject post(String path, Object... params) throws IOException, JSONException {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i + 1 < params.length; i += 2) {
			if (params[i + 1] == null)
				continue;
			if (body.length() > 0)
				body.append('&');
			body.append(URLEncoder.encode(String.valueOf(params[i]), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try {
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				bytes.write(buf, 0, n);
			in.close();
			return new JSONObject(bytes.toString("UTF-8"));
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * The data of an answer whose code is 0. Any other code throws with the server's message, and
	 * no connection throws with 网络服务错误，请稍候再试.
	 */
	static Object data(String path, Object... params) throws Exception {
		JSONObject res;
		try {
			res = post(path, params);
		} catch (IOException e) {
			throw new Exception("网络服务错误，请稍候再试");
		}
		if (res.getInt("code") != 0)
			throw new Exception(res.optString("msg"));
		return res.opt("data");
	}

	/** The answer's data as objects of the given type: each JSON key fills the field of that name. */
	public static <T> List<T> toList(JSONArray array, Class<T> type) throws JSONException {
		List<T> list = new ArrayList<T>();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(toObject(array.getJSONObject(i), type));
		return list;
	}

	public static <T> T toObject(JSONObject json, Class<T> type) throws JSONException {
		try {
			T obj = type.getDeclaredConstructor().newInstance();
			for (Field f : type.getDeclaredFields()) {
				if (!json.has(f.getName()) || json.isNull(f.getName()))
					continue;
				f.setAccessible(true);
				Class<?> t = f.getType();
				if (t == int.class || t == Integer.class)
					f.set(obj, json.getInt(f.getName()));
				else if (t == long.class || t == Long.class)
					f.set(obj, json.getLong(f.getName()));
				else if (t == float.class || t == Float.class)
					f.set(obj, (float) json.getDouble(f.getName()));
				else if (t == double.class || t == Double.class)
					f.set(obj, json.getDouble(f.getName()));
				else if (t == boolean.class || t == Boolean.class)
					f.set(obj, json.getBoolean(f.getName()));
				else if (t == String.class)
					f.set(obj, json.getString(f.getName()));
			}
			return obj;
		} catch (ReflectiveOperationException e) {
			throw new JSONException(e.toString());
		}
	}

	/**
	 * Logs on with the phone and password that loginParam holds. Returns "0" on success, "-1"
	 * when the server cannot be reached, else the server's message.
	 */
	public static String login(Context app, String clientId, String mobile, String appId, String appSecret,
			String deviceId, Map<String, String> loginParam) {
		try {
			JSONObject res = post("login", "clientId", clientId, "mobile", mobile, "appId", appId, "appSecret",
					appSecret, "deviceId", deviceId, "phone", loginParam.get("phone"), "password",
					loginParam.get("password"));
			if (res.getInt("code") != 0)
				return res.optString("msg");
			loginUser = res.getJSONObject("data");
			return "0";
		} catch (IOException e) {
			return "-1";
		} catch (JSONException e) {
			return "-1";
		}
	}

	/** Asks the server to send an SMS code to the phone: 1 sent, -1 or -2 refused, 0 no connection. */
	public static int requestVerifyCode(String phone) {
		try {
			return post("sms/code", "phone", phone).getInt("code");
		} catch (Exception e) {
			return 0;
		}
	}

	/** 1 registered, -1 the phone already has an account, -2 a code that was not sent to it, 0 no connection. */
	public static int register(String phone, String code, String name) {
		try {
			return post("register", "phone", phone, "code", code, "name", name).getInt("code");
		} catch (Exception e) {
			return 0;
		}
	}

	/** The registrants (就诊人) of the user. */
	public static JSONArray getRegistrants(Long userId) throws Exception {
		return (JSONArray) data("registrants/list", "userId", userId);
	}

	// == follow-up forms ==

	/**
	 * Sends one follow-up record: the patient, the form kind, the follow-up and next-visit dates and
	 * the details, each of whose fields (type, name, value, unit) becomes a JSON key.
	 */
	public static void saveFlup(String idNo, String name, String kind, String flupDate, String nextDate,
			List<?> details) throws Exception {
		JSONArray array = new JSONArray();
		for (Object detail : details) {
			JSONObject json = new JSONObject();
			for (Field f : detail.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				json.put(f.getName(), f.get(detail));
			}
			array.put(json);
		}
		data("flup/save", "idNo", idNo, "name", name, "kind", kind, "flupDate", flupDate, "nextDate", nextDate,
				"details", array);
	}

	// == experts and questions ==

	public static JSONArray getHospitals() throws Exception {
		return (JSONArray) data("hospitals/list");
	}

	public static JSONArray getDepts(String hospitalCode) throws Exception {
		return (JSONArray) data("depts/list", "hospitalCode", hospitalCode);
	}

	/** The pages of a department: img (a picture's name) and text. */
	public static JSONArray getDeptPages(String deptCode) throws Exception {
		return (JSONArray) data("depts/pages", "deptCode", deptCode);
	}

	/** The doctors of a department; only those online when onlineOnly. */
	public static JSONArray getDoctors(String deptCode, boolean onlineOnly) throws Exception {
		return (JSONArray) data("doctors/list", "deptCode", deptCode, "online", onlineOnly ? "1" : null);
	}

	/** One doctor with the schedules (id, date, time, fee). */
	public static JSONObject getDoctor(Long doctorId) throws Exception {
		return (JSONObject) data("doctors/detail", "id", doctorId);
	}

	/** The doctor of that employee number with the schedules. */
	public static JSONObject getSchedules(String empNo) throws Exception {
		return (JSONObject) data("doctors/detail", "empNo", empNo);
	}

	/** Books the slot of the expert for one of the user's registrants; returns the booking. */
	public static JSONObject book(Long userId, String empNo, String scheduleId, Long registrantId) throws Exception {
		return (JSONObject) data("bookings/add", "userId", userId, "empNo", empNo, "scheduleId", scheduleId,
				"registrantId", registrantId);
	}

	/** The questions asked to a doctor, newest first. */
	public static JSONArray getQuestions(Long doctorId) throws Exception {
		return (JSONArray) data("questions/list", "doctorId", doctorId);
	}

	/** The user's questions, newest first: status 2 the closed ones, else the open ones. */
	public static JSONArray getMyQuestions(Long userId, int status) throws Exception {
		return (JSONArray) data("questions/mine", "userId", userId, "status", status);
	}

	public static JSONObject askQuestion(Long userId, Long doctorId, String question) throws Exception {
		return (JSONObject) data("questions/ask", "userId", userId, "doctorId", doctorId, "question", question);
	}

	/** The messages of a question's thread, oldest first. */
	public static JSONArray getMessages(Long infoId) throws Exception {
		return (JSONArray) data("questions/messages", "infoId", infoId);
	}

	/** The asker's reply in the thread of an open question. */
	public static JSONObject sendMessage(Long infoId, Long userId, String message) throws Exception {
		return (JSONObject) data("questions/reply", "infoId", infoId, "userId", userId, "message", message);
	}

	/** Closes the asker's question with a rating and a comment. */
	public static JSONObject closeQuestion(Long infoId, Long userId, float rating, String comment) throws Exception {
		return (JSONObject) data("questions/close", "infoId", infoId, "userId", userId, "rating", rating, "comment",
				comment);
	}

	// == personal centre and records ==

	public static JSONObject addRegistrant(Long userId, String name, String idNo, String ybNo) throws Exception {
		return (JSONObject) data("registrants/add", "userId", userId, "name", name, "idNo", idNo, "ybNo", ybNo);
	}

	public static JSONObject changePassword(Long userId, String oldPassword, String newPassword) throws Exception {
		return (JSONObject) data("password/change", "userId", userId, "oldPassword", oldPassword, "newPassword", newPassword);
	}

	public static JSONArray getBookings(Long userId) throws Exception {
		return (JSONArray) data("bookings/list", "userId", userId);
	}

	/** One kind of a patient's records (checkApplications, labTests, visits, fees) by id number. */
	public static JSONArray getRecords(String idNo, String kind) throws Exception {
		return (JSONArray) data("records", "idNo", idNo, "kind", kind);
	}

	public static JSONArray getCheckReport(String checkNo) throws Exception {
		return (JSONArray) data("reports/check", "checkNo", checkNo);
	}

	public static JSONArray getLabReport(String examCode) throws Exception {
		return (JSONArray) data("reports/lab", "examCode", examCode);
	}

	public static JSONArray getSatisfaction() throws Exception {
		return (JSONArray) data("satisfaction/list");
	}

	public static JSONObject sendSatisfaction(Long userId, Long id) throws Exception {
		return (JSONObject) data("satisfaction/send", "userId", userId, "id", id);
	}
}
