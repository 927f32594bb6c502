/*
 * Asks whether to resume a preview or review from where it stopped or to start over, and reports
 * the choice to a PreviewReviewListener. The constructor builds a non-cancelable full-screen
 * dialog with two buttons. setReviewText fills the message with an enlarged lesson title and
 * relabels the buttons. setupWindow is a separate step that keeps the system bars hidden. onClick
 * never dismisses, so closing the dialog is left to the listener or the caller.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybetra.vipsing.R;

import app.util.StringUtils;

/**
 * Preview or review question
 */
public class PreviewReviewDialog extends BaseDialog implements View.OnClickListener{
    public Context context;
    public View contentView;
    public PreviewReviewListener listener;
    public TextView exitText;
    public TextView cancelText;
    public TextView contentText;

    public PreviewReviewDialog(Context context){
        this.context = context;
        if(dialog == null){
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_preview_review, null);
            exitText = contentView.findViewById(R.id.tv_exit);
            cancelText = contentView.findViewById(R.id.tv_cancel);
            contentText = contentView.findViewById(R.id.tv_content);
            exitText.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            dialog = new Dialog(this.context, R.style.dialog_normal_style);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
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
     * Must run after the constructor, because it reads the dialog's window; it returns early if
     * the window or its decor view is missing.
     */
    public void setupWindow() {
        Window window = dialog.getWindow();

        if(window == null || window.getDecorView() == null)
            return;
        // FLAG_NOT_FOCUSABLE is a window flag added here before showing. The window is then passed
        // to a WindowFlagClearListener that runs when the dialog is shown.
        int uiOptions = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        window.addFlags(uiOptions);

        dialog.setOnShowListener(new WindowFlagClearListener(window));

        // keep the system bars hidden whenever they come back
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                window.getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        });

        View decorView = dialog.getWindow().getDecorView();

        // The current flags are kept and immersive-sticky plus hide-navigation are ORed on, so
        // flags that are already set stay set.
        int newUiOpts = decorView.getSystemUiVisibility();
        uiOptions = newUiOpts |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOptions);

        // On each visibility change the bars are hidden again. The immersive flags are ORed onto
        // the current set, then the whole set is overwritten with the fixed full-screen flags.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                View decorView = dialog.getWindow().getDecorView();

                int newUiOpts = decorView.getSystemUiVisibility();
                int uiOptions = newUiOpts |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                decorView.setSystemUiVisibility(uiOptions);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
            }
        });


    }


    /**
     * Builds the message as s1 + lessonTitle + s2 and enlarges only the title. lessonTitle must be
     * non-null, because its length sets where the span ends.
     */
    public void setReviewText(String lessonTitle){
        String s1 = "宝贝上次已复习至“";
        String s2 = "”是否继续上次进度开始呢？";
        String text = StringUtils.appendAll(new StringBuilder(), s1, lessonTitle, s2);

        SpannableString hintSpan = new SpannableString(text);
        AbsoluteSizeSpan sp = new AbsoluteSizeSpan(45, false);
        // s1 is 9 characters long, so the title starts at index 9. For a 6-character title, the
        // 45-pixel span (false means px, not dip) covers indices 9 to 14, with the end at 15
        // exclusive.
        hintSpan.setSpan(sp, 9, 9 + lessonTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        contentText.setText(hintSpan);
        // The exit view now reads "restart" and the cancel view "continue", matching onExit and
        // onContinue in onClick.
        exitText.setText("重新开始");
        cancelText.setText("继续上次");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // tv_cancel maps to onContinue and tv_exit to onExit. With no listener a tap does nothing
        // and the dialog stays open.
        if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onContinue();
            }
        } else if (id == R.id.tv_exit) {
            if (listener != null) {
                listener.onExit();
            }
        }
    }

    public interface PreviewReviewListener {
        void onContinue();
        void onExit();
    }
}
