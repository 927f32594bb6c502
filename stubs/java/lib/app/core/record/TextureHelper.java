// Stand-in for the camera recording engine's texture helper (not served by any registry).
package lib.app.core.record;

import java.util.concurrent.atomic.AtomicInteger;

public class TextureHelper {
    private static final AtomicInteger next = new AtomicInteger(1);

    /** Names a camera texture of the given kind (1 = external OES). */
    public static int createTexture(int kind) {
        return next.getAndIncrement();
    }
}
