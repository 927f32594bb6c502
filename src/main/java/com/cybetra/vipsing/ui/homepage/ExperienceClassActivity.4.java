/*
 * Resizes and rearranges the teacher's and four students' live tiles in a class screen, according
 * to a numbered layout mode, and shows or hides instrument and mark overlays for that mode. All of
 * the work is in applyLayoutMode, which reads screen, window or parent sizes, converts dimension
 * resources to pixels through getDimen, and edits the tiles' existing LayoutParams objects in
 * place. currentPosition records the last mode applied, so a repeated call is mostly a no-op. In
 * mode 6 it also sizes an accompaniment area and stores that size in accompanimentWidth and
 * accompanimentHeight before passing it to the drawing board.
 */
package com.cybetra.vipsing.ui.homepage;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.CornersRelativeLayout;
import com.cybetra.vipsing.widget.whiteboard.DrawPenView;

import app.core.base.live.LiveEngine;
import app.core.base.live.LiveRoomManager;
import app.core.base.live.UserItem;
import app.core.base.support.event.ActionNotifier;
import app.ui.util.AudioUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that holds the ButterKnife-bound tile, label and overlay views and switches them
 * between layout modes; it is also registered for drawing, live-room, live-engine and action
 * notifications through the interfaces it implements.
 */
public class ExperienceClassActivity extends BaseActivity implements DrawPenView.DrawCallback, LiveRoomManager.Callback, LiveEngine.EventListener, ActionNotifier.Listener {

