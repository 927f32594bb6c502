/*
 * Holds public fields for a download, including a task and two progress counters that both start
 * at 0. It requests a storage token in its constructor and hands the reply to
 * StsTokenLoadCallback.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

import app.rx.ApiRequester;

public class LoadCoursewareOMOPresenter extends ApiRequester<LoadCoursewareLandscapeOMOActivity> {
  public String coursewareName;
  
  public String downloadUrl;
  
  public String localPath;
  
  public OSSAsyncTask downloadTask;
  
  public int currentProgress = 0;
  
  public int totalProgress = 0;
  
  public LoadCoursewareOMOPresenter(LoadCoursewareLandscapeOMOActivity activity) {
    super(activity);
    subscribe(this.api.getOssToken(), new StsTokenLoadCallback(this));
  }
}
