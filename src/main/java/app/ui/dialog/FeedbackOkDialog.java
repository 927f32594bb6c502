/*
 * Shows a full-screen message whose only wired control is a close icon; a tap dismisses the dialog
 * and then notifies a FeedbackOkListener. Back presses and outside touches are turned off, so the
 * icon is the only way to close it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cybetra.vipsing.R;

import app.util.StringUtils;

public class FeedbackOkDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    public View contentView;
    public ImageView closeIcon;
    public FeedbackOkListener listener;

    public FeedbackOkDialog(Context context){
        this.context = context;
        if(dialog == null){
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_feedbak_ok, null);
            closeIcon = contentView.findViewById(R.id.iv_close);
            closeIcon.setOnClickListener(this);
            dialog = new Dialog(this.context, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp =  StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setAttributes(lp);
            dialog.setContentView(contentView);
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
    public void onClick(View view) {
        // Dismissal comes first, so onOk runs while the dialog is already closing. listener must
        // be set beforehand, because it is called without a null check.
        dismissDialog();
        if (view.getId() == R.id.iv_close) {
           listener.onOk();
        }
    }

    public interface FeedbackOkListener{
        void onOk();
    }
}
