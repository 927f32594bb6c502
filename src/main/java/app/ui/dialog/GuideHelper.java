/*
 * Builds in code a dialog with a prompt and two buttons, then shows it. Either button first
 * dismisses the dialog and then calls the matching Callback method, if a listener is set. The
 * dialog is created on the first show and reused on later ones.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * After a dance recording stops early: dance again, or leave the dance screen.
 */
public class GuideHelper {

    public interface Callback {
        void onRepeatRecord();

        void exitPage();
    }

    public final Activity activity;
    /**
     * May be null or set after show, because the button handlers read it only at tap time.
     */
    public Callback listener;
    public Dialog dialog;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // No dialog is shown over an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            // Back and outside taps can't close it, so the user has to pick one of the two
            // buttons.
            dialog.setCancelable(false);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            // This converts 24dp to pixels; for example, at density 3 it gives 72 px of padding on
            // each side.
            int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            TextView text = new TextView(activity);
            text.setText("录制已停止，要再跳一次吗？");
            root.addView(text);
            Button again = new Button(activity);
            again.setText("重新录制");
            again.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onRepeatRecord();
                }
            });
            Button exit = new Button(activity);
            exit.setText("退出");
            exit.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.exitPage();
                }
            });
            root.addView(again);
            root.addView(exit);
            dialog.setContentView(root);
        }
        dialog.show();
    }
}
