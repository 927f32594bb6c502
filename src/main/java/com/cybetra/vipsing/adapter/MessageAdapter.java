/*
 * Shows announcement messages in a single-layout list: every row has view type 0 and uses
 * item_message with an AgreementsHolder. bindHolder passes the item at the row's position to the
 * one-argument bind, which writes the message's time, title and content straight into the three
 * text views.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.MessageModel;

import java.util.List;

/**
 * 公告消息
 */
public class MessageAdapter extends RecyclerAdapter {

    public MessageAdapter(RecyclerView recyclerView, List data) {
        super(recyclerView, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    public RecyclerViewHolder createHolder(View itemView, int viewType) {
        return  new AgreementsHolder(itemView);
    }

    @Override
    public void bindHolder(RecyclerViewHolder itemViewHolder, int relPosition, int viewType, boolean isRecycle) {
        itemViewHolder.bind(data.get(relPosition));
    }

    @Override
    public int resolveViewType(int relPosition) {
        return 0;
    }

    public class AgreementsHolder extends RecyclerViewHolder {

        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_content)
        public TextView tv_content;

        public AgreementsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item) {
            MessageModel.Message message = (MessageModel.Message) item;
            // lastModifyTime is shown as given, with no date formatting here, and each bind
            // overwrites all three fields so recycled rows carry nothing over.
            tv_time.setText(message.lastModifyTime);
            tv_title.setText(message.title);
            tv_content.setText(message.content);
        }
    }
}
