/*
 * Presenter for WebHorizontalActivity that only passes the view on to ApiRequester.
 */
package app.presenter;

import com.cybetra.vipsing.ui.WebHorizontalActivity;

import app.rx.ApiRequester;

/***
 * WebView的表述器
 */
public class WebHorizontalPresenter extends ApiRequester<WebHorizontalActivity> {

	public WebHorizontalPresenter(WebHorizontalActivity view) {
		super(view);
	}
}
