/*
 * Presenter for the offline course detail screen. Both ClassCourseOmoCallback and
 * ClassCourseWorkCallback report to it.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;

import app.rx.ApiRequester;

public class ClassCourseOmoPresenter extends ApiRequester<ClassCourseOmoDownActivity> {

    public ClassCourseOmoPresenter(ClassCourseOmoDownActivity view) {
        super(view);
    }
}
