/*
 * Wires the OK and cancel buttons inside the picker's custom layout for the improve-information
 * screen. OK asks pickerView to return its current selection, closes the picker and then refreshes
 * the activity's OK button. Cancel only closes the picker, so no selection is delivered.
 */
package app.my.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.my.ImproveInformationActivity;

import com.bigkoo.pickerview.listener.CustomListener;
import app.ui.common.ThrottledClickListener;

public class ImproveInfoDialogListener implements CustomListener {
    public final ImproveInformationActivity activity;

    public ImproveInfoDialogListener(ImproveInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        // Both ids must exist in the custom layout given to the picker; if one is missing,
        // findViewById returns null and setting its click listener throws.
        Button bt_ok = v.findViewById(R.id.bt_ok);
        ImageView bt_cancel = v.findViewById(R.id.bt_cancel);

        bt_ok.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // The selection is returned while the picker is still open, and updateOkButton
                // runs only after it has been handed over.
                activity.pickerView.returnData();
                activity.pickerView.dismiss();
                activity.updateOkButton();
            }
        });
        bt_cancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                activity.pickerView.dismiss();
            }
        });
    }
}
