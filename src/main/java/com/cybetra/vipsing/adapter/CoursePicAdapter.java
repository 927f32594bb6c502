/*
 * Shows course pages as images in a RecyclerView, one CourseResourceMoude.FileList per row. When
 * an image material (type 0) is bound, the holder first looks for a copy under cacheDir named by
 * the material id and format and loads that file. Otherwise it loads the material's url. Any other
 * type cancels the view's load and clears the image.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.CourseResourceMoude;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import transform.DpRoundCornerTransform;

import java.io.File;
import java.util.List;

public class CoursePicAdapter extends RecyclerAdapter {



    /**
     * Directory searched for cached pages. The expected file is cacheDir, a separator, the
     * material id, a dot and the format; for example, id 12 with format png gives cacheDir/12.png.
     */
    public String cacheDir;
    /** Set when the teacher plays a page's animation; the page is bound again to start it. */
    public boolean isGif;

    /** Back to still pages, e.g. when the teacher turns to another page. */
    public void resetGif() {
        isGif = false;
        // Rebinds every row so each page is loaded again.
        notifyDataSetChanged();
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_live_pic_course;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new CoursePicHolder(view);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int type, boolean isItem) {
        holder.bind(data.get(position));
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    public class CoursePicHolder extends RecyclerViewHolder {

        @BindView(R.id.iv_live_pic)
        public ImageView iv_live_pic;


        public CoursePicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            CourseResourceMoude.FileList fileList = (CourseResourceMoude.FileList) item;
            // Only material type 0 loads an image; other types clear the view.
            if (fileList.material.type == 0){

                RequestBuilder imageRequestBuilder= null;
                // prefer the locally cached copy when it exists
                if (com.blankj.utilcode.util.FileUtils.isFileExists(cacheDir+ File.separator + fileList.material.id + "." + fileList.material.format)) {
                    // Both branches apply the same options: a preference for RGB_565 decoding,
                    // which uses two bytes per pixel rather than four, and a
                    // DpRoundCornerTransform with argument 5.
                    imageRequestBuilder = Glide.with(iv_live_pic.getContext()).
                            load(cacheDir+ File.separator + fileList.material.id + "." + fileList.material.format).
                            apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).
                                    transform(new DpRoundCornerTransform(5)));
                }else {
                    imageRequestBuilder = Glide.with(iv_live_pic.getContext()).
                            load(fileList.material.url).
                            apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).
                                    transform(new DpRoundCornerTransform(5)));

                }
                imageRequestBuilder.transition(DrawableTransitionOptions.withCrossFade()).
                        into(iv_live_pic);

            } else {
                // Clearing through Glide cancels any load still pending from the row's previous
                // bind, so that image cannot later land in this view. The drawable is then
                // removed.
                Glide.with(iv_live_pic.getContext()).clear(iv_live_pic);
                iv_live_pic.setImageDrawable(null);
            }
        }
    }




    /**
     * The list goes to the base class; cacheDir is kept for the cache lookup in bind.
     */
    public CoursePicAdapter(Context context, List<CourseResourceMoude.FileList> list, String cacheDir) {
        super(context, list);
        this.cacheDir = cacheDir;
    }
}
