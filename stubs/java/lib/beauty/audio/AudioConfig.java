// Stand-in for the beauty SDK's recorder settings (not served by any registry).
package lib.beauty.audio;

public class AudioConfig {
    /** Name the recorder gives its output when none is set. */
    public static String defaultName = "dance_record";
}
