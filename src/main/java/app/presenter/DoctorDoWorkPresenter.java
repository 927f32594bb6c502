/*
 * Requests temporary storage credentials as soon as it is built. DoctorStsTokenCallback then sets
 * up the OSS client with them.
 */
package app.presenter;

import com.cybetra.vipsing.ui.doctor.DoctorDoWorkActivity;

import app.rx.ApiRequester;

public class DoctorDoWorkPresenter extends ApiRequester<DoctorDoWorkActivity> {

    public DoctorDoWorkPresenter(DoctorDoWorkActivity view) {
        super(view);
        // 获取 STS 凭证
        subscribe(api.getOssToken(), new DoctorStsTokenCallback(this));
    }


}
