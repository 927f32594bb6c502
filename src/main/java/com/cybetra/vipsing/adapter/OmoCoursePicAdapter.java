/*
 * Displays course FileList entries as pictures in item_live_pic_course_omo rows. Each picture is
 * read from folderPath when a matching file exists there, and from the material's url otherwise.
 * The folder is passed once to the constructor and read by every bind, so all rows share it.
 * bindHolder hands the item at the position to CoursePicHolder.bind, and every position uses view
 * type 0.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import transform.DpRoundCornerTransform;
import app.util.StringUtils;
import app.util.FileUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.CourseResourceMoude;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;
import java.util.List;

public class OmoCoursePicAdapter extends RecyclerAdapter {
    /**
     * Directory checked for local copies. Because it is a public field, a new value applies only
     * to rows bound after the change.
     */
    public String folderPath;
    /**
     * folderPath is joined with the separator, the material id, a dot and the format, for example
     * "png", the name the courseware zip gives the file.
     */
    public OmoCoursePicAdapter(Context context, List<CourseResourceMoude.FileList> data,String folderPath) {
        // The superclass swaps a null list for an empty one.
        super(context, data);
     this.folderPath=folderPath;
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int realPosition, boolean scrolling) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_live_pic_course_omo;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new CoursePicHolder(view);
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
            CourseResourceMoude.FileList file= (com.cybetra.vipsing.modle.CourseResourceMoude.FileList) item;
            // Only materials of type 0 are loaded; for any other type the view is cleared.
            if(file.material.type==0){
            // prefer the locally cached file, fall back to the remote url
            if (FileUtils.isFileExists(folderPath+ File.separator + file.material.id + "." + file.material.format)) {
                // The path tested above is the one loaded here. For example, folderPath /a, id 12
                // and format png give /a/12.png.
                Glide.with(iv_live_pic.getContext())
                        .load(folderPath +File.separator + file.material.id + "." + file.material.format)
                        .apply(StringUtils.newRequestOptions().
                                format(DecodeFormat.PREFER_RGB_565).
                                transform(new
                                        DpRoundCornerTransform(5)))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(iv_live_pic);
            }else {
                // The remote url gets the same RGB_565 format, corner transform and cross-fade as
                // a local file, so both sources look alike.
                Glide.with(iv_live_pic.getContext())
                        .load( file.material.url)
                        .apply(StringUtils.newRequestOptions().
                                format(DecodeFormat.PREFER_RGB_565).
                                transform(new
                                        DpRoundCornerTransform(5)))
                        .transition(DrawableTransitionOptions.withCrossFade()).into(iv_live_pic);
            }
            }else {
                // Holders are recycled, so a load started for an earlier image item could
                // otherwise finish later and draw into this row. Clearing the request stops that,
                // and nulling the drawable removes any picture left from the earlier item.
                Glide.with(iv_live_pic.getContext()).clear(iv_live_pic);
                iv_live_pic.setImageDrawable(null);
            }
        }
    }
}
