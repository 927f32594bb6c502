/*
 * Lists sing/dance menu entries, all in one row layout, from a RecyclerView and a raw list. Each
 * SingDanceTwoHolder sets the start-challenge background on its go button and picks the row image
 * from the entry's skipType. It then attaches a MenuItemClickListener to the go button and one to
 * the whole row, each built from the holder and the bound model: the menu item is the challenge.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.SingDanceMenuModel;

import app.rtm.click.MenuItemClickListener;

import java.util.List;

public class KaraoKeMenuAdapter extends RecyclerAdapter {

    public KaraoKeMenuAdapter(RecyclerView rv, List list) {
        super(rv, list);
    }

    public KaraoKeMenuAdapter.MenuSelectListener listener;

    public interface MenuSelectListener{
        void onMenuItemClick(SingDanceMenuModel model);
    };

    @Override
    public int resolveViewType(int viewType) {
        // The argument is ignored; every row shares type 0.
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_singdance_menutwo;
    }

    @Override
    public RecyclerViewHolder createHolder(View v, int viewType) {
        return new SingDanceTwoHolder(v);
    }

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int viewType, boolean isItem) {
        // Passes the position along with the model; SingDanceTwoHolder.bind does the work.
        holder.bind(data.get(position),position);
    }

    public class SingDanceTwoHolder extends RecyclerViewHolder<SingDanceMenuModel> {

        @BindView(R.id.iv_smd_bg)
        public ImageView iv_smd_bg;
        @BindView(R.id.tv_sdr_go)
        public TextView tv_sdr_go;


        public SingDanceTwoHolder(View v) {
            super(v);
        }

        @Override
        public void bind(SingDanceMenuModel data) {
        }

        @Override
        public void bind(SingDanceMenuModel data, int position) {

            // Set on every bind regardless of the model.
            tv_sdr_go.setBackgroundResource(R.mipmap.ic_start_challenge_now);

            // Only skipType 1, 2 and 3 set a background image; any other value clears it, so a
            // recycled holder does not keep the image of a previous model.
            if (data.skipType ==1) {
                iv_smd_bg.setBackgroundResource(R.mipmap.ic_smd_bg2);
            } else if (data.skipType ==2) {
                iv_smd_bg.setBackgroundResource(R.mipmap.ic_smd_bg3);
            } else if (data.skipType ==3) {
                iv_smd_bg.setBackgroundResource(R.mipmap.ic_smd_bg4);
            } else {
                iv_smd_bg.setBackgroundResource(0);
            }
            // setOnClickListener replaces the previous listener, so on a recycled row both clicks
            // act on the model currently shown.
            tv_sdr_go.setOnClickListener(new MenuItemClickListener(this,data));

            itemView.setOnClickListener(new MenuItemClickListener(this,data));

        }
    }
}
