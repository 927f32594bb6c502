/*
 * Serializable dance-lesson payload with title, cover, musicbook id, MV and last works URLs, and a
 * nested result holding one practice video URL.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class DanceResource implements Serializable {

    public String title;
    public String lessonCoverUrl;
    public PracticeResourceResult practiceResourceResult;
    public String lastOriginalVideoUrl;
    public String musicbookId;
    public String videoMVUrl;
    public String lastCompoundWorksUrl;

    /**
     * Inner (non-static) class, tied to an enclosing DanceResource.
     */
    public class PracticeResourceResult implements Serializable {

        public String videoUrl;
    }
}
