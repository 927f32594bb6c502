package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.ClassCourseResource;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import app.util.FileUtils;

import java.io.File;
import java.util.List;

public final class MusicScoreAdapter extends RecyclerAdapter<ClassCourseResource.LessonScoreResults, RecyclerViewHolder<ClassCourseResource.LessonScoreResults>> {
    /**
     * Directory in which local score files are looked for; fixed at construction.
     */
    public final String coursePath;

    public MusicScoreAdapter(Context context, List<? extends ClassCourseResource.LessonScoreResults> courseResources, String coursePath) {
        // The unchecked cast widens the element type to the one RecyclerAdapter is declared with.
        super(context, (List<ClassCourseResource.LessonScoreResults>) courseResources);
        this.coursePath = coursePath;
    }

    @Override
    public int resolveViewType(int viewType) {
        // One row type for every entry; the argument is ignored.
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_live_pic_course;
    }

    @Override
    public RecyclerViewHolder<ClassCourseResource.LessonScoreResults> createHolder(View v, int viewType) {
        return new MusicScoreHolder(v);
    }

    @Override
    public void bindHolder(RecyclerViewHolder<ClassCourseResource.LessonScoreResults> holder, int position, int viewType, boolean isItem) {
        MusicScoreHolder musicScoreHolder = (MusicScoreHolder) holder;
        // Binding goes through prepare, not bind, since the position plays no part in the image.
        musicScoreHolder.bind(data.get(position));
    }

    public final class MusicScoreHolder extends RecyclerViewHolder<ClassCourseResource.LessonScoreResults>{
        public ImageView ivLivePic;

        public MusicScoreHolder(View itemView) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.iv_live_pic);
            // Looked up once when the holder is created and reused on every rebind.
            this.ivLivePic = (ImageView) findViewById;
        }

        @Override
        public void bind(ClassCourseResource.LessonScoreResults bindData) {
            // Worked example: with coursePath /c, id 12 and scoreSuffix "PNG", and BaseRequestOptions "/"
            // separator, the path is /c/lesson-score-12.png.
            StringBuilder sb = new StringBuilder();
            sb.append(MusicScoreAdapter.this.coursePath);
            sb.append(File.separator);
            sb.append("lesson-score-");
            ClassCourseResource.LessonScoreResults data = bindData;
            sb.append(data.id);
            sb.append('.');
            String scoreSuffix = data.scoreSuffix;
            // A null scoreSuffix throws here, before either load starts; lower-casing lets an
            // upper-case suffix match BaseRequestOptions lower-case file name.
            sb.append(scoreSuffix.toLowerCase());
            String sb2 = sb.toString();
            // Use the score image stored under the course path if present, otherwise its URL
            if (FileUtils.isFileExists(sb2)) {
                RequestBuilder<Drawable> request_builder = Glide.with(this.ivLivePic.getContext()).load(sb2);
                RequestBuilder<Drawable> requestBuilder = request_builder;
                BaseRequestOptions requestOptions = StringUtils.newRequestOptions().format(DecodeFormat.PREFER_RGB_565);
                RoundedCorners roundedCorners = new RoundedCorners(5);
                BaseRequestOptions optimizeTrans = requestOptions.transform(roundedCorners);
                requestBuilder = requestBuilder.apply(optimizeTrans);
                requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(this.ivLivePic);
            } else {
                // Both branches build identical options and differ only in the source passed to q,
                // so any change to the options has to be made in both.
                RequestBuilder<Drawable> request_builder2 = Glide.with(this.ivLivePic.getContext()).load(data.scoreUrl);
                RequestBuilder<Drawable> requestBuilder2 = request_builder2;
                BaseRequestOptions request_options = StringUtils.newRequestOptions().format(DecodeFormat.PREFER_RGB_565);
                RoundedCorners roundedCorners2 = new RoundedCorners(5);
                RoundedCorners roundedCorners3 = roundedCorners2;
                BaseRequestOptions request_options2 = request_options.transform(roundedCorners3);
                BaseRequestOptions request_options3 = request_options2;
                BaseRequestOptions requestOptions2 = request_options3;
                requestBuilder2 = requestBuilder2.apply(requestOptions2);
                requestBuilder2.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
                requestBuilder2.into(this.ivLivePic);
            }
        }

    }
}
