package app.media;

/**
 * Static debounce check for click handlers.
 */
public class ClickUtils {
    public static long lastClickTime;

    /**
     * True if the last accepted click was less than 500 ms ago; otherwise records this click.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True if the last accepted click was less than intervalMillis ago; otherwise records this click.
     */
    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
