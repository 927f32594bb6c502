/*
 * Builds a two-button dialog in code the first time setButtons runs: a vertical padded layout
 * holding a message line over a row with the left and right buttons. Each button dismisses the
 * dialog and then calls the listener's onQuit or onRestartRequest. setButtons must run before
 * showMessage, because showMessage does nothing while the dialog is still null. Later setButtons
 * calls reuse the same views and only change the texts, background and cancel rules. setup and
 * show only forward to these two methods.
 */
package sing.app.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The singing screen's confirm dialog: a message over a picture with two buttons, quit (left)
 * and sing again (right).
 */
public class DialogHelper {

    /**
     * Left button calls onQuit and right button calls onRestartRequest; the listener field is read
     * at click time, so it can be set or replaced after the dialog is built.
     */
    public interface OnDialogListener {
        void onQuit();

        void onRestartRequest();
    }

    /** The song-library screen's name for the listener, whose restart is onSingStart. */
    public interface DialogListener extends OnDialogListener {
        void onSingStart();

        /**
         * Forwards the right button to onSingStart, so an implementer of this interface needs only
         * onQuit and onSingStart.
         */
        @Override
        default void onRestartRequest() {
            onSingStart();
        }
    }

    public final Activity activity;
    public OnDialogListener listener;
    /**
     * Stays null until the first setButtons call, and its null state is the test for whether the
     * views still need building.
     */
    public Dialog dialog;
    public TextView message;
    public Button leftButton;
    public Button rightButton;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /** Sets the buttons' texts, the background picture and whether back or an outside tap closes it. */
    public void setButtons(String left, String right, int backgroundRes, boolean cancelable, boolean cancelOnTouchOutside) {
        // The views and click handlers are made only once; a repeated call skips this block and
        // only updates texts, background and flags.
        if (dialog == null) {
            dialog = new Dialog(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            // 24 dp turned into pixels; with a density of 2.0 this gives 48 px on each side.
            int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            message = new TextView(activity);
            message.setTextColor(Color.DKGRAY);
            message.setGravity(Gravity.CENTER);
            root.addView(message);
            LinearLayout buttons = new LinearLayout(activity);
            buttons.setGravity(Gravity.CENTER);
            leftButton = new Button(activity);
            rightButton = new Button(activity);
            buttons.addView(leftButton);
            buttons.addView(rightButton);
            root.addView(buttons);
            dialog.setContentView(root);
            leftButton.setOnClickListener(v -> {
                // The dialog is dismissed before the callback, so a callback that calls
                // showMessage again ends with the dialog shown rather than closed afterwards.
                dialog.dismiss();
                if (listener != null) {
                    listener.onQuit();
                }
            });
            rightButton.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onRestartRequest();
                }
            });
        }
        leftButton.setText(left);
        rightButton.setText(right);
        ((LinearLayout) message.getParent()).setBackgroundResource(backgroundRes);
        // The background is set on the message's parent, which is the root layout. Per the
        // platform Dialog, passing true for touch-outside also makes the dialog cancelable.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public void showMessage(String text) {
        // A no-op before setButtons or once the activity is finishing, so no dialog window is
        // opened for an activity that is going away.
        if (dialog == null || activity.isFinishing()) {
            return;
        }
        message.setText(text);
        dialog.show();
    }

    public void setup(String left, String right, int backgroundRes, boolean cancelable, boolean cancelOnTouchOutside) {
        setButtons(left, right, backgroundRes, cancelable, cancelOnTouchOutside);
    }

    public void show(String text) {
        showMessage(text);
    }

    public boolean isShowing() {
        // False until setButtons has built the dialog.
        return dialog != null && dialog.isShowing();
    }
}
