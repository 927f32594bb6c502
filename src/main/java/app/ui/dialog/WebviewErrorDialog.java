/*
 * Full-window error prompt with cancel and retry buttons that back or outside taps can also close.
 * Retry calls listener.onRetry when a listener is set, and every button press then dismisses the
 * dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybetra.vipsing.R;

import app.util.StringUtils;

public class WebviewErrorDialog extends BaseDialog implements View.OnClickListener{
    public RetryListener listener;
    public Context hostContext;
    public View contentView;

    public TextView contentText;

    public TextView cancelButton;

    public TextView okButton;

    public WebviewErrorDialog(Context context) {
        hostContext = context;
        // Always true here, since dialog starts null; the layout and window are built once per
        // object.
        if (dialog == null) {
            contentView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_webview_error, null);
            contentText = contentView.findViewById(R.id.tv_content);

            cancelButton = contentView.findViewById(R.id.tv_cancel);
            okButton = contentView.findViewById(R.id.tv_ok);
            cancelButton.setOnClickListener(this);
            okButton.setOnClickListener(this);

            dialog = new Dialog(hostContext, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            // -1 is MATCH_PARENT, so the window covers the full screen width and height.
            params.width = -1;
            params.height = -1;
            window.setAttributes(params);
            dialog.setContentView(contentView);
            // Both cancel paths close without calling onRetry.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void showDialog(){
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if (listener != null) {
                    // Runs before dismissDialog, so the listener sees the dialog still showing.
                    listener.onRetry();
                }
                break;
            default:
                break;
        }
        // Reached for both buttons, so cancel needs no case of its own.
        dismissDialog();
    }

    public interface RetryListener{
        void onRetry();
    }
}
