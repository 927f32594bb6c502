/*
 * Drives entry into an OMO class from ClassCourseOmoUpActivity. enterClassRoom fetches the class
 * details and then takes one of two paths. With loadCourseware set, it checks whether the
 * courseware zip is already stored locally and opens the courseware screen if it is not.
 * Otherwise, for class types 1 and 2, it routes on enterStatus to either a token request or a
 * notice dialog. A successful token request, handled by ClassRoomLoginCallback, calls back into
 * imLogin and rtmLogin. The activity's lessonId field carries the zip URL from the details
 * response to the download check.
 */
package app.presenter;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoUpActivity;
import com.cybetra.vipsing.ui.homepage.LoadCoursewareLandscapeOMOActivity;

import app.media.AppLog;
import app.network.ApiSubscriber;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.ui.dialog.EnterRoomDialog;
import app.util.FileUtils;

import java.io.File;

public class CourseEnterPresenter extends ApiRequester<ClassCourseOmoUpActivity> {

    public CourseEnterPresenter(ClassCourseOmoUpActivity value) {
        super(value);
        // The OSS token is requested as soon as the presenter exists. Until
        // MyApplication.ossClient is set, isCourseFileDownloaded answers false, so the courseware
        // screen is opened.
        subscribe(api.getOssToken(), new StsTokenCallback2(this));
    }