    /**
     * Pixel width of the accompaniment board, written only when mode 6 is applied; it stays 0
     * until then.
     */
    public int accompanimentWidth;
    /**
     * Pixel height matching accompanimentWidth, also written only by the mode 6 branch.
     */
    public int accompanimentHeight;
    /**
     * ButterKnife fills these fields from the layout ids when the activity is bound; before
     * binding they are null, and every layout mode dereferences them.
     */
    @BindView(R.id.acc_bg_stage)
    public CornersFrameLayout acc_bg_stage;
    @BindView(R.id.cfl_accompanimentview)
    public CornersFrameLayout cfl_accompanimentview;
    @BindView(R.id.cl_parent)
    public ConstraintLayout cl_parent;
    @BindView(R.id.dp_accompanimentview)
    public DrawPenView dp_accompanimentview;
    @BindView(R.id.fl_media_accompanimentview)
    public LinearLayout fl_media_accompanimentview;
    /**
     * Kept square: mode 0 sets both sides to dimen_22dp and every other handled mode sets both to
     * dimen_17dp.
     */
    @BindView(R.id.iv_live_mute1)
    public ImageView iv_live_mute1;
    @BindView(R.id.iv_music_student1)
    public ImageView iv_music_student1;
    @BindView(R.id.iv_music_student2)
    public ImageView iv_music_student2;
    @BindView(R.id.iv_music_student3)
    public ImageView iv_music_student3;
    @BindView(R.id.iv_music_student4)
    public ImageView iv_music_student4;
    @BindView(R.id.iv_musicbg_student1)
    public ImageView iv_musicbg_student1;
    @BindView(R.id.iv_musicbg_student2)
    public ImageView iv_musicbg_student2;
    @BindView(R.id.iv_musicbg_student3)
    public ImageView iv_musicbg_student3;
    @BindView(R.id.iv_musicbg_student4)
    public ImageView iv_musicbg_student4;
    @BindView(R.id.iv_musiclive_click)
    public ImageView iv_musiclive_click;
    /**
     * The knock hints are hidden when mode 2 is entered or reapplied, and shown by no other branch
     * of applyLayoutMode.
     */
    @BindView(R.id.iv_musiclive_knock_center)
    public ImageView iv_musiclive_knock_center;
    @BindView(R.id.iv_musiclive_knock_left)
    public ImageView iv_musiclive_knock_left;
    @BindView(R.id.iv_musiclive_knock_right)
    public ImageView iv_musiclive_knock_right;
    @BindView(R.id.iv_musiclive_knock_several1)
    public ImageView iv_musiclive_knock_several1;
    @BindView(R.id.iv_musiclive_knock_several2)
    public ImageView iv_musiclive_knock_several2;
    @BindView(R.id.iv_musiclive_knock_several3)
    public ImageView iv_musiclive_knock_several3;
    @BindView(R.id.iv_musiclive_knock_several4)
    public ImageView iv_musiclive_knock_several4;
    @BindView(R.id.iv_musiclive_knock_several5)
    public ImageView iv_musiclive_knock_several5;
    @BindView(R.id.iv_musiclive_knock_several6)
    public ImageView iv_musiclive_knock_several6;
    @BindView(R.id.iv_musiclive_knock_several7)
    public ImageView iv_musiclive_knock_several7;
    @BindView(R.id.iv_musiclive_knock_several8)
    public ImageView iv_musiclive_knock_several8;
    @BindView(R.id.iv_musiclive_knock_several_high)
    public ImageView iv_musiclive_knock_several_high;
    @BindView(R.id.iv_musiclive_knock_several_left)
    public ImageView iv_musiclive_knock_several_left;
    @BindView(R.id.iv_musiclive_knock_several_low)
    public ImageView iv_musiclive_knock_several_low;
    @BindView(R.id.iv_musiclive_knock_several_right)
    public ImageView iv_musiclive_knock_several_right;
    /**
     * The mark images are made VISIBLE only in mode 2 and set GONE in modes 0, 1, 3, 5 and 6.
     */
    @BindView(R.id.iv_musiclive_mark)
    public ImageView iv_musiclive_mark;
    @BindView(R.id.iv_musiclive_mark1)
    public ImageView iv_musiclive_mark1;
    @BindView(R.id.iv_musiclive_mark2)
    public ImageView iv_musiclive_mark2;
    @BindView(R.id.iv_musiclive_mark3)
    public ImageView iv_musiclive_mark3;
    @BindView(R.id.iv_musiclive_mark4)
    public ImageView iv_musiclive_mark4;
    @BindView(R.id.iv_musiclive_several_center)
    public ImageView iv_musiclive_several_center;
    @BindView(R.id.iv_musiclive_several_knock_center)
    public ImageView iv_musiclive_several_knock_center;
    @BindView(R.id.iv_musiclive_several_left)
    public ImageView iv_musiclive_several_left;
    @BindView(R.id.iv_musiclive_several_mark)
    public ImageView iv_musiclive_several_mark;
    @BindView(R.id.iv_musiclive_several_right)
    public ImageView iv_musiclive_several_right;
    @BindView(R.id.iv_teacher_musicinstruments)
    public ImageView iv_teacher_musicinstruments;
    /**
     * Spacer shown only in mode 0, and re-added between the first two views of the teacher row
     * when views leave the accompaniment row.
     */
    @BindView(R.id.live_margin_view)
    public View live_margin_view;
    /**
     * The five tile containers; their LinearLayout params are resized by every mode, so their
     * parents must stay LinearLayouts or the casts in applyLayoutMode fail.
     */
    @BindView(R.id.ll_student1)
    public CornersRelativeLayout ll_student1;
    @BindView(R.id.ll_student2)
    public CornersRelativeLayout ll_student2;
    @BindView(R.id.ll_student3)
    public CornersRelativeLayout ll_student3;
    @BindView(R.id.ll_student4)
    public CornersRelativeLayout ll_student4;
    /**
     * When it holds exactly five children, applyLayoutMode treats them as the live views to hand
     * back to the teacher and student rows on any mode other than 6.
     */
    @BindView(R.id.ll_student_accompanimentview)
    public LinearLayout ll_student_accompanimentview;
    /**
     * Row for three of the student tiles, laid out horizontally in modes 0 and 3 and vertically in
     * modes 1, 2 and 5.
     */
    @BindView(R.id.ll_student_liveview)
    public LinearLayout ll_student_liveview;
    @BindView(R.id.ll_teacher)
    public CornersRelativeLayout ll_teacher;
    /**
     * Row for the teacher and first student tiles, horizontal only in mode 0 and vertical in modes
     * 1, 2, 3 and 5.
     */
    @BindView(R.id.ll_teacher_liveview)
    public LinearLayout ll_teacher_liveview;
    @BindView(R.id.rl_accompanimentview)
    public CornersRelativeLayout rl_accompanimentview;
    /**
     * Not annotated with BindView, so ButterKnife leaves it null.
     */
    public ImageView imageView;
    /**
     * Only tv_teacher's and this label's LayoutParams are resized per mode; tv_sdname2 to
     * tv_sdname4 get new text sizes only.
     */
    @BindView(R.id.tv_sdname1)
    public TextView tv_sdname1;
    @BindView(R.id.tv_sdname2)
    public TextView tv_sdname2;
    @BindView(R.id.tv_sdname3)
    public TextView tv_sdname3;
    @BindView(R.id.tv_sdname4)
    public TextView tv_sdname4;
    @BindView(R.id.tv_teacher)
    public TextView tv_teacher;

