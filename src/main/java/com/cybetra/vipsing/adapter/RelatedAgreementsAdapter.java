/*
 * Lists RelatedAgreementsModle entries as item_related_agreements rows that show only each entry's
 * name. bindHolder passes the item at the position to AgreementsHolder.bind, and every row uses
 * view type 0. The constructor starts the adapter with an empty list, which setData or appendData
 * fill later.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.RelatedAgreementsModle;

import java.util.List;

public class RelatedAgreementsAdapter extends RecyclerAdapter {

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int realPosition, boolean scrolling) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemLayoutId(int viewType) {
       return R.layout.item_related_agreements;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        return new AgreementsHolder(view);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    protected RelatedAgreementsAdapter() {
        super((Context) null, (List) null);
    }

    public class AgreementsHolder extends RecyclerViewHolder{
        @BindView(R.id.tv_name)
        public TextView tv_name;

        public AgreementsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            // The cast assumes every element of data is a RelatedAgreementsModle. Any other
            // element throws ClassCastException while the row is bound.
            RelatedAgreementsModle moudle= (RelatedAgreementsModle) item;
            tv_name.setText(moudle.name);
        }
    }

}
