package sing.app.core.util.audio;

/**
 * How the singing screens record the microphone.
 */
public class AudioConfig {
    /** 44.1 kHz, which every Android device must support for recording. */
    public static final int SAMPLE_RATE = 44100;

    public static int getSampleRate() {
        return SAMPLE_RATE;
    }
}
