/*
 * Supplies a ViewPager with one page per CoverResource. Each page is inflated from
 * item_dancer_cover, and its iv_cover gets that resource's coverUrl loaded with an RGB_565 decode
 * preference and the launcher icon passed along to the request. The inflated page view is itself
 * the key object handed back to the pager, so isViewFromObject is a plain identity check and
 * destroyItem removes that same view.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.CoverResource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class DancerCoverGalleryAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied; a null list makes getCount throw.
     */
    public List<CoverResource> coverResources;

    public DancerCoverGalleryAdapter(List<CoverResource> coverResources) {
        this.coverResources = coverResources;
    }

    @Override
    public int getCount() {
        return coverResources.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(container.getContext(), R.layout.item_dancer_cover, null);
        ImageView imageView = view.findViewById(R.id.iv_cover);

        // Load the cover image sized to the image view
        RequestBuilder request = (RequestBuilder) Glide.with(imageView.getContext())
                .asBitmap()
                .format(DecodeFormat.PREFER_RGB_565);
        request = request.load(coverResources.get(position).coverUrl);
        // g receives the launcher icon resource before f is called on the result; both calls chain
        // on the same request.
        request = (RequestBuilder) ((RequestBuilder) request.error(R.mipmap.ic_launcher)).centerCrop();
        request.thumbnail(.3f);
        ((RequestBuilder) request.override(imageView.getWidth(), imageView.getHeight()))
                .into(imageView);
        // The page must be attached to the container before it is returned, because the returned
        // view is the key later compared in isViewFromObject and removed in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instanceof already rejects null, so only View keys are removed and anything else is
        // ignored.
        if (object != null && object instanceof View) {
            container.removeView((View) object);
        }
    }

}
