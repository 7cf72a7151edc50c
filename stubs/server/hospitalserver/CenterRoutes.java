// Part of the stand-in hospital server (see HospitalServer): the personal centre's calls. Registrants and
// passwords go to the server's stores, bookings are read from them, and a patient's records, reports and the
// satisfaction list come from the data file; a picked satisfaction entry is kept on the user's account.
package hospitalserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class CenterRoutes {

	static void install(HospitalServer s) {
		s.route("registrants/add", p -> {
			if (s.account(p) == null)
				return HospitalServer.fail("用户不存在");
			if (p.get("name") == null)
				return HospitalServer.fail("请输入就诊人姓名");
			JSONObject row = new JSONObject().put("id", s.nextId()).put("userId", Long.parseLong(p.get("userId")))
					.put("name", p.get("name")).put("idNo", p.get("idNo")).put("ybNo", p.get("ybNo"));
			s.registrants.add(row);
			return HospitalServer.ok(row);
		});
		s.route("password/change", p -> {
			JSONObject account = s.account(p);
			if (account == null || !account.getString("password").equals(p.get("oldPassword")))
				return HospitalServer.fail("原密码错误");
			if (p.get("newPassword") == null)
				return HospitalServer.fail("请输入新密码");
			account.put("password", p.get("newPassword"));
			return HospitalServer.ok(new JSONObject().put("id", account.get("id")));
		});
		s.route("bookings/list", p -> HospitalServer.ok(HospitalServer.ofUser(s.bookings, p)));
		s.route("records", p -> {
			JSONObject patient = s.data.getJSONObject("patients").optJSONObject(String.valueOf(p.get("idNo")));
			JSONArray rows = patient == null ? null : patient.optJSONArray(String.valueOf(p.get("kind")));
			return HospitalServer.ok(rows == null ? new JSONArray() : rows);
		});
		s.route("reports/check", p -> report(s, "checkReports", p.get("checkNo")));
		s.route("reports/lab", p -> report(s, "labResults", p.get("examCode")));
		s.route("satisfaction/list", p -> HospitalServer.ok(s.data.getJSONArray("satisfaction")));
		s.route("satisfaction/send", p -> {
			JSONObject account = s.account(p);
			JSONArray list = s.data.getJSONArray("satisfaction");
			for (int i = 0; account != null && i < list.length(); i++) {
				JSONObject entry = list.getJSONObject(i);
				if (String.valueOf(entry.getLong("id")).equals(p.get("id"))) {
					JSONObject sent = new JSONObject(entry.toString()).put("time",
							new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
					account.append("feedback", sent);
					return HospitalServer.ok(sent);
				}
			}
			return HospitalServer.fail("提交失败");
		});
	}

	private static JSONObject report(HospitalServer s, String kind, String key) throws Exception {
		JSONArray rows = s.data.getJSONObject(kind).optJSONArray(String.valueOf(key));
		return rows == null ? HospitalServer.fail("报告尚未出来") : HospitalServer.ok(rows);
	}
}
