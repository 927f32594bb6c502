package app.network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The game statistics service of the sing-and-dance screens (same backend as ApiService).
 */
public interface GameService {

	//唱跳达人统计，如停留时长（秒）
	@POST("api/v2/monitor/game/statistics")
	Observable<JsonObject> reportStatistics(@Query("uid") String uid, @Query("type") String type, @Query("eventKey") String eventKey, @Query("eventName") String eventName, @Query("remark") String remark);
}
