// Stand-in for the camera recording engine's encoder events (not served by any registry).
package lib.app.core.record;

/**
 * A recording part (video frames, sound) whose start and end the screen is told of.
 */
public abstract class GlEvent {

    public interface Listener {
        default void onBegin(GlEvent event) {
            onEventStart(event);
        }

        default void onEnd(GlEvent event) {
            onEventEnd(event);
        }

        /** The same events under the engine's other names. */
        default void onEventStart(GlEvent event) {
        }

        default void onEventEnd(GlEvent event) {
        }
    }

    public final Listener listener;

    protected GlEvent(Listener listener) {
        this.listener = listener;
    }
}
