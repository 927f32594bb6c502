/*
 * Binds ApiRequester to DoctorWorkingFragment and adds no members of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.doctor.DoctorWorkingFragment;

import app.rx.ApiRequester;

public class DoctorWorkingPresenter extends ApiRequester<DoctorWorkingFragment> {

    public DoctorWorkingPresenter(DoctorWorkingFragment fragment) {
        super(fragment);
    }
}
