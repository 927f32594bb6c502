// Stand-in for the app's backend server: the MV endpoints (a lesson's or a song's MV material, making
// an MV from the child's last dance and singing or the original song, its progress, the covers and
// publishing), worked out over the seed tables mvMaterials and mvCovers and the works table it fills.
// Making an MV is a plain join in Java (no FFmpeg): the singing mixed with the accompaniment (or the
// original song alone) goes with the dance video's media into a new object of the storage.
package backend;

import com.google.gson.*;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;
import java.util.regex.*;

import static backend.BackendApi.*;

final class MvApi {
	/** worksStatus of a work: made and not published, published, failed. */
	static final int MADE = 0, PUBLISHED = 1, FAILED = -1;
	final BackendApi api;

	MvApi(BackendApi api) { this.api = api; }

	JsonElement call(String p, Map<String, String> q) {
		String uid = q.getOrDefault("uid", "");
		return switch (p) {
			case "student/practice/creative" -> creative(uid, need(q, "lessonId"));
			case "student/karaoke/creation" -> creation(uid, need(q, "musicbookId"));
			case "student/works/produce" -> produce(uid, q);
			case "student/works/status" -> status(work(uid, need(q, "worksId")));
			case "student/works/covers" -> arr(sortBy(api.rows("mvCovers", r -> true), "sortNo"));
			case "student/works/publish" -> publish(work(uid, need(q, "worksId")), need(q, "coverId"));
			default -> throw new Fail(404, "接口不存在: " + p);
		};
	}

	/** The newest material of a kind for the song: the child's own (sing, dance) or the song's (original, accompany, originalVideo). */
	JsonObject material(String uid, String book, String type) {
		List<JsonObject> l = api.rows("mvMaterials", r -> eq(r, "musicbookId", book) && eq(r, "type", type)
				&& (str(r, "studentId").isEmpty() || eq(r, "studentId", uid)));
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}

	JsonObject lastWork(String uid, String book, String state) {
		List<JsonObject> l = api.rows("works", r -> eq(r, "studentId", uid) && eq(r, "musicbookId", book) && (state == null || eq(r, "state", state)));
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}

	JsonObject work(String uid, String id) {
		api.student(uid);
		JsonObject w = api.one("works", r -> eq(r, "id", id) && eq(r, "studentId", uid));
		if (w == null) throw fail("作品不存在");
		return w;
	}

	/** A singing or dance the child saved becomes the newest MV material of its song. */
	void keep(String uid, String book, String type, String url) {
		if (!book.isEmpty() && !url.isEmpty())
			api.t("mvMaterials").add(put(new JsonObject(), "id", "M" + (api.t("mvMaterials").size() + 1), "studentId", uid, "musicbookId", book, "type", type, "url", url));
	}

	int materialCount(String uid, String book) {
		return api.rows("mvMaterials", r -> eq(r, "studentId", uid) && eq(r, "musicbookId", book)).size();
	}

	/** 0 nothing made yet, 1 being made, 2 made. */
	int produceStatus(String uid, String book) {
		JsonObject last = lastWork(uid, book, null);
		return last != null && eq(last, "state", "producing") ? 1 : lastWork(uid, book, "made") != null ? 2 : 0;
	}

	JsonObject made(String uid, String book) {
		JsonObject w = lastWork(uid, book, "made");
		return w == null ? null : put(new JsonObject(), "id", str(w, "id"), "worksUrl", str(w, "worksUrl"), "produceType", num(str(w, "produceType"), 0),
				"worksStatus", num(str(w, "worksStatus"), 0), "worksProcess", 100, "produceMaterialUpdate", materialCount(uid, book) > num(str(w, "materials"), 0) ? 1 : 0);
	}

	static String id(JsonObject m) { return m == null ? null : str(m, "id"); }

	static String url(JsonObject m) { return m == null ? null : str(m, "url"); }

	/** A lesson's MV material (小小创作家): the song of its creative level, the child's last singing and dance, the last MV. */
	JsonObject creative(String uid, String lessonId) {
		api.student(uid);
		JsonObject step = api.one("practiceSteps", r -> eq(r, "lessonId", lessonId) && eq(r, "skipType", "3"));
		if (step == null) throw fail("本课没有创作练习");
		String book = str(step, "musicbookId");
		JsonObject song = api.one("practiceMusic", r -> eq(r, "musicbookId", book));
		JsonObject being = lastWork(uid, book, "producing");
		JsonObject sing = material(uid, book, "sing"), dance = material(uid, book, "dance"), orig = material(uid, book, "original"), origVideo = material(uid, book, "originalVideo");
		JsonObject res = put(new JsonObject(), "musicbookId", book, "title", str(song, "title"), "lessonCoverUrl", str(song, "coverUrl"),
				"worksProduceStatus", produceStatus(uid, book), "beingProduceWorksId", being == null ? null : str(being, "id"),
				"produceMaterialResult", put(new JsonObject(), "lastSubmitAudioId", id(sing), "lastSubmitAudioUrl", url(sing),
						"lastSubmitVideoId", id(dance), "lastSubmitVideoUrl", url(dance), "originalMusicId", id(orig), "originalMusicURL", url(orig),
						"originalVideoId", id(origVideo), "originalVideoURL", url(origVideo)));
		JsonObject made = made(uid, book);
		if (made != null) res.add("produceWorksResult", made);
		return res;
	}

