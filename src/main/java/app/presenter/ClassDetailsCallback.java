/*
 * Turns the server's course-module list into the horizontal menu of ClassCourseDetailsActivity.
 * Each module becomes a ClassDetailsMenuModel whose title, icon and status follow its moduleType.
 * Plain Object entries are put between the items as separators. A new adapter is then attached,
 * and item clicks are sent back to the activity's onItemClick. Failure and finish do nothing.
 */
package app.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.ClassDetailsMenuAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassDetailsMenuModel;
import com.cybetra.vipsing.modle.CourseModulesModel;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;

import app.network.ApiSubscriber;

import java.util.List;

public class ClassDetailsCallback extends ApiSubscriber<BaseMoudle<List<CourseModulesModel>>> {
    public final ClassCoursePresenter owner;

    @Override
    public void onFinish() {
    }
    public ClassDetailsCallback(ClassCoursePresenter presenter) {
        owner=presenter;
    }
    @Override
    public void onFailure(String errorMsg) {
    }
    @Override
    public void onSuccess(BaseMoudle<List<CourseModulesModel>> data) {
        // A null module list leaves the current menu as it is.
        if(data.data!=null){
            ClassCourseDetailsActivity activity = owner.value;
            // Cleared first so that a repeated response rebuilds the menu rather than adding to
            // the old entries.
            activity.menuItems.clear();
            for (CourseModulesModel model : data.data) {
                ClassDetailsMenuModel menu = new ClassDetailsMenuModel();
                menu.statusType = model.moduleStatus;
                // A moduleType outside 1 to 5 matches no case, so the entry is still added with
                // its title, icon and status left at their defaults.
                switch (model.moduleType) {
                    case 1:
                        menu.title = "预习";
                        menu.picid = R.mipmap.ic_class_coursed_audio;
                        menu.status = 1;
                        break;
                    case 2:
                        menu.title = "正音念读";
                        menu.picid = R.mipmap.ic_righteous_reading;
                        menu.status = 2;
                        break;
                    case 3:
                        menu.title = "课后练习";
                        menu.picid = R.mipmap.ic_class_lianxi;
                        menu.status = 3;
                        break;
                    case 4:
                        menu.title = "复习";
                        menu.picid = R.mipmap.ic_class_review;
                        menu.status = 4;
                        break;
                    case 5:
                        menu.title = "学习报告";
                        menu.picid = R.mipmap.ic_class_coursed_homework;
                        menu.status = 5;
                        break;
                }
                activity.menuItems.add(menu);
            }
            //菜单项之间插入分隔项
            for (int i = activity.menuItems.size() - 1; i > 0; i--) {
                activity.menuItems.add(i, new Object());
            }
            List<Object> menuList = activity.menuItems;
            ClassDetailsMenuAdapter adapter = new ClassDetailsMenuAdapter(activity.rv_menu_view, menuList);
            activity.rv_menu_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            activity.rv_menu_view.setAdapter(adapter);
            adapter.itemClickListener2 = item -> activity.onItemClick(item);
        }
    }
}
