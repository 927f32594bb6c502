/*
 * Receives review detail responses, but every handler has an empty body. Only ApiSubscriber's own
 * work, such as clearing user data on the listed codes, takes effect.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ReviewDetails;

import app.network.ApiSubscriber;

import java.util.List;

/**
 * 获取复习步骤详情
 */
public class ReviewDetailsObserver extends ApiSubscriber<BaseMoudle<List<ReviewDetails>>> {

    public ReviewDetailsObserver(CourseReviewPlayer c) {
    }

    @Override
    public void onFailure(String s) {
    }


    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(BaseMoudle<List<ReviewDetails>> value2) {
    }
}
