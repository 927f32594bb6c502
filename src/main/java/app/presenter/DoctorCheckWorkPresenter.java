/*
 * Binds DoctorCheckWorkActivity as the view of an ApiRequester and adds no requests of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.doctor.DoctorCheckWorkActivity;

import app.rx.ApiRequester;

/**
 * 医生 - 批改作业
 */
public class DoctorCheckWorkPresenter extends ApiRequester<DoctorCheckWorkActivity> {

    public DoctorCheckWorkPresenter(DoctorCheckWorkActivity view) {
        super(view);
    }
}
