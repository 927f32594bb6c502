/*
 * Displays star reward records in a single-layout list. Each entry is cast to
 * StarRecord.StarRecordModle, and AgreementsHolder writes its lesson name, rate time and star
 * count into text views.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.StarRecord;

import app.media.DateUtils;

import java.util.List;
import java.util.Locale;

public class ClassRewardsAdapter extends RecyclerAdapter {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_noticereward;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new AgreementsHolder(view);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int type, boolean isItem) {
        holder.bind(data.get(position));
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    protected ClassRewardsAdapter() {
        // Passes null for both the context and the list to the base class; the casts select which
        // overloaded base constructor runs.
        super((Context) null, (List) null);
    }

    public class AgreementsHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_type)
        public TextView tv_type;
        @BindView(R.id.tv_class_hour)
        public TextView tv_class_hour;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_star)
        public TextView tv_star;


        public AgreementsHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void bind(Object item) {
            // The cast fails with ClassCastException if the list holds any other type.
            StarRecord.StarRecordModle starRecordModle = (StarRecord.StarRecordModle)item;
            tv_type.setText(starRecordModle.lessonName);
            // rateTime is converted to a long with Long.valueOf before being handed to the date
            // formatter, together with the day-month-year pattern and the UK locale.
            tv_time.setText(DateUtils.formatTimeLocale(Long.valueOf(starRecordModle.rateTime).longValue(), "dd MMM yyyy", Locale.UK));
            tv_star.setText(starRecordModle.rateCount);
        }

    }
}
