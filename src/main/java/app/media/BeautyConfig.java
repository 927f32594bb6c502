/*
 * Holds one shared default BeautyOptions for the Agora video SDK, built from fixed constructor
 * values.
 */
package app.media;

import io.agora.rtc.video.BeautyOptions;

public class BeautyConfig {
    public static final BeautyOptions defaultBeauty =  new  BeautyOptions(1,
                0.5f,
                0.5f,
                0.1f);

}
