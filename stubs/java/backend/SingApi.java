// Stand-in for the app's backend server: the sing-and-dance endpoints (levels of a lesson, a song's
// resources, sing scores and practice records, game statistics), worked out over the seed tables
// practiceSteps and practiceMusic and the records the app sends.
package backend;

import com.google.gson.*;
import java.io.ByteArrayOutputStream;
import java.util.*;

import static backend.BackendApi.*;

final class SingApi {
	final BackendApi api;

	SingApi(BackendApi api) { this.api = api; }

	JsonElement call(String p, Map<String, String> q, String body) {
		String uid = q.getOrDefault("uid", "");
		return switch (p) {
			case "student/practice/steps" -> steps(uid, need(q, "lessonId"));
			case "student/practice/music" -> music(uid, need(q, "practiceId"));
			case "student/practice/singScore" -> singScore(uid, q);
			case "student/practice/record" -> record(body);
			case "monitor/game/statistics" -> null; // kept in records()
			case "student/karaoke/resource" -> karaoke(uid, need(q, "musicbookId"));
			default -> throw new Fail(404, "接口不存在: " + p);
		};
	}

	List<JsonObject> records(String uid, String practiceId) {
		return api.rows("practiceRecords", r -> eq(r, "studentId", uid) && eq(r, "practiceId", practiceId));
	}

	static int stars(String score) { return Math.min(5, (num(score, 0) + 19) / 20); }

	/** The lesson's levels in order; a level opens when the one before it has been done. */
	JsonObject steps(String uid, String lessonId) {
		api.student(uid);
		JsonArray levels = new JsonArray();
		boolean previousDone = true;
		int done = 0, open = 0;
		for (JsonObject step : sortBy(api.rows("practiceSteps", r -> eq(r, "lessonId", lessonId)), "sortNo")) {
			List<JsonObject> recs = records(uid, str(step, "id"));
			boolean completed = !recs.isEmpty();
			JsonObject level = step.deepCopy();
			put(level, "completion", completed, "unlocked", previousDone, "statusType", 1,
					"rank", completed ? stars(str(recs.get(recs.size() - 1), "intonationScore")) : 0);
			levels.add(level);
			done += completed ? 1 : 0;
			open += previousDone ? 1 : 0;
			previousDone = completed;
		}
		return put(new JsonObject(), "practiceResults", levels, "completeSteps", done, "unlockedSteps", open,
				"showReport", done > 0 && done == levels.size(), "unlockReport", done > 0 && done == levels.size());
	}

	/** A sing level's song: the first time the original is offered, later the child's last singing. */
	JsonObject music(String uid, String practiceId) {
		api.student(uid);
		JsonObject song = api.one("practiceMusic", r -> eq(r, "practiceId", practiceId));
		if (song == null) throw fail("练习不存在");
		List<JsonObject> recs = records(uid, practiceId);
		JsonObject res = put(new JsonObject(), "musicbookId", str(song, "musicbookId"), "title", str(song, "title"),
				"lessonCoverUrl", str(song, "coverUrl"), "isFirst", recs.isEmpty() ? 1 : 0);
		JsonObject files = new JsonObject();
		for (String k : List.of("originalMusicUrl", "accompanyMusicUrl", "midiUrl", "lyricUrl", "imageUrl", "androidStartTime", "appleStartTime"))
			if (song.has(k)) files.add(k, song.get(k));
		res.add("practiceResourceResult", files);
		if (!recs.isEmpty()) {
			JsonObject last = recs.get(recs.size() - 1).deepCopy();
			put(last, "intonationRating", stars(str(last, "intonationScore")), "tonalityRating", stars(str(last, "tonalityScore")));
			res.add("practiceRecordResult", last);
		}
		return res;
	}

	/**
	 * Grades a singing of a song: stars from intonation and rhythm, the share of the other children's
	 * best singings of the song it beats, its place among them and whether it beats the child's own best.
	 */
	JsonObject singScore(String uid, Map<String, String> q) {
		api.student(uid);
		String book = need(q, "musicbookId");
		int intonation = num(need(q, "intonationScore"), 0), tonality = num(Objects.toString(q.get("tonalityScore"), "0"), 0);
		Map<String, Integer> best = new HashMap<>();
		for (JsonObject r : api.rows("singScores", r -> eq(r, "musicbookId", book)))
			best.merge(str(r, "studentId"), num(str(r, "intonationScore"), 0), Math::max);
		Integer mine = best.remove(uid);
		long beaten = best.values().stream().filter(v -> v < intonation).count();
		int place = 1 + (int) best.values().stream().filter(v -> v > intonation).count();
		int oldPlace = mine == null ? place : 1 + (int) best.values().stream().filter(v -> v > mine).count();
		api.t("singScores").add(put(new JsonObject(), "studentId", uid, "musicbookId", book, "intonationScore", intonation,
				"tonalityScore", tonality, "singScore", num(Objects.toString(q.get("singScore"), "0"), 0), "time", now()));
		String title = intonation >= 90 ? "金嗓子" : intonation >= 60 ? "小歌星" : "继续加油";
		return put(new JsonObject(), "rank", best.isEmpty() ? (intonation > 0 ? 100 : 0) : (int) (beaten * 100 / best.size()),
				"peopleRank", place, "peopleRankUp", Math.max(0, oldPlace - place), "rankDocuments", title,
				"rankDescription", "音准" + intonation + "分，节奏" + tonality + "分", "rankIcon", api.s.base + "files/img/rank-" + stars("" + intonation) + ".png",
				"gameSuccess", intonation >= 60, "newRecord", mine == null || intonation > mine,
				"intonationRating", stars("" + intonation), "tonalityRating", stars("" + tonality));
	}

