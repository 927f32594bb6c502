/*
 * Looks up the views of the karaoke result screen under a given root with ButterKnife helpers,
 * casts each one to its widget type and stores it in the matching field of a KaraoKeRankActivity.
 * It also sends clicks on four of those views to the activity's onClickListen. The constructor
 * does all of the binding in the written order, and unbind undoes it: it empties every field the
 * constructor set and removes the four click listeners. Between those two calls the binding holds
 * the activity in target and the four clickable views in its own fields, so unbind is what
 * releases them, and it can run only once.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

/**
 * Implements Unbinder so the owner can hold it through that interface and call unbind when the
 * screen's views go away. A second call throws, because the first call clears target.
 */
public class KaraoKeRankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null at the start of unbind. A null value here is how unbind
   * tells that the bindings were already cleared.
   */
  public KaraoKeRankActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener. The anonymous listener
   * captures the activity, so while it stays attached the view keeps the activity reachable.
   */
  public View viewGoBack;

  /**
   * Same role as viewGoBack, for the audio play button.
   */
  public View viewAudioPlay;

  /**
   * Same role as viewGoBack, for the tv_sdr_go view.
   */
  public View viewSdrGo;

  /**
   * Same role as viewGoBack, for the tv_sdr_next view.
   */
  public View viewSdrNext;

  /**
   * Must run on the main thread, because it reads views and sets listeners on them. Each lookup
   * throws IllegalStateException when the id is missing under source or the view is not of the
   * requested class. Fields are assigned one after another, so a failure leaves the earlier fields
   * set while the constructor never returns, and no binding exists to unbind them.
   */
  @UiThread
  public KaraoKeRankActivity_ViewBinding(final KaraoKeRankActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views. For these, the untyped view goes into a
    // listener field and the cast view goes into the activity field.
    View view;
    // The description string only labels the error message that findRequiredView or castView
    // raises. It names the field, so a missing or mistyped id points at the right declaration.
    target.iv_singdance_challengesuccess = Utils.castView(Utils.findRequiredView(source, R.id.iv_singdance_challengesuccess, "field 'iv_singdance_challengesuccess'"), R.id.iv_singdance_challengesuccess, "field 'iv_singdance_challengesuccess'", ImageView.class);
    target.iv_challenge_result = Utils.castView(Utils.findRequiredView(source, R.id.iv_challenge_result, "field 'iv_challenge_result'"), R.id.iv_challenge_result, "field 'iv_challenge_result'", ImageView.class);
    // The description mentions both the field and onClickListen because this one view serves both.
    // A missing view fails here, before any listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_goback, "field 'iv_goback' and method 'onClickListen'");
    target.iv_goback = Utils.castView(view, R.id.iv_goback, "field 'iv_goback'", ImageView.class);
    viewGoBack = view;
    // DebouncingOnClickListener forwards a click and then ignores clicks on debounced views until
    // a re-enable step it posts has run on the main thread. A quick double tap therefore calls
    // onClickListen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call this same method and pass the clicked view. The view, for
        // example its id, is the only way onClickListen can tell which control fired.
        target.onClickListen(v);
      }
    });
    target.iv_music_scorerank_trophy = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorerank_trophy, "field 'iv_music_scorerank_trophy'"), R.id.iv_music_scorerank_trophy, "field 'iv_music_scorerank_trophy'", ImageView.class);
    target.iv_music_challengebg_result = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_challengebg_result, "field 'iv_music_challengebg_result'"), R.id.iv_music_challengebg_result, "field 'iv_music_challengebg_result'", ImageView.class);
    target.iv_music_scorestart_intonation1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation1, "field 'iv_music_scorestart_intonation1'"), R.id.iv_music_scorestart_intonation1, "field 'iv_music_scorestart_intonation1'", ImageView.class);
    target.iv_music_scorestart_intonation2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation2, "field 'iv_music_scorestart_intonation2'"), R.id.iv_music_scorestart_intonation2, "field 'iv_music_scorestart_intonation2'", ImageView.class);
    target.iv_music_scorestart_intonation3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation3, "field 'iv_music_scorestart_intonation3'"), R.id.iv_music_scorestart_intonation3, "field 'iv_music_scorestart_intonation3'", ImageView.class);
    target.iv_music_scorestart_intonation4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation4, "field 'iv_music_scorestart_intonation4'"), R.id.iv_music_scorestart_intonation4, "field 'iv_music_scorestart_intonation4'", ImageView.class);
    target.iv_music_scorestart_intonation5 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_intonation5, "field 'iv_music_scorestart_intonation5'"), R.id.iv_music_scorestart_intonation5, "field 'iv_music_scorestart_intonation5'", ImageView.class);
    // Cast to ConstraintLayout. The layout must declare that class, or a subclass, at this id, or
    // castView throws.
    target.cl_music_scorerank = Utils.castView(Utils.findRequiredView(source, R.id.cl_music_scorerank, "field 'cl_music_scorerank'"), R.id.cl_music_scorerank, "field 'cl_music_scorerank'", ConstraintLayout.class);
    target.iv_music_scorerank_info = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorerank_info, "field 'iv_music_scorerank_info'"), R.id.iv_music_scorerank_info, "field 'iv_music_scorerank_info'", TextView.class);
    target.ll_music_renknum = Utils.castView(Utils.findRequiredView(source, R.id.ll_music_renknum, "field 'll_music_renknum'"), R.id.ll_music_renknum, "field 'll_music_renknum'", LinearLayout.class);
    target.iv_music_scoredance_num = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scoredance_num, "field 'iv_music_scoredance_num'"), R.id.iv_music_scoredance_num, "field 'iv_music_scoredance_num'", TextView.class);
    target.ll_music_rankrise = Utils.castView(Utils.findRequiredView(source, R.id.ll_music_rankrise, "field 'll_music_rankrise'"), R.id.ll_music_rankrise, "field 'll_music_rankrise'", LinearLayout.class);
    target.iv_music_rank_num = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_rank_num, "field 'iv_music_rank_num'"), R.id.iv_music_rank_num, "field 'iv_music_rank_num'", TextView.class);
    target.iv_music_rankrise_num = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_rankrise_num, "field 'iv_music_rankrise_num'"), R.id.iv_music_rankrise_num, "field 'iv_music_rankrise_num'", TextView.class);
    target.tv_music_scorefraction_integral = Utils.castView(Utils.findRequiredView(source, R.id.tv_music_scorefraction_integral, "field 'tv_music_scorefraction_integral'"), R.id.tv_music_scorefraction_integral, "field 'tv_music_scorefraction_integral'", TextView.class);
    target.tv_music_score_combnum = Utils.castView(Utils.findRequiredView(source, R.id.tv_music_score_combnum, "field 'tv_music_score_combnum'"), R.id.tv_music_score_combnum, "field 'tv_music_score_combnum'", TextView.class);
    target.iv_music_scorestart_rhythm1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm1, "field 'iv_music_scorestart_rhythm1'"), R.id.iv_music_scorestart_rhythm1, "field 'iv_music_scorestart_rhythm1'", ImageView.class);
    target.iv_music_scorestart_rhythm2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm2, "field 'iv_music_scorestart_rhythm2'"), R.id.iv_music_scorestart_rhythm2, "field 'iv_music_scorestart_rhythm2'", ImageView.class);
    target.iv_music_scorestart_rhythm3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm3, "field 'iv_music_scorestart_rhythm3'"), R.id.iv_music_scorestart_rhythm3, "field 'iv_music_scorestart_rhythm3'", ImageView.class);
    target.iv_music_scorestart_rhythm4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm4, "field 'iv_music_scorestart_rhythm4'"), R.id.iv_music_scorestart_rhythm4, "field 'iv_music_scorestart_rhythm4'", ImageView.class);
    target.iv_music_scorestart_rhythm5 = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scorestart_rhythm5, "field 'iv_music_scorestart_rhythm5'"), R.id.iv_music_scorestart_rhythm5, "field 'iv_music_scorestart_rhythm5'", ImageView.class);
    target.iv_finger_motion = Utils.castView(Utils.findRequiredView(source, R.id.iv_finger_motion, "field 'iv_finger_motion'"), R.id.iv_finger_motion, "field 'iv_finger_motion'", ImageView.class);
    target.iv_music_carddisc_audioimg = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_carddisc_audioimg, "field 'iv_music_carddisc_audioimg'"), R.id.iv_music_carddisc_audioimg, "field 'iv_music_carddisc_audioimg'", ImageView.class);
    // Second clickable view, using the back-button pattern: a lookup with a combined description,
    // a cast for the activity field, the raw view kept for unbind, then a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_music_carddisc_audio_play, "field 'iv_music_carddisc_audio_play' and method 'onClickListen'");
    target.iv_music_carddisc_audio_play = Utils.castView(view, R.id.iv_music_carddisc_audio_play, "field 'iv_music_carddisc_audio_play'", ImageView.class);
    viewAudioPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListen(v);
      }
    });
    target.cl_music_carddisc_audio = Utils.castView(Utils.findRequiredView(source, R.id.cl_music_carddisc_audio, "field 'cl_music_carddisc_audio'"), R.id.cl_music_carddisc_audio, "field 'cl_music_carddisc_audio'", ConstraintLayout.class);
    // Third clickable view, same pattern. Its click also goes to onClickListen with this view as
    // the argument.
    view = Utils.findRequiredView(source, R.id.tv_sdr_go, "field 'tv_sdr_go' and method 'onClickListen'");
    target.tv_sdr_go = Utils.castView(view, R.id.tv_sdr_go, "field 'tv_sdr_go'", TextView.class);
    viewSdrGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListen(v);
      }
    });
    // Fourth and last clickable view. After this line all four listener fields that unbind relies
    // on are non-null.
    view = Utils.findRequiredView(source, R.id.tv_sdr_next, "field 'tv_sdr_next' and method 'onClickListen'");
    target.tv_sdr_next = Utils.castView(view, R.id.tv_sdr_next, "field 'tv_sdr_next'", TextView.class);
    viewSdrNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListen(v);
      }
    });
    // The seek bar is only bound here. This class attaches no change listener to it, so any
    // progress handling has to be set up on the field by the activity.
    target.audio_seekbar = Utils.castView(Utils.findRequiredView(source, R.id.audio_seekbar, "field 'audio_seekbar'"), R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
    target.tv_music_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_music_time, "field 'tv_music_time'"), R.id.tv_music_time, "field 'tv_music_time'", TextView.class);
    target.tv_music_time2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_music_time2, "field 'tv_music_time2'"), R.id.tv_music_time2, "field 'tv_music_time2'", TextView.class);
    target.tv_sing_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_sing_title, "field 'tv_sing_title'"), R.id.tv_sing_title, "field 'tv_sing_title'", TextView.class);
    // Last lookup. Reaching the end of the constructor means every required view exists with the
    // expected type.
    target.ll_music_rankrise_num = Utils.castView(Utils.findRequiredView(source, R.id.ll_music_rankrise_num, "field 'll_music_rankrise_num'"), R.id.ll_music_rankrise_num, "field 'll_music_rankrise_num'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the check and the clearing below work on the same
    // value after this.target is nulled.
    KaraoKeRankActivity target = this.target;
    // Guards against a second unbind. Because target is set to null just below, every later call
    // ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views. Activity code that runs
    // after unbind sees null in each of these fields and must not dereference them.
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

    // These four fields are non-null whenever execution gets here. Passing the guard means the
    // constructor finished, and it set all four. Removing the listeners drops the anonymous
    // classes that hold the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewAudioPlay.setOnClickListener(null);
    viewAudioPlay = null;
    viewSdrGo.setOnClickListener(null);
    viewSdrGo = null;
    viewSdrNext.setOnClickListener(null);
    viewSdrNext = null;
  }
}
