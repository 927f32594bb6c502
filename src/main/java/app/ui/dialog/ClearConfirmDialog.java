/*
 * Shows a full-screen prompt that asks the user to confirm a clear and reports a confirm tap to a
 * ClearConfirmListener. The constructor inflates the shared prompt layout, fixes the message text
 * and points both buttons at this object's onClick. It then sets up a Dialog that back presses and
 * outside touches cannot close. Callers set listener and then call showDialog.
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

public class ClearConfirmDialog extends BaseDialog implements View.OnClickListener {
    public TextView contentText;
    public TextView cancelText;
    public TextView okText;

    public Context context;
    public View contentView;
    public ClearConfirmListener listener;

    public ClearConfirmDialog(Context context) {
        this.context = context;
        // Everything below runs only while no Dialog exists yet, so the views and the window are
        // built once per instance.
        if (dialog == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
            contentText = contentView.findViewById(R.id.tv_content);
            cancelText = contentView.findViewById(R.id.tv_cancel);
            contentText.setText("清除后已上课程需要重新加载哦～\n 您确定要清除吗？");
            okText = contentView.findViewById(R.id.tv_ok);
            cancelText.setOnClickListener(this);
            okText.setOnClickListener(this);
            dialog = new Dialog(this.context, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setAttributes(lp);
            dialog.setContentView(contentView);
            // With cancelling and outside touch turned off, the two text buttons are the only way
            // to close the prompt.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void showDialog() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Either button closes the dialog. Only the OK button also calls onClear, and only when a
        // listener has been set.
        if (v.getId() == R.id.tv_ok) {
            if (listener != null) {
                listener.onClear();
            }
        }
        dismissDialog();
    }

    public interface ClearConfirmListener {
        void onClear();
    }
}
