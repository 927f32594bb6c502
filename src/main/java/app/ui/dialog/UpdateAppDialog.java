/*
 * Non-cancelable dialog offering an app update. In forced mode the cancel button and the view with
 * id view are hidden and the forced text is shown, so the only action is OK, which keeps the
 * dialog open; otherwise OK closes it. Either way OK asks downloadListener to start a download and
 * marks the button as downloading.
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

public class UpdateAppDialog extends BaseDialog implements View.OnClickListener {
    public OnDownloadListener downloadListener;
    public boolean forceUpdate;
    public Context hostContext;
    public View contentView;

    public TextView contentText;

    public TextView cancelButton;

    public TextView okButton;

    public UpdateAppDialog(Context context, boolean forcedUpdate) {
        forceUpdate = forcedUpdate;
        hostContext = context;
        if (dialog == null) {
            contentView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_updateapp, null);
            contentText = contentView.findViewById(R.id.tv_content);
            cancelButton = contentView.findViewById(R.id.tv_cancel);
            // Forced mode changes only views here; the same flag, stored in forceUpdate, later
            // decides whether OK closes the dialog.
            if (forcedUpdate) {
                cancelButton.setVisibility(View.GONE);
                contentText.setText(hostContext.getString(R.string.forceupdate_content));
                contentView.findViewById(R.id.view).setVisibility(View.GONE);
            }
            okButton = contentView.findViewById(R.id.tv_ok);
            cancelButton.setOnClickListener(this);
            okButton.setOnClickListener(this);

            dialog = new Dialog(hostContext, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            params.width = -1;
            params.height = -1;
            window.setAttributes(params);
            window.setAttributes(params);
            dialog.setContentView(contentView);
            // Back and outside taps are ignored, so in forced mode the dialog stays until
            // dismissDialog is called on it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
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
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_ok:
                if(!forceUpdate) {
                    dismissDialog();
                }
                // Without a listener nothing starts and the button is left as is; with one, the
                // button is disabled right after the call, so a forced dialog cannot start a
                // second download.
                if (downloadListener != null) {
                    downloadListener.startDownload();
                    okButton.setText("正在下载");
                    okButton.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    public interface OnDownloadListener {
        void startDownload();
    }
}
