package app.presenter;

import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import app.rx.ApiRequester;

/**
 * 用户 - 完善信息
 */
public class ImproveInformationPresenter extends ApiRequester<ImproveInformationActivity> {

    /**
     * The screen is handed to the base requester, which holds it as the view.
     */
    public ImproveInformationPresenter(ImproveInformationActivity view) {
        super(view);
    }
}
