package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareActivity;

import app.rx.ApiRequester;

import f.b.a.a.a.g.g_2;

/**
 * Holds the download state for the courseware screen; downloadUrl is filled in by
 * CoursewareDownloader after unzipping.
 */
public class CoursewarePresenter extends ApiRequester<LoadCoursewareActivity> {
    public String downloadUrl;
    public g_2 downloadTask;
    public int currentProgress = 0;
    public int totalProgress = 0;
    public String localPath;
    public String coursewareName;

    public CoursewarePresenter(LoadCoursewareActivity value) {
        super(value);
        // 刷新OSS Token
        subscribe(api.getOssToken(), new LoadCoursewareCallback(this));
    }
}
