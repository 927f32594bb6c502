/*
 * Previews an image file in a full-screen dialog with a close icon and an upload button that can
 * be hidden. Both constructors store the path and call setupDialog, which builds the views and has
 * Glide load the file into the image view. loadPicture later points the same view at another file.
 * The upload tap notifies a PictureUploadListener if one is set, and both taps dismiss.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class SelectPictureDialog extends BaseDialog implements View.OnClickListener {
    public Context context;
    public View contentView;
    public ImageView finishIcon;
    public TextView uploadText;
    public ImageView pictureView;
    public String filePath;
    public PictureUploadListener uploadListener;
    public boolean hideUpload;

    public SelectPictureDialog(Context context, String filePath){
        this.context = context;
        this.filePath = filePath;

        setupDialog();
    }

    public SelectPictureDialog(Context context, String filePath, boolean hideUpload){
        this.context = context;
        this.filePath = filePath;
        this.hideUpload = hideUpload;
        setupDialog();
    }

    /**
     * Replaces the picture after construction.
     */
    public void loadPicture(String filePath){
        this.filePath = filePath;
        // Requires setupDialog to have run, because pictureView is created there; both
        // constructors make sure of that.
        RequestBuilder request = Glide.with(context).asDrawable();
        request.load(filePath);
        request.into(pictureView);
    }

    public final void setupDialog(){
        // Returns at once when the Dialog already exists, so repeat calls neither reload the
        // picture nor rebuild the views.
        if(dialog != null)
            return;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_selectfile_pic, null);
        pictureView = contentView.findViewById(R.id.iv_file_bg);
        finishIcon = contentView.findViewById(R.id.iv_finish);
        uploadText = contentView.findViewById(R.id.tv_upload);
        // hideUpload must be set before this point, which is why the three-argument constructor
        // assigns it before calling setupDialog.
        if(hideUpload){
            uploadText.setVisibility(View.GONE);
        }
        // Glide loads the image asynchronously and fills pictureView when it is done, so the
        // dialog can be shown before the picture appears.
        Glide.with(context)
                .load(filePath)
                .into(pictureView);
        finishIcon.setOnClickListener(this);
        uploadText.setOnClickListener(this);
        dialog = new Dialog(context, R.style.dialog_normal_style);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp =  StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setAttributes(lp);
        dialog.setContentView(contentView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_finish:
                dismissDialog();
                break;
            case R.id.tv_upload:
                // Without a listener, the upload tap only closes the dialog.
                if(uploadListener != null)
                    uploadListener.onUpload();
                dismissDialog();
                break;

        }

    }

    public interface PictureUploadListener{
        void onUpload();
    }
}
