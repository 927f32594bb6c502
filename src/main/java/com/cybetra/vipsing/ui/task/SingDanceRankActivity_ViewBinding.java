/*
 * Connects a SingDanceRankActivity to the views of its inflated layout: the constructor looks up
 * each view by resource id, casts it to the type of the matching activity field and stores it
 * there, then hooks four of those views to the activity's onClickListen. It keeps the four
 * click-wired views in its own fields so that unbind can detach their listeners after clearing the
 * activity's fields. The constructor must run before the activity touches any bound field, and
 * unbind may run only once per instance.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements butterknife's Unbinder, so the owner keeps this object and calls unbind to drop every
 * view reference taken in the constructor.
 */
public class SingDanceRankActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null here marks a binding that
   * has already been cleared.
   */
  public SingDanceRankActivity target;

  /**
   * Kept apart from target.iv_goback because unbind nulls that activity field before it detaches
   * listeners, and it still needs the view at that point.
   */
  public View gobackView;

  public View nextView;

  public View audioPlayView;

  public View goView;

  /**
   * Every lookup searches source rather than the activity, so source must be the root that
   * contains all these ids. Each string literal names the field, and where relevant the click
   * method, that the lookup serves.
   */
  @UiThread
  public SingDanceRankActivity_ViewBinding(final SingDanceRankActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, because each one needs the looked-up view both
    // for the field cast and for setOnClickListener.
    View view;
    // The class argument must match the field's declared type in the activity, so changing a
    // field's type there means changing this argument too.
    target.iv_singdance_challengesuccess = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_singdance_challengesuccess, "field 'iv_singdance_challengesuccess'"), R.id.iv_singdance_challengesuccess, "field 'iv_singdance_challengesuccess'", ImageView.class);
    target.iv_challenge_result = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_challenge_result, "field 'iv_challenge_result'"), R.id.iv_challenge_result, "field 'iv_challenge_result'", ImageView.class);
    // The description names both the field and onClickListen because this one view serves as a
    // bound field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_goback, "field 'iv_goback' and method 'onClickListen'");
    target.iv_goback = Utils.castView(view, R.id.iv_goback, "field 'iv_goback'", ImageView.class);
    gobackView = view;
    // The callback captures the final constructor parameter, not this.target, so clearing the
    // field in unbind does not silence it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views route into this same method, so onClickListen has to tell them
        // apart from the view it receives.
        target.onClickListen(v);
      }
    });
    target.iv_music_scorerank_trophy = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorerank_trophy, "field 'iv_music_scorerank_trophy'"), R.id.iv_music_scorerank_trophy, "field 'iv_music_scorerank_trophy'", ImageView.class);
    target.iv_music_challengebg_result = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_challengebg_result, "field 'iv_music_challengebg_result'"), R.id.iv_music_challengebg_result, "field 'iv_music_challengebg_result'", ImageView.class);
    target.iv_music_scorestart_intonation1 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation1, "field 'iv_music_scorestart_intonation1'"), R.id.iv_music_scorestart_intonation1, "field 'iv_music_scorestart_intonation1'", ImageView.class);
    target.iv_music_scorestart_intonation2 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation2, "field 'iv_music_scorestart_intonation2'"), R.id.iv_music_scorestart_intonation2, "field 'iv_music_scorestart_intonation2'", ImageView.class);
    target.iv_music_scorestart_intonation3 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation3, "field 'iv_music_scorestart_intonation3'"), R.id.iv_music_scorestart_intonation3, "field 'iv_music_scorestart_intonation3'", ImageView.class);
    target.iv_music_scorestart_intonation4 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation4, "field 'iv_music_scorestart_intonation4'"), R.id.iv_music_scorestart_intonation4, "field 'iv_music_scorestart_intonation4'", ImageView.class);
    target.iv_music_scorestart_intonation5 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation5, "field 'iv_music_scorestart_intonation5'"), R.id.iv_music_scorestart_intonation5, "field 'iv_music_scorestart_intonation5'", ImageView.class);
    target.cl_music_scorerank = Utils.castView(
        Utils.findRequiredView(source, R.id.cl_music_scorerank, "field 'cl_music_scorerank'"), R.id.cl_music_scorerank, "field 'cl_music_scorerank'", ConstraintLayout.class);
    target.iv_music_scorerank_info = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorerank_info, "field 'iv_music_scorerank_info'"), R.id.iv_music_scorerank_info, "field 'iv_music_scorerank_info'", TextView.class);
    target.ll_music_renknum = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_music_renknum, "field 'll_music_renknum'"), R.id.ll_music_renknum, "field 'll_music_renknum'", LinearLayout.class);
    target.iv_music_scoredance_num = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scoredance_num, "field 'iv_music_scoredance_num'"), R.id.iv_music_scoredance_num, "field 'iv_music_scoredance_num'", TextView.class);
    target.ll_music_rankrise = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_music_rankrise, "field 'll_music_rankrise'"), R.id.ll_music_rankrise, "field 'll_music_rankrise'", LinearLayout.class);
    target.iv_music_rank_num = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_rank_num, "field 'iv_music_rank_num'"), R.id.iv_music_rank_num, "field 'iv_music_rank_num'", TextView.class);
    target.iv_music_rankrise_num = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_rankrise_num, "field 'iv_music_rankrise_num'"), R.id.iv_music_rankrise_num, "field 'iv_music_rankrise_num'", TextView.class);
    target.tv_music_scorefraction_integral = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_music_scorefraction_integral, "field 'tv_music_scorefraction_integral'"), R.id.tv_music_scorefraction_integral, "field 'tv_music_scorefraction_integral'", TextView.class);
    target.tv_music_score_combnum = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_music_score_combnum, "field 'tv_music_score_combnum'"), R.id.tv_music_score_combnum, "field 'tv_music_score_combnum'", TextView.class);
    target.iv_music_scorestart_rhythm1 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm1, "field 'iv_music_scorestart_rhythm1'"), R.id.iv_music_scorestart_rhythm1, "field 'iv_music_scorestart_rhythm1'", ImageView.class);
    target.iv_music_scorestart_rhythm2 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm2, "field 'iv_music_scorestart_rhythm2'"), R.id.iv_music_scorestart_rhythm2, "field 'iv_music_scorestart_rhythm2'", ImageView.class);
    target.iv_music_scorestart_rhythm3 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm3, "field 'iv_music_scorestart_rhythm3'"), R.id.iv_music_scorestart_rhythm3, "field 'iv_music_scorestart_rhythm3'", ImageView.class);
    target.iv_music_scorestart_rhythm4 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm4, "field 'iv_music_scorestart_rhythm4'"), R.id.iv_music_scorestart_rhythm4, "field 'iv_music_scorestart_rhythm4'", ImageView.class);
    target.iv_music_scorestart_rhythm5 = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm5, "field 'iv_music_scorestart_rhythm5'"), R.id.iv_music_scorestart_rhythm5, "field 'iv_music_scorestart_rhythm5'", ImageView.class);
    target.iv_finger_motion = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_finger_motion, "field 'iv_finger_motion'"), R.id.iv_finger_motion, "field 'iv_finger_motion'", ImageView.class);
    target.iv_music_carddisc_audioimg = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_music_carddisc_audioimg, "field 'iv_music_carddisc_audioimg'"), R.id.iv_music_carddisc_audioimg, "field 'iv_music_carddisc_audioimg'", ImageView.class);
    // This is the second of the four click sources, bound in the same way as the back view: find
    // once, cast into the field, keep the view, then attach a forwarding callback.
    view = Utils.findRequiredView(source, R.id.iv_music_carddisc_audio_play, "field 'iv_music_carddisc_audio_play' and method 'onClickListen'");
    target.iv_music_carddisc_audio_play = Utils.castView(view, R.id.iv_music_carddisc_audio_play, "field 'iv_music_carddisc_audio_play'", ImageView.class);
    audioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListen(v);
      }
    });
    target.cl_music_carddisc_audio = Utils.castView(
        Utils.findRequiredView(source, R.id.cl_music_carddisc_audio, "field 'cl_music_carddisc_audio'"), R.id.cl_music_carddisc_audio, "field 'cl_music_carddisc_audio'", ConstraintLayout.class);
    // The third click source. Its field is a TextView, not an ImageView, so the cast type differs
    // even though the wiring is the same.
    view = Utils.findRequiredView(source, R.id.tv_sdr_go, "field 'tv_sdr_go' and method 'onClickListen'");
    target.tv_sdr_go = Utils.castView(view, R.id.tv_sdr_go, "field 'tv_sdr_go'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListen(v);
      }
    });
    // The fourth and last click source. Together with the three before it, it makes up exactly the
    // set of listeners that unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_sdr_next, "field 'tv_sdr_next' and method 'onClickListen'");
    target.tv_sdr_next = Utils.castView(view, R.id.tv_sdr_next, "field 'tv_sdr_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListen(v);
      }
    });
    // The seek bar is only bound here. No change listener is attached, so any seek handling has to
    // be set up by the activity itself.
    target.audio_seekbar = Utils.castView(
        Utils.findRequiredView(source, R.id.audio_seekbar, "field 'audio_seekbar'"), R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
    target.tv_music_time = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_music_time, "field 'tv_music_time'"), R.id.tv_music_time, "field 'tv_music_time'", TextView.class);
    target.tv_music_time2 = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_music_time2, "field 'tv_music_time2'"), R.id.tv_music_time2, "field 'tv_music_time2'", TextView.class);
    target.tv_sing_title = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_sing_title, "field 'tv_sing_title'"), R.id.tv_sing_title, "field 'tv_sing_title'", TextView.class);
    // This is the last of the 35 fields bound here. Any field added to or removed from this list
    // must also be added to or removed from the matching list in unbind.
    target.ll_music_rankrise_num = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_music_rankrise_num, "field 'll_music_rankrise_num'"), R.id.ll_music_rankrise_num, "field 'll_music_rankrise_num'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingDanceRankActivity target = this.target;
    // A second call finds target already null and fails at once, so unbind is single-use per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are nulled, so even a call that stops
    // partway leaves the binding marked as spent.
    this.target = null;

    // Nulls the same 35 fields the constructor set, so the activity no longer holds views from
    // this layout. After this, any activity code that reads them gets null.
    target.iv_singdance_challengesuccess = null;
    target.iv_challenge_result = null;
    target.iv_goback = null;
    target.iv_music_scorerank_trophy = null;
    target.iv_music_challengebg_result = null;
    target.iv_music_scorestart_intonation1 = null;
    target.iv_music_scorestart_intonation2 = null;
    target.iv_music_scorestart_intonation3 = null;
    target.iv_music_scorestart_intonation4 = null;
    target.iv_music_scorestart_intonation5 = null;
    target.cl_music_scorerank = null;
    target.iv_music_scorerank_info = null;
    target.ll_music_renknum = null;
    target.iv_music_scoredance_num = null;
    target.ll_music_rankrise = null;
    target.iv_music_rank_num = null;
    target.iv_music_rankrise_num = null;
    target.tv_music_scorefraction_integral = null;
    target.tv_music_score_combnum = null;
    target.iv_music_scorestart_rhythm1 = null;
    target.iv_music_scorestart_rhythm2 = null;
    target.iv_music_scorestart_rhythm3 = null;
    target.iv_music_scorestart_rhythm4 = null;
    target.iv_music_scorestart_rhythm5 = null;
    target.iv_finger_motion = null;
    target.iv_music_carddisc_audioimg = null;
    target.iv_music_carddisc_audio_play = null;
    target.cl_music_carddisc_audio = null;
    target.tv_sdr_go = null;
    target.tv_sdr_next = null;
    target.audio_seekbar = null;
    target.tv_music_time = null;
    target.tv_music_time2 = null;
    target.tv_sing_title = null;
    target.ll_music_rankrise_num = null;

    // Detaching the listeners is what actually stops clicks from reaching the captured activity.
    // Only after that is each kept view reference dropped, in the same order the views were
    // stored.
    gobackView.setOnClickListener(null);
    gobackView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    goView.setOnClickListener(null);
    goView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
