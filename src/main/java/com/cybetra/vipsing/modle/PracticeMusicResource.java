/*
 * Serializable practice-music payload: musicbook id, title, cover, an isFirst code, the resource
 * URLs used to practice, and the last PracticeRecordResult.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class PracticeMusicResource implements Serializable {

    public String musicbookId;
    public String title;
    public String lessonCoverUrl;
    public int isFirst;
    public PracticeResourceResult practiceResourceResult;
    public PracticeRecordResult practiceRecordResult;

    public class PracticeResourceResult implements Serializable {
        public String originalMusicUrl;
        public String accompanyMusicUrl;
        public String lyricUrl;
        public String imageUrl;
        public String midiUrl;
        public String musicScoreUrl;
        /**
         * Separate int start times are kept for Android and for Apple.
         */
        public int androidStartTime;
        public int appleStartTime;
    }
}
