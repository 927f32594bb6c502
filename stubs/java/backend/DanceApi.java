// Stand-in for the app's backend server: the dance-along endpoints (a level's or a library song's dance
// video with the child's last dance, and saving a recorded dance once its upload is in the storage),
// worked out over the seed tables danceVideos and karaokeDances and the dances the app saves.
package backend;

import com.google.gson.*;
import java.util.*;

import static backend.BackendApi.*;

final class DanceApi {
	final BackendApi api;

	DanceApi(BackendApi api) { this.api = api; }

	JsonElement call(String p, Map<String, String> q, String body) {
		String uid = q.getOrDefault("uid", "");
		return switch (p) {
			case "student/practice/dance" -> dance(uid, need(q, "practiceId"));
			case "student/karaoke/dance" -> karaokeDance(uid, need(q, "musicbookId"), Objects.toString(q.get("entryType"), "0"));
			case "student/practice/danceSave" -> save(q, body);
			default -> throw new Fail(404, "接口不存在: " + p);
		};
	}

	/** The child's saved dances matching p, oldest first. */
	List<JsonObject> dances(String uid, java.util.function.Predicate<JsonObject> p) {
		return api.rows("danceRecords", r -> eq(r, "studentId", uid) && p.test(r));
	}

	static String last(List<JsonObject> l) { return l.isEmpty() ? null : str(l.get(l.size() - 1), "url"); }

	/** A dance level's video to dance along to, and the child's last dance of it (null the first time). */
	JsonObject dance(String uid, String practiceId) {
		api.student(uid);
		JsonObject v = api.one("danceVideos", r -> eq(r, "practiceId", practiceId));
		if (v == null) throw fail("练习不存在");
		return put(new JsonObject(), "title", str(v, "title"), "lessonCoverUrl", str(v, "coverUrl"), "musicbookId", str(v, "musicbookId"),
				"videoMVUrl", str(v, "videoMVUrl"), "lastOriginalVideoUrl", last(dances(uid, r -> eq(r, "practiceId", practiceId))),
				"lastCompoundWorksUrl", null);
	}

	/** A library song's dance video and the child's last dance to it from the same entry. */
	JsonObject karaokeDance(String uid, String musicbookId, String entryType) {
		api.student(uid);
		JsonObject v = api.one("karaokeDances", r -> eq(r, "musicbookId", musicbookId));
		if (v == null) throw fail("歌曲不存在");
		return put(new JsonObject(), "musicName", str(v, "musicName"), "musicbookId", musicbookId, "coverUrl", str(v, "coverUrl"),
				"musicMvUrl", str(v, "musicMvUrl"), "lastDanceUrl",
				last(dances(uid, r -> eq(r, "musicbookId", musicbookId) && eq(r, "entryType", entryType))));
	}

	/** Keeps a recorded dance of a level (practiceId) or of a library song (musicbookId, entryType); its video must be in the storage. */
	JsonElement save(Map<String, String> q, String body) {
		JsonObject d;
		try { d = JsonParser.parseString(Objects.toString(body, "")).getAsJsonObject(); } catch (RuntimeException e) { throw fail("请求体不是JSON"); }
		String uid = str(d, "uid");
		api.student(uid);
		String url = str(d, "url");
		String key = url.replaceFirst("^https?://[^/]+/", "");
		if (url.isEmpty() || key.equals(url) || api.s.getObject("vsing-oss", key) == null) throw fail("视频未上传");
		String practiceId = q.get("practiceId"), book = str(d, "musicbookId");
		if (practiceId != null && api.one("danceVideos", r -> eq(r, "practiceId", practiceId)) == null) throw fail("练习不存在");
		if (practiceId == null && api.one("karaokeDances", r -> eq(r, "musicbookId", book)) == null) throw fail("歌曲不存在");
		api.t("danceRecords").add(put(new JsonObject(), "studentId", uid, "practiceId", practiceId, "classId", q.get("classId"),
				"musicbookId", practiceId == null ? book : null, "entryType", str(d, "entryType"), "url", url, "time", now()));
		api.mv.keep(uid, practiceId == null ? book : str(api.one("danceVideos", r -> eq(r, "practiceId", practiceId)), "musicbookId"), "dance", url);
		return null;
	}
}
