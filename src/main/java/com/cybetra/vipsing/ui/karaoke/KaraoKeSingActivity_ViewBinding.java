/*
 * Binds the views of the karaoke singing screen into a KaraoKeSingActivity. The constructor finds
 * each required id under the given root, casts it to the field's type (including the custom
 * scoring, gold and looping-scroll views) and stores it in the activity. Only the back button gets
 * a click handler, which forwards to onClickListen. unbind later empties all those fields and
 * detaches that one listener, so the two calls must come in that order, once each.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.SrcLoopScrollFrameLayout;
import com.cybetra.vipsing.widget.midi.sheetview.GoldView;
import com.cybetra.vipsing.widget.midi.sheetview.MusicScoringView;

/**
 * An instance lives from construction until unbind. target holds the activity and viewGoBack holds
 * the only view with a listener.
 */
public class KaraoKeSingActivity_ViewBinding implements Unbinder {
  public KaraoKeSingActivity target;

  /**
   * Held only so unbind can remove the back button's listener, which captures the activity.
   */
  public View viewGoBack;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException if the id is absent
   * under source or the view is not of the stated class. Fields set before such a failure stay
   * set, and because the constructor never completes there is no binding to clear them.
   */
  @UiThread
  public KaraoKeSingActivity_ViewBinding(final KaraoKeSingActivity target, View source) {
    this.target = target;

    View view;
    target.cl_parent = Utils.castView(Utils.findRequiredView(source, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
    // Cast to MusicScoringView, so the layout must declare that class or a subclass at
    // sv_scoreview, or the cast step throws.
    target.sv_scoreview = Utils.castView(Utils.findRequiredView(source, R.id.sv_scoreview, "field 'sv_scoreview'"), R.id.sv_scoreview, "field 'sv_scoreview'", MusicScoringView.class);
    // Bound as RelativeLayout. The cast follows the class argument, not the field's prefix, so
    // changing the layout element's type means changing this argument too.
    target.ll_standard_view = Utils.castView(Utils.findRequiredView(source, R.id.ll_standard_view, "field 'll_standard_view'"), R.id.ll_standard_view, "field 'll_standard_view'", RelativeLayout.class);
    target.ll_standard_level = Utils.castView(Utils.findRequiredView(source, R.id.ll_standard_level, "field 'll_standard_level'"), R.id.ll_standard_level, "field 'll_standard_level'", LinearLayout.class);
    target.iv_score_standard_3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_score_standard_3, "field 'iv_score_standard_3'"), R.id.iv_score_standard_3, "field 'iv_score_standard_3'", ImageView.class);
    target.iv_score_standard_4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_score_standard_4, "field 'iv_score_standard_4'"), R.id.iv_score_standard_4, "field 'iv_score_standard_4'", ImageView.class);
    target.iv_score_standard_5 = Utils.castView(Utils.findRequiredView(source, R.id.iv_score_standard_5, "field 'iv_score_standard_5'"), R.id.iv_score_standard_5, "field 'iv_score_standard_5'", ImageView.class);
    target.ll_sheetmusic = Utils.castView(Utils.findRequiredView(source, R.id.ll_sheetmusic, "field 'll_sheetmusic'"), R.id.ll_sheetmusic, "field 'll_sheetmusic'", RelativeLayout.class);
    target.iv_music_fenshu = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_fenshu, "field 'iv_music_fenshu'"), R.id.iv_music_fenshu, "field 'iv_music_fenshu'", TextView.class);
    target.tv_headset = Utils.castView(Utils.findRequiredView(source, R.id.tv_headset, "field 'tv_headset'"), R.id.tv_headset, "field 'tv_headset'", TextView.class);
    target.iv_music_scoringview = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scoringview, "field 'iv_music_scoringview'"), R.id.iv_music_scoringview, "field 'iv_music_scoringview'", GoldView.class);
    // The nine animal image views are bound one by one, each with its own required id. Removing
    // any of them from the layout makes binding throw.
    target.iv_animal1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal1, "field 'iv_animal1'"), R.id.iv_animal1, "field 'iv_animal1'", ImageView.class);
    target.iv_animal2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal2, "field 'iv_animal2'"), R.id.iv_animal2, "field 'iv_animal2'", ImageView.class);
    target.iv_animal3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal3, "field 'iv_animal3'"), R.id.iv_animal3, "field 'iv_animal3'", ImageView.class);
    target.iv_animal4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal4, "field 'iv_animal4'"), R.id.iv_animal4, "field 'iv_animal4'", ImageView.class);
    target.iv_animal5 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal5, "field 'iv_animal5'"), R.id.iv_animal5, "field 'iv_animal5'", ImageView.class);
    target.iv_animal6 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal6, "field 'iv_animal6'"), R.id.iv_animal6, "field 'iv_animal6'", ImageView.class);
    target.iv_animal7 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal7, "field 'iv_animal7'"), R.id.iv_animal7, "field 'iv_animal7'", ImageView.class);
    target.iv_animal8 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal8, "field 'iv_animal8'"), R.id.iv_animal8, "field 'iv_animal8'", ImageView.class);
    target.iv_animal9 = Utils.castView(Utils.findRequiredView(source, R.id.iv_animal9, "field 'iv_animal9'"), R.id.iv_animal9, "field 'iv_animal9'", ImageView.class);
    // sv_left and sv_right are cast to ImageView, so the layout must use ImageView or a subclass
    // at those ids.
    target.sv_left = Utils.castView(Utils.findRequiredView(source, R.id.sv_left, "field 'sv_left'"), R.id.sv_left, "field 'sv_left'", ImageView.class);
    target.sv_right = Utils.castView(Utils.findRequiredView(source, R.id.sv_right, "field 'sv_right'"), R.id.sv_right, "field 'sv_right'", ImageView.class);
    // The only clickable view in this screen. The description names both the field and the method,
    // so a lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_goback, "field 'iv_goback' and method 'onClickListen'");
    target.iv_goback = Utils.castView(view, R.id.iv_goback, "field 'iv_goback'", ImageView.class);
    viewGoBack = view;
    // Debounced: after one click, further clicks on debounced views are ignored until a re-enable
    // step posted to the main thread has run, so a double tap reaches onClickListen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through. The activity decides what the back button does.
        target.onClickListen(v);
      }
    });
    target.iv_treasure_chest = Utils.castView(Utils.findRequiredView(source, R.id.iv_treasure_chest, "field 'iv_treasure_chest'"), R.id.iv_treasure_chest, "field 'iv_treasure_chest'", ImageView.class);
    target.iv_score_gostart = Utils.castView(Utils.findRequiredView(source, R.id.iv_score_gostart, "field 'iv_score_gostart'"), R.id.iv_score_gostart, "field 'iv_score_gostart'", ImageView.class);
    // Cast to SrcLoopScrollFrameLayout, a custom widget. The layout must declare that class or a
    // subclass at this id.
    target.iv_music_scoringtop = Utils.castView(Utils.findRequiredView(source, R.id.iv_music_scoringtop, "field 'iv_music_scoringtop'"), R.id.iv_music_scoringtop, "field 'iv_music_scoringtop'", SrcLoopScrollFrameLayout.class);
    // The field name and the id differ here: iv_KaraoKeSing_lantern is filled from
    // R.id.iv_musicscoring_lantern. Renaming either side needs this line checked, and error
    // messages name the field, not the id.
    target.iv_KaraoKeSing_lantern = Utils.castView(Utils.findRequiredView(source, R.id.iv_musicscoring_lantern, "field 'iv_KaraoKeSing_lantern'"), R.id.iv_musicscoring_lantern, "field 'iv_KaraoKeSing_lantern'", SrcLoopScrollFrameLayout.class);
    target.rl_mix_audio = Utils.castView(Utils.findRequiredView(source, R.id.rl_mix_audio, "field 'rl_mix_audio'"), R.id.rl_mix_audio, "field 'rl_mix_audio'", RelativeLayout.class);
    target.tv_mix_audio_progress = Utils.castView(Utils.findRequiredView(source, R.id.tv_mix_audio_progress, "field 'tv_mix_audio_progress'"), R.id.tv_mix_audio_progress, "field 'tv_mix_audio_progress'", TextView.class);
    // Last lookup. The ViewPager2 is only bound, and this class sets no adapter or callback on it.
    target.scoring_viewpager = Utils.castView(Utils.findRequiredView(source, R.id.scoring_viewpager, "field 'scoring_viewpager'"), R.id.scoring_viewpager, "field 'scoring_viewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the fields can still be cleared after this.target is nulled.
    KaraoKeSingActivity target = this.target;
    // A second unbind always fails here, because the first call set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields are null, so activity code running after unbind
    // must not use them.
    target.cl_parent = null;
    target.sv_scoreview = null;
    target.ll_standard_view = null;
    target.ll_standard_level = null;
    target.iv_score_standard_3 = null;
    target.iv_score_standard_4 = null;
    target.iv_score_standard_5 = null;
    target.ll_sheetmusic = null;
    target.iv_music_fenshu = null;
    target.tv_headset = null;
    target.iv_music_scoringview = null;
    target.iv_animal1 = null;
    target.iv_animal2 = null;
    target.iv_animal3 = null;
    target.iv_animal4 = null;
    target.iv_animal5 = null;
    target.iv_animal6 = null;
    target.iv_animal7 = null;
    target.iv_animal8 = null;
    target.iv_animal9 = null;
    target.sv_left = null;
    target.sv_right = null;
    target.iv_goback = null;
    target.iv_treasure_chest = null;
    target.iv_score_gostart = null;
    target.iv_music_scoringtop = null;
    target.iv_KaraoKeSing_lantern = null;
    target.rl_mix_audio = null;
    target.tv_mix_audio_progress = null;
    target.scoring_viewpager = null;

    // viewGoBack is non-null here, because passing the guard means the constructor finished.
    // Removing the listener releases the anonymous class that holds the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}
