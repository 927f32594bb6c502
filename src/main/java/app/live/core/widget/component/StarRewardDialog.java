package app.live.core.widget.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cybetra.vipsing.R;

/**
 * A short popup for a reward from the teacher: which gift (1 flower, 2 microphone, 3 crown, 4 car,
 * 5 plane) and how many stars it brings. It closes by itself.
 */
public class StarRewardDialog extends Dialog {

    public static final long SHOW_TIME = 2000L;
    public static final String[] GIFTS = {"", "鲜花", "麦克风", "皇冠", "跑车", "飞机"};

    public final TextView starText;

    public StarRewardDialog(Context context) {
        super(context, R.style.CustomDialog);
        starText = new TextView(context);
        starText.setGravity(Gravity.CENTER);
        setContentView(starText);
    }

    public void setStar(int starType, int score) {
        String gift = starType > 0 && starType < GIFTS.length ? GIFTS[starType] : "";
        starText.setText(score > 0 ? gift + " +" + score : gift);
    }

    @Override
    public void show() {
        super.show();
        starText.postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, SHOW_TIME);
    }
}
