// Stand-in for the app's backend server (the REST API and its Aliyun OSS object storage),
// which cannot be had here. This file: HTTP plumbing on 127.0.0.1, in-memory state seeded from
// /backend/seed.json, and an OSS-like object store kept in storageDir(). API logic: BackendApi.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.*;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Requests reach handle, which sends /api/v2/ paths to apiCall and every other path, except QR
 * images and share pages, to the OSS imitation in storage. apiCall logs each query in records,
 * then runs BackendApi under the server's lock and wraps its result, or a Fail's code and message,
 * in a code/msg/data JSON envelope. start builds the server, whose constructor loads seed.json
 * with {base} and {day±n} filled in; seed() then writes the seeded objects and issues student and
 * doctor tokens before the listener starts.
 */
public class BackendServer {
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	static final Pattern VHOST = Pattern.compile("^(.+?)\\.(127\\.0\\.0\\.1|localhost|oss[-\\w]*\\.aliyuncs\\.com)$");
	static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
	static final String ZIP_HOST = "https://oss.example.net/"; // 24 chars: the app cuts url.substring(24) as OSS key

	final HttpServer http;
	final File storage;
	final String base;
	final JsonObject db;
	final SecureRandom rnd = new SecureRandom();
	final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	final Set<String> tokens = ConcurrentHashMap.newKeySet();
	final Map<String, List<Map<String, String>>> records = new ConcurrentHashMap<>();
	final Map<String, String> wxScans = new ConcurrentHashMap<>(); // loginCode -> wechatId of the scanner ("" = not scanned)
	final Map<String, String[]> uploads = new ConcurrentHashMap<>(); // multipart uploadId -> {bucket, key}
	final Map<String, Integer> endedSessions = new ConcurrentHashMap<>(); // uid -> session-end code (600000, 700020-700023)
	final BackendApi api = new BackendApi(this);

