/*
 * Shows a progress dialog using the app's load layout, wrapped to its content size, with
 * back-press and outside-touch cancellation chosen at construction.
 */
package app.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.cybetra.vipsing.R;

public class LoadingDialog extends ProgressDialog {
    /**
     * Both flags default to false, so the two-argument constructor gives a dialog that cannot be
     * cancelled.
     */
    public boolean canceledOnTouchOutside = false;
    public boolean cancelable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        setContentView(R.layout.load_dialog);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The flags are applied in onCreate, which Android runs on the first show, so changing the
        // fields after that has no effect.
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        lp.width = -2;
        lp.height = -2;
        this.getWindow().setAttributes(lp);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public LoadingDialog(Context context, int theme, boolean canceledOnTouchOutside, boolean cancelable) {
        super(context, theme);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    @Override
    public void show() {
        super.show();
    }


}
