/*
 * Binds a DoctorVideoRecordActivity to the shared ApiRequester base and adds no requests or state
 * of its own.
 */
package app.presenter;

import com.cybetra.vipsing.ui.doctor.DoctorVideoRecordActivity;

import app.rx.ApiRequester;

/**
 * 功能描述:医生端视频复盘Presenter
 */

public class DoctorVideoRecordBase extends ApiRequester<DoctorVideoRecordActivity> {
    public DoctorVideoRecordBase(DoctorVideoRecordActivity value) {
        super(value);
    }
}