	/** A song-library song's MV material, in the song library's names. */
	JsonObject creation(String uid, String book) {
		api.student(uid);
		JsonObject song = api.one("practiceMusic", r -> eq(r, "musicbookId", book));
		if (song == null) throw fail("歌曲不存在");
		JsonObject sing = material(uid, book, "sing"), dance = material(uid, book, "dance"), orig = material(uid, book, "original"), origVideo = material(uid, book, "originalVideo");
		JsonObject res = put(new JsonObject(), "musicbookId", book, "musicName", str(song, "title"), "coverUrl", str(song, "coverUrl"),
				"worksProduceStatus", produceStatus(uid, book),
				"musicWorksMaterial", put(new JsonObject(), "lastMusicSingId", id(sing), "lastMusicSingUrl", url(sing), "lastMusicDanceId", id(dance),
						"lastMusicDanceUrl", url(dance), "originalMusicId", id(orig), "originalMusicUrl", url(orig),
						"originalVideoId", id(origVideo), "originalVideoUrl", url(origVideo)));
		JsonObject made = made(uid, book);
		JsonObject being = lastWork(uid, book, "producing");
		if (being != null) made = put(new JsonObject(), "id", str(being, "id"), "worksProcess", num(str(being, "process"), 0));
		if (made != null) res.add("musicWorks", made);
		return res;
	}

	/** Starts making an MV: produceType 0 the child's singing (with the accompaniment), 1 the original song. */
	JsonElement produce(String uid, Map<String, String> q) {
		api.student(uid);
		String book = need(q, "musicbookId");
		int type = num(need(q, "produceType"), -1);
		if (type != 0 && type != 1) throw fail("制作类型不正确");
		String audioId = need(q, "audioId"), videoId = need(q, "videoId");
		JsonObject audio = api.one("mvMaterials", r -> eq(r, "id", audioId) && eq(r, "type", type == 0 ? "sing" : "original"));
		JsonObject video = api.one("mvMaterials", r -> eq(r, "id", videoId) && eq(r, "type", "dance"));
		for (JsonObject m : new JsonObject[]{audio, video})
			if (m == null || !eq(m, "musicbookId", book) || !(str(m, "studentId").isEmpty() || eq(m, "studentId", uid))) throw fail("素材不存在");
		String id = "W" + api.nextId("works", "seq", 1);
		api.t("works").add(put(new JsonObject(), "id", id, "seq", id.substring(1), "studentId", uid, "musicbookId", book, "produceType", type,
				"audioId", audioId, "videoId", videoId, "entryType", Objects.toString(q.get("entryType"), "0"), "state", "producing", "process", 0,
				"worksStatus", MADE, "worksUrl", "", "materials", materialCount(uid, book), "time", now()));
		return new JsonPrimitive(id);
	}

	/** Each poll moves the making on by half; the second one joins the files (or finds a file missing: failed). */
	JsonObject status(JsonObject w) {
		if (eq(w, "state", "producing")) {
			int process = num(str(w, "process"), 0) + 50;
			if (process < 100) put(w, "process", process);
			else {
				byte[] mv = join(w);
				if (mv == null) put(w, "state", "failed", "process", 0, "worksStatus", FAILED);
				else {
					String key = "works/" + str(w, "id") + ".mp4";
					api.s.putObject("files", key, mv);
					put(w, "state", "made", "process", 100, "worksUrl", api.s.base + "files/" + key);
				}
			}
		}
		return put(new JsonObject(), "produceType", num(str(w, "produceType"), 0), "worksUrl", str(w, "worksUrl"),
				"worksStatus", num(str(w, "worksStatus"), 0), "worksProcess", num(str(w, "process"), 0));
	}

