/*
 * Base RecyclerView adapter that keeps one list of items and leaves the layout, the holder, the
 * view type and the binding to subclasses through four abstract methods. onCreateViewHolder
 * inflates getItemLayoutId(viewType) and passes the view to createHolder. onBindViewHolder sets a
 * click listener and calls bindHolder with the current scrolling flag. When built from a
 * RecyclerView, the adapter also tracks scroll state and can bind visible rows again once
 * scrolling stops.
 */
package com.cybetra.vipsing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<D, V extends RecyclerViewHolder> extends RecyclerView.Adapter {

    public List<D> data;
    public OnItemClickListener<D> itemClickListener;
    /**
     * Only the scroll listener added by the RecyclerView constructor reads this flag, so it has no
     * effect when the Context constructor is used.
     */
    public boolean bindOnIdle = false;
    public Context context;
    /**
     * True while the list is being dragged or is settling. It is passed to bindHolder so a
     * subclass can skip costly work during a fling, and it stays false with the Context
     * constructor.
     */
    public boolean scrolling;

    public RecyclerAdapter(Context context, List<D> data) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getItemCount and setData have a list to work
        // on from the start.
        this.data = data != null ? data : new ArrayList<D>();
    }

    public RecyclerAdapter(RecyclerView recyclerView, List<D> data) {
        this.context = recyclerView.getContext();
        this.data = data != null ? data : new ArrayList<D>();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING;
                // once scrolling stops, rebind the visible items
                if (!scrolling && bindOnIdle) {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View child = recyclerView.getChildAt(i);
                        if (child != null && recyclerView.getChildAdapterPosition(child) >= 0) {
                            onBindViewHolder(recyclerView.getChildViewHolder(child),
                                    recyclerView.getChildAdapterPosition(child));
                        }
                    }
                }
            }
        });
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract V createHolder(View view, int viewType);

    public abstract int resolveViewType(int position);

    public abstract void bindHolder(V holder, int position, int realPosition, boolean scrolling);

    public void setData(List<D> data) {
        // Copies into the existing list instead of keeping the caller's list, and passing null
        // simply empties the adapter.
        this.data.clear();
        if (data != null) this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void appendData(List<D> data) {
        // start is the old size, so appending 3 items to 5 reports an insert at start 5 with count
        // 3 instead of a full refresh.
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = null;
        // View type -1 (0xffffffff) skips inflation and returns a null holder. Any other type is
        // inflated with the parent for layout params but is not attached, which is what
        // RecyclerView expects.
        if (viewType != 0xffffffff) {
            View view = LayoutInflater.from(context)
                    .inflate(getItemLayoutId(viewType), parent, false);
            holder = createHolder(view, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final V viewHolder = (V) holder;
        // The lambda captures the position at bind time, so if items move without a new bind, a
        // click reports the old position.
        viewHolder.itemView.setOnClickListener(view -> notifyItemClick(position, view));
        bindHolder(viewHolder, position, position, scrolling);
    }

    public void notifyItemClick(int position, View view) {
        // The size check ignores clicks whose captured position lies past the end of a list that
        // has since shrunk.
        if (itemClickListener != null && view != null && data.size() > position) {
            itemClickListener.onItemClick(view, data.get(position), position);
        }
    }


    public interface OnItemClickListener<D> {
        void onItemClick(View v, D data, int position);
    }
}
