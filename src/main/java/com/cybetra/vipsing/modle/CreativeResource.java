/*
 * Serializable creative-lesson payload: title and cover, musicbook id, produce status, the id of
 * works being produced, and two nested results for the produced works and for the original and
 * last-submitted media.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class CreativeResource implements Serializable {

    public String title;
    public String lessonCoverUrl;
    public ProduceWorksResult produceWorksResult;
    public int worksProduceStatus;
    public String musicbookId;
    public ProduceMaterialResult produceMaterialResult;
    public String beingProduceWorksId;

    /**
     * Inner (non-static) class: each instance needs an enclosing CreativeResource.
     */
    public class ProduceWorksResult implements Serializable {

        public String id;
        public String worksUrl;
        public int produceType;
        public int worksStatus;
        public int produceMaterialUpdate;
    }

    /**
     * Pairs each original and last-submitted video or audio with both an id and a URL.
     */
    public class ProduceMaterialResult implements Serializable {

        public String originalVideoId;
        public String originalVideoURL;
        public String originalMusicId;
        public String originalMusicURL;
        public String lastSubmitVideoId;
        public String lastSubmitVideoUrl;
        public String lastSubmitAudioId;
        public String lastSubmitAudioUrl;
    }
}
