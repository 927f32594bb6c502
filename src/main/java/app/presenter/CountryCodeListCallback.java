/*
 * Fills the country-code picker from a grouped response. Each group's countries are stamped with
 * the group's type and then appended, in order, to one flat list on the activity. A new adapter is
 * then built over that list and attached to the recycler view, with the activity as its listener.
 * Failures leave the screen unchanged.
 */
package app.presenter;

import com.cybetra.vipsing.adapter.CountryCodeAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CountriesModel;
import com.cybetra.vipsing.ui.login.CountryCodeActivity;

import app.network.ApiSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CountryCodeListCallback extends ApiSubscriber<BaseMoudle<List<CountriesModel>>> {
    public final CountryCodePresenter host;

    public CountryCodeListCallback(CountryCodePresenter countryCodePresenter) {
        this.host = countryCodePresenter;
    }

    @Override  // app.network.ApiSubscriber
    public void onSuccess(BaseMoudle<List<CountriesModel>> response) {
        BaseMoudle baseMoudle = (BaseMoudle) response;
        CountryCodeActivity owner = this.host.value;

        // A fresh list is created on each response, so a repeated reply does not add duplicate
        // entries.
        owner.countries = new ArrayList();
        for (CountriesModel tag : (List<CountriesModel>) baseMoudle.data) {
            Iterator<CountriesModel.Country> it = tag.list.iterator();
            while (it.hasNext()) {
                // Every country in a group gets that group's type as its sort value before the
                // group's list is appended.
                it.next().sort = tag.type;
            }
            owner.countries.addAll(tag.list);
        }
        // The adapter is built only after every group has been flattened, so it sees the complete
        // list.
        owner.adapter = new CountryCodeAdapter(owner.recyclerView, owner.countries);
        owner.adapter.listener = owner;
        owner.recyclerView.setAdapter(owner.adapter);
    }

    @Override // app.network.ApiSubscriber
    public void onFailure(String s) {
        // 获取失败
    }

    @Override // app.network.ApiSubscriber
    public void onFinish() {
    }
}
