/*
 * Feeds a home-page banner: each HomeBanner becomes a full-size ImageView showing the picture at
 * its picUrl. onCreateHolder builds the image view in code rather than from a layout, and
 * onBindView starts a Glide load into it.
 */
package com.cybetra.vipsing.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.HomeBanner;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<HomeBanner,
        MainBannerAdapter.MainBannerHolder> {

    public MainBannerAdapter(List<HomeBanner> mDatas) {
        super(mDatas);
    }

    @Override
    public MainBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // CENTER_CROP fills the banner area and trims whatever overflows, so pictures of other
        // shapes leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MainBannerHolder mainBannerHolder = new MainBannerHolder(imageView);
        return mainBannerHolder;
    }

    @Override
    public void onBindView(MainBannerHolder mainBannerHolder, HomeBanner data, int position, int size) {
        // The banner mask stands in while loading and on failure, and dontAnimate skips any
        // transition when the bitmap arrives. A 30%-size thumbnail is requested alongside the full
        // image, and override asks for the size the view has at bind time.
        Glide
                .with(mainBannerHolder.imageView.getContext())
                .asBitmap()
                .format(DecodeFormat.PREFER_RGB_565).load(data.picUrl)
                .dontAnimate()
                .thumbnail(0.3f)
                .placeholder(R.mipmap.ic_banner_mask)
                .error(R.mipmap.ic_banner_mask)
                .override(mainBannerHolder.imageView.getWidth(),mainBannerHolder.imageView.getHeight())
                .into(mainBannerHolder.imageView);
    }

    public class MainBannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MainBannerHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
