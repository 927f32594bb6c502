/*
 * Ties an ApiRequester to NoticeDetailsActivity with no requests or state of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.NoticeDetailsActivity;

import app.rx.ApiRequester;

public class NoticeDetailsPresenter extends ApiRequester<NoticeDetailsActivity> {
  public NoticeDetailsPresenter(NoticeDetailsActivity activity) {
    super(activity);
  }
}
