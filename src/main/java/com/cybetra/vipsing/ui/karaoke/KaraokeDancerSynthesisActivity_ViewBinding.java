/*
 * Wires the widgets of a karaoke dancer synthesis screen to the activity's fields and click
 * handler, and later tears that wiring down. The constructor looks up each view by id inside the
 * source view, checks its class and stores it on the activity. For ten of the views it also
 * installs a debounced listener that forwards the click to the activity's single onClick method.
 * Those ten clickable views are also kept in this object's own fields so that unbind can remove
 * their listeners. unbind must come after the constructor and may run only once; it clears the
 * activity's fields, the listeners and every reference held here.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import xyz.doikki.videoplayer.player.VideoView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.EnableListenView;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

public class KaraokeDancerSynthesisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null once unbind has run, which is how a
   * second unbind call is detected.
   */
  public KaraokeDancerSynthesisActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; each is set in
   * the constructor and set to null in unbind.
   */
  public View ivVideoBackView;

  public View ivVideoEnlargeView;

  public View ivViewControlView;

  public View ivSynthesisView;

  public View ivSynthesisStartView;

  public View ivSaveView;

  public View ivPublishView;

  public View rbSynthesisOriginalView;

  public View rbSynthesisMyView;

  public View ivTipDismissView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id in source, or a view of the
   * wrong class, throws an exception whose message uses the quoted field description. The activity
   * is then left with only the fields assigned before the failure.
   */
  @UiThread
  public KaraokeDancerSynthesisActivity_ViewBinding(KaraokeDancerSynthesisActivity target,
                                                    View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup serves the activity field, this object's
    // listener-tracking field and setOnClickListener.
    View view;
    // Lookups of this shape only check the class and assign the result; they attach no behaviour.
    target.cl_parent = Utils.castView(Utils.findRequiredView(source, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    target.video_view = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", VideoView.class);
    target.iv_video_pic = Utils.castView(Utils.findRequiredView(source, R.id.iv_video_pic, "field 'iv_video_pic'"), R.id.iv_video_pic, "field 'iv_video_pic'", ImageView.class);
    // The description names both the field and the method, so an error message points at both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.iv_view_control, "field 'iv_view_control' and method 'onClick'");
    target.iv_view_control = Utils.castView(view, R.id.iv_view_control, "field 'iv_view_control'", ImageView.class);
    ivViewControlView = view;
    // The debounced listener passes the clicked view to the activity's one onClick, so all ten
    // click targets reach the same handler with the clicked view as its argument. The anonymous
    // listener also holds the activity, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_start_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_over_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_over_time, "field 'tv_over_time'"), R.id.tv_over_time, "field 'tv_over_time'", TextView.class);
    target.video_seekbar = Utils.castView(Utils.findRequiredView(source, R.id.video_seekbar, "field 'video_seekbar'"), R.id.video_seekbar, "field 'video_seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_video_back, "field 'iv_video_back' and method 'onClick'");
    target.iv_video_back = Utils.castView(view, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
    ivVideoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_enlarge, "field 'iv_video_enlarge' and method 'onClick'");
    target.iv_video_enlarge = Utils.castView(view, R.id.iv_video_enlarge, "field 'iv_video_enlarge'", ImageView.class);
    ivVideoEnlargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_video = Utils.castView(Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video'"), R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.rl_video = Utils.castView(Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video'"), R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'iv_publish' and method 'onClick'");
    // Cast to EnableListenView rather than a platform widget, so the cast fails if the layout puts
    // any other class at this id.
    target.iv_publish = Utils.castView(view, R.id.iv_publish, "field 'iv_publish'", EnableListenView.class);
    ivPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onClick'");
    // Cast to TextView, so the layout must place a TextView (or a subclass) at this id whatever
    // the field is called.
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", TextView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two radio buttons get click listeners rather than checked-change listeners, so onClick
    // runs on every tap, including a tap on a button that is already checked.
    view = Utils.findRequiredView(source, R.id.rb_synthesis_my, "field 'rb_synthesis_my' and method 'onClick'");
    target.rb_synthesis_my = Utils.castView(view, R.id.rb_synthesis_my, "field 'rb_synthesis_my'", RadioButton.class);
    rbSynthesisMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_synthesis_original, "field 'rb_synthesis_original' and method 'onClick'");
    target.rb_synthesis_original = Utils.castView(view, R.id.rb_synthesis_original, "field 'rb_synthesis_original'", RadioButton.class);
    rbSynthesisOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pb_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_synthesis_my = Utils.castView(Utils.findRequiredView(source, R.id.tv_synthesis_my, "field 'tv_synthesis_my'"), R.id.tv_synthesis_my, "field 'tv_synthesis_my'", TextView.class);
    target.tv_synthesis_original = Utils.castView(Utils.findRequiredView(source, R.id.tv_synthesis_original, "field 'tv_synthesis_original'"), R.id.tv_synthesis_original, "field 'tv_synthesis_original'", TextView.class);
    // Typed only as ViewGroup, so any layout container at this id passes the cast.
    target.ll_synthesis_tip = Utils.castView(Utils.findRequiredView(source, R.id.ll_synthesis_tip, "field 'll_synthesis_tip'"), R.id.ll_synthesis_tip, "field 'll_synthesis_tip'", ViewGroup.class);
    target.fl_main_scroll = Utils.castView(Utils.findRequiredView(source, R.id.fl_main_scroll, "field 'fl_main_scroll'"), R.id.fl_main_scroll, "field 'fl_main_scroll'", SrcScrollFrameLayout.class);
    target.lottieAnimationView = Utils.castView(Utils.findRequiredView(source, R.id.lottieAnimationView, "field 'lottieAnimationView'"), R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_synthesis_start, "field 'iv_synthesis_start' and method 'onClick'");
    target.iv_synthesis_start = Utils.castView(view, R.id.iv_synthesis_start, "field 'iv_synthesis_start'", EnableListenView.class);
    ivSynthesisStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No cast here: these two fields receive the bare View, so a view of any class at these ids is
    // accepted.
    target.rb_my_bg = Utils.findRequiredView(source, R.id.rb_my_bg, "field 'rb_my_bg'");
    target.rb_original_bg = Utils.findRequiredView(source, R.id.rb_original_bg, "field 'rb_original_bg'");
    target.rl_synthesis = Utils.castView(Utils.findRequiredView(source, R.id.rl_synthesis, "field 'rl_synthesis'"), R.id.rl_synthesis, "field 'rl_synthesis'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_synthesis, "field 'iv_synthesis' and method 'onClick'");
    target.iv_synthesis = Utils.castView(view, R.id.iv_synthesis, "field 'iv_synthesis'", TextView.class);
    ivSynthesisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_head_my = Utils.castView(Utils.findRequiredView(source, R.id.iv_head_my, "field 'iv_head_my'"), R.id.iv_head_my, "field 'iv_head_my'", ImageView.class);
    target.iv_head_original = Utils.castView(Utils.findRequiredView(source, R.id.iv_head_original, "field 'iv_head_original'"), R.id.iv_head_original, "field 'iv_head_original'", ImageView.class);
    target.tv_progress = Utils.castView(Utils.findRequiredView(source, R.id.tv_progress, "field 'tv_progress'"), R.id.tv_progress, "field 'tv_progress'", TextView.class);
    // This view has no field on the activity; it is looked up only to attach the listener, so its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_tip_dismiss, "method 'onClick'");
    ivTipDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KaraokeDancerSynthesisActivity target = this.target;
    // A second call throws instead of passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so a later call fails the check above even though the remaining
    // steps still work through the local copy.
    this.target = null;

    // After these assignments the activity no longer holds its view tree through these fields, and
    // any later use of them in the activity sees null.
    target.cl_parent = null;
    target.video_view = null;
    target.iv_video_pic = null;
    target.iv_view_control = null;
    target.tv_start_time = null;
    target.tv_over_time = null;
    target.video_seekbar = null;
    target.iv_video_back = null;
    target.iv_video_enlarge = null;
    target.fl_video = null;
    target.rl_video = null;
    target.iv_publish = null;
    target.iv_save = null;
    target.rb_synthesis_my = null;
    target.rb_synthesis_original = null;
    target.pb_progress = null;
    target.tv_synthesis_my = null;
    target.tv_synthesis_original = null;
    target.ll_synthesis_tip = null;
    target.fl_main_scroll = null;
    target.lottieAnimationView = null;
    target.iv_synthesis_start = null;
    target.rb_my_bg = null;
    target.rb_original_bg = null;
    target.rl_synthesis = null;
    target.iv_synthesis = null;
    target.iv_head_my = null;
    target.iv_head_original = null;
    target.tv_progress = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captured
    // the activity; the view itself is then released from this object.
    ivViewControlView.setOnClickListener(null);
    ivViewControlView = null;
    ivVideoBackView.setOnClickListener(null);
    ivVideoBackView = null;
    ivVideoEnlargeView.setOnClickListener(null);
    ivVideoEnlargeView = null;
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    rbSynthesisMyView.setOnClickListener(null);
    rbSynthesisMyView = null;
    rbSynthesisOriginalView.setOnClickListener(null);
    rbSynthesisOriginalView = null;
    ivSynthesisStartView.setOnClickListener(null);
    ivSynthesisStartView = null;
    ivSynthesisView.setOnClickListener(null);
    ivSynthesisView = null;
    // The tip dismiss view is cleared here too, although the activity never had a field for it.
    ivTipDismissView.setOnClickListener(null);
    ivTipDismissView = null;
  }
}
