// Part of the stand-in hospital server: the routes of experts and questions (hospitals, departments,
// their pages, doctors and schedules from the data file; bookings, questions and messages stored).
package hospitalserver;

import static hospitalserver.HospitalServer.fail;
import static hospitalserver.HospitalServer.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ExpertRoutes {

	private final HospitalServer s;

	private ExpertRoutes(HospitalServer s) {
		this.s = s;
	}

	static void install(HospitalServer s) {
		ExpertRoutes r = new ExpertRoutes(s);
		s.route("hospitals/list", p -> ok(s.data.getJSONArray("hospitals")));
		s.route("depts/list", p -> ok(r.where(s.data.getJSONArray("departments"), "hospitalCode", p.get("hospitalCode"))));
		s.route("depts/pages", p -> ok(s.data.getJSONObject("deptPages").optJSONArray(String.valueOf(p.get("deptCode")))));
		s.route("doctors/list", r::doctors);
		s.route("doctors/detail", r::doctor);
		s.route("bookings/add", r::book);
		s.route("questions/list", p -> ok(r.newestFirst(r.where(s.questions, "doctorId", p.get("doctorId")))));
		s.route("questions/mine", r::mine);
		s.route("questions/ask", r::ask);
		s.route("questions/messages", r::messages);
		s.route("questions/reply", r::reply);
		s.route("questions/close", r::close);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	/** The rows whose key, as text, is the value. */
	private JSONArray where(Object rows, String key, String value) throws JSONException {
		JSONArray list = new JSONArray();
		JSONArray array = rows instanceof JSONArray ? (JSONArray) rows : new JSONArray((List<?>) rows);
		for (int i = 0; i < array.length(); i++)
			if (array.getJSONObject(i).optString(key).equals(value))
				list.put(array.getJSONObject(i));
		return list;
	}

	private JSONArray newestFirst(JSONArray rows) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = rows.length() - 1; i >= 0; i--)
			list.put(rows.get(i));
		return list;
	}

	/** A doctor of the data file with its id (its place in the file, from 1) and its department's name. */
	private JSONObject doctorAt(int i) throws JSONException {
		JSONObject d = new JSONObject(s.data.getJSONArray("doctors").getJSONObject(i).toString());
		d.put("id", i + 1);
		JSONArray depts = where(s.data.getJSONArray("departments"), "deptCode", d.optString("deptCode"));
		d.put("deptName", depts.length() > 0 ? depts.getJSONObject(0).optString("deptName") : "");
		return d;
	}

	/** The doctors of a department; with online=1 only those online. */
	private JSONObject doctors(Map<String, String> p) throws JSONException {
		JSONArray list = new JSONArray();
		JSONArray all = s.data.getJSONArray("doctors");
		for (int i = 0; i < all.length(); i++) {
			JSONObject d = doctorAt(i);
			if (d.optString("deptCode").equals(p.get("deptCode"))
					&& (!"1".equals(p.get("online")) || d.optBoolean("online"))) {
				d.remove("schedules");
				list.put(d);
			}
		}
		return ok(list);
	}

	/** One doctor with the schedules, by employee number, or by id (or doctorId). */
	private JSONObject find(Map<String, String> p) throws JSONException {
		JSONArray all = s.data.getJSONArray("doctors");
		for (int i = 0; i < all.length(); i++) {
			JSONObject d = doctorAt(i);
			if (p.containsKey("empNo") ? d.optString("empNo").length() > 0 && d.optString("empNo").equals(p.get("empNo"))
					: String.valueOf(i + 1).equals(p.getOrDefault("id", p.get("doctorId"))))
				return d;
		}
		return null;
	}

	private JSONObject doctor(Map<String, String> p) throws JSONException {
		JSONObject d = find(p);
		return d == null ? fail("没有找到该专家") : ok(d);
	}

	/** Books a slot of the expert for one of the user's registrants: a row of ClinicDetail's fields and userId. */
	private JSONObject book(Map<String, String> p) throws JSONException {
		JSONObject account = s.account(p);
		if (account == null)
			return fail("请先登录！");
		JSONObject d = find(p);
		if (d == null)
			return fail("没有找到该专家");
		JSONArray slots = where(d.getJSONArray("schedules"), "id", p.get("scheduleId"));
		if (slots.length() == 0)
			return fail("请选择就诊时段");
		JSONObject reg = null;
		for (JSONObject r : s.registrants)
			if (String.valueOf(r.optLong("id")).equals(p.get("registrantId")) && r.optLong("userId") == account.optLong("id"))
				reg = r;
		if (reg == null)
			return fail("请选择就诊人");
		JSONObject slot = slots.getJSONObject(0);
		for (JSONObject b : s.bookings)
			if (b.optString("empNo").equals(d.optString("empNo")) && b.optString("date").equals(slot.optString("date"))
					&& b.optString("time").equals(slot.optString("time")) && b.optString("idNo").equals(reg.optString("idNo")))
				return fail("该就诊人已预约此时段");
		JSONObject row = new JSONObject().put("id", s.nextId()).put("userId", account.optLong("id"))
				.put("empNo", d.optString("empNo")).put("doctorName", d.optString("name"))
				.put("deptName", d.optString("deptName")).put("date", slot.optString("date"))
				.put("time", slot.optString("time")).put("fee", slot.optString("fee"))
				.put("registrantName", reg.optString("name")).put("idNo", reg.optString("idNo")).put("bookTime", now());
		s.bookings.add(row);
		return ok(row);
	}

	/** The user's questions: status 2 the closed ones, else those still open. */
	private JSONObject mine(Map<String, String> p) throws JSONException {
		JSONArray list = new JSONArray();
		JSONArray own = HospitalServer.ofUser(s.questions, p);
		for (int i = 0; i < own.length(); i++)
			if ((own.getJSONObject(i).optInt("endFlag") == 2) == "2".equals(p.get("status")))
				list.put(own.get(i));
		return ok(newestFirst(list));
	}

	private JSONObject question(Map<String, String> p) {
		for (JSONObject q : s.questions)
			if (String.valueOf(q.optLong("id")).equals(p.get("infoId")))
				return q;
		return null;
	}

	private JSONObject addMessage(JSONObject q, String text) throws JSONException {
		JSONObject m = new JSONObject().put("id", s.nextId()).put("infoId", q.optLong("id"))
				.put("userId", q.optLong("userId")).put("type", 0).put("message", text).put("addTime", now());
		s.messages.add(m);
		return m;
	}

	private JSONObject ask(Map<String, String> p) throws JSONException {
		JSONObject account = s.account(p);
		if (account == null)
			return fail("请先登录！");
		JSONObject d = find(p);
		if (d == null)
			return fail("没有找到该专家");
		String text = p.get("question");
		if (text == null || text.trim().isEmpty())
			return fail("请输入问题！");
		JSONObject q = new JSONObject().put("id", s.nextId()).put("userId", account.optLong("id"))
				.put("patientName", account.optString("name")).put("doctorId", d.optLong("id"))
				.put("doctorName", d.optString("name")).put("question", text).put("endFlag", 0).put("addTime", now());
		s.questions.add(q);
		addMessage(q, text);
		return ok(q);
	}

	private JSONObject messages(Map<String, String> p) throws JSONException {
		JSONObject q = question(p);
		return q == null ? fail("没找到该数据！") : ok(where(s.messages, "infoId", p.get("infoId")));
	}

	/** The question if the request's user asked it and it is still open, else null. */
	private JSONObject ownOpen(Map<String, String> p) {
		JSONObject q = question(p);
		return q != null && String.valueOf(q.optLong("userId")).equals(p.get("userId")) && q.optInt("endFlag") != 2 ? q : null;
	}

	private JSONObject reply(Map<String, String> p) throws JSONException {
		JSONObject q = ownOpen(p);
		String text = p.get("message");
		if (q == null)
			return fail("不能回复该问题");
		if (text == null || text.trim().isEmpty())
			return fail("请输入问题！");
		return ok(addMessage(q, text));
	}

	private JSONObject close(Map<String, String> p) throws JSONException {
		JSONObject q = ownOpen(p);
		if (q == null)
			return fail("不能关闭该问题");
		q.put("endFlag", 2).put("rating", Double.parseDouble(p.get("rating"))).put("comment", p.get("comment"))
				.put("endTime", now());
		return ok(q);
	}
}
