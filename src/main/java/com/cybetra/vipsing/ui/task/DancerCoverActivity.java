/*
 * Lets the user pick a cover in an XGallery and publish a dance work with it. The presenter from
 * createPresenter is a DancerCoverPresenter and is cast back when publishing. Its coverList
 * supplies the cover id at the gallery's current position, and its apiService call together with a
 * PublishWorkObserver carries the request. Publishing then switches the screen into a completed
 * state: the gallery and the tips are hidden, and the back and go buttons and an APNG animation
 * are shown. From that state, both back buttons also close the activity registered as
 * DancerSynthesisActivity.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.MyApplication;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.CoverResource;
import com.cybetra.vipsing.ui.MainActivity;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.cybetra.vipsing.widget.pagetransformer.XGallery;

import app.media.AnimationHelper;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.PublishWorkObserver;
import app.presenter.DancerCoverPresenter;

import java.util.List;

public class DancerCoverActivity extends BaseActivity implements XGallery.OnPageChangedListener {
    public static final int ZERO = 0;

    @BindView(R.id.xgallery)
    public XGallery xGallery;
    @BindView(R.id.iv_tip)
    public ImageView iv_tip;
    @BindView(R.id.iv_dancer_publish)
    public ImageView iv_dancer_publish;
    @BindView(R.id.iv_dancer_cover_back)
    public ImageView iv_dancer_cover_back;
    @BindView(R.id.iv_dancer_cover_go)
    public ImageView iv_dancer_cover_go;
    @BindView(R.id.iv_done_animation)
    public ImageView iv_done_animation;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    @Override
    public ApiRequester createPresenter() {
        return new DancerCoverPresenter(this);
    }

    /**
     * The selected cover is read from the gallery only at publish time, so page changes need no
     * handling here.
     */
    @Override
    public void onPageChanged(final int position) {


    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isNeedLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancercover;
    }

    @Override
    public void initView() {
        // Paired with AnimationHelper.release, which runs both when publishing and in onDestroy.
        AnimationHelper.attach(iv_dancer_publish);

    }

    @Override
    public void initData() {
        initBaseView();
    }

    public boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.iv_dancer_publish, R.id.iv_dancer_cover_back, R.id.iv_dancer_cover_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // iv_dancer_cover_back becomes visible only after a publish, so after publishing
                // this back arrow also closes the synthesis screen; before that it leaves only
                // this screen.
                if (iv_dancer_cover_back.getVisibility() == View.VISIBLE) {
                    MyApplication.finishActivity("DancerSynthesisActivity");
                }
                finish();
                break;
            case R.id.iv_dancer_publish:
                DancerCoverPresenter coverPresenter = (DancerCoverPresenter) presenter;
                String id = getIntent().getStringExtra("id");
                // Index of the cover on screen; it is used as a direct index into the presenter's
                // coverList.
                int currentItem = xGallery.getViewCurrentItem();
                List<CoverResource> coverList = coverPresenter.coverList;
                // Guards against a list that is not loaded and against a position past its end.
                // For example, with 3 covers and currentItem 3 no request is sent, and the screen
                // stays as it is.
                if (coverList != null && coverList.size() > currentItem) {
                    AnimationHelper.release();
                    // The login id is read from preferences with a null default, so it is passed
                    // as null when none was saved.
                    coverPresenter.addSubscription(coverPresenter.apiService.publishDancerWork(
                            PreferenceStore.getInstance().preferences.getString("loginid", null), id,
                            coverPresenter.coverList.get(currentItem).id), new PublishWorkObserver(coverPresenter));
                } else {
                    break;
                }
                xGallery.setVisibility(View.INVISIBLE);
                iv_tip.setVisibility(View.GONE);
                iv_dancer_publish.setVisibility(View.GONE);
                iv_dancer_cover_back.setVisibility(View.VISIBLE);
                iv_dancer_cover_go.setVisibility(View.VISIBLE);
                iv_done_animation.setVisibility(View.VISIBLE);
                // The completion animation is decoded from the asset ic_release_complete.png each
                // time publish is tapped.
                iv_done_animation.setImageDrawable(new APNGDrawable(new AssetStreamLoader(this,"ic_release_complete.png")));
                ((DancerCoverPresenter) presenter).reportAction(getIntent().getStringExtra("classid"),"musicScoring","发布作品");
                break;
            case R.id.iv_dancer_cover_back:
                MyApplication.finishActivity("DancerSynthesisActivity");
                finish();
                break;
            case R.id.iv_dancer_cover_go:
                // Opens MainActivity at tab index 2 without finishing this activity, so it stays
                // on the back stack.
                MainActivity.startAtTab(this, 2);
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Releases whatever initView attached, in case the user leaves without publishing.
        AnimationHelper.release();
        super.onDestroy();
    }
}
