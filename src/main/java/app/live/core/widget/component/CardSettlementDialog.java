package app.live.core.widget.component;

import android.content.Context;

import com.cybetra.vipsing.modle.AbilityCardMoudle;

import java.util.List;

/**
 * The end-of-lesson summary of the ability cards the student collected in this class.
 */
public class CardSettlementDialog extends AbilityCardDialog {

    public CardSettlementDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
    }

    /** Cards the student holds none of are left out. */
    @Override
    public void setCards(List<AbilityCardMoudle> cards, String title) {
        java.util.List<AbilityCardMoudle> held = new java.util.ArrayList<>();
        for (AbilityCardMoudle card : cards) {
            if (card.cardNumber > 0) {
                held.add(card);
            }
        }
        super.setCards(held, title);
    }
}
