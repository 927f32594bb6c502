/*
 * Loads a course's classroom details and decides whether the learner downloads files, enters the
 * class or sees why not. enterRoom reads the stored loginid, shows the loading dialog and requests
 * the course detail. On success it either hands the detail to the activity for download or, for
 * class types 1 and 2, passes it to enterClass. enterClass branches on the course status and, for
 * a running class, requests an RTM token with the observer flag. An OSS token request also starts
 * as soon as the presenter is built.
 */
package app.presenter;

import android.text.TextUtils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;

public class ClassCoursePresenter extends ApiRequester<ClassCourseDetailsActivity> {
    public ClassCoursePresenter(ClassCourseDetailsActivity value) {
        super(value);
        // The token reply goes to ClassCourseStsCallback with this presenter; it is not awaited
        // before enterRoom can run.
        subscribe(api.getOssToken(),new ClassCourseStsCallback(this));
    }

    public void enterRoom(String roomId,boolean down){
        String   loginid = PreferenceStore.getInstance().preferences.getString("loginid", "");
        //登录id判空
        if(TextUtils.isEmpty(loginid)){
            value.showToastById(R.string.please_login);
            return;
        }
        value.showLoadingDialog();
        subscribe(api.getCourseDetail(loginid, roomId), new ApiSubscriber<BaseMoudle<ClassRoomStatus>>() {
            @Override
            public void onFailure(String msg) {
                value.dismissLoadingDialog();
                value.showToast(msg);
                submitReport("startRoom","系统课-进入教室",msg);
            }

            @Override
            public void onSuccess(BaseMoudle<ClassRoomStatus> moudle) {
                if(!TextUtils.isEmpty(moudle.data.zipUrl)){
                    // An empty zipUrl leaves any earlier pendingRoomId in place rather than
                    // clearing it.
                    value.pendingRoomId = moudle.data.zipUrl;
                }
                // When down is true only the download path runs; classType and status are not
                // checked.
                if(down){
                    value.checkFileAndDown(moudle.data);
                    value.dismissLoadingDialog();
                }else{
                    //判断是否是1对1、1对4
                    if(moudle.data.classType == 1 || moudle.data.classType == 2) {
                        // enterClass takes over dismissing the loading dialog from here.
                        enterClass(moudle.data, loginid);
                    }else {
                        value.dismissLoadingDialog();
                        value.showToast("目前只支持1对1，1对4的课程");
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The loading dialog is dismissed here for status 0 and 2, and for status 1 when the stored
     * loginid is too short. Otherwise for status 1 it stays open through getUserInfo, and any
     * other status leaves it open.
     */
    private void enterClass(final ClassRoomStatus data,final String loginid){
        //判断课程状态    0 准备中 1 进行中 2已结束
        if(data.status == 1){
            // The loop keeps scanning after a match, so any matching entry sets the flag; an empty
            // observer list leaves it false.
            final boolean[] isObserver = {false};
            //循环判断是否是听课角色
            for (int i = 0; i < data.observerList.size(); i++) {
                if(data.observerList.get(i).id.equals(loginid)){
                    isObserver[0] =true;
                }
            }
            //根据loginid获取用户信息
            String userId = PreferenceStore.getInstance().preferences.getString("loginid", null);
            if(!TextUtils.isEmpty(userId)&& userId.length() >= 9){
                // Only the last 9 characters are sent; for example "12345678901" becomes
                // "345678901", an id of exactly 9 is sent unchanged, and shorter ids take the
                // error branch.
                userId = userId.substring(userId.length()-9);
                subscribe(api.getRtmToken(userId),new ClassRoomEnterCallback(this, data, isObserver[0]));
            }else{
                value.dismissLoadingDialog();
                value.showToast("用户id有误，请退出登录重试");
            }


        }else if(data.status ==0){
            value.dismissLoadingDialog();
             //课程准备中
            value.showDialog(false,"进入教室",
                    "尚未到上课时间，宝贝可以提前5分钟进入教室哦～","知道啦",null);
            // Only the "not started yet" case is reported; an ended class just shows the dialog.
            submitReport("startRoom","系统课-进入教室","无法进入(提前5分钟)");
        }else if(data.status ==2){
            value.dismissLoadingDialog();
            value.showDialog(false,
                    "进入教室",value.getResources().getString(R.string.class_over),"知道啦",null);
        }

    }
}
