/*
 * Marks calendar days that have data. The Gson response is re-parsed with org.json, and each key
 * of its data object becomes a yyyy-MM-dd string. The resulting list is handed to the calendar's
 * painter. Failure shows a toast while the screen is open, and onFinish does nothing.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.SchoolTableActivity;

import app.network.ApiSubscriber;
import app.media.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.necer.painter.InnerPainter;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolTableObserver extends ApiSubscriber<com.google.gson.JsonObject>{

    public final SchoolTablePresenter presenter;

    public SchoolTableObserver(SchoolTablePresenter schoolTablePresenter) {
        this.presenter = schoolTablePresenter;
    }

    @Override
    public void onFailure(String message) {
        SchoolTableActivity activity = presenter.value;
        if (!activity.isFinishing())
            activity.toaster.show(activity.activity, message);
    }

    @Override
    public void onSuccess(com.google.gson.JsonObject response) {
        // A parse failure or a missing data object is only printed, which leaves data null so the
        // block below is skipped.
        JSONObject data = null;
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
             data = jsonObject.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject dataList = data;
        if (dataList!=null) {
            // keys are timestamps in seconds
            Iterator<String> keys = dataList.keys();
            List<String> haveList = new ArrayList<>();
            while (keys.hasNext()) {
                String k = keys.next();
                // Seconds are scaled to milliseconds before formatting, so key 60 becomes 60000. A
                // non-numeric key throws NumberFormatException.
                String nd = DateUtils.formatTime((Long.valueOf(k) * 1000L), "yyyy-MM-dd");
                haveList.add(nd);
            }
            // An empty data object leaves the painter's current points in place.
            if (haveList.size() > 0) {
                // The painter parses the yyyy-MM-dd strings, marks those days and redraws.
                ((InnerPainter) presenter.value.miui9Calendar.getCalendarPainter()).setPointList(haveList);
            }
        }
    }

    @Override
    public void onFinish() {

    }
}
