/*
 * Wires the OK and cancel buttons inside the custom layout of the person-settings time picker. OK
 * makes timePicker return its current selection and then closes it; cancel closes it without
 * returning anything.
 */
package app.my.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.my.PersonSetActivity;

import com.bigkoo.pickerview.listener.CustomListener;
import app.ui.common.ThrottledClickListener;

public class PersonSetDialogListener implements CustomListener {
    public final PersonSetActivity activity;

    public PersonSetDialogListener(PersonSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        // Both ids must exist in the layout passed in, or the null view from findViewById throws
        // when its listener is set.
        Button bt_ok = v.findViewById(R.id.bt_ok);
        ImageView bt_cancel = v.findViewById(R.id.bt_cancel);

        bt_ok.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // returnData is called while the picker is still open, before dismiss.
                activity.timePicker.returnData();
                activity.timePicker.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                activity.timePicker.dismiss();
            }
        });
    }
}
