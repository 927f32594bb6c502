package app.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.cybetra.vipsing.modle.ClassCourseResource;
import com.cybetra.vipsing.modle.ClassHeartbeatModle;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.ui.homepage.ExperienceClassActivity;

import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;
import app.rx.ErrorConsumer;
import app.rx.ResponseConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the trial class room: the lesson's courseware and score pages (from the screen's
 * intent), the folder the courseware was unzipped into, the class-step log and the heartbeat.
 */
public class ClassRoomRepository extends ApiRequester<ExperienceClassActivity> {

    /** Period of the repeated heartbeat (event 2) while the screen is shown. */
    public static final long HEARTBEAT_PERIOD = 30_000L;

    public List<CourseResourceMoude> lessonResources = new ArrayList<>();
    public List<ClassCourseResource.LessonScoreResults> lessonScores;
    /** Local folder of the unzipped courseware, e.g. Download/<md5 of the zip url>. */
    public String resourceDir;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ClassHeartbeatModle heartbeat;
    /** Sends the periodic heartbeat and schedules the next one; onPause removes it. */
    public final Runnable scheduledTask = new Runnable() {
        @Override
        public void run() {
            if (heartbeat != null && value != null) {
                heartbeat.eventType = 2;
                sendHeartbeat(heartbeat);
            }
        }
    };

    public ClassRoomRepository(ExperienceClassActivity activity) {
        super(activity);
    }

    /** The courseware with this id, or null. */
    public CourseResourceMoude getCourseware(String id) {
        for (CourseResourceMoude resource : lessonResources) {
            if (resource.id != null && resource.id.equals(id)) {
                return resource;
            }
        }
        return null;
    }

    /** The file of a courseware that carries the instrument (old or multi-key) with this id, or null. */
    public CourseResourceMoude.FileList findFileList(CourseResourceMoude resource, String instrumentId) {
        if (resource == null || resource.fileList == null || instrumentId == null) {
            return null;
        }
        for (CourseResourceMoude.FileList file : resource.fileList) {
            if (file.instrument != null && instrumentId.equals(file.instrument.id)
                    || file.newInstrument != null && instrumentId.equals(file.newInstrument.id)) {
                return file;
            }
        }
        return null;
    }

    /** Writes one class step to the event log (eventKey e.g. "classRoomStep"). */
    public void logStep(String classId, String eventKey, String remark) {
        api.uploadEventLog(PreferenceStore.getInstance().preferences.getString("loginid", null), "0", classId, eventKey, remark)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(ResponseConsumer.INSTANCE, ErrorConsumer.INSTANCE);
    }

    /**
     * Reports the heartbeat (0 resume, 1 enter, 2 periodic, 3 pause, 4 restart, 5 class end) to the
     * event log as JSON, and schedules the next periodic one unless the class has ended.
     */
    public void sendHeartbeat(ClassHeartbeatModle model) {
        heartbeat = model;
        logStep(model.classId, "classHeartbeat", new Gson().toJson(model));
        handler.removeCallbacks(scheduledTask);
        if (model.eventType != 5 && model.eventType != 3) {
            handler.postDelayed(scheduledTask, HEARTBEAT_PERIOD);
        }
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(scheduledTask);
        super.dispose();
    }
}
