/*
 * Binds eight view fields of a TaskListFinishFragment from its root view through required lookups,
 * which throw with the field name in the message when an id is missing or of the wrong type. The
 * two class-type toggles are bound both as fields and as click targets. Each gets a debouncing
 * listener that forwards to the fragment's onClick, whose id switch picks the OMO or system list.
 * unbind clears every field and both listeners, and it may run only once.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TaskListFinishFragment_ViewBinding implements Unbinder {
    public TaskListFinishFragment target;
    /**
     * The system toggle view, kept so unbind can remove its listener.
     */
    public View v1;
    /**
     * The OMO toggle view, kept for the same reason.
     */
    public View v2;

    @UiThread
    public TaskListFinishFragment_ViewBinding(final TaskListFinishFragment taskListFinishFragment, View view) {
        this.target = taskListFinishFragment;
        taskListFinishFragment.swipeRecyclerView = Utils.findRequiredViewAsType(view, R.id.swipe_view, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        taskListFinishFragment.srlayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'srlayout'", SwipeRefreshLayout.class);
        taskListFinishFragment.iv_nodata = Utils.findRequiredViewAsType(view, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
        taskListFinishFragment.tv_nodata = Utils.findRequiredViewAsType(view, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        taskListFinishFragment.rl_nodata = Utils.findRequiredViewAsType(view, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        taskListFinishFragment.ll_classtype = Utils.findRequiredViewAsType(view, R.id.ll_classtype, "field 'll_classtype'", LinearLayout.class);
        // Found once as a plain View, then cast to TextView for the field; the same view also
        // receives the click listener.
        View systemView = Utils.findRequiredView(view, R.id.tv_classtype_system, "field 'tv_classtype_system' and method 'onClick'");
        taskListFinishFragment.tv_classtype_system = Utils.castView(systemView, R.id.tv_classtype_system, "field 'tv_classtype_system'", TextView.class);
        this.v1 = systemView;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not send two
        // list requests.
        systemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is passed on, and onClick tells the two toggles apart by id.
                taskListFinishFragment.onClick(view2);
            }
        });
        View omoView = Utils.findRequiredView(view, R.id.tv_classtype_omo, "field 'tv_classtype_omo' and method 'onClick'");
        taskListFinishFragment.tv_classtype_omo = Utils.castView(omoView, R.id.tv_classtype_omo, "field 'tv_classtype_omo'", TextView.class);
        this.v2 = omoView;
        // Same forwarding as the system toggle; only the view differs.
        omoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                taskListFinishFragment.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListFinishFragment taskListFinishFragment = this.target;
        if (taskListFinishFragment != null) {
            this.target = null;
            // iv_nodata is cleared here so it is not referenced after unbind.
            taskListFinishFragment.swipeRecyclerView = null;
            taskListFinishFragment.iv_nodata = null;
            taskListFinishFragment.srlayout = null;
            taskListFinishFragment.tv_nodata = null;
            taskListFinishFragment.rl_nodata = null;
            taskListFinishFragment.ll_classtype = null;
            taskListFinishFragment.tv_classtype_system = null;
            taskListFinishFragment.tv_classtype_omo = null;
            // Listeners are removed before the references are dropped, so the detached views no
            // longer call back into the fragment.
            this.v1.setOnClickListener(null);
            this.v1 = null;
            this.v2.setOnClickListener(null);
            this.v2 = null;
            return;
        }
        // A second unbind, after target was cleared, throws here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
