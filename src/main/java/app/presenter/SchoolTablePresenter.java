package app.presenter;

import com.cybetra.vipsing.ui.homepage.SchoolTableActivity;

import app.rx.ApiRequester;

/**
 * Presenter for the schedule table screen; results arrive through ScheduleCallback.
 */
public class SchoolTablePresenter extends ApiRequester<SchoolTableActivity> {

    public SchoolTablePresenter(SchoolTableActivity value) {
        super(value);
    }
}
