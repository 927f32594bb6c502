/*
 * Full-window dialog that shows a QR image loaded from a URL, with a close icon as the only way to
 * shut it through this class. show loads the image with Glide and opens the dialog; the close icon
 * notifies closeListener and then dismisses.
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

import com.bumptech.glide.Glide;
import com.cybetra.vipsing.R;

import app.util.StringUtils;

public class WechatCodeDialog extends BaseDialog implements View.OnClickListener {
    public Context hostContext;
    public View contentView;
    public CloseListener closeListener;

    public ImageView qrCodeImage;

    public ImageView closeButton;

    public WechatCodeDialog(Context context) {
        hostContext = context;
        if (dialog == null) {
            contentView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_wechatcode, null);
            closeButton = contentView.findViewById(R.id.iv_finish);
            qrCodeImage = contentView.findViewById(R.id.iv_wechatcode_img);
            closeButton.setOnClickListener(this);

            dialog = new Dialog(hostContext, R.style.dialog_normal_style);
            // Not cancelable, so neither back nor outside taps close it; the close icon is the
            // exit.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            params.width = -1;
            params.height = -1;
            window.setAttributes(params);
            window.setAttributes(params);
            dialog.setContentView(contentView);
        }
    }

    /** Shows the dialog with the QR code image at url. */
    public void show(String url) {
        // Glide loads asynchronously, so the dialog can appear before the image is drawn.
        Glide.with(hostContext).load(url).into(qrCodeImage);
        showDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                // closeListener must be set before the icon is tapped; it runs before the dismiss.
                closeListener.onClose();
                dismissDialog();
                break;
            default:
                break;
        }
    }

    public interface CloseListener {
        void onClose();
    }
}
