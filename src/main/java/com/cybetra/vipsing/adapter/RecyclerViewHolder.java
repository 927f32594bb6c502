/*
 * Base holder whose constructor has ButterKnife fill the subclass's @BindView fields from
 * itemView. bind(data) must be implemented, while bind(data, position) does nothing unless a
 * subclass overrides it.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class RecyclerViewHolder<D> extends RecyclerView.ViewHolder {

    public abstract void bind(D data);

    public void bind(D data, int position) {

    }

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
