package app.common.core.board;

import android.widget.ImageView;

/**
 * One seat of the trial class room: the user sitting there, whether the student has muted them,
 * and the badge that marks them on stage (state 0) or on screen (state 1).
 */
public class RoomMember {
    public final String userId;
    public boolean mute;
    public int stageState = -1;
    public ImageView stageIcon;

    public RoomMember(String userId) {
        this.userId = userId;
    }

    /** Records the seat's stage state and the badge that shows it. */
    public void updateStageIcon(int state, ImageView icon) {
        stageState = state;
        stageIcon = icon;
    }

    /** The performer's instrument badge bound to the seat (slot 0 = on stage). */
    public void bindView(int slot, ImageView view) {
        updateStageIcon(slot, view);
    }
}
