/*
 * Ties an ApiRequester to DoctorWorkSubmitActivity and adds nothing to the base class.
 */
package app.presenter;

import com.cybetra.vipsing.ui.doctor.DoctorWorkSubmitActivity;

import app.rx.ApiRequester;

public class DoctorWorkSubmitPresenter extends ApiRequester<DoctorWorkSubmitActivity> {
  public DoctorWorkSubmitPresenter(DoctorWorkSubmitActivity activity) {
    super(activity);
  }
}