    /**
     * Starts empty and maps a String key to a DrawPenView, separate from the bound
     * dp_accompanimentview.
     */
    public Map<String, DrawPenView> boardsByUser = new HashMap<>();
    /**
     * Last mode applied. It starts at 0, so a first call with position 0 takes the early-return
     * path and applies none of the mode 0 sizes.
     */
    public int currentPosition = 0;
    public List<UserItem> userItems = new ArrayList<>();

    /**
     * Applies layout mode position. It first returns live views from the accompaniment row to the
     * live rows when leaving mode 6. It then either re-resets mode 2 or returns on a repeated
     * mode. Otherwise it records the new mode and rewrites sizes, margins, orientation, gravity,
     * label sizes and overlay visibility for that mode.
     */
    public void applyLayoutMode(int position) {
        // Leaving mode 6: move the five live views out of the accompaniment row back into the live rows
        if (position != 6) {
            // Only the exact count of five triggers the move; with any other count the views stay
            // where they are. This step runs before the same-mode check, so it happens even when
            // position equals currentPosition.
            if (ll_student_accompanimentview.getChildCount() == 5) {
                View liveview1 = ll_student_accompanimentview.getChildAt(0);
                View liveview2 = ll_student_accompanimentview.getChildAt(1);
                View liveview3 = ll_student_accompanimentview.getChildAt(2);
                View liveview4 = ll_student_accompanimentview.getChildAt(3);
                View liveview5 = ll_student_accompanimentview.getChildAt(4);

                if (liveview1 != null) {
                    // Each view is detached first because a ViewGroup refuses to add a child that
                    // still has a parent.
                    AudioUtils.removeFromParent(liveview1);
                    ll_teacher_liveview.addView(liveview1);
                }

                if (liveview2 != null) {
                    AudioUtils.removeFromParent(liveview2);
                    // The spacer goes in before the second view, giving the order first view,
                    // spacer, second view in the teacher row.
                    ll_teacher_liveview.addView(live_margin_view);
                    ll_teacher_liveview.addView(liveview2);
                }

                if (liveview3 != null) {
                    AudioUtils.removeFromParent(liveview3);
                    // The last three views are appended to the student row in their
                    // accompaniment-row order, after any children it still holds.
                    ll_student_liveview.addView(liveview3);
                }

                if (liveview4 != null) {
                    AudioUtils.removeFromParent(liveview4);
                    ll_student_liveview.addView(liveview4);
                }

                if (liveview5 != null) {
                    AudioUtils.removeFromParent(liveview5);
                    ll_student_liveview.addView(liveview5);
                }
            }
        }

        // A repeated mode skips every size and margin change below. Only the overlay reset for
        // mode 2 and the move back from the accompaniment row still take effect.
        if (currentPosition == position) {
            // Same mode again: only mode 2 resets its instrument hints
            if (currentPosition == 2) {
                iv_musiclive_knock_center.setVisibility(View.GONE);
                iv_musiclive_knock_left.setVisibility(View.GONE);
                iv_musiclive_knock_right.setVisibility(View.GONE);
                iv_musiclive_knock_several_low.setVisibility(View.GONE);
                iv_musiclive_knock_several_high.setVisibility(View.GONE);
                // The eight numbered knock hints use INVISIBLE, which keeps their layout space,
                // while the other hints use GONE, which removes it.
                iv_musiclive_knock_several1.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several2.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several3.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several4.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several5.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several6.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several7.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several8.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several_left.setVisibility(View.GONE);
                iv_musiclive_knock_several_right.setVisibility(View.GONE);
                iv_musiclive_several_knock_center.setVisibility(View.GONE);
                iv_musiclive_several_center.setVisibility(View.GONE);
                iv_musiclive_several_left.setVisibility(View.GONE);
                iv_musiclive_several_right.setVisibility(View.GONE);
                iv_musiclive_mark.setVisibility(View.VISIBLE);
                iv_musiclive_several_mark.setVisibility(View.VISIBLE);
                iv_musiclive_mark1.setVisibility(View.VISIBLE);
                iv_musiclive_mark2.setVisibility(View.VISIBLE);
                iv_musiclive_mark3.setVisibility(View.VISIBLE);
                iv_musiclive_mark4.setVisibility(View.VISIBLE);

                // A resource id of 0 leaves these ImageViews with no drawable, clearing any
                // instrument image set earlier.
                iv_music_student1.setImageResource(0);
                iv_music_student2.setImageResource(0);
                iv_music_student3.setImageResource(0);
                iv_music_student4.setImageResource(0);
                iv_musiclive_click.setImageResource(0);
                iv_teacher_musicinstruments.setImageResource(0);
            }
            return;
        }
        // Recorded before the switch, so a position with no case, such as 4, becomes
        // currentPosition with no layout change. A later call with that same value then returns
        // early.
        currentPosition = position;

        // These are the views' own params objects, edited in place. Each cast assumes the view's
        // current parent type: LinearLayout for the tiles, ConstraintLayout for the two rows and
        // RelativeLayout for the two labels.
        LinearLayout.LayoutParams paramsLayout = (LinearLayout.LayoutParams) ll_teacher.getLayoutParams();
        LinearLayout.LayoutParams student1paramsLayout = (LinearLayout.LayoutParams) ll_student1.getLayoutParams();
        // The variable names are shifted against the views: student2paramsLayout belongs to
        // ll_student3, student3paramsLayout to ll_student4 and student4paramsLayout to
        // ll_student2.
        LinearLayout.LayoutParams student2paramsLayout = (LinearLayout.LayoutParams) ll_student3.getLayoutParams();
        LinearLayout.LayoutParams student3paramsLayout = (LinearLayout.LayoutParams) ll_student4.getLayoutParams();
        LinearLayout.LayoutParams student4paramsLayout = (LinearLayout.LayoutParams) ll_student2.getLayoutParams();

        ConstraintLayout.LayoutParams liveTeacherParmas = (ConstraintLayout.LayoutParams) ll_teacher_liveview.getLayoutParams();
        ConstraintLayout.LayoutParams liveStudentParmas = (ConstraintLayout.LayoutParams) ll_student_liveview.getLayoutParams();

        // Only the teacher label and the first student label have their boxes resized; both always
        // receive the same width and height.
        RelativeLayout.LayoutParams liveLivemicParams = (RelativeLayout.LayoutParams) tv_teacher.getLayoutParams();
        RelativeLayout.LayoutParams liveStudentMicParams = (RelativeLayout.LayoutParams) tv_sdname1.getLayoutParams();

        // Handles positions 0, 1, 2, 3, 5 and 6; any other value leaves every view as it was.
        switch (position) {
            case 0:
                // Despite its name, this is the screen height minus dimen_48dp, as a float; e.g. a
                // 1000 px screen and a 96 px dimen give 904.
                float dimen_48dp = AudioUtils.getScreenHeight(this) - getDimen(R.dimen.dimen_48dp);
                // Teacher and first student split the screen width minus dimen_14dp equally; e.g.
                // (2000 - 28) / 2 = 986 px each.
                paramsLayout.width = student1paramsLayout.width = (AudioUtils.getScreenWidth(this) - getDimen(R.dimen.dimen_14dp)) / 2;
                // Both big tiles are 76% of the remaining height, truncated; e.g. 904 * 0.76 =
                // 687.04, giving 687 px.
                paramsLayout.height = student1paramsLayout.height = (int) (dimen_48dp * 0.76);

                // The other three tiles are each 20% of the screen width; e.g. 2000 * 0.20 gives
                // 400 px.
                int width = (int) (AudioUtils.getScreenWidth(this) * 0.20);
                student3paramsLayout.width = student2paramsLayout.width = student4paramsLayout.width = width;
                // -1 is MATCH_PARENT, so these tiles take the student row's full height.
                student3paramsLayout.height = student2paramsLayout.height = student4paramsLayout.height = -1;

                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                // Both rows become horizontal and centred, each 9dp below its constraint anchor.
                ll_teacher_liveview.setOrientation(LinearLayout.HORIZONTAL);
                ll_student_liveview.setOrientation(LinearLayout.HORIZONTAL);
                liveTeacherParmas.setMargins(0, getDimen(R.dimen.dimen_9dp), 0, 0);
                ll_teacher_liveview.setGravity(Gravity.CENTER);
                liveStudentParmas.setMargins(0, getDimen(R.dimen.dimen_9dp), 0, 0);
                ll_student_liveview.setGravity(Gravity.CENTER);

                // Mode 0 is the only mode that shows the spacer between the teacher tile and the
                // first student tile.
                live_margin_view.setVisibility(View.VISIBLE);

                // Only ll_student2 gets 2dp on both sides; ll_student3 gets 2dp on its right and
                // ll_student4 2dp on its left.
                student4paramsLayout.setMargins(getDimen(R.dimen.dimen_2dp), 0, getDimen(R.dimen.dimen_2dp), 0);
                student2paramsLayout.setMargins(0, 0, getDimen(R.dimen.dimen_2dp), 0);
                student3paramsLayout.setMargins(getDimen(R.dimen.dimen_2dp), 0, 0, 0);
                student1paramsLayout.setMargins(0, 0, 0, 0);

                // No instrument overlays in this mode.
                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                // The labels get their largest boxes here, 58dp by 15dp, inset 5dp from the
                // top-left.
                liveLivemicParams.width = liveStudentMicParams.width = getDimen(R.dimen.dimen_58dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimen(R.dimen.dimen_15dp);
                liveLivemicParams.setMargins(getDimen(R.dimen.dimen_5dp), getDimen(R.dimen.dimen_5dp), 0, 0);
                // COMPLEX_UNIT_PX makes the text size the raw number returned by getDimen, with no
                // further sp scaling.
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_7sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_7sp));
                // Students two to four get smaller name text than the teacher and the first
                // student.
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_5sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_5sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_5sp));
                liveStudentMicParams.setMargins(getDimen(R.dimen.dimen_5dp), getDimen(R.dimen.dimen_5dp), 0, 0);
                // Both sides of the mute icon get the same value, keeping it square at its mode 0
                // size.
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimen(R.dimen.dimen_22dp);
                break;
            // Mode 1 puts all five tiles in narrow vertical columns of equal size, with no
            // overlays.
            case 1:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);

                // Every tile gets the same fixed width of dimen_100dp.
                paramsLayout.width = student4paramsLayout.width = student2paramsLayout.width = student3paramsLayout.width = student1paramsLayout.width = getDimen(R.dimen.dimen_100dp);
                // Height is one fifth of the screen height minus dimen_48dp, using integer
                // division; e.g. (1000 - 96) / 5 = 180 px, and the remainder of 4 is dropped.
                int itemHeight = ((AudioUtils.getScreenHeight(this) - getDimen(R.dimen.dimen_48dp)) /5);
                paramsLayout.height = student4paramsLayout.height = student2paramsLayout.height = student3paramsLayout.height = student1paramsLayout.height = itemHeight;

                // Each student tile sits 2dp below its neighbour, and the teacher row is 2dp below
                // its anchor.
                student2paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student3paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student4paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student1paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                liveTeacherParmas.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                // The student row's margins go back to zero after modes 0 and 3 set them.
                liveStudentParmas.setMargins(0, 0, 0, 0);
                ll_student_liveview.setGravity(Gravity.LEFT);

                // Labels shrink to 31dp by 10dp with a 1dp inset.
                liveLivemicParams.width = liveStudentMicParams.width = getDimen(R.dimen.dimen_31dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimen(R.dimen.dimen_10dp);
                liveLivemicParams.setMargins(getDimen(R.dimen.dimen_1dp), getDimen(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                liveStudentMicParams.setMargins(getDimen(R.dimen.dimen_1dp), getDimen(R.dimen.dimen_1dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimen(R.dimen.dimen_17dp);
                break;
            // Mode 2 uses the mode 1 column geometry and adds the instrument overlays with empty
            // images, hidden knock hints and visible marks.
            case 2:
                // Images from an earlier session of this mode are cleared before the overlays are
                // shown again.
                iv_music_student1.setImageResource(0);
                iv_music_student2.setImageResource(0);
                iv_music_student3.setImageResource(0);
                iv_music_student4.setImageResource(0);
                iv_musiclive_click.setImageResource(0);
                iv_teacher_musicinstruments.setImageResource(0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musiclive_knock_center.setVisibility(View.GONE);
                iv_musiclive_knock_left.setVisibility(View.GONE);
                iv_musiclive_knock_right.setVisibility(View.GONE);
                iv_musiclive_knock_several_low.setVisibility(View.GONE);
                iv_musiclive_knock_several_high.setVisibility(View.GONE);
                // INVISIBLE keeps the eight numbered hint slots in the layout while hiding them.
                iv_musiclive_knock_several1.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several2.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several3.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several4.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several5.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several6.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several7.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several8.setVisibility(View.INVISIBLE);
                iv_musiclive_knock_several_left.setVisibility(View.GONE);
                iv_musiclive_knock_several_right.setVisibility(View.GONE);
                iv_musiclive_several_knock_center.setVisibility(View.GONE);
                iv_musiclive_several_center.setVisibility(View.GONE);
                iv_musiclive_several_left.setVisibility(View.GONE);
                iv_musiclive_several_right.setVisibility(View.GONE);
                // The mark images are visible only in this mode.
                iv_musiclive_mark.setVisibility(View.VISIBLE);
                iv_musiclive_several_mark.setVisibility(View.VISIBLE);
                iv_musiclive_mark1.setVisibility(View.VISIBLE);
                iv_musiclive_mark2.setVisibility(View.VISIBLE);
                iv_musiclive_mark3.setVisibility(View.VISIBLE);
                iv_musiclive_mark4.setVisibility(View.VISIBLE);

                live_margin_view.setVisibility(View.GONE);
                paramsLayout.width = student4paramsLayout.width = student2paramsLayout.width = student3paramsLayout.width = student1paramsLayout.width = getDimen(R.dimen.dimen_100dp);
                // Same height formula as mode 1; e.g. 904 / 5 = 180 px.
                int height = ((AudioUtils.getScreenHeight(this) - getDimen(R.dimen.dimen_48dp)) /5);
                paramsLayout.height = student4paramsLayout.height = student2paramsLayout.height = student3paramsLayout.height = student1paramsLayout.height = height;

                student2paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student3paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student4paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student1paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                liveTeacherParmas.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);

                // The per-student instrument background and image become visible only in mode 2.
                iv_musicbg_student1.setVisibility(View.VISIBLE);
                iv_music_student1.setVisibility(View.VISIBLE);
                iv_musicbg_student2.setVisibility(View.VISIBLE);
                iv_music_student2.setVisibility(View.VISIBLE);
                iv_musicbg_student3.setVisibility(View.VISIBLE);
                iv_music_student3.setVisibility(View.VISIBLE);
                iv_musicbg_student4.setVisibility(View.VISIBLE);
                iv_music_student4.setVisibility(View.VISIBLE);

                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                liveStudentParmas.setMargins(0, 0, 0, 0);
                ll_student_liveview.setGravity(Gravity.LEFT);
                // Labels are smallest here, at 26dp by 7dp, the only difference in label size from
                // mode 1.
                liveLivemicParams.width = liveStudentMicParams.width = getDimen(R.dimen.dimen_26dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimen(R.dimen.dimen_7dp);
                liveLivemicParams.setMargins(getDimen(R.dimen.dimen_1dp), getDimen(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                liveStudentMicParams.setMargins(getDimen(R.dimen.dimen_1dp), getDimen(R.dimen.dimen_1dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimen(R.dimen.dimen_17dp);
                break;
            // Mode 3 stacks the teacher and first student tiles in a vertical teacher row, with
            // the other three students side by side in a horizontal row.
            case 3:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);

                // Gives the first student tile a 4dp gap under the teacher tile in the vertical
                // teacher row.
                student1paramsLayout.setMargins(0, getDimen(R.dimen.dimen_4dp), 0, 0);

                // Despite its name, this is 76% of the screen height minus dimen_48dp; e.g.
                // (int)(904 * 0.76) = 687 px, the same value mode 0 uses for its large tiles.
                int dimen_56dp = (int)((AudioUtils.getScreenHeight(this) - getDimen(R.dimen.dimen_48dp)) * 0.76);
                int live_width = (int)(AudioUtils.getScreenWidth(this) * 0.2);
                // The three side tiles take 20% of the screen width each and the full row height,
                // as in mode 0.
                student4paramsLayout.width = student3paramsLayout.width = student2paramsLayout.width = live_width;
                student4paramsLayout.height = student3paramsLayout.height = student2paramsLayout.height = -1;

                // Same 2dp side spacing as mode 0.
                student4paramsLayout.setMargins(getDimen(R.dimen.dimen_2dp), 0, getDimen(R.dimen.dimen_2dp), 0 );
                student2paramsLayout.setMargins(0, 0, getDimen(R.dimen.dimen_2dp), 0 );
                student3paramsLayout.setMargins(getDimen(R.dimen.dimen_2dp), 0, 0, 0 );

                // The cast truncates before the integer halving; e.g. (int)(687 * 1.29) = 886,
                // then 886 / 2 = 443 px.
                paramsLayout.width = student1paramsLayout.width = (int)(dimen_56dp * 1.29) / 2;
                // Height is half of the value after removing dimen_2dp; e.g. (687 - 4) / 2 = 341
                // px.
                paramsLayout.height = student1paramsLayout.height = (dimen_56dp - getDimen(R.dimen.dimen_2dp)) / 2;

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.HORIZONTAL);
                // The teacher row keeps a right margin of one tenth of the screen width, e.g. 200
                // px on a 2000 px screen.
                liveTeacherParmas.setMargins(0, getDimen(R.dimen.dimen_4dp), AudioUtils.getScreenWidth(this) / 10, 0);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                // The student row gets 4dp above and below it and stays centred horizontally.
                liveStudentParmas.setMargins(0, getDimen(R.dimen.dimen_4dp), 0, getDimen(R.dimen.dimen_4dp));
                ll_student_liveview.setGravity(Gravity.CENTER);

                // Labels are 36dp by 12dp with a 3dp inset; the students' names are smaller than
                // the teacher's.
                liveLivemicParams.width = liveStudentMicParams.width = getDimen(R.dimen.dimen_36dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimen(R.dimen.dimen_12dp);
                liveLivemicParams.setMargins(getDimen(R.dimen.dimen_3dp), getDimen(R.dimen.dimen_3dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_6sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_6sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_5sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_5sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_5sp));
                liveStudentMicParams.setMargins(getDimen(R.dimen.dimen_3dp), getDimen(R.dimen.dimen_3dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimen(R.dimen.dimen_17dp);
                break;
            // Mode 5 applies the same tile sizes, margins, orientations and label sizes as mode 1,
            // with all overlays hidden.
            case 5:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);
                paramsLayout.width = student4paramsLayout.width = student2paramsLayout.width = student3paramsLayout.width = student1paramsLayout.width = getDimen(R.dimen.dimen_100dp);
                // Same formula as mode 1; e.g. (1000 - 96) / 5 = 180 px.
                int h = ((AudioUtils.getScreenHeight(this) - getDimen(R.dimen.dimen_48dp)) /5);
                paramsLayout.height = student4paramsLayout.height = student2paramsLayout.height = student3paramsLayout.height = student1paramsLayout.height = h;

                student2paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student3paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student4paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                student1paramsLayout.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);
                liveTeacherParmas.setMargins(0, getDimen(R.dimen.dimen_2dp), 0, 0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);

                ll_teacher_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_student_liveview.setOrientation(LinearLayout.VERTICAL);
                ll_teacher_liveview.setGravity(Gravity.LEFT);
                liveStudentParmas.setMargins(0, 0, 0, 0);
                ll_student_liveview.setGravity(Gravity.LEFT);

                liveLivemicParams.width = liveStudentMicParams.width = getDimen(R.dimen.dimen_31dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimen(R.dimen.dimen_10dp);
                liveLivemicParams.setMargins(getDimen(R.dimen.dimen_1dp), getDimen(R.dimen.dimen_1dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                liveStudentMicParams.setMargins(getDimen(R.dimen.dimen_1dp), getDimen(R.dimen.dimen_1dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimen(R.dimen.dimen_17dp);
                break;
            // Mode 6 shows the accompaniment area and sizes five equal tiles across the parent
            // width. It does not change row orientation or gravity, so the rows keep those
            // settings from the previous mode.
            case 6:
                iv_musiclive_mark.setVisibility(View.GONE);
                iv_musiclive_mark1.setVisibility(View.GONE);
                iv_musiclive_mark2.setVisibility(View.GONE);
                iv_musiclive_mark3.setVisibility(View.GONE);
                iv_musiclive_mark4.setVisibility(View.GONE);

                live_margin_view.setVisibility(View.GONE);
                // The accompaniment containers become visible here.
                ll_student_accompanimentview.setVisibility(View.VISIBLE);
                fl_media_accompanimentview.setVisibility(View.VISIBLE);
                rl_accompanimentview.setVisibility(View.VISIBLE);
                acc_bg_stage.setVisibility(View.VISIBLE);
                // Width is the parent's width, as AudioUtils.getViewWidth reports it, minus
                // dimen_36dp, split into five; e.g. (2000 - 72) / 5 = 385 px.
                paramsLayout.width = student4paramsLayout.width = student2paramsLayout.width = student3paramsLayout.width = student1paramsLayout.width = ( AudioUtils.getViewWidth(cl_parent) - getDimen(R.dimen.dimen_36dp)) / 5;
                // Evaluated left to right in integers: divide by 5, multiply by 20, then divide by
                // 27; e.g. 385 * 20 = 7700, and 7700 / 27 = 285 px.
                paramsLayout.height = student4paramsLayout.height = student2paramsLayout.height = student3paramsLayout.height = student1paramsLayout.height = ( AudioUtils.getViewWidth(cl_parent) - getDimen(R.dimen.dimen_36dp)) / 5 * 20 / 27;

                // Every tile and the teacher row get a 6dp left gap and no vertical margin.
                student2paramsLayout.setMargins(getDimen(R.dimen.dimen_6dp), 0, 0, 0);
                student3paramsLayout.setMargins(getDimen(R.dimen.dimen_6dp), 0, 0, 0);
                student4paramsLayout.setMargins(getDimen(R.dimen.dimen_6dp), 0, 0, 0);
                student1paramsLayout.setMargins(getDimen(R.dimen.dimen_6dp), 0, 0, 0);
                liveTeacherParmas.setMargins(getDimen(R.dimen.dimen_6dp), 0, 0, 0);

                iv_teacher_musicinstruments.setVisibility(View.GONE);
                iv_musicbg_student1.setVisibility(View.GONE);
                iv_music_student1.setVisibility(View.GONE);
                iv_musicbg_student2.setVisibility(View.GONE);
                iv_music_student2.setVisibility(View.GONE);
                iv_musicbg_student3.setVisibility(View.GONE);
                iv_music_student3.setVisibility(View.GONE);
                iv_musicbg_student4.setVisibility(View.GONE);
                iv_music_student4.setVisibility(View.GONE);
                // Labels use the mode 3 box of 36dp by 12dp with a 3dp inset, but all five use the
                // same small text size.
                liveLivemicParams.width = liveStudentMicParams.width = getDimen(R.dimen.dimen_36dp);
                liveLivemicParams.height = liveStudentMicParams.height = getDimen(R.dimen.dimen_12dp);
                liveLivemicParams.setMargins(getDimen(R.dimen.dimen_3dp), getDimen(R.dimen.dimen_3dp), 0, 0);
                tv_teacher.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                tv_sdname4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dimen_4sp));
                liveStudentMicParams.setMargins(getDimen(R.dimen.dimen_3dp), getDimen(R.dimen.dimen_3dp), 0, 0);
                iv_live_mute1.getLayoutParams().width = iv_live_mute1.getLayoutParams().height = getDimen(R.dimen.dimen_17dp);
                Rect rect = new Rect();
                ViewGroup viewParent = cl_parent;
                // Fills rect with the part of the window that is currently visible, so the height
                // below reflects that area rather than the full screen.
                viewParent.getWindowVisibleDisplayFrame(rect);
                // Accompaniment area takes the visible height left under the live row
                int rootViewHeight = (rect.height() - getDimen(R.dimen.dimen_60dp)) - paramsLayout.height;
                // Worked example: a 1000 px visible frame, a 120 px dimen_60dp and 285 px tiles
                // give 1000 - 120 - 285 = 595 px for both accompaniment frames.
                fl_media_accompanimentview.getLayoutParams().height = rootViewHeight;
                fl_media_accompanimentview.getLayoutParams().width = AudioUtils.getViewWidth(cl_parent);
                cfl_accompanimentview.getLayoutParams().height = rootViewHeight;
                // Width follows the height by the factor 1.171, truncated; e.g. 595 * 1.171 =
                // 696.745, giving 696 px.
                int   accompanimentwidth = (int)(rootViewHeight * 1.171);
                cfl_accompanimentview.getLayoutParams().width = accompanimentwidth;
                // The side panel takes the parent width left after the board and dimen_28dp; e.g.
                // 2000 - 696 - 56 = 1248 px.
                rl_accompanimentview.getLayoutParams().width = AudioUtils.getViewWidth(cl_parent) - accompanimentwidth - getDimen(R.dimen.dimen_28dp);
                rl_accompanimentview.getLayoutParams().height = rootViewHeight;
                // The stage background is dimen_8dp narrower than the side panel and dimen_5dp
                // shorter; e.g. 1232 by 585 px.
                acc_bg_stage.getLayoutParams().width = AudioUtils.getViewWidth(cl_parent) - accompanimentwidth - getDimen(R.dimen.dimen_36dp);
                acc_bg_stage.getLayoutParams().height = rootViewHeight - getDimen(R.dimen.dimen_5dp);
                // The board size is kept in fields, so other code can read the last size that mode
                // 6 computed.
                accompanimentWidth = accompanimentwidth;
                accompanimentHeight = rootViewHeight;
                // The drawing board gets the same pixel size as its frame cfl_accompanimentview.
                dp_accompanimentview.setBoardSize(accompanimentwidth, rootViewHeight);
                break;
        }
    }
}
