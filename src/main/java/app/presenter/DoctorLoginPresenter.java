/*
 * Binds DoctorLoginActivity to the shared request base without adding any requests of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.doctor.DoctorLoginActivity;

import app.rx.ApiRequester;

public class DoctorLoginPresenter extends ApiRequester<DoctorLoginActivity> {

    public DoctorLoginPresenter(DoctorLoginActivity value) {
        super(value);

    }
}
