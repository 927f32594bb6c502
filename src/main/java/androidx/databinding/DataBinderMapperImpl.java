package androidx.databinding;

import android.view.View;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.databinding.ActivityTestLoginBindingImpl;

/**
 * The binder mapper the data-binding compiler generates for an app (this build runs no such
 * compiler; DataBindingUtil loads it by this name). The app has one data-binding layout,
 * activity_test_login, whose root carries the tag layout/activity_test_login_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_test_login) {
            return null;
        }
        if (!"layout/activity_test_login_0".equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for activity_test_login is invalid. Received: " + view.getTag());
        }
        return new ActivityTestLoginBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_test_login_0".equals(tag) ? R.layout.activity_test_login : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 1 ? "handler" : id == 2 ? "viewModel" : null;
    }
}
