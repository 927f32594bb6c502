// Stand-in for the Agora RTC SDK (not served by any registry).
package io.agora.rtc;

import java.util.ArrayList;
import java.util.List;

/** Records the effects it is asked to play (no audio output). */
public class IAudioEffectManager {
    public final List<String> playedEffects = new ArrayList<>();

    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos) {
        if (filePath == null) return -2;
        playedEffects.add(filePath);
        return 0;
    }
}