	JsonElement publish(JsonObject w, String coverId) {
		if (!eq(w, "state", "made")) throw fail("作品还没有做好");
		JsonObject cover = api.one("mvCovers", r -> eq(r, "id", coverId));
		if (cover == null) throw fail("封面不存在");
		put(w, "worksStatus", PUBLISHED, "coverId", coverId, "coverUrl", str(cover, "coverUrl"), "publishTime", now());
		return null;
	}

	// ---- the join ----

	static final Pattern OSS_URL = Pattern.compile("https?://([^./]+)\\.[^/]+/(.+)");

	/** A material's bytes from the storage ({base}bucket/key, or an OSS address bucket.host/key); null if absent. */
	byte[] bytes(String materialId) {
		String url = url(api.one("mvMaterials", r -> eq(r, "id", materialId)));
		if (url == null) return null;
		if (url.startsWith(api.s.base)) {
			String[] bk = url.substring(api.s.base.length()).split("/", 2);
			return bk.length < 2 ? null : api.s.getObject(bk[0], bk[1]);
		}
		Matcher m = OSS_URL.matcher(url);
		return m.matches() ? api.s.getObject(m.group(1), m.group(2)) : null;
	}

	byte[] join(JsonObject w) {
		byte[] video = bytes(str(w, "videoId")), audio = bytes(str(w, "audioId"));
		if (video == null || audio == null) return null;
		if (num(str(w, "produceType"), 0) == 0) {
			JsonObject acc = material(str(w, "studentId"), str(w, "musicbookId"), "accompany");
			byte[] accompany = acc == null ? null : bytes(str(acc, "id"));
			if (accompany != null) audio = mix(audio, accompany);
		}
		// The video's ftyp box stays in front; its media data and the sound go into one mdat box.
		ByteArrayOutputStream ftyp = new ByteArrayOutputStream(), media = new ByteArrayOutputStream();
		ByteBuffer b = ByteBuffer.wrap(video);
		while (b.remaining() >= 8) {
			int at = b.position(), size = b.getInt();
			String type = new String(video, at + 4, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
			if (size < 8 || size > video.length - at) size = video.length - at; // 0 = up to the end
			if (type.equals("ftyp")) ftyp.write(video, at, size);
			else if (type.equals("mdat")) media.write(video, at + 8, size - 8);
			b.position(at + size);
		}
		if (ftyp.size() == 0) media.writeBytes(video);
		media.writeBytes(audio);
		ByteBuffer mdat = ByteBuffer.allocate(8 + media.size()).putInt(8 + media.size()).put("mdat".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)).put(media.toByteArray());
		ftyp.writeBytes(mdat.array());
		return ftyp.toByteArray();
	}

	/** 16-bit PCM WAV chunks {fmt, data}, or null if it is not such a file. */
	static ByteBuffer[] wav(byte[] f) {
		ByteBuffer b = ByteBuffer.wrap(f).order(ByteOrder.LITTLE_ENDIAN), fmt = null, data = null;
		if (f.length < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) return null; // "RIFF", "WAVE"
		for (int at = 12; at + 8 <= f.length; ) {
			int id = b.getInt(at), size = Math.min(b.getInt(at + 4), f.length - at - 8);
			if (size < 0) return null;
			ByteBuffer chunk = ByteBuffer.wrap(f, at + 8, size).slice().order(ByteOrder.LITTLE_ENDIAN);
			if (id == 0x20746d66) fmt = chunk; // "fmt "
			else if (id == 0x61746164) data = chunk; // "data"
			at += 8 + size + (size & 1);
		}
		return fmt == null || data == null || fmt.remaining() < 16 || fmt.getShort(0) != 1 || fmt.getShort(14) != 16 ? null : new ByteBuffer[]{fmt, data};
	}

	/** The two sounds added sample by sample (clipped), when both are 16-bit PCM WAV of one format; else the first as it is. */
	static byte[] mix(byte[] a, byte[] b) {
		ByteBuffer[] x = wav(a), y = wav(b);
		if (x == null || y == null || x[0].getShort(2) != y[0].getShort(2) || x[0].getInt(4) != y[0].getInt(4)) return a;
		int n = Math.max(x[1].remaining(), y[1].remaining()) / 2;
		ByteBuffer out = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
		out.putInt(0x46464952).putInt(36 + n * 2).putInt(0x45564157).putInt(0x20746d66).putInt(16);
		for (int i = 0; i < 16; i++) out.put(x[0].get(i));
		out.putInt(0x61746164).putInt(n * 2);
		for (int i = 0; i < n; i++) {
			int s = (2 * i + 1 < x[1].remaining() ? x[1].getShort(2 * i) : 0) + (2 * i + 1 < y[1].remaining() ? y[1].getShort(2 * i) : 0);
			out.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s)));
		}
		return out.array();
	}
}
