package app.live.core.widget.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.AbilityCardMoudle;

import java.io.File;
import java.util.List;

/**
 * Shows the ability cards a student just received (picture and count of each card), plays them
 * in one after the other and tells the listener when the animation has ended.
 */
public class AbilityCardDialog extends Dialog {

    /** Step between two cards appearing, in ms. */
    public static final long CARD_STEP = 500L;

    public interface OnCardListener {
        void onAnimationEnd();
    }

    public OnCardListener listener;
    public final LinearLayout cardRow;
    public final TextView titleView;

    public AbilityCardDialog(Context context) {
        super(context, R.style.CustomDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        cardRow = new LinearLayout(context);
        cardRow.setGravity(Gravity.CENTER);
        root.addView(titleView);
        root.addView(cardRow);
        setContentView(root);
    }

    /** One picture (the local dynamic picture when it exists) and "x count" per card. */
    public void setCards(List<AbilityCardMoudle> cards, String title) {
        titleView.setText(title);
        cardRow.removeAllViews();
        for (AbilityCardMoudle card : cards) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView picture = new ImageView(getContext());
            if (card.dynamicDiagramPath != null && new File(card.dynamicDiagramPath).exists()) {
                picture.setImageBitmap(BitmapFactory.decodeFile(card.dynamicDiagramPath));
            }
            TextView count = new TextView(getContext());
            count.setText("x" + card.cardNumber);
            item.addView(picture);
            item.addView(count);
            cardRow.addView(item);
        }
    }

    /** Brings the cards in one by one, then reports the end. */
    public void startAnimation() {
        int count = cardRow.getChildCount();
        for (int i = 0; i < count; i++) {
            cardRow.getChildAt(i).setAlpha(0f);
            cardRow.getChildAt(i).animate().alpha(1f).setStartDelay(i * CARD_STEP).setDuration(CARD_STEP).start();
        }
        cardRow.postDelayed(() -> {
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }, (count + 1) * CARD_STEP);
    }
}
