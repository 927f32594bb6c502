/*
 * Handles a throttled click on a CountryCodeAdapter row by passing the Country captured at
 * construction to the adapter listener's onCountrySelected, so the listener gets the object rather
 * than an index.
 */
package app.rtm.click;

import android.view.View;

import com.cybetra.vipsing.adapter.CountryCodeAdapter;
import com.cybetra.vipsing.modle.CountriesModel;

import app.ui.common.ThrottledClickListener;

public class CountryCodeClick extends ThrottledClickListener {
    public final CountryCodeAdapter.TaskPicHolder holder;

    public final CountriesModel.Country country;

    public CountryCodeClick(CountryCodeAdapter.TaskPicHolder holder, CountriesModel.Country country) {
        this.holder = holder;
        this.country = country;
    }

    @Override
    public void onThrottledClick(View v) {
        // If no listener is set the click is ignored.
        if (this.holder.adapter.listener != null) {
            this.holder.adapter.listener.onCountrySelected(this.country);
        }
    }
}
