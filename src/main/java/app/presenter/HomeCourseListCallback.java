/*
 * Delivers a page of home-page courses to HomePageFragment. When the presenter's pageIndex is 1,
 * the list replaces what is shown, together with the position given at construction; otherwise it
 * is appended to the courses already shown. Failures only toast the message.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.base.MvpFragment;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.homepage.HomePageFragment;

import app.network.ApiSubscriber;

import java.util.List;

/***
 * 首页课程列表请求回调
 */
public class HomeCourseListCallback extends ApiSubscriber<BaseMoudle<HomeCourse>> {

	private final HomePagePresenter parent;
	private final int position;

	public HomeCourseListCallback(HomePagePresenter parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onFailure(String message) {
		MvpFragment view = parent.value;
		// No isFinishing check is made before toasting here.
		view.toaster.show(view.activity, message);
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(BaseMoudle<HomeCourse> response) {
		// pageIndex is read when the reply arrives, so a change made while the request is pending
		// decides which branch runs.
		int pageIndex = parent.pageIndex;
		HomePageFragment view = parent.value;
		List<HomeCourse.HomeCourseDetailed> list = response.data.list;
		if (pageIndex == 1) {
			view.showCourses(list, position);
		} else {
			view.appendCourses(list);
		}
	}
}
