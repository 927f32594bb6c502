/*
 * Builds a centred, full-window prompt asking to confirm account cancellation, reusing the
 * dialog_prompt layout with the cancellation text and cancel/OK labels. Both buttons close it; OK
 * first calls confirmListener. The dialog is built once in the constructor and shown by
 * showDialog.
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

public class CancelAccountDialog extends BaseDialog implements View.OnClickListener{
    public Context hostContext;
    public View contentView;
    public ConfirmListener confirmListener;

    public TextView contentText;
    public TextView cancelButton;
    public TextView okButton;

    public CancelAccountDialog(Context context) {
        hostContext = context;
        // dialog starts null in every new object, so this block always runs and the whole UI
        // exists once the constructor returns.
        if (dialog == null) {
            contentView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_prompt, null);
            contentText = contentView.findViewById(R.id.tv_content);
            cancelButton = contentView.findViewById(R.id.tv_cancel);
            okButton = contentView.findViewById(R.id.tv_ok);

            contentText.setText(hostContext.getResources().getString(R.string.account_cancellation_info));
            cancelButton.setText("取消");
            okButton.setText("确定");
            cancelButton.setOnClickListener(this);
            okButton.setOnClickListener(this);

            dialog = new Dialog(hostContext, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            // -1 is MATCH_PARENT, so the window takes the full screen size in both directions.
            params.width =  -1;
            params.height = -1;
            window.setAttributes(params);
            window.setAttributes(params);
            dialog.setContentView(contentView);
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
                // confirmListener must be set before OK is tapped; it runs before the dialog
                // closes.
                confirmListener.onConfirm();
                break;
            default:
                break;
        }
        // Runs for every click, so cancel just closes the dialog.
        dismissDialog();
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}
