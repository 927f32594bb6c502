/*
 * Full-window dialog that shows a text message with a close icon. setContent both sets the text
 * and opens the dialog, so no separate show call is needed; only the close icon dismisses it
 * through this class.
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
import android.widget.TextView;

import com.cybetra.vipsing.R;

import app.util.StringUtils;

public class ClassInfoDialog extends BaseDialog implements View.OnClickListener{
    public Context hostContext;
    public View contentView;

    public TextView contentText;

    public ImageView closeButton;

    public ClassInfoDialog(Context context) {
        hostContext = context;
        // Always true for a new object, so the layout, views and window are set up once here.
        if (dialog == null) {
            contentView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_class_info, null);
            contentText = contentView.findViewById(R.id.tv_content);
            closeButton = contentView.findViewById(R.id.iv_finish);
            closeButton.setOnClickListener(this);

            dialog = new Dialog(hostContext, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            // The params from StringUtils.getLayoutParams are widened to MATCH_PARENT (-1) in both
            // directions before being applied.
            params.width =  -1;
            params.height = -1;
            window.setAttributes(params);
            window.setAttributes(params);
            dialog.setContentView(contentView);
        }
    }

    public void setContent(String content) {
        contentText.setText(content);
        // If the dialog is already open only the text changes; show is not called again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
       switch(v.getId()){
           case R.id.iv_finish:
               dismissDialog();
               break;
           default:
               break;
       }
    }
}
