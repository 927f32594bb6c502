/*
 * Binds the views of SingDanceGradesActivity's layout to the activity's fields and routes taps on
 * five of them to the activity's onClickListen. The constructor takes the activity and its root
 * view. It looks up each id, checks the view's type and assigns it to the activity. For every
 * clickable view it also keeps the view in a field of its own, so that unbind can later detach the
 * listener. unbind must be called at most once. It clears the activity's fields and these
 * listeners, and a second call throws.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

/**
 * Holds the bound activity, plus the clickable views whose listeners must be removed on unbind.
 */
public class SingDanceGradesActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings are already
     * cleared, and unbind checks it to reject a second call.
     */
    public SingDanceGradesActivity target;
    /**
     * These five fields exist only so unbind can reach the views that got listeners. The back
     * button is reachable only through viewGoback, because the activity has no field for it.
     */
    public View viewCarddiscPlay;
    public View viewSdmSee;
    public View viewMysing;
    public View viewGoback;
    public View viewOriginalsing;

    /**
     * Runs every lookup in a fixed order, and the first missing or mistyped view aborts the whole
     * bind with an exception. The activity parameter is final because each anonymous listener
     * captures it.
     */
    @UiThread
    public SingDanceGradesActivity_ViewBinding(final SingDanceGradesActivity singDanceGradesActivity, View view) {
        this.target = singDanceGradesActivity;
        // findRequiredView throws instead of returning null, so a layout without this id fails
        // here at bind time. The description string only feeds that exception's message.
        View seeView = Utils.findRequiredView(view, R.id.iv_sdm_see, "field 'iv_sdm_see' and method 'onClickListen'");
        // castView checks the view against TextView.class and throws, naming the field, if the
        // layout element is some other widget type.
        singDanceGradesActivity.iv_sdm_see = Utils.castView(seeView, R.id.iv_sdm_see, "field 'iv_sdm_see'", TextView.class);
        // Stored before the listener is attached so unbind can later pass null to
        // setOnClickListener on this exact view.
        this.viewSdmSee = seeView;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released, and that state is shared by all such listeners. If two of these views
        // are tapped in quick succession, only the first reaches onClickListen.
        seeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All five clickable views call the same onClickListen, which must tell them apart
                // by view.getId().
                singDanceGradesActivity.onClickListen(view2);
            }
        });
        // The fields from here on that need no listener follow the same find-then-cast pattern,
        // with no view kept for unbind.
        singDanceGradesActivity.pb_load = Utils.castView(Utils.findRequiredView(view, R.id.pb_load, "field 'pb_load'"), R.id.pb_load, "field 'pb_load'", ProgressBar.class);
        singDanceGradesActivity.iv_music_score_notchallenged = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_score_notchallenged, "field 'iv_music_score_notchallenged'"), R.id.iv_music_score_notchallenged, "field 'iv_music_score_notchallenged'", ImageView.class);
        singDanceGradesActivity.iv_music_scoredance_trophy = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoredance_trophy, "field 'iv_music_scoredance_trophy'"), R.id.iv_music_scoredance_trophy, "field 'iv_music_scoredance_trophy'", ImageView.class);
        singDanceGradesActivity.tv_music_scorefraction_integral = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_scorefraction_integral, "field 'tv_music_scorefraction_integral'"), R.id.tv_music_scorefraction_integral, "field 'tv_music_scorefraction_integral'", TextView.class);
        singDanceGradesActivity.tv_music_score_combnum = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_score_combnum, "field 'tv_music_score_combnum'"), R.id.tv_music_score_combnum, "field 'tv_music_score_combnum'", TextView.class);
        // This lookup serves both the tv_mysing field and the click handler, so its description
        // names both for the error message.
        View mysingView = Utils.findRequiredView(view, R.id.tv_mysing, "field 'tv_mysing' and method 'onClickListen'");
        singDanceGradesActivity.tv_mysing = Utils.castView(mysingView, R.id.tv_mysing, "field 'tv_mysing'", TextView.class);
        this.viewMysing = mysingView;
        mysingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                singDanceGradesActivity.onClickListen(view2);
            }
        });
        // Bound as a plain View with no castView check, so any widget type at this id is accepted.
        singDanceGradesActivity.vlin_mysing = Utils.findRequiredView(view, R.id.vlin_mysing, "field 'vlin_mysing'");
        View originalsingView = Utils.findRequiredView(view, R.id.tv_originalsing, "field 'tv_originalsing' and method 'onClickListen'");
        singDanceGradesActivity.tv_originalsing = Utils.castView(originalsingView, R.id.tv_originalsing, "field 'tv_originalsing'", TextView.class);
        this.viewOriginalsing = originalsingView;
        originalsingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                singDanceGradesActivity.onClickListen(view2);
            }
        });
        singDanceGradesActivity.vlin_originalsing = Utils.findRequiredView(view, R.id.vlin_originalsing, "field 'vlin_originalsing'");
        singDanceGradesActivity.iv_music_carddiscimg = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_carddiscimg, "field 'iv_music_carddiscimg'"), R.id.iv_music_carddiscimg, "field 'iv_music_carddiscimg'", ImageView.class);
        // The play control is both a field and a click target, so it gets the same three steps as
        // iv_sdm_see: cast, store for unbind, attach listener.
        View playView = Utils.findRequiredView(view, R.id.iv_music_carddisc_play, "field 'iv_music_carddisc_play' and method 'onClickListen'");
        singDanceGradesActivity.iv_music_carddisc_play = Utils.castView(playView, R.id.iv_music_carddisc_play, "field 'iv_music_carddisc_play'", ImageView.class);
        this.viewCarddiscPlay = playView;
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                singDanceGradesActivity.onClickListen(view2);
            }
        });
        singDanceGradesActivity.tv_music_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_time, "field 'tv_music_time'"), R.id.tv_music_time, "field 'tv_music_time'", TextView.class);
        singDanceGradesActivity.tv_music_time2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_time2, "field 'tv_music_time2'"), R.id.tv_music_time2, "field 'tv_music_time2'", TextView.class);
        singDanceGradesActivity.audio_seekbar = Utils.castView(Utils.findRequiredView(view, R.id.audio_seekbar, "field 'audio_seekbar'"), R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
        singDanceGradesActivity.tv_sing_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_sing_title, "field 'tv_sing_title'"), R.id.tv_sing_title, "field 'tv_sing_title'", TextView.class);
        // Ten separate star images, intonation1 to 5 and rhythm1 to 5. Each must exist in the
        // layout, and a missing one stops the bind at that point.
        singDanceGradesActivity.iv_music_scorestart_intonation1 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation1, "field 'iv_music_scorestart_intonation1'"), R.id.iv_music_scorestart_intonation1, "field 'iv_music_scorestart_intonation1'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_intonation2 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation2, "field 'iv_music_scorestart_intonation2'"), R.id.iv_music_scorestart_intonation2, "field 'iv_music_scorestart_intonation2'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_intonation3 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation3, "field 'iv_music_scorestart_intonation3'"), R.id.iv_music_scorestart_intonation3, "field 'iv_music_scorestart_intonation3'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_intonation4 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation4, "field 'iv_music_scorestart_intonation4'"), R.id.iv_music_scorestart_intonation4, "field 'iv_music_scorestart_intonation4'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_intonation5 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation5, "field 'iv_music_scorestart_intonation5'"), R.id.iv_music_scorestart_intonation5, "field 'iv_music_scorestart_intonation5'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_rhythm1 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm1, "field 'iv_music_scorestart_rhythm1'"), R.id.iv_music_scorestart_rhythm1, "field 'iv_music_scorestart_rhythm1'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_rhythm2 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm2, "field 'iv_music_scorestart_rhythm2'"), R.id.iv_music_scorestart_rhythm2, "field 'iv_music_scorestart_rhythm2'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_rhythm3 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm3, "field 'iv_music_scorestart_rhythm3'"), R.id.iv_music_scorestart_rhythm3, "field 'iv_music_scorestart_rhythm3'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_rhythm4 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm4, "field 'iv_music_scorestart_rhythm4'"), R.id.iv_music_scorestart_rhythm4, "field 'iv_music_scorestart_rhythm4'", ImageView.class);
        singDanceGradesActivity.iv_music_scorestart_rhythm5 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm5, "field 'iv_music_scorestart_rhythm5'"), R.id.iv_music_scorestart_rhythm5, "field 'iv_music_scorestart_rhythm5'", ImageView.class);
        singDanceGradesActivity.iv_finger_motion = Utils.castView(Utils.findRequiredView(view, R.id.iv_finger_motion, "field 'iv_finger_motion'"), R.id.iv_finger_motion, "field 'iv_finger_motion'", ImageView.class);
        singDanceGradesActivity.ll_music_dancenum = Utils.castView(Utils.findRequiredView(view, R.id.ll_music_dancenum, "field 'll_music_dancenum'"), R.id.ll_music_dancenum, "field 'll_music_dancenum'", LinearLayout.class);
        singDanceGradesActivity.iv_music_scoredance_num = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoredance_num, "field 'iv_music_scoredance_num'"), R.id.iv_music_scoredance_num, "field 'iv_music_scoredance_num'", TextView.class);
        singDanceGradesActivity.ll_music_danceRank = Utils.castView(Utils.findRequiredView(view, R.id.ll_music_danceRank, "field 'll_music_danceRank'"), R.id.ll_music_danceRank, "field 'll_music_danceRank'", LinearLayout.class);
        singDanceGradesActivity.iv_music_scoredance_rank = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoredance_rank, "field 'iv_music_scoredance_rank'"), R.id.iv_music_scoredance_rank, "field 'iv_music_scoredance_rank'", TextView.class);
        // Only the method is bound here, so the description mentions no field and nothing is cast.
        // The view is kept solely so unbind can detach its listener.
        View gobackView = Utils.findRequiredView(view, R.id.iv_goback, "method 'onClickListen'");
        this.viewGoback = gobackView;
        gobackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                singDanceGradesActivity.onClickListen(view2);
            }
        });
    }

    /**
     * Clears target first, then every activity field, then each stored view's listener. After this
     * the activity must not touch its bound fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        SingDanceGradesActivity singDanceGradesActivity = this.target;
        if (singDanceGradesActivity == null) {
            // A repeated unbind throws rather than doing nothing, so callers must call it exactly
            // once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later call to unbind hits the check above.
        this.target = null;
        // Nulling the fields drops the activity's references to the view tree. Any code that reads
        // these fields after unbind gets null.
        singDanceGradesActivity.iv_sdm_see = null;
        singDanceGradesActivity.pb_load = null;
        singDanceGradesActivity.iv_music_score_notchallenged = null;
        singDanceGradesActivity.iv_music_scoredance_trophy = null;
        singDanceGradesActivity.tv_music_scorefraction_integral = null;
        singDanceGradesActivity.tv_music_score_combnum = null;
        singDanceGradesActivity.tv_mysing = null;
        singDanceGradesActivity.vlin_mysing = null;
        singDanceGradesActivity.tv_originalsing = null;
        singDanceGradesActivity.vlin_originalsing = null;
        singDanceGradesActivity.iv_music_carddiscimg = null;
        singDanceGradesActivity.iv_music_carddisc_play = null;
        singDanceGradesActivity.tv_music_time = null;
        singDanceGradesActivity.tv_music_time2 = null;
        singDanceGradesActivity.audio_seekbar = null;
        singDanceGradesActivity.tv_sing_title = null;
        singDanceGradesActivity.iv_music_scorestart_intonation1 = null;
        singDanceGradesActivity.iv_music_scorestart_intonation2 = null;
        singDanceGradesActivity.iv_music_scorestart_intonation3 = null;
        singDanceGradesActivity.iv_music_scorestart_intonation4 = null;
        singDanceGradesActivity.iv_music_scorestart_intonation5 = null;
        singDanceGradesActivity.iv_music_scorestart_rhythm1 = null;
        singDanceGradesActivity.iv_music_scorestart_rhythm2 = null;
        singDanceGradesActivity.iv_music_scorestart_rhythm3 = null;
        singDanceGradesActivity.iv_music_scorestart_rhythm4 = null;
        singDanceGradesActivity.iv_music_scorestart_rhythm5 = null;
        singDanceGradesActivity.iv_finger_motion = null;
        singDanceGradesActivity.ll_music_dancenum = null;
        singDanceGradesActivity.iv_music_scoredance_num = null;
        singDanceGradesActivity.ll_music_danceRank = null;
        singDanceGradesActivity.iv_music_scoredance_rank = null;
        // Removing the listeners matters because each one captured the activity. A view that
        // outlives unbind would otherwise keep the activity reachable.
        this.viewSdmSee.setOnClickListener(null);
        this.viewSdmSee = null;
        this.viewMysing.setOnClickListener(null);
        this.viewMysing = null;
        this.viewOriginalsing.setOnClickListener(null);
        this.viewOriginalsing = null;
        this.viewCarddiscPlay.setOnClickListener(null);
        this.viewCarddiscPlay = null;
        this.viewGoback.setOnClickListener(null);
        this.viewGoback = null;
    }
}
