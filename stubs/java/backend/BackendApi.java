// Stand-in for the app's backend server, which cannot be had here: the REST endpoints of
// app/network/ApiService (api/v2/...), worked out over the in-memory tables that seed.json fills.
// Answers are the "data" of BaseMoudle {code, msg, data}; a Fail becomes a non-200 code.
package backend;

import com.google.gson.*;
import java.io.*;
import java.net.URLEncoder;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.zip.*;
import static java.nio.charset.StandardCharsets.UTF_8;

final class BackendApi {
	static final class Fail extends RuntimeException {
		final int code;
		Fail(int code, String msg) { super(msg); this.code = code; }
	}

	static final String[] MODULES = {"预习", "正音念读", "课后练习", "复习", "学习报告"};
	static final String[] GIFTS = {"flower", "crown", "car", "microphone", "airplane"};
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	final BackendServer s;

	BackendApi(BackendServer s) { this.s = s; }

	JsonElement call(String p, Map<String, String> q, String body) {
		String uid = q.getOrDefault("uid", "");
		return switch (p) {
			case "student/account/getSms", "student/account/aboardSms" -> sendSms(q.get("phone"), q.get("countryCode"));
			case "student/account/loginByMobile" -> login(q);
			case "student/detail" -> student(uid).deepCopy();
			case "student/edit" -> edit(q);
			case "app/account/invalid" -> cancel(q.get("id"));
			case "wx/qrcode" -> wxQrcode();
			case "wx/askLogin" -> askLogin(q.get("code"));
			case "wx/bindLogin" -> bindLogin(q);
			case "define/oss/token" -> stsToken();
			case "define/agora/token" -> new JsonPrimitive(s.issue("006agora-" + need(q, "uid") + "-" + need(q, "roomId") + "-"));
			case "define/rtm/token" -> new JsonPrimitive(s.issue("006rtm-" + need(q, "uid") + "-"));
			case "monitor/versionCheck" -> version(q.get("type"), q.get("version"), false);
			case "monitor/force" -> version(q.get("type"), q.get("version"), true);
			case "monitor/timezone/report" -> timeZone(q);
			case "monitor/updateDevice", "monitor/applog/upload", "monitor/app/eventTrack", "monitor/eventLog" -> null; // kept in records()
			case "student/feedback" -> feedback(q);
			case "app/banner/list" -> arr(sortBy(rows("banners", r -> eq(r, "type", q.get("type")) && eq(r, "status", "1")), "sortNo"));
			case "app/icons/list" -> arr(sortBy(rows("icons", r -> eq(r, "type", q.get("type"))), "sortNo"));
			case "student/page/country" -> t("countries").deepCopy();
			case "student/home/status" -> homeStatus(uid);
			case "student/home/ablist" -> page(classes(uid, "course", null), q.get("page"), q.get("pageSize"));
			case "student/home/omolist" -> page(classes(uid, "omo", null), q.get("page"), q.get("pageSize"));
			case "student/practice/list" -> page(classes(uid, "course", "1"), q.get("page"), q.get("pageSize"));
			case "student/practice/omolist" -> page(classes(uid, "omo", "1"), q.get("page"), q.get("pageSize"));
			case "student/course/list" -> page(classes(uid, "course", q.get("status")), q.get("page"), q.get("pageSize"));
			case "student/omo/list" -> page(classes(uid, "omo", q.get("status")), q.get("page"), q.get("pageSize"));
			case "student/message/list" -> messages(uid, q.get("page"), q.get("size"));
			case "student/course/detail", "student/omo/detail" -> detail(uid, q.get("classId"));
			case "student/course/modules" -> modules(uid, q.get("classId"), q.get("lessonId"));
			case "student/course/resources", "student/omo/resources" -> resources(q.get("lessonId"));
			case "student/course/pronunciation" -> arr(sortBy(rows("pronunciation", r -> eq(r, "lessonId", q.get("lessonId"))), "sortNo"));
			case "student/omo/start", "student/course/start" -> start(uid, q, p.contains("omo"));
			case "student/course/proDone" -> mark(uid, q, "proDone");
			case "student/review/done" -> mark(uid, q, "reviewDone");
			case "student/review/nextLog" -> nextLog(uid, q);
			case "student/review/steps" -> reviewSteps(uid, q.get("classId"), q.get("lessonId"));
			case "student/review/details" -> arr(sortBy(rows("reviewDetails", r -> eq(r, "reviewId", q.get("reviewId"))), "sortNo"));
			case "student/oneHomeWork" -> oneHomework(q.get("classId"), uid);
			case "student/homework/submit" -> submitHomework(q);
			case "student/omo/homework" -> arr(sortBy(rows("omoHomework", r -> eq(r, "userId", uid) && eq(r, "classId", q.get("classId"))), "number"));
			case "student/omo/signWork" -> omoWork(findWork("omoHomework", q), q.get("audioHomework"), q.get("videoHomework"));
			case "student/omo/workList" -> workList(body);
			case "student/omo/stars", "student/course/stars" -> gifts(student(uid), q.get("classId"));
			case "student/rating/total" -> new JsonPrimitive(stars(str(student(uid), "id"), null));
			case "student/omo/share" -> new JsonPrimitive(share("omo", q));
			case "student/homework/share" -> new JsonPrimitive(share("homework", q));
			case "student/qrcode" -> new JsonPrimitive(s.base + "qr/student-" + str(student(uid), "id") + ".png");
			case "student/schedule/list" -> scheduleList(uid, q.get("startTime"));
			case "student/schedule/date" -> scheduleDates(uid, q.get("startTime"), q.get("endTime"));
			case "doctor/info" -> doctorInfo(q.get("userName"), q.get("passWord"));
			case "doctor/doctorlogin" -> doctorLogin(q.get("id"), q.get("phone"), q.get("code"));
			case "doctor/queryHomeWorkByStudent" -> arr(doctorWorks(q.get("studentId"), Objects.toString(q.get("homeworkStatus"), "0")));
			case "doctor/queryByHomeWorkId" -> doctorWork(q.get("id")).deepCopy();
			case "doctor/submit" -> doctorSubmit(q.get("id"), q.get("videoLink"));
			case "student/practice/steps", "student/practice/music", "student/practice/singScore", "student/practice/record",
					"monitor/game/statistics", "student/karaoke/resource" -> sing.call(p, q, body);
			case "student/practice/creative", "student/karaoke/creation", "student/works/produce", "student/works/status",
					"student/works/covers", "student/works/publish" -> mv.call(p, q);
			case "student/practice/dance", "student/karaoke/dance", "student/practice/danceSave" -> dance.call(p, q, body);
			default -> throw new Fail(404, "接口不存在: " + p);
		};
	}

