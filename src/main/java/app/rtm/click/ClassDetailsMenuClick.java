/*
 * Handles a throttled click on a ClassDetailsMenuAdapter item by passing the model captured at
 * construction, not a position, to the adapter's itemClickListener2, so the listener receives that
 * item directly.
 */
package app.rtm.click;

import android.view.View;

import com.cybetra.vipsing.adapter.ClassDetailsMenuAdapter;
import com.cybetra.vipsing.modle.ClassDetailsMenuModel;

import app.ui.common.ThrottledClickListener;

public class ClassDetailsMenuClick extends ThrottledClickListener {
    public final ClassDetailsMenuAdapter.TaskPicHolder holder;

    public final ClassDetailsMenuModel model;

    public ClassDetailsMenuClick(ClassDetailsMenuAdapter.TaskPicHolder holder, ClassDetailsMenuModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onThrottledClick(View v) {
        // If itemClickListener2 is null the click is ignored.
        if (this.holder.adapter.itemClickListener2 != null) {
            this.holder.adapter.itemClickListener2.onItemClick(this.model);
        }
    }
}
