/*
 * Moves a participant's video view back to its home frame, either from the accompaniment area or
 * from the stage-only area, and sends whiteboard actions as serialized protobuf signals. Both
 * restore methods first stop the audio for musicId and take the first child of the source
 * container. They then pick a destination in order: the teacher frame, the local student frame, or
 * the studentFrames entry keyed by the owner id. The owner id is channelTag for the accompaniment
 * area and cachedVideoPath for the stage, and both are cleared at the end, so a second call finds
 * no owner.
 */
package com.cybetra.vipsing.ui.homepage;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import class_room.ClassRoom;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.manager.AudioPlayerHolder;
import com.cybetra.vipsing.manager.SignalSender;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.repository.ClassRoomRepository;
import com.cybetra.vipsing.ui.helper.AudioController;
import com.cybetra.vipsing.ui.helper.ClassRoomListener;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课堂体验页
 */
public class ExperienceClassActivity extends BaseActivity implements
    DrawPenView.Callback, AudioPlayerHolder.Callback, SignalSender.Listener, ClassRoomListener.Callback {

  @BindView
  public FrameLayout fl_stage_only;
  @BindView
  public CornersFrameLayout acc_bg_stage;
  @BindView
  public CornersRelativeLayout rl_accompanimentview;
  @BindView
  public ImageView iv_state_teacher;
  @BindView
  public FrameLayout fl_teacher;
  @BindView
  public FrameLayout fl_student1;
  @BindView
  public ImageView iv_state_student1;

  @BindView
  public ImageView iv_state_student2;
  @BindView
  public ImageView iv_state_student3;
  @BindView
  public ImageView iv_state_student4;
  @BindView
  public ImageView iv_stage_gift_hand;
  @BindView
  public ImageView iv_stage_gift_love;
  @BindView
  public ImageView iv_stage_gift_camera;
  @BindView
  public FrameLayout fl_bg_stage;
  @BindView
  public LinearLayout fl_media_accompanimentview;
  @BindView
  public LinearLayout ll_student_accompanimentview;

  public ClassRoomStatus roomStatus;
  /**
   * Emptied by restoreStageOnlyView every time, whether or not a view was on stage.
   */
  public volatile List<Integer> pendingEventIds = new ArrayList<>();
  public String cachedVideoPath;
  public String studentId;
  public String teacherId;

  public ImageView backgroundImage;
  public String classRoomId;
  public AudioController audioController;
  public CourseResourceMoude courseResource;
  /**
   * Maps a user id to that student's frame; used only when the owner is neither the teacher nor
   * the local student.
   */
  public Map<String, FrameLayout> studentFrames = new HashMap<>();

  /**
   * Id of the user whose view sits in the accompaniment area; null after restoreAccompanimentView.
   */
  public String channelTag;

  public String musicPath = "";
  public int musicId = 0;
  public boolean accompanimentPlaying = false;

  /**
   * Gift tallies handed to AudioController when the local student leaves the stage, then reset to
   * zero.
   */
  public int handGiftCount;
  public int loveGiftCount;
  public int cameraGiftCount;



  /**
   * The nested user and the outer signal both carry studentId, and the timestamp is the current
   * epoch milliseconds as a decimal string.
   */
  public void sendWhiteBoardAction(ClassRoom.class_white_draw_signal.eAction action) {
    ClassRoom.signal.Builder signal = ClassRoom.signal.newBuilder();
    signal.setSignalType(ClassRoom.eSignalType.e_white_board);
    ClassRoom.class_white_draw_signal.Builder draw = ClassRoom.class_white_draw_signal.newBuilder();
    ClassRoom.user.Builder user = ClassRoom.user.newBuilder();
    user.setUserId(studentId);
    draw.setUser(user);
    draw.setAction(action);
    ClassRoom.eDrawType type = ClassRoom.eDrawType.e_draw_white_board;
    draw.setDrawType(type);
    signal.setWhiteDrawSignal(draw);
    signal.setUserId(studentId);
    signal.setTimestamp(String.valueOf(System.currentTimeMillis()));
    byte[] buffer = signal.build().toByteArray();//序列化
    SignalSender.Holder.INSTANCE.send(buffer);

  }

  public final void restoreAccompanimentView(boolean hide) {
    // Playback stops first, even when the container holds no view.
    AudioPlayerHolder.Holder.INSTANCE.stop(musicId);
    if (rl_accompanimentview.getChildCount() > 0) {

      View tempV = rl_accompanimentview.getChildAt(0);
      h.j.a.a.M0(tempV);

      // The teacher frame is used only when it is empty and channelTag matches teacherId;
      // otherwise the local student frame is used under the same two conditions, and failing both,
      // the frame mapped to channelTag.
      if (fl_teacher.getChildCount() == 0 && isSameId(teacherId, channelTag)) {
        iv_state_teacher.setVisibility(View.GONE);
        fl_teacher.addView(tempV);
      } else if (fl_student1.getChildCount() == 0 && isSameId(studentId, channelTag)) {
        resetStudentState(null);
        iv_state_student1.setVisibility(View.GONE);
        fl_student1.addView(tempV);
      } else {
        iv_state_student2.setVisibility(View.GONE);
        iv_state_student3.setVisibility(View.GONE);
        iv_state_student4.setVisibility(View.GONE);
        if (studentFrames.containsKey(channelTag)) {
          FrameLayout targetFl = studentFrames.get(channelTag);
          targetFl.addView(tempV);
        }
      }
    }
    if (hide) {

      ll_student_accompanimentview.setVisibility(View.GONE);
      fl_media_accompanimentview.setVisibility(View.GONE);
      rl_accompanimentview.setVisibility(View.GONE);
      acc_bg_stage.setVisibility(View.GONE);
    }
    // Cleared on every call, so calling again only stops audio and optionally hides the views.
    channelTag = null;
  }





  public final void restoreStageOnlyView(boolean hide) {
    AudioPlayerHolder.Holder.INSTANCE.stop(musicId);
    if (fl_stage_only.getChildCount() > 0) {

      View tempV = fl_stage_only.getChildAt(0);
      h.j.a.a.M0(tempV);
      // Same destination order as the accompaniment restore, but cachedVideoPath is the owner id.
      if (fl_teacher.getChildCount() == 0 && isSameId(teacherId, cachedVideoPath)) {
        iv_state_teacher.setVisibility(View.GONE);
        fl_teacher.addView(tempV);
      } else if (fl_student1.getChildCount() == 0 && isSameId(studentId, cachedVideoPath)) {
        resetStudentState(null);
        iv_state_student1.setVisibility(View.GONE);
        fl_student1.addView(tempV);
        // The controller is created lazily and gets the gift counts before they are zeroed at the
        // end of this method, so moving that reset above this point would pass zeros.
        if (audioController == null) {
          audioController = new AudioController(this);
        }
        audioController.setGiftCounts(handGiftCount, loveGiftCount, cameraGiftCount);
        audioController.refresh();

      } else {
        iv_state_student2.setVisibility(View.GONE);
        iv_state_student3.setVisibility(View.GONE);
        iv_state_student4.setVisibility(View.GONE);
        if (studentFrames.containsKey(cachedVideoPath)) {
          studentFrames.get(cachedVideoPath).addView(tempV);
        }
        playStageAnimation(false);
      }
      ((ClassRoomRepository) presenter).logEvent(classRoomId, "classRoomStep",
          "下台，id=" + cachedVideoPath);
    }
    if (hide) {
      fl_bg_stage.setVisibility(View.GONE);
      fl_stage_only.setVisibility(View.GONE);
      iv_stage_gift_hand.setVisibility(View.GONE);
      iv_stage_gift_camera.setVisibility(View.GONE);
      iv_stage_gift_love.setVisibility(View.GONE);
    }
    // This reset runs even when the stage was already empty.
    pendingEventIds.clear();
    cachedVideoPath = null;
    loveGiftCount = 0;
    handGiftCount = 0;
    cameraGiftCount = 0;
  }

}
