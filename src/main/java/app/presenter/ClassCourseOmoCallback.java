/*
 * Fills the offline course detail screen from one class room status reply. The reply is kept on
 * the activity with its description, feedback status and class status. Glide then loads the cover
 * and teacher avatar, and the screen shows the course type badge, a two-item menu grid, the
 * teacher name, the time range and the site. Both failure and finish close the loading dialog, and
 * failure also toasts the server message if the activity is still open.
 */
package app.presenter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.ClassDetailsMenuAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassDetailsMenuModel;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;
import com.cybetra.vipsing.utils.ScreenUtils;

import transform.RoundCornerTransform;
import app.media.DateUtils;
import app.network.ApiSubscriber;
import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

public class ClassCourseOmoCallback extends ApiSubscriber<BaseMoudle<ClassRoomStatus>> {
    public final ClassCourseOmoPresenter owner;

    public ClassCourseOmoCallback(ClassCourseOmoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<ClassRoomStatus> result) {
        ClassCourseOmoDownActivity activity = owner.value;
        // Copying these fields onto the activity keeps them available after this callback returns.
        ClassRoomStatus data = activity.classRoomStatus = result.data;
        activity.courseDescription = data.descp;
        activity.replayState = data.feedbackStatus;
        activity.classType = data.classStatus;
        // The cover is decoded as RGB_565, which uses two bytes per pixel instead of four. It is
        // passed through RoundCornerTransform with 8 dp converted to pixels. The same mask image
        // serves as placeholder and as the error image.
        RequestBuilder builder = Glide.with(activity).load(data.coverUrl)
                .apply(StringUtils.newRequestOptions().format(DecodeFormat.PREFER_RGB_565)
                        .transform(new RoundCornerTransform(activity, -1, ScreenUtils.dpToPx(8))
                        ));
        builder.transition(DrawableTransitionOptions.withCrossFade());
        ((RequestBuilder) ((RequestBuilder) builder
                .placeholder(R.mipmap.ic_course_mask))
                .error(R.mipmap.ic_course_mask))
                .into(activity.iv_cover);
        StringUtils
                .prepareRequest(Glide.with(activity).load(data.teacherAvatar))
                .into(activity.iv_head);
        // courseType 1 shows the trial class badge and 2 shows the formal class badge. Any other
        // value leaves the badge text and background as they were.
        if (data.courseType == 1) {
            activity.tv_class_type.setText("体验课");
            activity.tv_class_type.setBackground(ContextCompat.getDrawable(
                    activity.tv_class_type.getContext(), R.mipmap.ic_experience_class
            ));
        } else if (data.courseType == 2) {
            activity.tv_class_type.setText("正式课");
            activity.tv_class_type.setBackground(ContextCompat.getDrawable(
                    activity.tv_class_type.getContext(), R.mipmap.ic_formal_classred
            ));
        }
        activity.tv_course_omo.setVisibility(View.VISIBLE);
        // Two fixed entries are appended: after-class practice with status 1 and performance
        // replay with status 2. They are added to the activity's existing list, so each successful
        // reply appends them again.
        ClassDetailsMenuModel item = new ClassDetailsMenuModel();
        item.title = "课后练习";
        item.picid = R.mipmap.ic_class_lianxi;
        item.status = 1;
        activity.menuItems.add(item);

        item = new ClassDetailsMenuModel();
        item.title = "演出回放";
        item.picid = R.mipmap.ic_class_huifang;
        item.status = 2;
        activity.menuItems.add(item);

        List<ClassDetailsMenuModel> menuItems = activity.menuItems;
        ClassDetailsMenuAdapter adapter = new ClassDetailsMenuAdapter(activity.rv_menu_view, menuItems);
        // Four columns per row, so both entries sit in a single row.
        activity.rv_menu_view.setLayoutManager(new GridLayoutManager(activity, 4));
        activity.rv_menu_view.setAdapter(adapter);
        adapter.itemClickListener2 = activity::onItemClick;
        activity.tv_course_name.setText(data.lessonName);
        // A null or empty teacher name leaves the previous text in place.
        if (!TextUtils.isEmpty(data.teacherName)) {
            activity.tv_teacher_name.setText(ScreenUtils.formatName(data.teacherName));
        }
        // Both times are numeric strings parsed with Long.valueOf, and a non-numeric value throws
        // NumberFormatException. The text follows "yyyy.MM.dd weekday HH:mm-HH:mm", with the date
        // and weekday taken from the start time only.
        if (!TextUtils.isEmpty(data.startTime) && !TextUtils.isEmpty(data.endTime)) {
            String time = DateUtils.formatTime(
                    Long.valueOf(data.startTime), "yyyy.MM.dd"
            ) + " " + DateUtils.getWeekday(data.startTime) + " " + DateUtils.formatTime(
                    Long.valueOf(data.startTime), "HH:mm"
            ) + "-" + DateUtils.formatTime(Long.valueOf(data.endTime), "HH:mm");
            activity.tv_coursedetails_time.setText(time);
        }
        activity.tv_class_location.setText(StringUtils.newBuilder("上课地点：").append(data.siteName).toString());
        activity.tv_class_address.setText(StringUtils.newBuilder("详细地址：").append(data.siteAddress).toString());
        activity.rv_menu_view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The activity's layout listener is called once the info text is laid out.
        // LinkMovementMethod lets link spans in that text respond to taps.
        activity.tv_class_info.getViewTreeObserver().addOnGlobalLayoutListener(activity.layoutListener);
        activity.tv_class_info.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onFailure(String msg) {
        ClassCourseOmoDownActivity activity = owner.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, msg);
        }
        // Closing the dialog here as well covers failures whether or not onFinish follows.
        owner.value.dismissLoadingDialog();
    }

    @Override
    public void onFinish() {
        owner.value.dismissLoadingDialog();
    }
}
