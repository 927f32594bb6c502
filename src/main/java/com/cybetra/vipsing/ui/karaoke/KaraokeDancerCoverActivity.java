/*
 * Lets the user pick a cover for a finished dance video and publish it. The gallery shows the
 * covers held by DancerCoverPresenter. Tapping publish sends the selected cover's id with the
 * login id and the work id from the intent. The screen then switches to a completed state with an
 * animation and two new buttons. The back buttons decide whether DancerSynthesisActivity is closed
 * as well, based on whether that completed state is showing.
 */
package com.cybetra.vipsing.ui.karaoke;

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

public class KaraokeDancerCoverActivity extends BaseActivity implements XGallery.OnItemSelectedListener {

    @BindView(R.id.xgallery)
    public XGallery xGallery;

    @BindView(R.id.iv_tip)
    public ImageView iv_tip;

    public ImageView iv_dancer_cover_back,iv_dancer_publish,iv_dancer_cover_go,iv_done_animation;

    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dancercover;
    }

    @Override
    public ApiRequester createPresenter() {
        return new DancerCoverPresenter(this);
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    @Override
    public void initData() {
        // iv_dancer_publish is attached here. ActivityHelper is cleared both in onDestroy and when
        // the user publishes.
        AnimationHelper.attach(iv_dancer_publish);
    }

    @Override
     public void onItemSelected(int position) {
    }

    @Override
    public void onDestroy() {
        AnimationHelper.clear();
        super.onDestroy();
    }

    public boolean supportsFullScreen() {
        return true;
    }

    public boolean isKeepScreenOn() {
        return false;
    }

    public boolean showTitleBar(){
        return false;
    }

    @OnClick
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // iv_dancer_cover_back is made visible by the publish branch. Once publishing has
                // happened, back also closes DancerSynthesisActivity; otherwise only this screen
                // finishes.
                if (iv_dancer_cover_back.getVisibility() == View.VISIBLE) {
                    MyApplication.instance.finishActivity("KaraokeDancerSynthesisActivity");
                }
                finish();
                break;
            case R.id.iv_dancer_cover_back:
                MyApplication.instance.finishActivity("KaraokeDancerSynthesisActivity");
                finish();
                break;
            case R.id.iv_dancer_cover_go:
                MainActivity.startAtTab(this, 2);
                break;
            case R.id.iv_dancer_publish:
                //封面完成
                // The cast holds because createPresenter always returns a DancerCoverPresenter.
                DancerCoverPresenter coverPresenter = (DancerCoverPresenter) presenter;
                String id = getIntent().getStringExtra("id");
                int position = xGallery.getViewCurrentItem();
                List<CoverResource> coverList = coverPresenter.coverList;
                if (coverList == null || coverList.size() <= position) {
                    break;
                }
                AnimationHelper.clear();
                // The size check guards the list index. With three covers, position 2 sends the
                // request, while position 3 (or a null list) sends nothing.
                if (coverList != null && coverList.size() > position) {
                    // The request carries three values: the stored loginid (null if never saved),
                    // the intent extra "id", and the id of the cover under the gallery's current
                    // item. Its result goes to a DancerCoverCallback built on the same presenter.
                    coverPresenter.subscribe(coverPresenter.apiService.publishCover(
                            PreferenceStore.getInstance().preferences.getString("loginid", null), id,
                            coverPresenter.coverList.get(position).id), new PublishWorkObserver(coverPresenter));
                }

                // These view changes run only once the request above has been sent. They hide the
                // gallery, tip and publish button and show the back, go and completion views.
                xGallery.setVisibility(View.INVISIBLE);
                iv_tip.setVisibility(View.GONE);
                iv_dancer_publish.setVisibility(View.GONE);
                iv_dancer_cover_back.setVisibility(View.VISIBLE);
                iv_dancer_cover_go.setVisibility(View.VISIBLE);

                iv_done_animation.setVisibility(View.VISIBLE);
                // The completion animation is an APNG read from the named asset and set as the
                // image of iv_done_animation.
                iv_done_animation.setImageDrawable(new APNGDrawable(new AssetStreamLoader(this,"ic_release_complete.png")));
                ((DancerCoverPresenter)presenter).reportAction( getIntent().getStringExtra("classid"),"musicScoring","发布作品");
                break;
        }
    }
}
