package app.presenter;

import com.cybetra.vipsing.ui.homepage.SchoolTableActivity;

import app.network.ApiSubscriber;
import app.media.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the days that have entries on the schedule calendar, taken from the keys of the "data"
 * object.
 */
public class SchoolTableObserver extends ApiSubscriber<f.o.c.n>{

    public final SchoolTablePresenter presenter;

    public SchoolTableObserver(SchoolTablePresenter schoolTablePresenter) {
        this.presenter = schoolTablePresenter;
    }

    @Override
    public void onFailure(String message) {
        SchoolTableActivity activity = presenter.value;
        if (!activity.isFinishing())
            activity.toaster.show(activity.context, message);
    }

    @Override
    public void onSuccess(f.o.c.n response) {
        // If parsing fails or "data" is missing, data stays null and the calendar is left
        // unchanged.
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
                // Keys are seconds; for example "1600000000" becomes 1600000000000 ms before
                // formatting. A non-numeric key throws NumberFormatException.
                String nd = DateUtils.formatTime((Long.valueOf(k) * 1000L), "yyyy-MM-dd");
                haveList.add(nd);
            }
            // With no keys the old points stay, since the clear below only runs when there is at
            // least one date.
            if (haveList.size() > 0) {
                f.r.n.d_2 painter = (f.r.n.d_2) presenter.value.miui9Calendar.getCalendarPainter();
                painter.f_3.clear();
                for (int i = 0; i < haveList.size(); i++) {
                    LocalDate localDate;
                    try {
                        // The strings come from the yyyy-MM-dd formatting above, so this throw
                        // fires only if that formatting changes.
                        localDate = new LocalDate(haveList.get(i));
                    } catch (Exception e) {
                        throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
                    }
                    painter.f_3.add(localDate);
                }
                painter.j.a();
            }
        }
    }

    @Override
    public void onFinish() {

    }
}
