/*
 * Shows one notice passed in as a serializable MessageModel.Message. initData fills the title,
 * time and content views from it.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.MessageModel;

import app.presenter.NoticeDetailsPresenter;

/**
 * One notice: its title, time and full text, passed in as the extra "message".
 */
public class NoticeDetailsActivity extends BaseActivity<NoticeDetailsPresenter> {

    public static void start(Context context, MessageModel.Message message) {
        Intent intent = new Intent(context, NoticeDetailsActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The cast fails only on a different serializable type; a missing extra gives null.
        MessageModel.Message message = (MessageModel.Message) getIntent().getSerializableExtra("message");
        // Without a message the layout's own texts stay. Otherwise the time shown is pubDate, or
        // lastModifyTime when pubDate is null.
        if (message == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(message.title);
        ((TextView) findViewById(R.id.tv_time)).setText(message.pubDate != null ? message.pubDate : message.lastModifyTime);
        ((TextView) findViewById(R.id.tv_content)).setText(message.content);
    }

    @Override
    public NoticeDetailsPresenter createPresenter() {
        return new NoticeDetailsPresenter(this);
    }
}
