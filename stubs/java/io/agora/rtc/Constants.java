// Stand-in for the Agora RTC SDK (not served by any registry).
package io.agora.rtc;

public class Constants {
    public static final int AUDIO_PROFILE_MUSIC_HIGH_QUALITY = 4;
    public static final int AUDIO_SCENARIO_EDUCATION = 4;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int RENDER_MODE_HIDDEN = 1;
}
