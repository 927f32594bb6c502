/*
 * Full-window message dialog with one close button: setContent puts the text in and opens the
 * dialog, and the tv_cancel button dismisses it.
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

public class ToastDialog extends BaseDialog implements View.OnClickListener {
    public Context hostContext;
    public View contentView;

    public TextView contentText;

    public TextView cancelButton;

    public ToastDialog(Context context) {
        hostContext = context;
        // A new object always has a null dialog, so the view, listener and window setup below run
        // on every construction.
        if (dialog == null) {
            contentView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_toast, null);
            contentText = contentView.findViewById(R.id.tv_content);
            cancelButton = contentView.findViewById(R.id.tv_cancel);
            cancelButton.setOnClickListener(this);

            dialog = new Dialog(hostContext, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            // MATCH_PARENT (-1) both ways overrides whatever size StringUtils.getLayoutParams
            // returned.
            params.width =  -1;
            params.height = -1;
            window.setAttributes(params);
            window.setAttributes(params);
            dialog.setContentView(contentView);
        }
    }

    public void setContent(String content) {
        contentText.setText(content);
        // Text is replaced even while showing; show is called only when the dialog is hidden.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
       switch(v.getId()){
           // Only tv_cancel has this listener attached, and the id check keeps any other id from
           // closing the dialog.
           case R.id.tv_cancel:
               dismissDialog();
               break;
           default:
               break;
       }
    }
}
