// Stand-in for the camera recording engine's encoder events (not served by any registry).
package lib.app.core.record;

/**
 * A recording part (video frames, sound) whose start and end the screen is told of.
 */
public abstract class GlEvent {

    public interface Listener {
        void onBegin(GlEvent event);

        void onEnd(GlEvent event);
    }

    public final Listener listener;

    protected GlEvent(Listener listener) {
        this.listener = listener;
    }
}
