/*
 * Binds a DoctorWorkActivity to the shared ApiRequester base with no requests or state of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.doctor.DoctorWorkActivity;

import app.rx.ApiRequester;

/**
 * 功能描述:医生端Presenter
 */

public class DoctorWorkBase extends ApiRequester<DoctorWorkActivity> {
    public DoctorWorkBase(DoctorWorkActivity value) {
        super(value);
    }
}
