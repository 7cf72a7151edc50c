// Stand-in for the hospital's server: a small working replacement on the JDK's HTTP server, compiled
// onto the test class path only (never into the app). It keeps its data in memory, seeded from
// hospital-data.json beside it, and answers the app's ServerApi: form-encoded POSTs answered with
// {"code": int, "msg": text, "data": ...}, and GETs of the pictures that the data file names.
// Its SMS sending is a stand-in: an issued code is kept with the phone number and printed to the log.
package hospitalserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public class HospitalServer {

	/** Answers one POST path from its form parameters. */
	public interface Route {
		JSONObject handle(Map<String, String> params) throws Exception;
	}

	/** The seed data, as the data file gives it. */
	public final JSONObject data;

	/** Accounts by phone: id, loginName, name, phone, password. */
	public final Map<String, JSONObject> accounts = new ConcurrentHashMap<String, JSONObject>();

	/** The last SMS code issued to each phone. */
	public final Map<String, String> codes = new ConcurrentHashMap<String, String>();

	/** Registrants (就诊人) of all accounts: id, userId, name, idNo, ybNo. */
	public final List<JSONObject> registrants = new CopyOnWriteArrayList<JSONObject>();

	/** Bookings of experts' slots: id, userId, empNo, doctorName, deptName, date, time, fee, registrantName, idNo, bookTime. */
	public final List<JSONObject> bookings = new CopyOnWriteArrayList<JSONObject>();

	/** Follow-up records: idNo, name, kind, flupDate, nextDate, details [{type, name, value, unit}]. */
	public final List<JSONObject> flups = new CopyOnWriteArrayList<JSONObject>();

	/**
	 * Questions to experts: id, userId, patientName, doctorId, doctorName, question, endFlag (0 open,
	 * 1 awaiting rating, 2 closed), addTime; a closed one also rating, comment, endTime.
	 */
	public final List<JSONObject> questions = new CopyOnWriteArrayList<JSONObject>();

	/** The messages of the questions' threads: id, infoId, userId, type (0 the asker, 1 the expert), message, addTime. */
	public final List<JSONObject> messages = new CopyOnWriteArrayList<JSONObject>();

	private final AtomicLong ids = new AtomicLong(1);
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer http;

	public HospitalServer(String dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		route("sms/code", this::sendCode);
		route("register", this::register);
		route("login", this::login);
		route("registrants/list", p -> ok(ofUser(registrants, p)));
		// follow-up forms:
		route("flup/save", this::saveFlup);

		// experts and questions:
		ExpertRoutes.install(this);

		// personal centre and records:
		CenterRoutes.install(this);
	}

	public void route(String path, Route route) {
		routes.put(path, route);
	}

	public long nextId() {
		return ids.getAndIncrement();
	}

	/** Starts on the loopback address; port 0 takes a free one. */
	public HospitalServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.start();
		return this;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	public static JSONObject answer(int code, String msg, Object data) throws JSONException {
		return new JSONObject().put("code", code).put("msg", msg).put("data", data == null ? JSONObject.NULL : data);
	}

	public static JSONObject ok(Object data) throws JSONException {
		return answer(0, "", data);
	}

	public static JSONObject fail(String msg) throws JSONException {
		return answer(1, msg, null);
	}

	/** The account that the request's userId names, or null. */
	public JSONObject account(Map<String, String> p) {
		for (JSONObject a : accounts.values())
			if (String.valueOf(a.optLong("id")).equals(p.get("userId")))
				return a;
		return null;
	}

	/** The rows whose userId is the request's userId. */
	public static JSONArray ofUser(List<JSONObject> rows, Map<String, String> p) {
		JSONArray list = new JSONArray();
		for (JSONObject row : rows)
			if (String.valueOf(row.optLong("userId")).equals(p.get("userId")))
				list.put(row);
		return list;
	}

	/** Keeps a follow-up record; a record without a patient id number or a kind is refused. */
	JSONObject saveFlup(Map<String, String> p) throws JSONException {
		if (p.get("idNo") == null || p.get("kind") == null)
			return fail("缺少患者信息");
		JSONObject flup = new JSONObject().put("id", nextId()).put("idNo", p.get("idNo")).put("name", p.get("name"))
				.put("kind", p.get("kind")).put("flupDate", p.get("flupDate")).put("nextDate", p.get("nextDate"))
				.put("details", new JSONArray(p.get("details")));
		flups.add(flup);
		return ok(flup.get("id"));
	}

	JSONObject sendCode(Map<String, String> p) throws JSONException {
		String phone = p.get("phone");
		if (phone == null || !phone.matches("1\\d{10}"))
			return answer(-1, "手机号码不正确", null);
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("[hospital server] SMS to " + phone + ": " + code);
		return answer(1, "", null);
	}

	JSONObject register(Map<String, String> p) throws JSONException {
		String phone = p.get("phone");
		String code = p.get("code");
		if (code == null || !code.equals(codes.get(phone)))
			return answer(-2, "验证码错误", null);
		synchronized (accounts) {
			if (accounts.containsKey(phone))
				return answer(-1, "该手机号已注册", null);
			JSONObject account = new JSONObject().put("id", nextId()).put("loginName", p.get("name"))
					.put("name", p.get("name")).put("phone", phone).put("password", code);
			accounts.put(phone, account);
		}
		codes.remove(phone);
		return answer(1, "", null);
	}

	JSONObject login(Map<String, String> p) throws JSONException {
		JSONObject account = accounts.get(String.valueOf(p.get("phone")));
		if (account == null || !account.getString("password").equals(p.get("password")))
			return fail("手机号码或密码错误");
		JSONObject user = new JSONObject(account.toString());
		user.remove("password");
		return ok(user);
	}

	private void serve(HttpExchange ex) throws IOException {
		byte[] body;
		String type = "application/json; charset=UTF-8";
		int status = 200;
		try {
			String path = ex.getRequestURI().getPath().substring(1);
			if ("GET".equals(ex.getRequestMethod())) {
				body = picture(path);
				type = "image/jpeg";
				if (body == null) {
					status = 404;
					body = new byte[0];
				}
			} else {
				Route route = routes.get(path);
				JSONObject res = route == null ? answer(404, "no such call: " + path, null)
						: route.handle(form(ex.getRequestBody()));
				body = res.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A plain placeholder picture: one solid colour that the data file gives for the name. */
	private byte[] picture(String name) throws IOException {
		String colour = data.optJSONObject("images").optString(name, null);
		if (colour == null)
			return null;
		BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.decode(colour).getRGB();
		for (int y = 0; y < img.getHeight(); y++)
			for (int x = 0; x < img.getWidth(); x++)
				img.setRGB(x, y, rgb);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", bytes);
		return bytes.toByteArray();
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	/** Runs the server on its own: java hospitalserver.HospitalServer [port] [data file]. */
	public static void main(String[] args) throws Exception {
		HospitalServer server = new HospitalServer(args.length > 1 ? args[1] : "stubs/server/hospital-data.json");
		server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("[hospital server] " + server.url());
	}
}
