/*
 * Binds the views of MusicScoringActivity's layout into the activity's public fields, and gives
 * the single back control a click listener that calls onClickListen. Construction must happen on
 * the UI thread once the layout has been inflated. Any absent or wrong-typed id makes ButterKnife
 * throw immediately. Only the back control's view is remembered here, because it is the only one
 * with a listener to detach. unbind nulls every bound field and then that listener, and a second
 * call throws.
 */
package com.cybetra.vipsing.ui.task;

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

public class MusicScoringActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and uses that null to reject a repeat call.
     */
    public MusicScoringActivity target;
    /**
     * The back control, kept so unbind can clear its click listener after the activity's iv_goback
     * field has already been nulled.
     */
    public View goBackView;

    /**
     * view must contain every id below. Binding stops at the first id that is missing or of the
     * wrong class, and the fields bound before it stay set.
     */
    @UiThread
    public MusicScoringActivity_ViewBinding(final MusicScoringActivity target, View view) {
        this.target = target;
        target.cl_parent = Utils.castView(Utils.findRequiredView(view, R.id.cl_parent, "field 'cl_parent'"), R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
        target.sv_scoreview = Utils.castView(Utils.findRequiredView(view, R.id.sv_scoreview, "field 'sv_scoreview'"), R.id.sv_scoreview, "field 'sv_scoreview'", MusicScoringView.class);
        // ll_standard_view and ll_sheetmusic are cast to RelativeLayout, so those layout elements
        // must be RelativeLayout or a subclass whatever their prefix suggests.
        target.ll_standard_view = Utils.castView(Utils.findRequiredView(view, R.id.ll_standard_view, "field 'll_standard_view'"), R.id.ll_standard_view, "field 'll_standard_view'", RelativeLayout.class);
        target.ll_standard_level = Utils.castView(Utils.findRequiredView(view, R.id.ll_standard_level, "field 'll_standard_level'"), R.id.ll_standard_level, "field 'll_standard_level'", LinearLayout.class);
        target.iv_score_standard_3 = Utils.castView(Utils.findRequiredView(view, R.id.iv_score_standard_3, "field 'iv_score_standard_3'"), R.id.iv_score_standard_3, "field 'iv_score_standard_3'", ImageView.class);
        target.iv_score_standard_4 = Utils.castView(Utils.findRequiredView(view, R.id.iv_score_standard_4, "field 'iv_score_standard_4'"), R.id.iv_score_standard_4, "field 'iv_score_standard_4'", ImageView.class);
        target.iv_score_standard_5 = Utils.castView(Utils.findRequiredView(view, R.id.iv_score_standard_5, "field 'iv_score_standard_5'"), R.id.iv_score_standard_5, "field 'iv_score_standard_5'", ImageView.class);
        target.ll_sheetmusic = Utils.castView(Utils.findRequiredView(view, R.id.ll_sheetmusic, "field 'll_sheetmusic'"), R.id.ll_sheetmusic, "field 'll_sheetmusic'", RelativeLayout.class);
        // iv_music_fenshu must be a TextView, and iv_music_scoringview must be a GoldView from the
        // app's widget package, despite their iv prefixes.
        target.iv_music_fenshu = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_fenshu, "field 'iv_music_fenshu'"), R.id.iv_music_fenshu, "field 'iv_music_fenshu'", TextView.class);
        target.tv_headset = Utils.castView(Utils.findRequiredView(view, R.id.tv_headset, "field 'tv_headset'"), R.id.tv_headset, "field 'tv_headset'", TextView.class);
        target.iv_music_scoringview = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoringview, "field 'iv_music_scoringview'"), R.id.iv_music_scoringview, "field 'iv_music_scoringview'", GoldView.class);
        // The nine iv_animal views are bound into one field each with no array. Adding a tenth
        // needs a new field, a line here and a line in unbind.
        target.iv_animal1 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal1, "field 'iv_animal1'"), R.id.iv_animal1, "field 'iv_animal1'", ImageView.class);
        target.iv_animal2 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal2, "field 'iv_animal2'"), R.id.iv_animal2, "field 'iv_animal2'", ImageView.class);
        target.iv_animal3 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal3, "field 'iv_animal3'"), R.id.iv_animal3, "field 'iv_animal3'", ImageView.class);
        target.iv_animal4 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal4, "field 'iv_animal4'"), R.id.iv_animal4, "field 'iv_animal4'", ImageView.class);
        target.iv_animal5 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal5, "field 'iv_animal5'"), R.id.iv_animal5, "field 'iv_animal5'", ImageView.class);
        target.iv_animal6 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal6, "field 'iv_animal6'"), R.id.iv_animal6, "field 'iv_animal6'", ImageView.class);
        target.iv_animal7 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal7, "field 'iv_animal7'"), R.id.iv_animal7, "field 'iv_animal7'", ImageView.class);
        target.iv_animal8 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal8, "field 'iv_animal8'"), R.id.iv_animal8, "field 'iv_animal8'", ImageView.class);
        target.iv_animal9 = Utils.castView(Utils.findRequiredView(view, R.id.iv_animal9, "field 'iv_animal9'"), R.id.iv_animal9, "field 'iv_animal9'", ImageView.class);
        // sv_left and sv_right are cast to ImageView despite their prefix.
        target.sv_left = Utils.castView(Utils.findRequiredView(view, R.id.sv_left, "field 'sv_left'"), R.id.sv_left, "field 'sv_left'", ImageView.class);
        target.sv_right = Utils.castView(Utils.findRequiredView(view, R.id.sv_right, "field 'sv_right'"), R.id.sv_right, "field 'sv_right'", ImageView.class);
        // Looked up once into a local so that the same instance feeds the field, the stored
        // reference and the listener.
        View goBack = Utils.findRequiredView(view, R.id.iv_goback, "field 'iv_goback' and method 'onClickListen'");
        target.iv_goback = Utils.castView(goBack, R.id.iv_goback, "field 'iv_goback'", ImageView.class);
        this.goBackView = goBack;
        // Debounced listener: a tap that arrives before ButterKnife re-enables clicks on the next
        // main-thread message is ignored.
        goBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Dispatches to onClickListen rather than onClick, passing the tapped view.
                target.onClickListen(v);
            }
        });
        target.iv_treasure_chest = Utils.castView(Utils.findRequiredView(view, R.id.iv_treasure_chest, "field 'iv_treasure_chest'"), R.id.iv_treasure_chest, "field 'iv_treasure_chest'", ImageView.class);
        target.iv_score_gostart = Utils.castView(Utils.findRequiredView(view, R.id.iv_score_gostart, "field 'iv_score_gostart'"), R.id.iv_score_gostart, "field 'iv_score_gostart'", ImageView.class);
        // Both scrolling decorations must be SrcLoopScrollFrameLayout instances, not the
        // SrcScrollFrameLayout used elsewhere.
        target.iv_music_scoringtop = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoringtop, "field 'iv_music_scoringtop'"), R.id.iv_music_scoringtop, "field 'iv_music_scoringtop'", SrcLoopScrollFrameLayout.class);
        target.iv_musicscoring_lantern = Utils.castView(Utils.findRequiredView(view, R.id.iv_musicscoring_lantern, "field 'iv_musicscoring_lantern'"), R.id.iv_musicscoring_lantern, "field 'iv_musicscoring_lantern'", SrcLoopScrollFrameLayout.class);
        target.rl_mix_audio = Utils.castView(Utils.findRequiredView(view, R.id.rl_mix_audio, "field 'rl_mix_audio'"), R.id.rl_mix_audio, "field 'rl_mix_audio'", RelativeLayout.class);
        target.tv_mix_audio_progress = Utils.castView(Utils.findRequiredView(view, R.id.tv_mix_audio_progress, "field 'tv_mix_audio_progress'"), R.id.tv_mix_audio_progress, "field 'tv_mix_audio_progress'", TextView.class);
        // The layout must use AndroidX ViewPager2 at this id, not the older ViewPager class.
        target.scoring_viewpager = Utils.castView(Utils.findRequiredView(view, R.id.scoring_viewpager, "field 'scoring_viewpager'"), R.id.scoring_viewpager, "field 'scoring_viewpager'", ViewPager2.class);
    }

    /**
     * Call at most once, on the UI thread. Afterwards every bound field on the activity is null.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MusicScoringActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else, so any later call fails the check above.
        this.target = null;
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
        target.iv_musicscoring_lantern = null;
        target.rl_mix_audio = null;
        target.tv_mix_audio_progress = null;
        target.scoring_viewpager = null;
        // Removed through goBackView because target.iv_goback was already cleared above.
        this.goBackView.setOnClickListener(null);
        this.goBackView = null;
    }
}
