/*
 * Loads the notice list in pages of ten for NoticeRewardActivity, starting with page 1 as soon as
 * the presenter is built. Page 1 replaces the list or shows the empty state, and it stops the
 * refresh indicator; later pages append. A page with exactly ten items is taken to mean more may
 * follow, so load-more stays open.
 */
package app.presenter;

import com.cybetra.vipsing.adapter.MessageAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.MessageModel;
import com.cybetra.vipsing.ui.homepage.NoticeRewardActivity;

import app.rx.ApiRequester;
import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

import java.util.List;

public class NoticeRewardPresenter extends ApiRequester<NoticeRewardActivity> {
   /**
    * loadNotices reads this value but never advances it, so it must be changed before a call in
    * order to fetch another page.
    */
   public int pageIndex = 1;

   public NoticeRewardPresenter(NoticeRewardActivity activity) {
      super(activity);
      this.loadNotices();
   }

   public void loadNotices() {
      // The login id defaults to an empty string when none is stored.
      this.subscribe(this.api.getMessageList(PreferenceStore.getInstance().preferences.getString("loginid", ""), String.valueOf(this.pageIndex), "10"), new ApiSubscriber<BaseMoudle<MessageModel>>() {
         @Override
         public void onFailure(String message) {
            NoticeRewardActivity activity = NoticeRewardPresenter.this.value;
            if (!activity.isFinishing()) {
               activity.toaster.show(activity.activity, message);
               activity.mRefreshLayout.setRefreshing(false);
            }

         }

         @Override
         public void onFinish() {
         }

         @Override
         public void onSuccess(BaseMoudle<MessageModel> moudle) {
            int page = NoticeRewardPresenter.this.pageIndex;
            NoticeRewardActivity activity = NoticeRewardPresenter.this.value;
            List list = moudle.data.list;
            if (page == 1) {
               activity.showEmpty(list == null || list.size() == 0);
               if (list != null && list.size() > 0) {
                  activity.adapter = new MessageAdapter(activity.swipeRecyclerView, list);
                  activity.adapter.itemClickListener = activity.itemListener;
                  activity.swipeRecyclerView.setAdapter(activity.adapter);
                  // For example, 10 items report that there is more to load, while 7 items mark
                  // the list as ended.
                  activity.swipeRecyclerView.loadMoreFinish(false, list.size() == 10);
                  activity.loadMore.updateState(false, list.size() != 10);
               } else {
                  // An empty first page clears any earlier adapter's data, so old notices do not
                  // stay on screen.
                  activity.swipeRecyclerView.loadMoreFinish(true, false);
                  activity.loadMore.updateState(false, true);
                  if (activity.adapter != null) {
                     activity.adapter.setData(null);
                  }
               }

               activity.mRefreshLayout.setRefreshing(false);
            } else {
               // Later pages append to the existing adapter, so page 1 must have loaded items
               // first; a null list here means no items remain.
               if (list != null) {
                  activity.adapter.appendData(list);
               }
               // Unlike page 1, these pages leave the refresh indicator alone.
               activity.swipeRecyclerView.loadMoreFinish(false, list != null && list.size() == 10);
               activity.loadMore.updateState(list == null || list.size() != 10, false);
            }

         }
      });
   }
}
