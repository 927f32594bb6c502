/*
 * Shows a full-screen completion screen with an animated APNG background and one OK button that
 * reports to an ExerciseListener. The constructor inflates the layout, loads the animation from
 * the app assets and sizes the dialog window to match its parent. Two helpers set immersive
 * system-UI flags on a window; hideNavigation is static and needs no instance.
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

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.cybetra.vipsing.R;

import app.util.StringUtils;

public class CompleteExerciseDialog extends BaseDialog implements View.OnClickListener{
    public ExerciseListener listener;
    public Context context;
    public View contentView;
    public ImageView backgroundView;
    public TextView okText;

    public CompleteExerciseDialog(Context context){
        this.context = context;
        if(dialog == null){
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_complete_exercise, null);
            backgroundView = contentView.findViewById(R.id.bg_view);
            okText = contentView.findViewById(R.id.tv_ok);
            okText.setOnClickListener(this);
            dialog = new Dialog(this.context, R.style.dialog_normal_style);
            // The APNG is read from the assets folder by file name and set on the background
            // ImageView as its drawable.
            APNGDrawable drawable = APNGDrawable.fromAsset(this.context, "ic_complete_exercise.png");

            backgroundView.setImageDrawable(drawable);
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
     * Sets flags in two steps. First it ORs immersive-sticky and hide-navigation onto the dialog
     * window's current flags. Then it writes a fixed full-screen set onto the given window,
     * replacing whatever that decor view had. The type argument is not read.
     */
    public void hideSystemUi(Window window, int type) {

        View decorView = dialog.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );

    }
    /**
     * Writes the fixed full-screen, hidden-navigation, immersive-sticky set onto the window's
     * decor view, replacing its previous flags; type is not read.
     */
    public static void hideNavigation(Window window, int type) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    public void showDialog() {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The listener must be set before OK is tapped, because it is called without a null check.
        // The dialog is dismissed only after onExercise returns.
        if (view.getId() == R.id.tv_ok) {
            listener.onExercise();
            dismissDialog();
        }
    }

    public interface ExerciseListener{
        void onExercise();
    }
}
