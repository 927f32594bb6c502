/*
 * Ties an ApiRequester to AboutUsActivity, adding no requests or state of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.my.AboutUsActivity;

import app.rx.ApiRequester;

public class AboutUsPresenter extends ApiRequester<AboutUsActivity>{

    public AboutUsPresenter(AboutUsActivity context) {
        super(context);
    }

}