	private BackendServer(int port, File storage) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		this.storage = storage;
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		db = loadSeed();
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		}));
	}

	/** Starts the stand-in on 127.0.0.1:port (0 = a free port). Storage: -Dbackend.storage=dir, else a temp dir. */
	public static BackendServer start(int port) {
		try {
			String dir = System.getProperty("backend.storage");
			File st = dir != null ? new File(dir) : Files.createTempDirectory("backend-oss").toFile();
			st.mkdirs();
			BackendServer s = new BackendServer(port, st);
			s.seed();
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend stand-in at " + s.baseUrl() + " storage " + s.storageDir());
		Thread.currentThread().join();
	}

	public String baseUrl() { return base; }
	public void stop() { http.stop(0); ((ExecutorService) http.getExecutor()).shutdownNow(); }
	public File storageDir() { return storage; }
	public String lastSmsCode(String phone) { return smsCodes.get(phone); }
	public boolean acceptsToken(String token) { return token != null && tokens.contains(token); }

	/** The query maps (plus "body" for a request body) the app sent to a path, e.g. "monitor/eventLog" or "api/v2/monitor/eventLog". */
	public List<Map<String, String>> records(String path) {
		String p = path.replaceFirst("^/", "").replaceFirst("^api/v2/", "");
		return List.copyOf(records.getOrDefault(p, List.of()));
	}

	/** The live table (students, classes, homework, versions, ...) so tests can inspect or add rows. */
	public synchronized JsonArray table(String name) {
		if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
		return db.getAsJsonArray(name);
	}

	/** Simulates a WeChat user scanning the login QR code issued by wx/qrcode. */
	public synchronized void scanWxQr(String loginCode, String wechatId) {
		if (!wxScans.containsKey(loginCode)) throw new IllegalArgumentException("unknown loginCode " + loginCode);
		if (wechatId == null || wechatId.isEmpty()) throw new IllegalArgumentException("wechatId required");
		wxScans.put(loginCode, wechatId);
	}

	/** Simulates the server ending a user's sessions (e.g. a login on another device): until that user logs in
	 *  again, every request naming the user (uid, userId, id, studentId) is answered with the given code. */
	public void endSessions(String uid, int code) { endedSessions.put(uid, code); }

	public void putObject(String bucket, String key, byte[] data) {
		if (!safe(bucket) || !safe(key)) throw new IllegalArgumentException(bucket + "/" + key);
		write(file(bucket, key), data);
	}

	/** The stored bytes, or null. */
	public byte[] getObject(String bucket, String key) {
		File f = file(bucket, key);
		try { return safe(bucket) && safe(key) && f.isFile() ? Files.readAllBytes(f.toPath()) : null; }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}

	// ---- state ----

	JsonObject loadSeed() throws IOException {
		try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
			if (in == null) throw new FileNotFoundException("/backend/seed.json is not on the class path");
			Matcher m = Pattern.compile("\\{day([+-]\\d+)}").matcher(new String(in.readAllBytes(), UTF_8).replace("{base}", base));
			StringBuilder sb = new StringBuilder();
			while (m.find()) m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
			m.appendTail(sb);
			return JsonParser.parseString(sb.toString()).getAsJsonObject();
		}
	}

	void seed() {
		for (JsonElement e : table("objects")) {
			JsonObject o = e.getAsJsonObject();
			String key = BackendApi.str(o, "key");
			putObject(BackendApi.str(o, "bucket"), key, o.has("text") ? BackendApi.str(o, "text").getBytes(UTF_8) : o.has("resource") ? resource(BackendApi.str(o, "resource")) : png(key));
		}
		for (JsonElement e : table("students")) e.getAsJsonObject().addProperty("userToken", issue("ut-"));
		for (JsonElement e : table("students")) e.getAsJsonObject().addProperty("imToken", issue("im-"));
		for (JsonElement e : table("doctors")) e.getAsJsonObject().addProperty("token", issue("dt-"));
		for (JsonElement e : table("practiceMusic")) { // the songs' MIDI files, built from their notes
			JsonObject o = e.getAsJsonObject();
			String url = BackendApi.str(o, "midiUrl");
			if (url.startsWith(base)) putObject(url.substring(base.length()).split("/", 2)[0], url.substring(base.length()).split("/", 2)[1],
					SingApi.midi(o.getAsJsonArray("notes"), o.get("division").getAsInt(), o.get("tempo").getAsInt()));
		}
		for (JsonElement e : table("classes")) { // courseware zips, fetched by the app through the OSS SDK
			String url = BackendApi.str(e.getAsJsonObject(), "zipUrl");
			if (url.startsWith(ZIP_HOST)) putObject("vsing-oss", url.substring(ZIP_HOST.length()), api.coursewareZip(BackendApi.str(e.getAsJsonObject(), "lessonId")));
		}
	}

	/** A file shipped beside seed.json (e.g. a small PDF), from the class path. */
	static byte[] resource(String path) {
		try (InputStream in = BackendServer.class.getResourceAsStream(path)) {
			if (in == null) throw new FileNotFoundException(path + " is not on the class path");
			return in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	String hex(int bytes) {
		byte[] b = new byte[bytes];
		rnd.nextBytes(b);
		return HexFormat.of().formatHex(b);
	}

	String issue(String prefix) {
		String t = prefix + hex(16);
		tokens.add(t);
		return t;
	}

	// ---- HTTP ----

	void handle(HttpExchange x) {
		try {
			URI u = x.getRequestURI();
			String path = u.getScheme() == null && u.getRawAuthority() != null ? "//" + u.getRawAuthority() + u.getRawPath() : u.getRawPath(); // "//<key>" parses as an authority
			if (path.startsWith("/api/v2/")) apiCall(x, path.substring(8));
			else if (path.startsWith("/qr/") && path.endsWith(".png")) send(x, 200, "image/png", png(path));
			else if (path.startsWith("/share/")) send(x, 200, "text/html;charset=UTF-8", ("<html><head><title>分享</title></head><body><p>"
					+ esc(path + "?" + x.getRequestURI().getQuery()) + "</p></body></html>").getBytes(UTF_8));
			else storage(x, path);
		} catch (Exception e) {
			e.printStackTrace();
			try { send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8)); } catch (IOException | RuntimeException ignored) { }
		} finally {
			x.close();
		}
	}

	void apiCall(HttpExchange x, String p) throws IOException {
		Map<String, String> q = query(x.getRequestURI().getRawQuery());
		String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
		if (!body.isEmpty()) q.put("body", body);
		records.computeIfAbsent(p, k -> new CopyOnWriteArrayList<>()).add(Collections.unmodifiableMap(q));
		JsonObject out = new JsonObject();
		int status = 200;
		synchronized (this) {
			try {
				for (String k : new String[]{"uid", "userId", "id", "studentId"})
					if (q.get(k) != null && endedSessions.containsKey(q.get(k))) throw new BackendApi.Fail(endedSessions.get(q.get(k)), "账号已在其他设备登录");
				JsonElement data = api.call(p, q, body);
				out.addProperty("code", 200);
				out.addProperty("msg", "success");
				out.add("data", data == null ? JsonNull.INSTANCE : data);
			} catch (BackendApi.Fail f) {
				out.addProperty("code", f.code);
				out.addProperty("msg", f.getMessage());
				out.add("data", JsonNull.INSTANCE);
				if (f.code == 404) status = 404;
			}
		}
		send(x, status, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(UTF_8));
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<>();
		if (raw != null) for (String kv : raw.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
		}
		return q;
	}

	static final String[] EXACT = {"Content-Type", "ETag", "x-oss-request-id", "x-oss-object-type", "Last-Modified", "Content-Range", "Accept-Ranges"};

	static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
		if (type != null) x.getResponseHeaders().set("Content-Type", type);
		// The JDK server writes names as "Content-type", "Etag"; the OSS SDK reads them case-sensitively:
		// they go out with their exact names as raw lines after one carrier header (values unchecked there).
		StringBuilder raw = new StringBuilder("1");
		for (String n : EXACT) {
			String v = x.getResponseHeaders().getFirst(n);
			if (v != null) { raw.append("\r\n").append(n).append(": ").append(v); x.getResponseHeaders().remove(n); }
		}
		x.getResponseHeaders().set("X-Stand-In", "1");
		for (Map.Entry<String, List<String>> e : x.getResponseHeaders().entrySet()) if (e.getKey().equals("X-stand-in")) e.setValue(List.of(raw.toString()));
		boolean empty = body == null || body.length == 0 || "HEAD".equals(x.getRequestMethod());
		x.sendResponseHeaders(code, empty ? -1 : body.length);
		if (!empty) x.getResponseBody().write(body);
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- object storage (Aliyun OSS subset: Put/Get(Range)/Head/Delete object, multipart upload) ----

	File file(String bucket, String key) { return new File(new File(storage, bucket), key); }

	File partsDir(String uploadId) { return new File(storage, ".uploads/" + uploadId); }

	static boolean safe(String s) {
		return s != null && !s.isEmpty() && !s.startsWith("/") && !s.startsWith(".") && !("/" + s + "/").contains("/../") && !s.contains("\\");
	}

	static void write(File f, byte[] data) {
		try {
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static byte[] md5(byte[] d) {
		try { return MessageDigest.getInstance("MD5").digest(d); } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
	}

	static String etag(byte[] d) { return "\"" + HexFormat.of().withUpperCase().formatHex(md5(d)) + "\""; }

	void storage(HttpExchange x, String rawPath) throws IOException {
		String m = x.getRequestMethod(), path = URLDecoder.decode(rawPath.replace("+", "%2B"), UTF_8).replaceFirst("^/", "");
		if (path.startsWith("/")) path = "vsing-oss" + path; // the OSS SDK given an IP endpoint names no bucket ("//key"): the app's bucket
		Map<String, String> q = query(x.getRequestURI().getRawQuery());
		Matcher vh = VHOST.matcher(Objects.toString(x.getRequestHeaders().getFirst("Host"), "").replaceFirst(":\\d+$", ""));
		String bucket, key;
		if (vh.matches()) { bucket = vh.group(1); key = path; }
		else if (path.startsWith("/")) { bucket = "vsing-oss"; key = path.substring(1); } // the OSS SDK's IP-endpoint form "//<key>" names no bucket: the app's main one
		else { int i = path.indexOf('/'); bucket = i < 0 ? path : path.substring(0, i); key = i < 0 ? "" : path.substring(i + 1); }
		Headers h = x.getResponseHeaders();
		h.set("x-oss-request-id", hex(12).toUpperCase());
		h.set("Server", "AliyunOSS");
		if (path.isEmpty()) { send(x, 200, "text/plain", "backend stand-in\n".getBytes(UTF_8)); return; }
		if (!safe(bucket) || !safe(key)) { ossError(x, 400, "InvalidObjectName", "Bad bucket or key.", key); return; }
		String up = q.get("uploadId");
		if (up != null && !uploads.containsKey(up)) { ossError(x, 404, "NoSuchUpload", "The specified upload does not exist.", key); return; }
		switch (m) {
			case "PUT" -> {
				byte[] data = x.getRequestBody().readAllBytes();
				// OSS accepts part numbers 1 to 10000 only; this stub takes any one to five
				// digits, 0 and 99999 included, as a part file name.
				if (up != null && !Objects.toString(q.get("partNumber"), "").matches("\\d{1,5}")) { ossError(x, 400, "InvalidArgument", "Bad partNumber.", key); return; }
				// A bucket that does not exist just gets a new directory here, where OSS answers
				// NoSuchBucket.
				write(up != null ? new File(partsDir(up), q.get("partNumber")) : file(bucket, key), data);
				h.set("ETag", etag(data));
				send(x, 200, null, null);
			}
			// Only InitiateMultipartUpload and CompleteMultipartUpload are imitated; other POST
			// forms OSS offers, such as AppendObject, get InvalidArgument here.
			case "POST" -> {
				if (q.containsKey("uploads")) {
					String id = hex(16).toUpperCase();
					uploads.put(id, new String[]{bucket, key});
					xml(x, "<InitiateMultipartUploadResult><Bucket>" + esc(bucket) + "</Bucket><Key>" + esc(key) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
				} else if (up != null) complete(x, up, new String(x.getRequestBody().readAllBytes(), UTF_8));
				else ossError(x, 400, "InvalidArgument", "Unsupported POST.", key);
			}
			case "DELETE" -> {
				if (up != null) { uploads.remove(up); deleteParts(up); } else file(bucket, key).delete();
				send(x, 204, null, null);
			}
			case "GET", "HEAD" -> {
				if (up != null) listParts(x, up);
				else getObject(x, bucket, key, vh.matches() ? null : path);
			}
			default -> ossError(x, 405, "MethodNotAllowed", "The specified method is not allowed.", key);
		}
	}

	void getObject(HttpExchange x, String bucket, String key, String plainPath) throws IOException {
		File f = file(bucket, key);
		if (!f.isFile() && plainPath != null) f = findAnywhere(plainPath); // e.g. /image/<ms> of a rewritten https://<host>/image/<ms>
		if (f == null || !f.isFile()) { ossError(x, 404, "NoSuchKey", "The specified key does not exist.", key); return; }
		byte[] d = Files.readAllBytes(f.toPath());
		int from = 0, to = d.length - 1, code = 200;
		String range = Objects.toString(x.getRequestHeaders().getFirst("Range"), "").trim();
		records.computeIfAbsent(bucket + "/" + key, k -> new CopyOnWriteArrayList<>()).add(Map.of("method", x.getRequestMethod(), "range", range)); // records("<bucket>/<key>")
		Matcher r = RANGE.matcher(range);
		if (r.matches() && !(r.group(1).isEmpty() && r.group(2).isEmpty())) {
			long a, b;
			if (r.group(1).isEmpty()) { a = Math.max(0, d.length - Long.parseLong(r.group(2))); b = d.length - 1L; }
			else { a = Long.parseLong(r.group(1)); b = r.group(2).isEmpty() ? d.length - 1L : Math.min(Long.parseLong(r.group(2)), d.length - 1L); }
			if (a <= b && a < d.length) { // an unsatisfiable range gets the whole object, as OSS does by default
				from = (int) a; to = (int) b; code = 206;
				x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + d.length);
			}
		}
		Headers h = x.getResponseHeaders();
		h.set("Accept-Ranges", "bytes");
		h.set("ETag", etag(d));
		h.set("x-oss-object-type", "Normal");
		h.set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(f.lastModified()).atZone(ZoneOffset.UTC)));
		String type = URLConnection.guessContentTypeFromName(f.getName());
		byte[] out = Arrays.copyOfRange(d, from, to + 1);
		if ("HEAD".equals(x.getRequestMethod())) h.set("Content-Length", String.valueOf(out.length));
		send(x, code, type != null ? type : "application/octet-stream", out);
	}

	/**
	 * OSS looks a key up only in the bucket the request names; on a path-style miss this stub
	 * returns the first bucket directory, in listFiles order, that holds the path or the path
	 * without a leading files/.
	 */
	File findAnywhere(String path) {
		File[] buckets = storage.listFiles(f -> f.isDirectory() && !f.getName().startsWith("."));
		if (buckets != null) for (File b : buckets) for (String k : new String[]{path, path.replaceFirst("^files/", "")}) {
			File f = new File(b, k);
			if (safe(k) && f.isFile()) return f;
		}
		return null;
	}

	void complete(HttpExchange x, String up, String body) throws IOException {
		String[] bk = uploads.get(up);
		List<Integer> nums = new ArrayList<>();
		Matcher pm = Pattern.compile("<PartNumber>\\s*(\\d+)\\s*</PartNumber>").matcher(body);
		while (pm.find()) nums.add(Integer.parseInt(pm.group(1)));
		if (nums.isEmpty()) nums = partNumbers(up);
		ByteArrayOutputStream all = new ByteArrayOutputStream(), md5s = new ByteArrayOutputStream();
		// OSS rejects a part other than the last under 100 KB with EntityTooSmall, and parts out
		// of ascending order with InvalidPartOrder; this stub joins parts of any size in the order
		// the body lists them, repeats included.
		for (int n : nums) {
			File p = new File(partsDir(up), String.valueOf(n));
			if (!p.isFile()) { ossError(x, 400, "InvalidPart", "Part " + n + " was not uploaded.", bk[1]); return; }
			byte[] d = Files.readAllBytes(p.toPath());
			all.write(d);
			md5s.write(md5(d));
		}
		write(file(bk[0], bk[1]), all.toByteArray());
		uploads.remove(up);
		deleteParts(up);
		String et = "\"" + HexFormat.of().withUpperCase().formatHex(md5(md5s.toByteArray())) + "-" + nums.size() + "\"";
		x.getResponseHeaders().set("ETag", et);
		xml(x, "<CompleteMultipartUploadResult><Location>" + esc(base + bk[0] + "/" + bk[1]) + "</Location><Bucket>" + esc(bk[0])
				+ "</Bucket><Key>" + esc(bk[1]) + "</Key><ETag>" + et + "</ETag></CompleteMultipartUploadResult>");
	}

	/**
	 * The caller's max-parts and part-number-marker are ignored: every part comes back in one page
	 * with IsTruncated false, where OSS pages at the requested limit.
	 */
	void listParts(HttpExchange x, String up) throws IOException {
		String[] bk = uploads.get(up);
		StringBuilder sb = new StringBuilder("<ListPartsResult><Bucket>" + esc(bk[0]) + "</Bucket><Key>" + esc(bk[1]) + "</Key><UploadId>" + up
				+ "</UploadId><PartNumberMarker>0</PartNumberMarker><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>");
		for (int n : partNumbers(up)) {
			File p = new File(partsDir(up), String.valueOf(n));
			sb.append("<Part><PartNumber>").append(n).append("</PartNumber><LastModified>").append(Instant.ofEpochMilli(p.lastModified()))
					.append("</LastModified><ETag>").append(etag(Files.readAllBytes(p.toPath()))).append("</ETag><Size>").append(p.length()).append("</Size></Part>");
		}
		xml(x, sb.append("</ListPartsResult>").toString());
	}

	List<Integer> partNumbers(String up) {
		List<Integer> l = new ArrayList<>();
		String[] names = partsDir(up).list();
		if (names != null) for (String n : names) if (n.matches("\\d+")) l.add(Integer.parseInt(n));
		Collections.sort(l);
		return l;
	}

	void deleteParts(String up) {
		File[] fs = partsDir(up).listFiles();
		if (fs != null) for (File f : fs) f.delete();
		partsDir(up).delete();
	}

	static void xml(HttpExchange x, String body) throws IOException {
		send(x, 200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(UTF_8));
	}

	static void ossError(HttpExchange x, int code, String err, String msg, String key) throws IOException {
		send(x, code, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + err + "</Code><Message>" + esc(msg) + "</Message><RequestId>"
				+ x.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId><Key>" + esc(key) + "</Key></Error>").getBytes(UTF_8));
	}

	/** A small PNG whose 25x25 pattern (scaled 4x) is derived from the text: QR images, placeholder pictures. */
	static byte[] png(String text) {
		try {
			int n = 25, sc = 4, w = n * sc;
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8));
			ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
			for (int y = 0; y < w; y++) {
				raw.write(0);
				for (int xx = 0; xx < w; xx++) {
					int i = (y / sc) * n + xx / sc;
					raw.write(((hash[(i / 8) % 32] >> (i % 8)) & 1) == 1 ? 0 : 255);
				}
			}
			try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
			out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put(new byte[4]).array());
			chunk(out, "IDAT", z.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException | NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		CRC32 crc = new CRC32();
		byte[] t = type.getBytes(UTF_8);
		crc.update(t);
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(t);
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
