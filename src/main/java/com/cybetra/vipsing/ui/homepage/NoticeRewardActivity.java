/*
 * Lists the user's notices in a SwipeRecyclerView with a load-more footer. The page number lives
 * in the presenter's pageIndex, which this screen sets before each loadNotices call. It goes back
 * to 1 on pull-to-refresh and up by one on load-more. showEmpty switches the no-data layout, and
 * itemListener opens a notice in NoticeDetailsActivity.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MessageAdapter;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.MessageModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.presenter.NoticeRewardPresenter;
import app.ui.common.LoadMoreView;

/**
 * 消息通知: the student's notices ten per page, pull to refresh, scroll to load more; a tap opens
 * the notice.
 */
public class NoticeRewardActivity extends BaseActivity<NoticeRewardPresenter> implements SwipeRefreshLayout.OnRefreshListener, SwipeRecyclerView.LoadMoreListener {

    public TextView tv_nodata;
    public RelativeLayout rl_nodata;
    public SwipeRecyclerView swipeRecyclerView;
    public SwipeRefreshLayout mRefreshLayout;

    public MessageAdapter adapter;
    public LoadMoreView loadMore;
    /**
     * The row's data must be a MessageModel.Message, or the cast throws.
     */
    public RecyclerAdapter.OnItemClickListener itemListener = (v, data, position) ->
            NoticeDetailsActivity.start(this, (MessageModel.Message) data);

    public static void start(Context context) {
        context.startActivity(new Intent(context, NoticeRewardActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_reward;
    }

    @Override
    public void initView() {
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadMore = new LoadMoreView(this);
        // The same LoadMoreView is both the list's footer row and its load-more indicator, so the
        // loading state shows under the last notice.
        swipeRecyclerView.addFooterView(loadMore);
        swipeRecyclerView.setLoadMoreView(loadMore);
        swipeRecyclerView.setLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public NoticeRewardPresenter createPresenter() {
        // the presenter asks for page 1 as soon as it is made
        return new NoticeRewardPresenter(this);
    }

    public void showEmpty(boolean empty) {
        rl_nodata.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Resetting drops the page count. For example, after pages 1 to 3, a refresh loads page 1
        // and the next load-more asks for page 2.
        presenter.pageIndex = 1;
        presenter.loadNotices();
    }

    @Override
    public void onLoadMore() {
        loadMore.showLoading();
        // The index is raised before the request, so the first load-more after page 1 asks for
        // page 2.
        presenter.pageIndex++;
        presenter.loadNotices();
    }
}
