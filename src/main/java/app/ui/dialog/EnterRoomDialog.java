/*
 * Shows a full-screen notice with a title, a message, a close icon and an OK button. The
 * constructor inflates the layout once and registers this object for both taps. setContentText
 * swaps the message and returns the dialog, so calls can be chained before showDialog. Neither
 * button reports to a listener; both only dismiss.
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

public class EnterRoomDialog extends BaseDialog implements View.OnClickListener{

    public Context context;
    public View contentView;
    public TextView contentText;
    public TextView titleText;
    public ImageView finishIcon;
    public TextView okText;


    public EnterRoomDialog(Context context){
        this.context = context;
        if(dialog == null){
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_enterroom, null);
            contentText = contentView.findViewById(R.id.tv_content);
            titleText = contentView.findViewById(R.id.tv_title);
            finishIcon = contentView.findViewById(R.id.iv_finish);
            okText = contentView.findViewById(R.id.tv_ok);
            finishIcon.setOnClickListener(this);
            okText.setOnClickListener(this);
            dialog = new Dialog(this.context, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp =  StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setAttributes(lp);
            dialog.setContentView(contentView);
        }
    }

    /**
     * Returns this so the call can be chained, for example new
     * EnterRoomDialog(ctx).setContentText(msg).showDialog().
     */
    public EnterRoomDialog setContentText(String text) {
       if(titleText != null){
           contentText.setText(text);
       }
        return this;
    }

    @Override
    public void showDialog() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close icon and the OK button behave the same way; any other view id is ignored.
        if (id == R.id.iv_finish || id == R.id.tv_ok) {
            this.dismissDialog();
        }

    }
}
