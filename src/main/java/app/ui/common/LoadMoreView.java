/*
 * Footer for a SwipeRecyclerView that shows load progress, a no-more hint or an error message. The
 * list calls onLoading, onLoadFinish and onLoadError to switch its look, and onWaitToLoadMore to
 * hand over the listener that a tap on the footer then calls. It starts hidden and stays so until
 * one of those callbacks makes it visible.
 */
package app.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybetra.vipsing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView ,View.OnClickListener{
    public SwipeRecyclerView.LoadMoreListener listener;
    public ProgressBar progressBar;
    public TextView hintView;
    public LoadMoreView(Context context) {
        super(context, null);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); //设置layoutParams参数

        setGravity(Gravity.CENTER); //设置居中显示
        setVisibility(GONE); //隐藏它
        // Converts 15 dp to pixels, rounding to nearest; at density 1.5 this is 22.5+0.5, cast to
        // 23.
        int minHeight = (int) ((getResources().getDisplayMetrics().density * 15) + 0.5);
        setMinimumHeight(minHeight); //最小高度

        inflate(getContext(), R.layout.load_more, this); //往viewGroup填充一个layout文件。

        progressBar = (ProgressBar) findViewById(R.id.pb_load);
        hintView = (TextView) findViewById(R.id.tv_load_more);
        // Registering on the footer itself makes its whole area the tap target handled in onClick.
        this.setOnClickListener(this);
    }

    public void showLoading() {
        setVisibility(VISIBLE); //显示
        progressBar.setVisibility(VISIBLE); //显示
        hintView.setVisibility(VISIBLE); //显示
        hintView.setText("正在加载更多");
    }

    public void updateState(boolean isLoadingData,boolean isNoMoreData) {
            // With isNoMoreData true the footer turns INVISIBLE, keeping its space; otherwise
            // isLoadingData true shows the no-more text without the spinner, and false shows the
            // spinner with the loading text.
            if (!isNoMoreData){
                setVisibility(VISIBLE);
                if (isLoadingData){
                    progressBar.setVisibility(View.GONE); //隐藏
                    hintView.setVisibility(View.VISIBLE); //显示
                    hintView.setText("没有更多的了");
                }else {
                    progressBar.setVisibility(VISIBLE); //显示
                    hintView.setVisibility(VISIBLE); //显示
                    hintView.setText("正在加载更多");
                }
            }else {
                setVisibility(INVISIBLE);
            }
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // Traced: hasMore false gives updateState(true, false), showing the no-more text; hasMore
        // true gives updateState(false, true), hiding the footer. dataEmpty is not used.
        updateState(!hasMore, hasMore);
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        listener = loadMoreListener;
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(View.GONE);
        hintView.setVisibility(VISIBLE);
        hintView.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            // Tapping the footer calls listener.onLoadMore(); nothing happens until listener is set.
            listener.onLoadMore();
        }
    }
}
