/*
 * Builds a full-screen dialog that shows upload progress. It has a state icon, a progress label,
 * an explanation label and a seek bar, all kept in public fields so callers can update them
 * directly. The constructor inflates and wires the views only while the inherited dialog is still
 * null, and it attaches a DismissListener built around this instance. The dialog cannot be
 * cancelled by the back key or by an outside touch, so the finish icon's tap through onClick and
 * dismissDialog is the only way this class closes it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cybetra.vipsing.R;

import app.util.StringUtils;

public class UploadProgressDialog extends BaseDialog implements View.OnClickListener {
    public View root;
    public ImageView stateIcon;
    public ImageView finishIcon;
    public TextView progressText;
    public TextView explainText;
    public Context context3;
    public int state=0;
    public SeekBar audioSeekBar;
    public UploadProgressDialog(Context context){
        this.context3=context;
        // The dialog field comes from BaseDialog. When it is already set, nothing is inflated and
        // every view field here stays null, so callers must not touch them in that case.
        if(dialog==null) {
            root = LayoutInflater.from(context3).inflate(R.layout.dialog_upload_progress, null);
            stateIcon = root.findViewById(R.id.iv_upload_state);
            finishIcon = root.findViewById(R.id.iv_dialog_finish);
            progressText = root.findViewById(R.id.tv_progress);
            explainText = root.findViewById(R.id.tv_upload_explain);
            audioSeekBar = root.findViewById(R.id.audio_seekbar);
            finishIcon.setOnClickListener(this);
            explainText.setOnClickListener(this);
            dialog = new Dialog(context3, R.style.dialog_normal_style);
            dialog.setOnDismissListener(new DismissListener(this));

            Window window = dialog.getWindow();
            // StringUtils supplies the window params with center gravity and zero offsets. The
            // next lines widen them to MATCH_PARENT so the dialog covers the whole window.
            WindowManager.LayoutParams parOnWindowDisplayExist = StringUtils.getLayoutParams(window,  Gravity.CENTER, 0, 0);
            parOnWindowDisplayExist.width = ViewGroup.LayoutParams.MATCH_PARENT;
            parOnWindowDisplayExist.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(parOnWindowDisplayExist);
            window.setAttributes(parOnWindowDisplayExist);
            dialog.setContentView(root);
            // Turning off both cancel paths means the dialog stays up until code calls
            // dismissDialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
    @Override
    public void onClick(View view) {
        // The switch has a case only for the finish icon id. Any other view routed here, including
        // the explanation text, matches no case and does nothing.
        switch (view.getId()){
            case R.id.iv_dialog_finish:
                dismissDialog();
                break;
        }
    }
}
