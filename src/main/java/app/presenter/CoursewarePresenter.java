/*
 * Holds download state for the courseware screen, which the download callback shares: it writes
 * downloadUrl and reads downloadTask. On creation it asks the API for an OSS token and hands the
 * reply to a load callback.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareActivity;

import app.rx.ApiRequester;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

public class CoursewarePresenter extends ApiRequester<LoadCoursewareActivity> {
    public String downloadUrl;
    public OSSAsyncTask downloadTask;
    public int currentProgress = 0;
    public int totalProgress = 0;
    public String localPath;
    public String coursewareName;
    public String zipUrl;
    public String classId;

    public CoursewarePresenter(LoadCoursewareActivity value) {
        super(value);
        // 刷新OSS Token
        subscribe(api.getOssToken(), new LoadCoursewareCallback(this));
    }
}
