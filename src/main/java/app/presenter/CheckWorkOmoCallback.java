/*
 * Receives the OMO work details for one work, builds the activity's list from them, then chains
 * the share link request. On success the list goes into a RecyclerView whose adapter listener is
 * the activity. A WorkOmoTimeSource stream then runs on an IO thread and delivers to a
 * WorkOmoAdapterObserver on the main thread. The share link for the same work id is requested
 * next, with CheckWorkCallback handling the reply. A failure only shows a toast, so no share link
 * is requested.
 */
package app.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetra.vipsing.adapter.CheckWorkOmoAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.task.listener.WorkOmoTimeSource;

import io.reactivex.Observable;

import app.task.listener.WorkOmoAdapterObserver;

import java.util.List;

public class CheckWorkOmoCallback extends ApiSubscriber<BaseMoudle<List<OmoWorkDetailsModel>>> {
   public final CheckWorkOmoPresenter presenter;
   /**
    * Kept so the share link request made after a successful load asks about the same work.
    */
   public final String workId;

   public CheckWorkOmoCallback(CheckWorkOmoPresenter presenter, String workId) {
      this.presenter = presenter;
      this.workId = workId;
   }

   @Override
   public void onFailure(String message) {
      CheckWorkOmoActivity activity = this.presenter.value;
      if (!activity.isFinishing()) {
         activity.toaster.show(activity.activity, message);
      }

   }

   @Override
   public void onFinish() {
   }

   @Override
   public void onSuccess(BaseMoudle<List<OmoWorkDetailsModel>> moudle) {
      CheckWorkOmoActivity activity = this.presenter.value;
      activity.homeWorkList = (List)moudle.data;
      // Orientation 1 is vertical, and false keeps the normal item order.
      activity.recyclerview.setLayoutManager(new LinearLayoutManager(activity, 1, false));
      activity.adapter = new CheckWorkOmoAdapter(activity.recyclerview, activity.homeWorkList);
      activity.adapter.listener = activity;
      activity.recyclerview.setAdapter(activity.adapter);
      activity.recyclerview.setOverScrollMode(2);
      Observable.create(new WorkOmoTimeSource(activity)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WorkOmoAdapterObserver(activity));
      this.presenter.subscribe(this.presenter.api.getOmoShareLink(this.workId, PreferenceStore.getInstance().preferences.getString("loginid", null)), new CheckWorkCallback(this.presenter));
   }
}
