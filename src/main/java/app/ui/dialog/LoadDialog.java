/*
 * Replaces the standard progress dialog look with the app's load layout, hides that layout's text
 * view and sizes the window to wrap its content.
 */
package app.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.cybetra.vipsing.R;

public class LoadDialog extends ProgressDialog {
    public LoadDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        setContentView(R.layout.load_dialog);
        findViewById(R.id.tv_load_dialog).setVisibility(View.GONE);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window is only as large as the
        // loading view.
        lp.width = -2;
        lp.height = -2;
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }
}
