/*
 * Handles the classroom-status response for a course detail screen by writing the result straight
 * into that screen's fields and views. On success it loads the cover and teacher images with Glide
 * and builds the menu according to course type. It then fills in the lesson name, class, teacher,
 * time, description and first student, and calls updateStartButton once the menu and course status
 * are set. Failure shows a toast only while the screen is still open. Both failure and onFinish
 * dismiss the loading dialog.
 */
package app.presenter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassDetailsMenuModel;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoUpActivity;
import com.cybetra.vipsing.utils.ScreenUtils;

import app.network.ApiSubscriber;
import app.media.DateUtils;
import app.common.core.prefs.PreferenceStore;
import transform.RoundCornerTransform;
import app.util.StringUtils;

import java.util.List;

public class ClassCourseObserver extends ApiSubscriber<BaseMoudle<ClassRoomStatus>>{

    public final CourseEnterPresenter presenter;

    public ClassCourseObserver(CourseEnterPresenter  courseEnterPresenter){
        this.presenter = courseEnterPresenter;
    }

    @Override
    public void onFailure(String message) {
        ClassCourseOmoUpActivity activity = presenter.value;
        if (!activity.isFinishing())
            activity.toaster.show(activity.activity, message);
        presenter.value.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(BaseMoudle<ClassRoomStatus> response) {

        // A null or empty zipUrl leaves the screen's existing lessonId untouched; otherwise
        // lessonId takes the zip URL.
        if (!TextUtils.isEmpty(response.data.zipUrl)){
            presenter.value.lessonId=response.data.zipUrl;
        }
        ClassCourseOmoUpActivity activity = presenter.value;
        ClassRoomStatus roombean=response.data;
        activity.roomStatus=roombean;
        // The cover is decoded as RGB_565 with 8dp rounded corners and a cross-fade, and the
        // course mask image stands in while loading and on error.
        com.bumptech.glide.Glide.with(activity)
                .load(roombean.coverUrl)
                .apply(StringUtils.newRequestOptions().format(DecodeFormat.PREFER_RGB_565)
                        .transform(new RoundCornerTransform(activity,-1,ScreenUtils.dp2px(8.0f))
                                ))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.ic_course_mask)
                .error(R.mipmap.ic_course_mask)
                .into(activity.iv_cover);
        StringUtils.prepareRequest(com.bumptech.glide.Glide.with(activity)
                .load(roombean.teacherAvatar))
                .into(activity.iv_teacher_head);

        // Course type 1 hands the menu to buildMenu. Type 2 appends three fixed entries with
        // statuses 1, 2 and 3 to the existing menuModels list and passes that list to initMenu.
        // Any other type leaves the label and the menu unchanged.
        if (roombean.courseType==1){
            activity.tv_class_type.setText("体验课");
            activity.tv_class_type.setBackground(ContextCompat.getDrawable(activity.tv_class_type.getContext(),R.mipmap.ic_experience_class));
            activity.buildMenu();
        }else if (roombean.courseType==2){
            //正式课
            ClassDetailsMenuModel menuModel = new ClassDetailsMenuModel();
            menuModel.title="预习视频";
            menuModel.picid= R.mipmap.ic_class_video;
            menuModel.status =1;
            activity.menuModels.add(menuModel);
            menuModel = new ClassDetailsMenuModel();
            menuModel.title="乐谱";
            menuModel.picid= R.mipmap.ic_class_audio;
            menuModel.status=2;
            activity.menuModels.add(menuModel);
            menuModel = new ClassDetailsMenuModel();
            menuModel.title="课后练习";
            menuModel.picid= R.mipmap.ic_class_lianxi;
            menuModel.status=3;
            activity.menuModels.add(menuModel);
            activity.initMenu(activity.menuModels);
            activity.tv_class_type.setText("正式课");
            activity.tv_class_type.setBackground(ContextCompat.getDrawable(activity.tv_class_type.getContext(),R.mipmap.ic_formal_classred));
        }
        activity.tv_course_name.setText(roombean.lessonName);
        activity.tv_class_num.setText(roombean.className);
        if (!TextUtils.isEmpty(roombean.teacherName)){
            activity.tv_teacher_name.setText(ScreenUtils.formatName(roombean.teacherName));
        }
        if (!TextUtils.isEmpty(roombean.startTime) && !TextUtils.isEmpty(roombean.endTime)){
            // Both times are parsed as longs and passed to formatTime unscaled, so a non-numeric
            // string throws NumberFormatException. The result has the shape "yyyy.MM.dd <weekday>
            // HH:mm-HH:mm", built from the start date, start weekday, start clock time and end
            // clock time.
            String date = DateUtils.formatTime(Long.valueOf(roombean.startTime), "yyyy.MM.dd")+
                    " " + DateUtils.getWeekday(roombean.startTime) + " "
                    + DateUtils.formatTime(Long.valueOf(roombean.startTime), "HH:mm")+
                    "-" + DateUtils.formatTime(Long.valueOf(roombean.endTime), "HH:mm");
            activity.tv_coursedetails_time.setText(date);
        }
        // classInfo is set before the global layout listener is added, so the value is in place
        // when that listener fires. LinkMovementMethod makes links in the description clickable.
        activity.classInfo =roombean.descp;
        activity.tv_class_info.getViewTreeObserver().addOnGlobalLayoutListener(activity.layoutListener);
        activity.tv_class_info.setMovementMethod(LinkMovementMethod.getInstance());
        List<ClassRoomStatus.StudentList> studentList = roombean.studentList;
        List<ClassRoomStatus.StudentList> oblist = roombean.observerList;
        // Only the first student is shown; an empty list leaves that name and avatar as they were,
        // and the list itself must be non-null.
        if (studentList.size()>0){
            activity.tv_student_name.setText(studentList.get(0).name);
            StringUtils.prepareRequest(com.bumptech.glide.Glide.with(activity)
                    .load(roombean.studentList.get(0).avatar))
                    .into(activity.iv_student_head);
        }
        if (!TextUtils.isEmpty(roombean.teacherName)){
            activity.tv_teacher_name.setText(ScreenUtils.formatName(roombean.teacherName));
        }

        activity.courseStatus=roombean.classStatus;
        // the logged-in user attends as an observer
        for (int i=0;i<oblist.size();i++){
            // Each observer id is compared against the stored loginid, which reads as an empty
            // string when absent. The first match builds the menu and breaks, so this loop calls
            // buildMenu at most once.
            if (oblist.get(i).id.equals(PreferenceStore.getInstance().preferences.getString("loginid", ""))){
                activity.buildMenu();
                break;
            }
        }
        // Runs last, after courseStatus and the menu have been set.
        activity.updateStartButton();

    }

    @Override
    public void onFinish() {
       presenter.value.dismissLoadingDialog();
    }
}
