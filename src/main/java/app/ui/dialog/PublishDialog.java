/*
 * Builds in code a dialog whose text names the finished work, with one button that dismisses it
 * and then calls the Callback. initDialog must run before showDialog, which does nothing while no
 * dialog exists. The title must be set before initDialog, because that call is where the text is
 * written.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells that an MV is made ("《title》" is ready) and offers to watch it.
 */
public class PublishDialog {

    public interface Callback {
        /** The child wants to watch the new MV. */
        void onPlayRequested();
    }

    public final Activity activity;
    public Callback callback;
    public String workTitle;
    public Dialog dialog;
    public TextView message;

    public PublishDialog(Activity activity) {
        this.activity = activity;
    }

    public void setWorkTitle(String title) {
        workTitle = title;
    }

    /**
     * This is another name for setWorkTitle. Both only store the title, which appears after the
     * next initDialog.
     */
    public void setMusicName(String name) {
        setWorkTitle(name);
    }

    /** Builds the dialog once; later calls only refresh its text. */
    public void initDialog() {
        if (dialog == null) {
            // It is left cancellable, so back or an outside tap closes it without calling the
            // callback.
            dialog = new Dialog(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            message = new TextView(activity);
            message.setGravity(Gravity.CENTER);
            root.addView(message);
            Button play = new Button(activity);
            play.setText("观看作品");
            play.setOnClickListener(v -> {
                dialog.dismiss();
                if (callback != null) {
                    callback.onPlayRequested();
                }
            });
            root.addView(play);
            dialog.setContentView(root);
        }
        // A null title gives the generic line; any other title sits between the 《》 marks, so
        // "Star" becomes 你的MV《Star》做好啦！.
        message.setText(workTitle == null ? "你的MV做好啦！" : "你的MV《" + workTitle + "》做好啦！");
    }

    public void showDialog() {
        // Nothing is shown before initDialog has built the dialog, or while the activity is
        // finishing.
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
        }
    }
}
