/*
 * Shows a class's menu as a RecyclerView list with two row kinds. Entries that are
 * ClassDetailsMenuModel use the picture-tile layout and TaskPicHolder, and anything else uses the
 * linear layout and LinearHolder. resolveViewType picks the kind from the adapter's own items
 * list, which the constructor sets to the same list it passes to the base class. Only tiles are
 * bound, through bind(item, index). That call styles the title and lock icon by status and
 * installs a click handler that reports the model to itemClickListener2.
 */
package com.cybetra.vipsing.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.ClassDetailsMenuModel;

import java.util.List;

public class ClassDetailsMenuAdapter extends RecyclerAdapter {

    public RecyclerView recyclerView;
    public List<Object> items;
    /**
     * Read when a row is clicked rather than when it is bound, so it may be set after rows are
     * shown. While it is null, clicks do nothing.
     */
    public OnMenuClickListener itemClickListener2;

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_classdetails_menu;
        } else {
            return R.layout.item_classdetails_menu_lin;
        }
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        if (viewType == 0) {
            return new TaskPicHolder(view);
        } else {
            return new LinearHolder(view);
        }
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int type, boolean isItem) {
        // Only view type 0 gets a bind call here; rows of any other type stay as inflated.
        switch (getItemViewType(position)) {
            case 0:
                holder.bind(data.get(position),position);
                break;
        }
    }

    @Override
    public int resolveViewType(int position) {
        // Type 0 for menu models and 1 for every other entry. For example, a list holding a model
        // and then some other object yields types 0 and 1.
        return items.get(position) instanceof ClassDetailsMenuModel ? 0 : 1;
    }

    public class LinearHolder extends RecyclerViewHolder<Object> {
        public LinearHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setAutoMeasureEnabled(true);
        }
    }


    public class TaskPicHolder extends RecyclerViewHolder {
        @BindView(R.id.iv_img)
        public ImageView iv_img;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.iv_lockedstate)
        public ImageView iv_lockedstate;
        public ClassDetailsMenuAdapter adapter = ClassDetailsMenuAdapter.this;


        public TaskPicHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            ClassDetailsMenuModel homeServiceModel = (ClassDetailsMenuModel) item;
        }

        @Override
        public void bind(Object item, int index) {
            ClassDetailsMenuModel homeServiceModel = (ClassDetailsMenuModel) item;
            iv_img.setImageResource(homeServiceModel.picid);
            tv_title.setText(homeServiceModel.title);
            // statusType 0 shows white text on the plain background and hides the lock icon. Types
            // 1 and 2 share the orange text and locked background and differ only in the lock
            // versus key icon. Any other value changes nothing, so a reused row keeps the styling
            // of its previous item.
            switch (homeServiceModel.statusType){
                case 0: //普通
                    tv_title.setBackground(ContextCompat.getDrawable(recyclerView.getContext(),R.mipmap.ic_menu_keyed_bg));
                    tv_title.setTextColor(Color.WHITE);
                    iv_lockedstate.setVisibility(View.GONE);
                    break;
                case 1: //锁定
                    iv_lockedstate.setVisibility(View.VISIBLE);
                    tv_title.setBackground(ContextCompat.getDrawable(recyclerView.getContext(),R.mipmap.ic_menu_lockedstate_bg));
                    tv_title.setTextColor(Color.parseColor("#FF9B39"));
                    iv_lockedstate.setImageDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.mipmap.ic_lockedstate_lock));
                    break;
                case 2: //有钥匙
                    iv_lockedstate.setVisibility(View.VISIBLE);
                    tv_title.setBackground(ContextCompat.getDrawable(recyclerView.getContext(),R.mipmap.ic_menu_lockedstate_bg));
                    tv_title.setTextColor(Color.parseColor("#FF9B39"));
                    iv_lockedstate.setImageDrawable(ContextCompat.getDrawable(recyclerView.getContext(),R.mipmap.ic_lockedstate_key));
                    break;
            }

            // A new listener replaces the old one on every bind, so a recycled row always reports
            // the model it currently shows.
            itemView.setOnClickListener(v -> {
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(homeServiceModel);
                }
            });
        }
    }

    public interface OnMenuClickListener {
        void onItemClick(ClassDetailsMenuModel classDetailsHeadModel);
    }

    public ClassDetailsMenuAdapter(RecyclerView recyclerView, List items) {
        super(recyclerView, items);
        this.items = items;
        this.recyclerView = recyclerView;
    }

}
