/*
 * Builds a full-screen confirm/cancel dialog whose buttons are handled by separate listener
 * objects rather than by the dialog itself. The constructor inflates the commit layout and
 * attaches a CommitCancelListener and a CommitOkListener. Each of them holds this dialog, so it
 * can read position and listener and close the wrapped Dialog. Callers fill position and listener
 * before the OK tap, because CommitOkListener reads them only when the button is clicked.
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

public class CommitDialog extends BaseDialog {
    public TextView contentText;
    public TextView titleText;
    public View contentView;
    public int position;

    /**
     * Declares no methods; CommitOkListener casts whatever is stored in listener to
     * FeedbackActivity.DeleteConfirmListener.
     */
    public interface CommitListener {
    }

    public CommitDialog.CommitListener listener;


    public CommitDialog(Context context) {
        this.context = context;
        if (dialog == null) {
            contentView = LayoutInflater.from(context).inflate(com.cybetra.vipsing.R.layout.commit_dialog, null);
            contentText = contentView.findViewById(R.id.text);
            contentView.findViewById(com.cybetra.vipsing.R.id.cannel).setOnClickListener(new CommitCancelListener(this));
            contentView.findViewById(com.cybetra.vipsing.R.id.ok).setOnClickListener(new CommitOkListener(this));
            titleText = contentView.findViewById(R.id.title);
            dialog = new Dialog(this.context, com.cybetra.vipsing.R.style.dialog_normal_style);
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
}
