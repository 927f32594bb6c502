/*
 * On a successful homework lookup, stores the returned list on the activity and shows it in a
 * vertical list through a CheckHomeWorkAdapter whose listener is the activity. It then starts a
 * background time source whose emissions reach HomeWorkAdapterObserver on the main thread. Last,
 * it chains a request for the homework's share link, handled by CheckHomeWorkCallback2. Failure
 * only toasts, and only while the activity is not finishing.
 */
package app.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetra.vipsing.adapter.CheckHomeWorkAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.HomeWorkModel;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.task.listener.HomeWorkAdapterObserver;
import app.task.listener.HomeWorkTimeSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckHomeWorkCallback extends ApiSubscriber<BaseMoudle<HomeWorkModel>> {
    public final CheckHomeWorkPresenter presenter;
    /**
     * Kept so the follow-up share-link request targets the same homework that was just loaded.
     */
    public final String workId;

    public CheckHomeWorkCallback(CheckHomeWorkPresenter presenter, String workId) {
        this.presenter = presenter;
        this.workId = workId;
    }

    @Override
    public void onSuccess(BaseMoudle<HomeWorkModel> moudle) {
        // homeWorkList must be assigned first because the adapter below is built from it.
        presenter.value.homeWorkList = moudle.data.list;
        presenter.value.recyclerview.setLayoutManager(new LinearLayoutManager(presenter.value, LinearLayoutManager.VERTICAL, false));
        presenter.value.adapter = new CheckHomeWorkAdapter(presenter.value.recyclerview, presenter.value.homeWorkList);
        presenter.value.adapter.listener = presenter.value;
        presenter.value.recyclerview.setAdapter(presenter.value.adapter);
        presenter.value.recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // HomeWorkTimeSource runs on an IO thread, and its emissions are delivered to
        // HomeWorkAdapterObserver on the Android main thread, where view work is allowed.
        Observable
                .create(new HomeWorkTimeSource(presenter.value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeWorkAdapterObserver(presenter.value));

        // The share link is requested only after the list is shown, using the stored loginid,
        // which is null when that preference is absent.
        presenter.subscribe(presenter.api.getHomeworkShareLink(PreferenceStore.getInstance().preferences.getString("loginid", null), workId), new CheckHomeWorkCallback2(presenter));
    }

    @Override
    public void onFailure(String msg) {
        if (!presenter.value.isFinishing()) {
            presenter.value.toaster.show(presenter.value.activity,msg);
        }
    }

    @Override
    public void onFinish() {
        //onFinish
    }
}