	/** Keeps a practice record (scores, per-note details, the recording's address). */
	JsonElement record(String body) {
		JsonObject r = JsonParser.parseString(Objects.toString(body, "{}")).getAsJsonObject();
		api.student(str(r, "studentId"));
		if (str(r, "practiceId").isEmpty() && str(r, "musicbookId").isEmpty()) throw fail("缺少参数 practiceId");
		r.addProperty("time", now());
		api.t("practiceRecords").add(r);
		JsonObject step = api.one("practiceSteps", x -> eq(x, "id", str(r, "practiceId")));
		api.mv.keep(str(r, "studentId"), step == null ? str(r, "musicbookId") : str(step, "musicbookId"), "sing", str(r, "url"));
		return null;
	}

	/** A song of the song library: its files, and the child's last singing of it (none: the first time). */
	JsonObject karaoke(String uid, String book) {
		api.student(uid);
		JsonObject song = api.one("practiceMusic", r -> eq(r, "musicbookId", book));
		if (song == null) throw fail("歌曲不存在");
		List<JsonObject> recs = api.rows("practiceRecords", r -> eq(r, "studentId", uid) && eq(r, "musicbookId", book) && str(r, "practiceId").isEmpty());
		JsonObject res = put(new JsonObject(), "musicName", str(song, "title"), "coverUrl", str(song, "coverUrl"), "isFirst", recs.isEmpty() ? 1 : 0,
				"originalUrl", str(song, "originalMusicUrl"), "accompanimentUrl", str(song, "accompanyMusicUrl"), "midiUrl", str(song, "midiUrl"),
				"midiAndroidDelayTime", num(str(song, "androidStartTime"), 0), "midiIosDelayTime", num(str(song, "appleStartTime"), 0));
		if (!recs.isEmpty()) {
			JsonObject last = recs.get(recs.size() - 1).deepCopy();
			put(last, "musicName", str(song, "title"), "intonationRating", stars(str(last, "intonationScore")), "tonalityRating", stars(str(last, "tonalityScore")));
			res.add("musicSing", last);
		}
		return res;
	}

	/** A format-0 MIDI file of notes [number, start, length] (pulses), with one tempo and 4/4. */
	static byte[] midi(JsonArray notes, int division, int tempo) {
		TreeMap<Integer, List<int[]>> events = new TreeMap<>(); // pulse -> {status, number, velocity}
		for (JsonElement n : notes) {
			JsonArray a = n.getAsJsonArray();
			int number = a.get(0).getAsInt(), start = a.get(1).getAsInt(), end = start + a.get(2).getAsInt();
			events.computeIfAbsent(end, k -> new ArrayList<>()).add(0, new int[]{0x80, number, 0});
			events.computeIfAbsent(start, k -> new ArrayList<>()).add(new int[]{0x90, number, 96});
		}
		ByteArrayOutputStream track = new ByteArrayOutputStream();
		track.writeBytes(new byte[]{0, (byte) 0xFF, 0x51, 3, (byte) (tempo >> 16), (byte) (tempo >> 8), (byte) tempo});
		track.writeBytes(new byte[]{0, (byte) 0xFF, 0x58, 4, 4, 2, 24, 8});
		int last = 0;
		for (Map.Entry<Integer, List<int[]>> e : events.entrySet())
			for (int[] ev : e.getValue()) {
				varLen(track, e.getKey() - last);
				last = e.getKey();
				track.write(ev[0]);
				track.write(ev[1]);
				track.write(ev[2]);
			}
		track.writeBytes(new byte[]{0, (byte) 0xFF, 0x2F, 0});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, (byte) (division >> 8), (byte) division});
		out.writeBytes(new byte[]{'M', 'T', 'r', 'k'});
		int n = track.size();
		out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
		out.writeBytes(track.toByteArray());
		return out.toByteArray();
	}

	static void varLen(ByteArrayOutputStream out, int v) {
		int buffer = v & 0x7F;
		while ((v >>= 7) > 0) buffer = (buffer << 8) | 0x80 | (v & 0x7F);
		while (true) {
			out.write(buffer & 0xFF);
			if ((buffer & 0x80) != 0) buffer >>= 8;
			else break;
		}
	}
}