	final SingApi sing = new SingApi(this);
	final MvApi mv = new MvApi(this);
	final DanceApi dance = new DanceApi(this);

	// ---- helpers ----

	static Fail fail(String msg) { return new Fail(500, msg); }

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static boolean eq(JsonObject o, String k, String v) { return v != null && v.equals(str(o, k)); }

	static int num(String v, int d) {
		try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return d; }
	}

	static String need(Map<String, String> q, String k) {
		String v = q.get(k);
		if (v == null || v.isEmpty()) throw fail("缺少参数 " + k);
		return v;
	}

	static String now() { return LocalDateTime.now().format(TIME); }

	/** Adds key/value pairs (String, Number, Boolean or JsonElement values) to o. */
	static JsonObject put(JsonObject o, Object... kv) {
		for (int i = 0; i < kv.length; i += 2) {
			String k = (String) kv[i];
			Object v = kv[i + 1];
			if (v instanceof JsonElement e) o.add(k, e);
			else if (v instanceof Number n) o.addProperty(k, n);
			else if (v instanceof Boolean b) o.addProperty(k, b);
			else o.addProperty(k, v == null ? null : v.toString());
		}
		return o;
	}

	JsonArray t(String name) { return s.table(name); }

	List<JsonObject> rows(String table, Predicate<JsonObject> p) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : t(table)) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
		return l;
	}

	JsonObject one(String table, Predicate<JsonObject> p) {
		List<JsonObject> l = rows(table, p);
		return l.isEmpty() ? null : l.get(0);
	}

	static JsonArray arr(List<JsonObject> l) {
		JsonArray a = new JsonArray();
		l.forEach(o -> a.add(o.deepCopy()));
		return a;
	}

	static List<JsonObject> sortBy(List<JsonObject> l, String k) {
		l.sort((a, b) -> {
			String x = str(a, k), y = str(b, k);
			return x.matches("\\d{1,18}") && y.matches("\\d{1,18}") ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : x.compareTo(y);
		});
		return l;
	}

	static JsonObject page(List<JsonObject> all, String page, String size) {
		int ps = Math.max(1, num(Objects.toString(size, ""), 10)), pg = Math.max(1, num(Objects.toString(page, ""), 1)), n = all.size();
		return put(new JsonObject(), "currPage", pg, "pageSize", ps, "totalCount", n, "totalPage", (n + ps - 1) / ps,
				"list", arr(all.subList((int) Math.min(n, (pg - 1L) * ps), (int) Math.min(n, (long) pg * ps))));
	}

	final Map<String, Integer> seq = new HashMap<>(); // ids only grow: a cancelled account's id is never reused

	String nextId(String table, String field, int first) {
		int n = seq.getOrDefault(table, first);
		for (JsonObject r : rows(table, r -> true)) n = Math.max(n, num(str(r, field), 0) + 1);
		seq.put(table, n + 1);
		return String.valueOf(n);
	}

	static long millis(String v) { // epoch s / ms, or "yyyy-MM-dd[ HH:mm[:ss]]" local time; -1 if none
		if (v == null || v.isBlank()) return -1;
		v = v.trim();
		if (v.matches("\\d{1,18}")) return v.length() <= 10 ? Long.parseLong(v) * 1000 : Long.parseLong(v);
		try {
			String d = v.length() == 10 ? v + " 00:00:00" : v.length() == 16 ? v + ":00" : v;
			return LocalDateTime.parse(d, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		} catch (RuntimeException e) {
			return -1;
		}
	}

	static LocalDate day(long ms) { return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate(); }

	// ---- accounts ----

	JsonObject student(String uid) {
		JsonObject st = one("students", r -> eq(r, "id", uid));
		if (st == null) throw fail("用户不存在或已注销");
		return st;
	}

	/**
	 * No text message goes out in this stub: the six-digit code is only kept for checkCode and
	 * printed to standard output, where the app's real backend would deliver it to the phone by
	 * SMS.
	 */
	JsonElement sendSms(String phone, String cc) {
		if (phone == null || !phone.matches("\\d{5,15}")) throw fail("手机号格式不正确");
		String code = String.format("%06d", s.rnd.nextInt(1_000_000));
		s.smsCodes.put(phone, code);
		System.out.println("[backend stand-in SMS] to +" + (cc == null || cc.isEmpty() ? "86" : cc) + " " + phone + ": 验证码 " + code);
		return null;
	}

	void checkCode(String phone, String code) {
		String want = phone == null ? null : s.smsCodes.get(phone);
		if (want == null || !want.equals(code)) throw fail("验证码错误");
		s.smsCodes.remove(phone);
	}

	JsonObject newStudent(String phone, String cc) {
		JsonObject st = put(new JsonObject(), "id", nextId("students", "id", 1001), "phone", phone, "countryCode", cc == null || cc.isEmpty() ? "86" : cc,
				"nickname", "", "username", "", "avatar", "", "wechat", "", "email", "", "birthday", "0", "gender", "1", "tested", "0", "whited", "0",
				"infoFinish", true, "imToken", s.issue("im-")); // infoFinish true = (the app's meaning) the profile form still has to be filled in
		t("students").add(st);
		return st;
	}

	JsonElement login(Map<String, String> q) {
		String phone = q.get("phone");
		checkCode(phone, q.get("code"));
		JsonObject st = one("students", r -> eq(r, "phone", phone));
		if (st == null) st = newStudent(phone, q.get("countryCode"));
		st.addProperty("userToken", s.issue("ut-"));
		s.endedSessions.remove(str(st, "id"));
		JsonObject o = put(new JsonObject(), "channel", "", "ischannel", 0);
		for (String k : new String[]{"id", "username", "nickname", "phone", "email", "avatar", "gender", "birthday", "userToken", "imToken"}) o.addProperty(k, str(st, k));
		return o;
	}

	JsonElement edit(Map<String, String> q) {
		JsonObject st = student(q.get("uid"));
		if (q.get("gender") != null && !q.get("gender").matches("[12]")) throw fail("性别参数错误");
		if (q.get("birthday") != null && !q.get("birthday").matches("-?\\d{1,12}")) throw fail("生日格式错误");
		for (String k : new String[]{"nickname", "avatar", "birthday", "gender"}) if (q.get(k) != null) st.addProperty(k, q.get(k));
		st.addProperty("infoFinish", false); // profile complete: the app goes to the main screen
		return null;
	}

	JsonElement cancel(String id) {
		JsonObject st = student(id);
		t("students").remove(st);
		s.tokens.remove(str(st, "userToken"));
		return null;
	}

	JsonElement wxQrcode() {
		String code = s.hex(8);
		s.wxScans.put(code, "");
		return put(new JsonObject(), "url", s.base + "qr/" + code + ".png", "loginCode", code);
	}

	JsonElement askLogin(String code) {
		String w = code == null ? null : s.wxScans.get(code);
		if (w == null) throw fail("二维码已失效，请刷新");
		JsonObject st = w.isEmpty() ? null : one("students", r -> eq(r, "wechat", w));
		JsonObject o = put(new JsonObject(), "askResult", w.isEmpty() ? 0 : 1, "transferTo", st == null ? 0 : 1); // 1 = scanned; transferTo 0 = bind a phone
		if (!w.isEmpty()) o.addProperty("wechatId", w);
		if (st != null && str(st, "userToken").isEmpty()) st.addProperty("userToken", s.issue("ut-"));
		return st == null ? o : put(o, "userToken", str(st, "userToken"), "userId", str(st, "id"));
	}

	JsonElement bindLogin(Map<String, String> q) {
		String w = need(q, "wechatId"), phone = q.get("phone");
		checkCode(phone, q.get("code"));
		for (JsonObject o : rows("students", r -> eq(r, "wechat", w))) o.addProperty("wechat", "");
		JsonObject st = one("students", r -> eq(r, "phone", phone));
		if (st == null) st = newStudent(phone, q.get("countryCode"));
		st.addProperty("wechat", w);
		st.addProperty("userToken", s.issue("ut-"));
		return st.deepCopy();
	}

	/**
	 * Unlike a real security token service, this stub makes up the key id, secret and token
	 * locally, so they are not credentials any storage service issued; only the one-hour expiry
	 * follows the usual shape of such an answer.
	 */
	JsonElement stsToken() {
		return put(new JsonObject(), "accessKeyId", s.issue("STS."), "accessKeySecret", s.hex(20), "securityToken", s.issue("CAIS"),
				"expiration", Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS));
	}

	// ---- monitor ----

	static int cmpVer(String a, String b) {
		String[] x = a.split("\\."), y = Objects.toString(b, "0").split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? num(x[i], 0) : 0, i < y.length ? num(y[i], 0) : 0);
			if (d != 0) return d;
		}
		return 0;
	}

	JsonElement version(String type, String ver, boolean force) {
		List<JsonObject> l = rows("versions", r -> eq(r, "type", type));
		if (l.isEmpty()) return null;
		l.sort((a, b) -> cmpVer(str(b, "version"), str(a, "version")));
		JsonObject o = l.get(0).deepCopy();
		boolean newer = cmpVer(str(o, "version"), ver) > 0;
		boolean forced = l.stream().anyMatch(r -> eq(r, "force", "true") && cmpVer(str(r, "version"), ver) > 0);
		return put(o, "status", (force ? forced : newer) ? 1 : 0, "verType", forced ? 0 : 1); // versionCheck: 0 = latest; force: 1 = must update
	}

	JsonElement timeZone(Map<String, String> q) {
		long now = System.currentTimeMillis();
		return put(new JsonObject(), "timeOffset", // the client's zone offset against the server's (Asia/Shanghai), in ms
				TimeZone.getTimeZone(q.getOrDefault("timeZone", "Asia/Shanghai")).getOffset(now) - TimeZone.getTimeZone("Asia/Shanghai").getOffset(now));
	}

	JsonElement feedback(Map<String, String> q) {
		need(q, "remarks");
		JsonObject o = new JsonObject();
		q.forEach(o::addProperty);
		t("feedback").add(put(o, "createTime", now()));
		return null;
	}

	// ---- lessons ----

	JsonObject homeStatus(String uid) {
		student(uid);
		int course = classes(uid, "course", null).isEmpty() ? 0 : 1, omo = classes(uid, "omo", null).isEmpty() ? 0 : 1;
		return put(new JsonObject(), "hasOfficial", course, "hasTab", course * omo, "currentTab", course == 0 ? omo : 0); // hasTab 1: both kinds, the app shows its switch; currentTab 1: online/offline lessons
	}

	static boolean member(JsonObject c, String uid) {
		return c.has("students") && c.getAsJsonArray("students").contains(new JsonPrimitive(Objects.toString(uid, "")));
	}

	/** "0" no homework, "1" homework still to do, "2" all homework handed in. */
	String taskState(String uid, JsonObject c) {
		boolean omo = eq(c, "kind", "omo");
		List<JsonObject> hw = rows(omo ? "omoHomework" : "homework", r -> eq(r, "userId", uid) && eq(r, "classId", str(c, "classId")));
		if (hw.isEmpty()) return "0";
		return hw.stream().allMatch(r -> num(str(r, "homeworkStatus"), 0) >= (omo ? 2 : 1)) ? "2" : "1";
	}

	JsonObject view(JsonObject c, String uid) {
		JsonObject v = c.deepCopy();
		v.remove("students");
		v.remove("kind");
		v.remove("doctorId");
		for (String k : new String[]{"startTime", "endTime"}) if (c.has(k)) v.addProperty(k, String.valueOf(millis(str(c, k)) / 1000)); // the app reads epoch seconds
		if (eq(c, "kind", "omo")) v.addProperty("planStartTime", str(v, "startTime")); // the app's OMO lists count down to planStartTime
		return put(v, "obtainStars", String.valueOf(stars(uid, str(c, "classId"))), "studentCount", c.has("students") ? c.getAsJsonArray("students").size() : 0);
	}

	List<JsonObject> classes(String uid, String kind, String status) {
		student(uid);
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject c : rows("classes", r -> (kind == null || eq(r, "kind", kind)) && member(r, uid)))
			if (status == null || status.isEmpty() || status.equals(taskState(uid, c))) l.add(view(c, uid));
		return sortBy(l, "startTime");
	}

	JsonObject klass(String uid, String classId) {
		student(uid);
		JsonObject c = one("classes", r -> eq(r, "classId", classId) && member(r, uid));
		if (c == null) throw fail("课程不存在");
		return c;
	}

	JsonObject progress(String uid, String classId, String lessonId, boolean create) {
		JsonObject p = one("progress", r -> eq(r, "uid", uid) && str(r, "classId").equals(Objects.toString(classId, "")) && str(r, "lessonId").equals(Objects.toString(lessonId, "")));
		if (p == null && create)
			t("progress").add(p = put(new JsonObject(), "uid", uid, "classId", Objects.toString(classId, ""), "lessonId", Objects.toString(lessonId, ""), "steps", new JsonArray()));
		return p;
	}

	JsonElement detail(String uid, String classId) {
		JsonObject c = klass(uid, classId), o = view(c, uid), pr = progress(uid, classId, str(c, "lessonId"), false);
		JsonArray sl = new JsonArray();
		for (JsonElement e : c.getAsJsonArray("students")) {
			JsonObject st = one("students", r -> eq(r, "id", e.getAsString()));
			if (st != null) sl.add(put(new JsonObject(), "id", str(st, "id"), "name", str(st, "nickname"), "avatar", str(st, "avatar"),
					"obtainStars", stars(str(st, "id"), classId), "birthday", str(st, "birthday")));
		}
		if (!o.has("observerList")) o.add("observerList", new JsonArray());
		int cs = num(str(c, "courseStatus"), 0);
		if (pr != null) cs = Math.max(cs, pr.has("reviewDone") ? 2 : pr.has("started") ? 1 : 0);
		return put(o, "studentList", sl, "courseStatus", cs);
	}

	JsonElement modules(String uid, String classId, String lessonId) {
		JsonObject c = klass(uid, classId), pr = progress(uid, classId, lessonId, false);
		String ts = taskState(uid, c);
		int[] st = {pr != null && pr.has("started") ? 3 : 1, pr != null && pr.has("proDone") ? 3 : 1, ts.equals("2") ? 3 : ts.equals("1") ? 1 : 0,
				pr != null && pr.has("reviewDone") ? 3 : pr != null && pr.getAsJsonArray("steps").size() > 0 ? 2 : 1, 0};
		st[4] = st[0] == 3 && st[1] == 3 && st[2] != 1 && st[3] == 3 ? 1 : 0; // 0 locked, 1 unlocked, 2 in progress, 3 done
		JsonArray a = new JsonArray();
		int[] shown = {1, 0, 2, 2}; // the app's menu reads moduleStatus as 0 open, 1 locked, 2 open with a key (begun or done)
		for (int i = 0; i < MODULES.length; i++) a.add(put(new JsonObject(), "moduleType", i + 1, "moduleName", MODULES[i], "moduleStatus", shown[st[i]]));
		return a;
	}

	JsonArray resources(String lessonId) { return arr(sortBy(rows("resources", r -> eq(r, "lessonId", lessonId)), "orderNum")); }

	JsonElement start(String uid, Map<String, String> q, boolean omo) {
		klass(uid, q.get("classId"));
		JsonObject pr = progress(uid, q.get("classId"), q.get("lessonId"), true);
		if (!pr.has("started")) pr.addProperty("started", now());
		return omo ? resources(q.get("lessonId")) : null;
	}

	JsonElement mark(String uid, Map<String, String> q, String flag) {
		klass(uid, q.get("classId"));
		progress(uid, q.get("classId"), q.get("lessonId"), true).addProperty(flag, now());
		return null;
	}

	JsonElement nextLog(String uid, Map<String, String> q) {
		student(uid);
		progress(uid, q.get("classId"), q.get("lessonId"), true).getAsJsonArray("steps").add(need(q, "stepId"));
		return null;
	}

	JsonElement reviewSteps(String uid, String classId, String lessonId) {
		student(uid);
		JsonObject pr = progress(uid, classId, lessonId, false);
		JsonArray steps = pr == null ? new JsonArray() : pr.getAsJsonArray("steps");
		String last = steps.isEmpty() ? "" : steps.get(steps.size() - 1).getAsString();
		JsonArray a = arr(sortBy(rows("reviewSteps", r -> eq(r, "lessonId", lessonId)), "stepId"));
		for (JsonElement e : a) e.getAsJsonObject().addProperty("currentStep", eq(e.getAsJsonObject(), "stepId", last) ? 1 : 0); // 1 = last step done
		return a;
	}

	int stars(String uid, String classId) {
		int n = 0;
		for (JsonObject r : rows("stars", r -> eq(r, "userId", uid) && (classId == null || eq(r, "classId", classId))))
			for (String g : GIFTS) n += num(str(r, g), 0);
		return n;
	}

	JsonElement gifts(JsonObject st, String classId) {
		JsonObject r = one("stars", x -> eq(x, "userId", str(st, "id")) && eq(x, "classId", classId)), o = put(new JsonObject(), "userId", str(st, "id"));
		for (String g : GIFTS) o.addProperty(g, String.valueOf(num(str(r, g), 0)));
		return o;
	}

	String share(String what, Map<String, String> q) {
		student(q.get("uid"));
		return s.base + "share/" + what + "?classId=" + URLEncoder.encode(need(q, "classId"), UTF_8) + "&uid=" + URLEncoder.encode(q.get("uid"), UTF_8);
	}

	JsonElement messages(String uid, String page, String size) {
		student(uid);
		List<JsonObject> l = sortBy(rows("messages", r -> str(r, "uid").isEmpty() || eq(r, "uid", uid)), "pubDate");
		Collections.reverse(l);
		l.sort((a, b) -> str(b, "topped").compareTo(str(a, "topped")));
		JsonObject o = page(l, page, size);
		for (JsonElement e : o.getAsJsonArray("list")) e.getAsJsonObject().remove("uid");
		return o;
	}

	JsonObject schedule(JsonObject c) {
		JsonObject o = new JsonObject();
		for (String k : new String[]{"roomId", "lessonId", "lessonName", "teacherId", "teacherName", "teacherAvatar", "classId", "className", "coverUrl", "courseId", "courseName", "lessonLabel"})
			o.addProperty(k, str(c, k));
		return put(o, "id", str(c, "classId") + "-" + str(c, "lessonId"), "planStartTime", String.valueOf(millis(str(c, "startTime"))),
				"planEndTime", String.valueOf(millis(str(c, "endTime"))), "lessonZipUrl", str(c, "zipUrl"), "lessonOutline", str(c, "outline"),
				"orderNum", str(c, "lessonSort"), "status", num(str(c, "classStatus"), 0), "courseType", num(str(c, "courseType"), 0));
	}

	JsonElement scheduleList(String uid, String startTime) {
		student(uid);
		long t0 = millis(startTime);
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject c : rows("classes", r -> member(r, uid)))
			if (t0 < 0 || day(millis(str(c, "startTime"))).equals(day(t0))) l.add(schedule(c));
		return arr(sortBy(l, "planStartTime"));
	}

	JsonElement scheduleDates(String uid, String startTime, String endTime) {
		student(uid);
		long from = millis(startTime), to = millis(endTime);
		TreeMap<Long, Integer> days = new TreeMap<>();
		for (JsonObject c : rows("classes", r -> member(r, uid))) {
			long t = millis(str(c, "startTime"));
			if ((from < 0 || t >= from) && (to < 0 || day(t).compareTo(day(to)) <= 0))
				days.merge(day(t).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), 1, Integer::sum);
		}
		JsonObject o = new JsonObject(); // day start (epoch seconds) -> number of lessons that day
		days.forEach((k, v) -> o.addProperty(String.valueOf(k), v));
		return o;
	}

	// ---- homework ----

	JsonElement oneHomework(String classId, String uid) {
		student(uid);
		List<JsonObject> l = sortBy(rows("homework", r -> eq(r, "userId", uid) && eq(r, "classId", classId)), "number");
		return put(new JsonObject(), "isLock", l.stream().allMatch(r -> num(str(r, "homeworkStatus"), 0) >= 1) ? 0 : 1, // 0 = all handed in
				"homeworkStatus", l.stream().mapToInt(r -> num(str(r, "homeworkStatus"), 0)).min().orElse(0), "list", arr(l));
	}

	JsonObject findWork(String table, Map<String, String> q) {
		String id = q.get("id"), hid = q.get("homeworkId"), uid = q.get("uid");
		List<JsonObject> mine = rows(table, r -> uid == null || uid.isEmpty() || eq(r, "userId", uid));
		for (JsonObject r : mine) if (eq(r, "id", id)) return r;
		for (JsonObject r : mine)
			if ((eq(r, "homeworkId", hid) || eq(r, "lessonHomeworkId", hid) || eq(r, "id", hid)) && (q.get("classId") == null || eq(r, "classId", q.get("classId")))) return r;
		throw fail("作业不存在");
	}

	JsonElement submitHomework(Map<String, String> q) {
		JsonObject h = findWork("homework", q);
		String link = "";
		for (String k : new String[]{"drawHomework", "audioHomework", "videoHomework"})
			if (q.get(k) != null && !q.get(k).isEmpty()) { h.addProperty(k, q.get(k)); link = q.get(k); }
		if (link.isEmpty()) throw fail("作业内容不能为空");
		put(h, "homeworkStatus", 2, "updateFail", false, "studentCommitTime", now(), "updateTime", now()); // 2 = uploaded, waiting for review
		JsonObject c = one("classes", r -> eq(r, "classId", str(h, "classId")));
		JsonObject d = one("doctorHomework", r -> eq(r, "homeworkId", str(h, "id")) && eq(r, "homeworkStatus", "0"));
		if (d == null) t("doctorHomework").add(d = put(new JsonObject(), "id", nextId("doctorHomework", "id", 801), "createTime", now()));
		put(d, "studentId", str(h, "userId"), "reviewerId", str(c, "doctorId"), "homeworkId", str(h, "id"), "homeworkName", str(h, "subject"), // queued for the doctor
				"homeworkContent", str(h, "remark"), "lessonNumber", "第" + str(c, "lessonSort") + "课", "commitTime", now(),
				"commitTimeStamp", String.valueOf(System.currentTimeMillis()), "homeworkStatus", 0, "videoLink", "", "fraction", 0, "deleted", "0",
				"subjectLink", q.get("videoHomework") != null && !q.get("videoHomework").isEmpty() ? q.get("videoHomework") : link);
		return null;
	}

	JsonElement omoWork(JsonObject r, String audio, String video) {
		boolean a = audio != null && !audio.isEmpty(), v = video != null && !video.isEmpty();
		if (!a && !v) throw fail("作业内容不能为空");
		if (a) { r.addProperty("audioHomework", audio); if (audio.startsWith("http")) r.addProperty("audioUrl", audio); }
		if (v) { r.addProperty("videoHomework", video); if (video.startsWith("http")) r.addProperty("videoUrl", video); }
		put(r, "homeworkStatus", 3, "updateFail", false); // 3 = uploaded, waiting for review
		return null;
	}

	JsonElement workList(String body) {
		JsonElement b;
		try { b = JsonParser.parseString(body); } catch (RuntimeException e) { throw fail("请求体不是JSON"); }
		if (b == null || b.isJsonNull()) throw fail("请求体为空");
		JsonArray items = new JsonArray();
		if (b.isJsonArray()) items = b.getAsJsonArray();
		else if (b.isJsonObject()) {
			for (String k : new String[]{"list", "data", "works"}) if (b.getAsJsonObject().get(k) instanceof JsonArray ja) items = ja;
			if (items.isEmpty()) items.add(b);
		}
		t("omoWorkLists").add(b.deepCopy());
		for (JsonElement e : items) {
			if (!e.isJsonObject()) continue;
			Map<String, String> m = new HashMap<>();
			for (String k : new String[]{"id", "uid", "classId", "homeworkId", "audioHomework", "videoHomework"}) if (e.getAsJsonObject().has(k)) m.put(k, str(e.getAsJsonObject(), k));
			omoWork(findWork("omoHomework", m), m.get("audioHomework"), m.get("videoHomework"));
		}
		return null;
	}

	byte[] coursewareZip(String lessonId) {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		Set<String> names = new HashSet<>();
		try (ZipOutputStream z = new ZipOutputStream(bo)) {
			for (JsonElement r : resources(lessonId)) for (JsonElement f : r.getAsJsonObject().getAsJsonArray("fileList")) {
				JsonObject fo = f.getAsJsonObject(), m = fo.getAsJsonObject("material"), in = fo.getAsJsonObject("instrument");
				Map<String, byte[]> add = new LinkedHashMap<>();
				if (m != null) add.put(str(m, "id") + "." + str(m, "format"), BackendServer.png(str(m, "id")));
				// The two sound files per instrument hold a short line of text rather than MP3
				// audio, and each material entry gets the bytes of BackendServer.png whatever
				// format the row names.
				if (in != null) for (int i = 0; i < 2; i++) add.put(str(in, "id") + "-" + i + ".mp3", ("placeholder sound " + str(in, "id") + "-" + i).getBytes(UTF_8));
				for (Map.Entry<String, byte[]> e : add.entrySet()) if (names.add(e.getKey())) {
					z.putNextEntry(new ZipEntry(e.getKey()));
					z.write(e.getValue());
					z.closeEntry();
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bo.toByteArray();
	}

	// ---- doctor (teacher) side ----

	JsonElement doctorInfo(String user, String pass) {
		JsonObject d = one("doctors", r -> eq(r, "username", user) && eq(r, "passWord", pass));
		if (d == null) throw fail("账号或密码错误");
		JsonObject o = put(new JsonObject(), "newSuccess", str(d, "phone").isEmpty() ? 1 : 0); // 1 = not yet bound to a phone
		for (String k : new String[]{"username", "name", "userId", "id", "channel", "classType", "className", "token"}) o.addProperty(k, str(d, k));
		return o;
	}

	JsonElement doctorLogin(String id, String phone, String code) {
		JsonObject d = one("doctors", r -> eq(r, "id", id) || eq(r, "userId", id));
		if (d == null) throw fail("没有这个账号");
		JsonObject other = one("doctors", r -> eq(r, "phone", phone));
		if (other != null && other != d) throw fail("该手机号已绑定其他账号");
		checkCode(phone, code);
		put(d, "phone", phone, "token", s.issue("dt-"));
		return put(new JsonObject(), "id", str(d, "userId"), "username", str(d, "username"), "nickname", str(d, "name"), "phone", phone,
				"avatar", str(d, "avatar"), "channel", str(d, "channel"), "userToken", str(d, "token"), "imToken", s.issue("im-"),
				"type", str(d, "role")); // the app refuses "TEACHER"
	}

	List<JsonObject> doctorWorks(String who, String statuses) {
		Set<String> st = new HashSet<>(Arrays.asList(statuses.replace(" ", "").split(",")));
		List<JsonObject> l = sortBy(rows("doctorHomework", r -> (eq(r, "studentId", who) || eq(r, "reviewerId", who))
				&& st.contains(String.valueOf(num(str(r, "homeworkStatus"), 0)))), "commitTimeStamp");
		Collections.reverse(l);
		return l;
	}

	JsonObject doctorWork(String id) {
		JsonObject d = one("doctorHomework", r -> eq(r, "id", id));
		if (d == null) throw fail("作业不存在");
		return d;
	}

	JsonElement doctorSubmit(String id, String videoLink) {
		JsonObject d = doctorWork(id);
		if (videoLink == null || videoLink.isEmpty()) throw fail("讲解视频不能为空");
		put(d, "videoLink", videoLink, "homeworkStatus", 2, "reviewTime", now(), "reviewTimeStamp", String.valueOf(System.currentTimeMillis()));
		JsonObject h = one("homework", r -> eq(r, "id", str(d, "homeworkId")));
		if (h != null) put(h, "homeworkStatus", 3, "review", 1, "teacherCommitTime", now()); // 3 = reviewed
		return arr(doctorWorks(str(d, "reviewerId"), "0"));
	}
}
