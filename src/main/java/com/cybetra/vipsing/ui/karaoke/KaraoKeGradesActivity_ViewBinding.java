/*
 * Connects a KaraoKeGradesActivity to its inflated layout. The constructor looks up every required
 * view by id, casts it to the declared widget type, stores it in the activity's fields, and
 * attaches debounced click listeners that all forward to the activity's single onClickListen
 * handler. The five clickable views are also kept in this object so that unbind can later detach
 * their listeners. unbind reverses this work in one pass, nulling the activity's view fields and
 * this object's own references, and may run only once per binding. The activity's view fields are
 * usable only between construction and unbind.
 */
package com.cybetra.vipsing.ui.karaoke;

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
 * Holds the bound activity in target; a null target marks a binding that has already been unbound.
 */
public class KaraoKeGradesActivity_ViewBinding implements Unbinder {
    public KaraoKeGradesActivity target;
    /**
     * These clickable views are kept here only so unbind can remove their listeners. The activity
     * has no field for the back button, so viewGoback is the only reference to it.
     */
    public View viewSdmSee;
    public View viewMysing;
    public View viewOriginalsing;
    public View viewCarddiscPlay;
    public View viewGoback;

    /**
     * Runs on the UI thread with the root view that contains the activity's layout. Each
     * findRequiredView throws if the id is absent, and each castView throws if the view is not of
     * the expected class; the quoted description strings only name the field or method in those
     * error messages. A failure part way leaves earlier fields assigned and later ones unset.
     */
    @UiThread
    public KaraoKeGradesActivity_ViewBinding(final KaraoKeGradesActivity karaoKeGradesActivity, View view) {
        // The activity is stored first so unbind can reach it. Apart from the five click views, it
        // is the only reference this object keeps.
        this.target = karaoKeGradesActivity;
        // This view is both a field and a click source, so it is looked up once and reused for the
        // cast, the saved reference and the listener.
        View sdmSee = Utils.findRequiredView(view, R.id.iv_sdm_see, "field 'iv_sdm_see' and method 'onClickListen'");
        karaoKeGradesActivity.iv_sdm_see = Utils.castView(sdmSee, R.id.iv_sdm_see, "field 'iv_sdm_see'", TextView.class);
        this.viewSdmSee = sdmSee;
        // DebouncingOnClickListener ignores clicks that arrive after an accepted click until the
        // main thread runs its next queued task. The flag is shared by every such listener, so a
        // quick double tap on any of these views reaches onClickListen only once.
        sdmSee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five click listeners call the same handler with the clicked view, so the
                // handler must tell them apart by view id.
                karaoKeGradesActivity.onClickListen(v);
            }
        });
        // Plain fields get a single lookup and cast with no listener, so unbind only has to null
        // them.
        karaoKeGradesActivity.pb_load = Utils.castView(Utils.findRequiredView(view, R.id.pb_load, "field 'pb_load'"), R.id.pb_load, "field 'pb_load'", ProgressBar.class);
        karaoKeGradesActivity.iv_music_score_notchallenged = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_score_notchallenged, "field 'iv_music_score_notchallenged'"), R.id.iv_music_score_notchallenged, "field 'iv_music_score_notchallenged'", ImageView.class);
        karaoKeGradesActivity.iv_music_scoredance_trophy = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoredance_trophy, "field 'iv_music_scoredance_trophy'"), R.id.iv_music_scoredance_trophy, "field 'iv_music_scoredance_trophy'", ImageView.class);
        karaoKeGradesActivity.tv_music_scorefraction_integral = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_scorefraction_integral, "field 'tv_music_scorefraction_integral'"), R.id.tv_music_scorefraction_integral, "field 'tv_music_scorefraction_integral'", TextView.class);
        karaoKeGradesActivity.tv_music_score_combnum = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_score_combnum, "field 'tv_music_score_combnum'"), R.id.tv_music_score_combnum, "field 'tv_music_score_combnum'", TextView.class);
        View mysing = Utils.findRequiredView(view, R.id.tv_mysing, "field 'tv_mysing' and method 'onClickListen'");
        karaoKeGradesActivity.tv_mysing = Utils.castView(mysing, R.id.tv_mysing, "field 'tv_mysing'", TextView.class);
        this.viewMysing = mysing;
        mysing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                karaoKeGradesActivity.onClickListen(v);
            }
        });
        // vlin_mysing and vlin_originalsing are stored as plain View with no cast, so any view
        // type in the layout is accepted for them.
        karaoKeGradesActivity.vlin_mysing = Utils.findRequiredView(view, R.id.vlin_mysing, "field 'vlin_mysing'");
        View originalsing = Utils.findRequiredView(view, R.id.tv_originalsing, "field 'tv_originalsing' and method 'onClickListen'");
        karaoKeGradesActivity.tv_originalsing = Utils.castView(originalsing, R.id.tv_originalsing, "field 'tv_originalsing'", TextView.class);
        this.viewOriginalsing = originalsing;
        originalsing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                karaoKeGradesActivity.onClickListen(v);
            }
        });
        karaoKeGradesActivity.vlin_originalsing = Utils.findRequiredView(view, R.id.vlin_originalsing, "field 'vlin_originalsing'");
        karaoKeGradesActivity.iv_music_carddiscimg = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_carddiscimg, "field 'iv_music_carddiscimg'"), R.id.iv_music_carddiscimg, "field 'iv_music_carddiscimg'", ImageView.class);
        View carddiscPlay = Utils.findRequiredView(view, R.id.iv_music_carddisc_play, "field 'iv_music_carddisc_play' and method 'onClickListen'");
        karaoKeGradesActivity.iv_music_carddisc_play = Utils.castView(carddiscPlay, R.id.iv_music_carddisc_play, "field 'iv_music_carddisc_play'", ImageView.class);
        this.viewCarddiscPlay = carddiscPlay;
        carddiscPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                karaoKeGradesActivity.onClickListen(v);
            }
        });
        karaoKeGradesActivity.tv_music_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_time, "field 'tv_music_time'"), R.id.tv_music_time, "field 'tv_music_time'", TextView.class);
        karaoKeGradesActivity.tv_music_time2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_time2, "field 'tv_music_time2'"), R.id.tv_music_time2, "field 'tv_music_time2'", TextView.class);
        karaoKeGradesActivity.audio_seekbar = Utils.castView(Utils.findRequiredView(view, R.id.audio_seekbar, "field 'audio_seekbar'"), R.id.audio_seekbar, "field 'audio_seekbar'", SeekBar.class);
        karaoKeGradesActivity.tv_sing_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_sing_title, "field 'tv_sing_title'"), R.id.tv_sing_title, "field 'tv_sing_title'", TextView.class);
        // The five intonation and five rhythm image views are bound one per id, in order 1 to 5.
        // Adding a sixth needs a new field, a lookup here and a matching null in unbind.
        karaoKeGradesActivity.iv_music_scorestart_intonation1 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation1, "field 'iv_music_scorestart_intonation1'"), R.id.iv_music_scorestart_intonation1, "field 'iv_music_scorestart_intonation1'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_intonation2 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation2, "field 'iv_music_scorestart_intonation2'"), R.id.iv_music_scorestart_intonation2, "field 'iv_music_scorestart_intonation2'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_intonation3 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation3, "field 'iv_music_scorestart_intonation3'"), R.id.iv_music_scorestart_intonation3, "field 'iv_music_scorestart_intonation3'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_intonation4 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation4, "field 'iv_music_scorestart_intonation4'"), R.id.iv_music_scorestart_intonation4, "field 'iv_music_scorestart_intonation4'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_intonation5 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_intonation5, "field 'iv_music_scorestart_intonation5'"), R.id.iv_music_scorestart_intonation5, "field 'iv_music_scorestart_intonation5'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_rhythm1 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm1, "field 'iv_music_scorestart_rhythm1'"), R.id.iv_music_scorestart_rhythm1, "field 'iv_music_scorestart_rhythm1'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_rhythm2 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm2, "field 'iv_music_scorestart_rhythm2'"), R.id.iv_music_scorestart_rhythm2, "field 'iv_music_scorestart_rhythm2'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_rhythm3 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm3, "field 'iv_music_scorestart_rhythm3'"), R.id.iv_music_scorestart_rhythm3, "field 'iv_music_scorestart_rhythm3'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_rhythm4 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm4, "field 'iv_music_scorestart_rhythm4'"), R.id.iv_music_scorestart_rhythm4, "field 'iv_music_scorestart_rhythm4'", ImageView.class);
        karaoKeGradesActivity.iv_music_scorestart_rhythm5 = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scorestart_rhythm5, "field 'iv_music_scorestart_rhythm5'"), R.id.iv_music_scorestart_rhythm5, "field 'iv_music_scorestart_rhythm5'", ImageView.class);
        karaoKeGradesActivity.iv_finger_motion = Utils.castView(Utils.findRequiredView(view, R.id.iv_finger_motion, "field 'iv_finger_motion'"), R.id.iv_finger_motion, "field 'iv_finger_motion'", ImageView.class);
        // ll_music_dancenum and ll_music_danceRank are cast to LinearLayout, so the layout must
        // declare those ids as that class or a subclass.
        karaoKeGradesActivity.ll_music_dancenum = Utils.castView(Utils.findRequiredView(view, R.id.ll_music_dancenum, "field 'll_music_dancenum'"), R.id.ll_music_dancenum, "field 'll_music_dancenum'", LinearLayout.class);
        karaoKeGradesActivity.iv_music_scoredance_num = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoredance_num, "field 'iv_music_scoredance_num'"), R.id.iv_music_scoredance_num, "field 'iv_music_scoredance_num'", TextView.class);
        karaoKeGradesActivity.ll_music_danceRank = Utils.castView(Utils.findRequiredView(view, R.id.ll_music_danceRank, "field 'll_music_danceRank'"), R.id.ll_music_danceRank, "field 'll_music_danceRank'", LinearLayout.class);
        karaoKeGradesActivity.iv_music_scoredance_rank = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoredance_rank, "field 'iv_music_scoredance_rank'"), R.id.iv_music_scoredance_rank, "field 'iv_music_scoredance_rank'", TextView.class);
        // The back button is looked up only for its click handler. No activity field receives it,
        // and its description string names only the method.
        View goback = Utils.findRequiredView(view, R.id.iv_goback, "method 'onClickListen'");
        this.viewGoback = goback;
        goback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                karaoKeGradesActivity.onClickListen(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KaraoKeGradesActivity karaoKeGradesActivity = this.target;
        if (karaoKeGradesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the null check above rejects any repeated call
        // even if a later step throws.
        this.target = null;
        // Nulling every bound field drops the activity's hold on the view tree. Activity code that
        // reads these fields after unbind will hit a NullPointerException.
        karaoKeGradesActivity.iv_sdm_see = null;
        karaoKeGradesActivity.pb_load = null;
        karaoKeGradesActivity.iv_music_score_notchallenged = null;
        karaoKeGradesActivity.iv_music_scoredance_trophy = null;
        karaoKeGradesActivity.tv_music_scorefraction_integral = null;
        karaoKeGradesActivity.tv_music_score_combnum = null;
        karaoKeGradesActivity.tv_mysing = null;
        karaoKeGradesActivity.vlin_mysing = null;
        karaoKeGradesActivity.tv_originalsing = null;
        karaoKeGradesActivity.vlin_originalsing = null;
        karaoKeGradesActivity.iv_music_carddiscimg = null;
        karaoKeGradesActivity.iv_music_carddisc_play = null;
        karaoKeGradesActivity.tv_music_time = null;
        karaoKeGradesActivity.tv_music_time2 = null;
        karaoKeGradesActivity.audio_seekbar = null;
        karaoKeGradesActivity.tv_sing_title = null;
        karaoKeGradesActivity.iv_music_scorestart_intonation1 = null;
        karaoKeGradesActivity.iv_music_scorestart_intonation2 = null;
        karaoKeGradesActivity.iv_music_scorestart_intonation3 = null;
        karaoKeGradesActivity.iv_music_scorestart_intonation4 = null;
        karaoKeGradesActivity.iv_music_scorestart_intonation5 = null;
        karaoKeGradesActivity.iv_music_scorestart_rhythm1 = null;
        karaoKeGradesActivity.iv_music_scorestart_rhythm2 = null;
        karaoKeGradesActivity.iv_music_scorestart_rhythm3 = null;
        karaoKeGradesActivity.iv_music_scorestart_rhythm4 = null;
        karaoKeGradesActivity.iv_music_scorestart_rhythm5 = null;
        karaoKeGradesActivity.iv_finger_motion = null;
        karaoKeGradesActivity.ll_music_dancenum = null;
        karaoKeGradesActivity.iv_music_scoredance_num = null;
        karaoKeGradesActivity.ll_music_danceRank = null;
        karaoKeGradesActivity.iv_music_scoredance_rank = null;
        // Each listener is an anonymous class that captures the activity, so it is removed from
        // the view before the reference is dropped. Otherwise the view would keep the unbound
        // activity reachable.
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
