/*
 * Shows effect items in a single-type list: every row uses item_effect and an EffectHolder. The
 * holder sets the item's image and draws a selection frame behind the row whose position equals
 * selectedPosition, with a transparent background elsewhere. Because bind reads selectedPosition
 * at bind time, changing it only affects rows bound afterwards, so both the old and the new row
 * must be rebound for the highlight to move.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cybetra.vipsing.R;

import lib.beauty.effect.Effect;

import java.util.List;

public class EffectAdapter extends RecyclerAdapter {

    public EffectAdapter(Context context, List list) {
        super(context, list);
    }


    @Override
    public int resolveViewType(int viewType) {
        // The argument is ignored; every row has type 0.
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_effect;
    }

    @Override
    public RecyclerViewHolder createHolder(View v, int viewType) {
        return new EffectHolder(v);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int viewType, boolean isItem) {
        // bind is used rather than prepare because the highlight depends on the position; the raw
        // list leaves elements unchecked until bind receives them as EffectItem.
        holder.bind(data.get(position),position);
    }

    /**
     * Row index that gets the frame; starts at the first row.
     */
    public int selectedPosition = 0;

    public class EffectHolder extends RecyclerViewHolder<Effect> {

        @BindView(R.id.iv_effect)
        public ImageView iv_effect;
        @BindView(R.id.tv_effect_name)
        public TextView tv_effect_name;

        public EffectHolder(View v) {
            super(v);
        }

        @Override
        public void bind(Effect data) {
        }

        @Override
        public void bind(Effect data, int position) {
            iv_effect.setImageResource(data.imageRes);
            // Both branches set a background so a recycled holder that was highlighted loses its
            // frame when bound to another position.
            if (selectedPosition == position) {
                //当前状态下被选中
                iv_effect.setBackgroundResource(R.drawable.effect_select);

            } else {
                //当前状态下没有被选中
                iv_effect.setBackgroundResource(R.color.transparent);
            }
        }
    }
}
