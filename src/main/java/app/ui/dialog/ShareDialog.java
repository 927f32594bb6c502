/*
 * Full-window dialog that displays a QR code bitmap with a back icon. showQrCode sets the image
 * and opens the dialog; the back key closes it, taps outside do not, and the icon dismisses it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cybetra.vipsing.R;

import app.util.StringUtils;

public class ShareDialog extends BaseDialog implements View.OnClickListener{
    public Context hostContext;
    public View contentView;
    public ImageView qrCodeImage;

    public ImageView closeButton;

    public ShareDialog(Context context) {
        hostContext = context;
        if (dialog == null) {
            contentView = LayoutInflater.from(hostContext).inflate(R.layout.dialog_work_share, null);
            qrCodeImage = contentView.findViewById(R.id.iv_qrcode);
            closeButton = contentView.findViewById(R.id.iv_back);
            closeButton.setOnClickListener(this);

            dialog = new Dialog(hostContext, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            // -1 is MATCH_PARENT in both directions, so the window spans the full screen.
            params.width =  -1;
            params.height = -1;
            window.setAttributes(params);
            window.setAttributes(params);
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showQrCode(Bitmap bitmap){
        // When the dialog is already open the call does nothing, so the shown image is not
        // replaced.
        if (dialog != null && !dialog.isShowing()) {
            qrCodeImage.setImageBitmap(bitmap);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
    // Only the back icon is registered, so every click here closes the dialog.
    dismissDialog();
    }
}
