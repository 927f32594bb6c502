package app.live.core.widget.whiteboard;

/**
 * The pen chosen on the class room whiteboard, shared by the screens that draw.
 */
public class PenConfig {
    private static final PenConfig INSTANCE = new PenConfig();

    /** Pen size index as the width buttons give it (2 to 5). */
    public int penSize = 2;

    public static PenConfig getInstance() {
        return INSTANCE;
    }
}
