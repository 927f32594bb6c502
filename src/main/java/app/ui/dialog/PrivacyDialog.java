/*
 * Blocking consent dialog for the user agreement and privacy policy, reusing the dialog_prompt
 * layout with a visible title. The two bracketed titles inside the body text become underlined
 * links that open WebCurrencyActivity with a page address, while the cancel and agree buttons
 * report onDisagree or onAgree to privacyListener and then close the dialog. Back and outside taps
 * cannot cancel it, so a button press is the only way out through this class.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.WebCurrencyActivity;

import app.util.StringUtils;

public class PrivacyDialog extends BaseDialog implements View.OnClickListener{
    public PrivacyListener privacyListener;
    public View contentView;
    public TextView contentText;

    public TextView titleText;

    public TextView cancelButton;

    public TextView okButton;

    /**
     * Uses the inherited context field, which the constructor sets; tapping a link leaves the
     * dialog open.
     */
    public ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            WebCurrencyActivity.launch(context,"https://app.example/agreements");
        }
    };

    public ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            WebCurrencyActivity.launch(context,"https://app.example/privacies");
        }
    };

    public PrivacyDialog(Context context) {
        // Must be set here because both link spans read the BaseDialog context field when tapped.
        this.context = context;
        if (dialog == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
            contentText = contentView.findViewById(R.id.tv_content);
            titleText = contentView.findViewById(R.id.tv_title);
            cancelButton = contentView.findViewById(R.id.tv_cancel);
            okButton = contentView.findViewById(R.id.tv_ok);

            titleText.setVisibility(View.VISIBLE);
            contentText.setText("Melodia为了更好地保护您的隐私和个人信息安全，根据国家相关法律规定和标准更新了《用户注册》和《隐私协议》，请您在使用前仔细阅读并了解。若您同意上述用户注册和隐私协议，请点击“同意”并开始使用我们的产品和服务。我们必会竭尽全力保护您的隐私和信息安全。");
            titleText.setText("用户注册和隐私协议");
            cancelButton.setText("暂不使用");
            okButton.setText("同意");
            cancelButton.setOnClickListener(this);
            okButton.setOnClickListener(this);

            dialog = new Dialog(context, R.style.dialog_normal_style);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
            params.width = -1;
            params.height = -1;
            window.setAttributes(params);
            window.setAttributes(params);
            dialog.setContentView(contentView);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // Spans are placed by finding each bracketed title in the text just set; if the body
            // text is edited both titles must stay in it, since indexOf returns -1 for a missing
            // one and setSpan then throws.
            String content = contentText.getText().toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(content);
            // Each title, brackets included, is six characters long, hence the +6 end offset; only
            // the first occurrence is marked.
            ssb.setSpan(new UnderlineSpan(),content.indexOf("《用户注册》"),content.indexOf("《用户注册》") + 6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(userAgreementSpan,content.indexOf("《用户注册》"),content.indexOf("《用户注册》") + 6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new UnderlineSpan(),content.indexOf("《隐私协议》"),content.indexOf("《隐私协议》") + 6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(privacyPolicySpan,content.indexOf("《隐私协议》"),content.indexOf("《隐私协议》") + 6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            contentText.setText(ssb);
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
            // links would not respond.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void showDialog(){
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if(privacyListener!=null){
                    privacyListener.onDisagree();
                }
                break;
            case R.id.tv_ok:
                if(privacyListener!=null){
                    privacyListener.onAgree();
                }
                break;
            default:
                break;
        }
        // Dismisses after either button, even when privacyListener is null.
        dismissDialog();
    }

    public interface PrivacyListener{
        void onAgree();

        void onDisagree();
    }
}