    public void enterClassRoom(String classId, boolean loadCourseware){
        String loginid = PreferenceStore.getInstance().preferences.getString("loginid", "");
        // Without a stored login id, nothing is requested and no loading dialog is shown.
        if(TextUtils.isEmpty(loginid)){
            value.showToastById(R.string.please_login);
            return;
        }
        value.showLoadingDialog();
        ApiSubscriber<BaseMoudle<ClassRoomStatus>> callback = new ApiSubscriber<BaseMoudle<ClassRoomStatus>>() {
            @Override
            public void onSuccess(BaseMoudle<ClassRoomStatus> object) {
                // A non-empty zipUrl overwrites lessonId; an empty one keeps whatever lessonId the
                // activity already held.
                if(!TextUtils.isEmpty(object.data.zipUrl)){
                    value.lessonId = object.data.zipUrl;
                }
                if(loadCourseware){
                    ClassCourseOmoUpActivity activity = value;
                    // Courseware is only offered when both lessonId and classRoomId are set;
                    // otherwise the loading dialog just closes. The check asks the storage for the
                    // zip's size, so it runs off the UI thread and its outcome is posted back.
                    if(!TextUtils.isEmpty(activity.lessonId) && !TextUtils.isEmpty(activity.classId)){
                        String zipUrl = activity.lessonId;
                        new Thread(() -> {
                            boolean downloaded = ((CourseEnterPresenter) activity.presenter).isCourseFileDownloaded(zipUrl);
                            activity.runOnUiThread(() -> {
                                if(!downloaded){
                                    LoadCoursewareLandscapeOMOActivity.start(activity, object.data, false, false);
                                }else {
                                    activity.showToastById(R.string.course_down_local);
                                }
                                activity.dismissLoadingDialog();
                            });
                        }).start();
                    }else {
                        value.dismissLoadingDialog();
                    }
                }else {
                    // Only class types 1 and 2 go on to room entry. Any other type closes the
                    // dialog and shows a toast saying that only those two course formats are
                    // supported.
                    if(object.data.classType == 1 || object.data.classType == 2){
                        enterClassRoom(object.data,loginid);
                    }else {
                        value.dismissLoadingDialog();
                        if(!value.isFinishing()) {
                            value.showToast("目前只支持1对1，1对4的课程");
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                value.dismissLoadingDialog();
                if(!value.isFinishing()) {
                    value.showToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        subscribe(api.getOmoDetail(PreferenceStore.getInstance().preferences.getString("loginid", null), classId), callback);
    }

    // Checks whether the courseware zip is already fully present in the downloads folder
    private boolean isCourseFileDownloaded(String zipUrl){
        // The object key is the trimmed URL minus its first 24 characters, in the vsing-oss
        // bucket. This runs before the try, so zipUrl must have at least 24 characters once
        // trimmed.
        GetObjectRequest request = new GetObjectRequest("vsing-oss", zipUrl.trim().substring(24));
        GetObjectResult result = null;
        try {
            if(MyApplication.ossClient == null){
                return false;
            }
            // Only the object's content length is needed, so its stream is closed at once. Any
            // exception leaves result null, and the method then returns false.
            result = MyApplication.ossClient.getObject(request);
            result.getObjectContent().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(result != null && !TextUtils.isEmpty(zipUrl) && zipUrl.length() > 36){
            // The local name is the 32 characters ending four before the end. For a 100-character
            // URL that is characters 64 to 95, and the file is that name plus .zip.
            String fileName = zipUrl.trim().substring(zipUrl.length() - 36, zipUrl.length() - 4);
            // The application's folder is the screen's, and stays at hand if the screen closes
            // while the check runs.
            File externalFilesDir = MyApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if(!externalFilesDir.exists()){
                externalFilesDir.mkdirs();
            }
            File file = new File(externalFilesDir + File.separator + fileName + ".zip");
            AppLog.logInfo("courseFileleng=" + file.length() + "===zipleng:" + result.getContentLength());
            // The zip counts as downloaded when the local file is at least the remote size and
            // less than 100 bytes larger. With 5,000,000 bytes remote, 5,000,099 passes, while
            // 4,999,999 and 5,000,100 both fail.
            return file.exists() && file.length() >= result.getContentLength() && file.length() - result.getContentLength() < 100L;
        }
        return false;
    }

    /**
     * Routes on enterStatus: 1 requests an RTM token and logs in, 0 shows a too-early notice, and
     * 2 shows a class-over notice. Any other value takes no branch.
     */
    private void enterClassRoom(ClassRoomStatus roomStatus, String loginid){
        if(roomStatus.enterStatus == 1){
            boolean isObserver = false;
            // The user is an observer when any observerList entry's id equals loginid. The scan
            // does not stop at the first match.
            for(int i = 0; i < roomStatus.observerList.size(); i++){
                if(roomStatus.observerList.get(i).id.equals(loginid)){
                    isObserver = true;
                }
            }
            // 学生入场登录
            String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
            if(!TextUtils.isEmpty(loginId) && loginId.length() >= 9){
                // The RTM side uses the last nine characters of the login id, so 1234567890123
                // becomes 567890123. A shorter id closes the dialog and shows an error toast
                // instead.
                loginId = loginId.substring(loginId.length()-9);
                subscribe(api.getRtmToken(loginId), new ClassRoomLoginCallback(this, roomStatus, isObserver));
            }else {
                value.dismissLoadingDialog();
                if(!value.isFinishing()) {
                    value.showToast("用户id有误，请退出登录重试");
                }
            }
        }else if(roomStatus.enterStatus == 0){
            value.dismissLoadingDialog();
            if(!value.isFinishing()) {
                // Both notices reuse the activity's single EnterRoomDialog, rewriting its title,
                // content and button text before each show.
                EnterRoomDialog dialog = value.navigator;
                TextView titleText = dialog.titleText;
                if(titleText != null){
                    titleText.setText("进入教室");
                }
                if(dialog.titleText != null){
                    dialog.contentText.setText("尚未到上课时间，宝贝可以提前5分钟进入教室哦～");
                }
                if(dialog.titleText != null){
                    dialog.okText.setText("知道了");
                }
                dialog.showDialog();
            }
        }else if(roomStatus.enterStatus == 2){
            value.dismissLoadingDialog();
            if(!value.isFinishing()) {
                EnterRoomDialog dialog = value.navigator;
                TextView titleText = dialog.titleText;
                if(titleText != null){
                    titleText.setText("进入教室");
                }
                dialog.setContentText(value.getResources().getString(R.string.class_over));
                if(dialog.titleText != null){
                    dialog.okText.setText("知道了");
                }
                dialog.showDialog();
            }
        }
    }

    /**
     * Logs into Tencent IM with the full login id and a user signature from FileUtils.genUserSig.
     * ImLoginCallback receives the room status and observer flag so it can continue.
     */
    public void imLogin(ClassRoomStatus roomStatus, boolean isObserver){
        String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        V2TIMManager.getInstance().login(loginId, FileUtils.genUserSig(loginId), new ImLoginCallback(this, loginId, roomStatus, isObserver));
    }

    /**
     * Uses the same last-nine-character uid as the token request in enterClassRoom, so the token
     * is used with the uid it was requested for. The login result goes to RtmLoginCallback.
     */
    public void rtmLogin(ClassRoomStatus roomStatus, String token, boolean isObserver){
        String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        if(!TextUtils.isEmpty(loginId) && loginId.length() >= 9){
            String uid = loginId.substring(loginId.length() - 9);
            MyApplication.rtmClient.login(token, uid, new RtmLoginCallback(this, roomStatus, isObserver));
        }else {
            if(!value.isFinishing()) {
                value.showToast("用户id有误，请退出登录重试");
            }
        }
    }
}
