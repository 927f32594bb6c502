/*
 * Shows one of two bottom decoration sets, each made of an animated lantern loaded from assets and
 * a static image, chosen by an integer index passed in the fragment's arguments. index is read in
 * onAttach, which the fragment lifecycle calls before the view exists, so initView sees the final
 * value.
 */
package com.cybetra.vipsing.ui.task;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.NewLazyFragment;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import shared.view.util.AudioUtils;
import app.rx.ApiRequester;

public class SingBgBottomFragment extends NewLazyFragment {

    @BindView(R.id.iv_music_scoringbottom)
    public ImageView iv_music_scoringbottom;

    @BindView(R.id.iv_musicscoringbottom_lantern)
    public ImageView iv_musicscoringbottom_lantern;
    /**
     * Selects the decoration set: 0 picks the first set of assets, and any other value picks the
     * alternative set.
     */
    public int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.item_singbg_bottom;
    }

    /**
     * This fragment uses no presenter.
     */
    @Override
    public ApiRequester createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Index 0 loads the first lantern and bottom image and returns early. Index 1 or -1, for
        // example, both fall through to the second set.
        if (this.index == 0) {
            this.iv_musicscoringbottom_lantern.setImageDrawable(APNGDrawable.fromAsset(getActivity(), "ic_musicscoring_bottomlantern.png"));
            AudioUtils.loadImage(this.iv_music_scoringbottom, R.mipmap.ic_music_scoringbottom);
            return;
        }
        this.iv_musicscoringbottom_lantern.setImageDrawable(APNGDrawable.fromAsset(getActivity(), "ic_musicscoring_bottom_lanternnew.png"));
        AudioUtils.loadImage(this.iv_music_scoringbottom, R.mipmap.ic_music_scoringbottom_new);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here. A bundle without the "index" key yields 0, and so
        // the first set.
        this.index = getArguments().getInt("index");
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
