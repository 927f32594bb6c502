/*
 * Asks the user to confirm logging out, reusing the shared prompt layout with its message loaded
 * from string resources. The constructor wires both buttons to onClick. onClick calls the
 * LogoutListener for OK and closes the dialog for either button. Back press and outside touch are
 * left at the Dialog defaults, so they can also cancel it.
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

public class LogoutDialog extends BaseDialog implements View.OnClickListener {
    public Context context;
    public View contentView;
    public TextView contentText;
    public TextView cancelText;
    public TextView okText;
    public LogoutListener listener;

    public LogoutDialog(Context context) {
        this.context = context;
        // Setup runs only while no Dialog exists, so the views and the window are built once per
        // instance.
        if (dialog == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
            contentText = contentView.findViewById(R.id.tv_content);
            cancelText = contentView.findViewById(R.id.tv_cancel);
            okText = contentView.findViewById(R.id.tv_ok);
            contentText.setText(this.context.getResources().getString(R.string.loginout_info));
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
        }
    }

    @Override
    public void showDialog() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onClick(View view) {

        // listener must be set before OK is tapped, because it is called without a null check;
        // cancel skips it and only dismisses.
        if (view.getId() == R.id.tv_ok) {
            listener.onLogout();
        }
        dismissDialog();
    }

    public interface LogoutListener {
        void onLogout();
    }
}
