/*
 * Requests the country list as soon as it is built, handing the reply to CountryCodeListCallback
 * with this presenter.
 */
package app.presenter;

import com.cybetra.vipsing.ui.login.CountryCodeActivity;

import app.rx.ApiRequester;

public class CountryCodePresenter extends ApiRequester<CountryCodeActivity> {

    public CountryCodePresenter(CountryCodeActivity value) {
        super(value);
        subscribe(this.api.getCountries(),new CountryCodeListCallback(this));
    }
}
