package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareOMOActivity;

import f.b.a.a.a.g.g_2;

import app.rx.ApiRequester;

/**
 * Holds the courseware download state; an OSS token is requested as soon as it is created.
 */
public class LoadCoursewareOMOPresenter extends ApiRequester<LoadCoursewareOMOActivity> {
  public String coursewareName;
  
  public String downloadUrl;
  
  public String localPath;
  
  public g_2 downloadTask;
  
  public int currentProgress = 0;
  
  public int totalProgress = 0;
  
  public LoadCoursewareOMOPresenter(LoadCoursewareOMOActivity activity) {
    super(activity);
    subscribe(this.api.getOssToken(), new StsTokenLoadCallback(this));
  }
}
