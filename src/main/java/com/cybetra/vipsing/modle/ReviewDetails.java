/*
 * One resource of a review: an int resourceType, video, voice, picture and lyric URLs, and the
 * owning reviewId. sortNo is kept as a String, so ordering by it compares text.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class ReviewDetails implements Serializable {
    /**
     * id : 1
     * resourceType : ----
     * videoUrl : ----
     * voiceUrl : ----
     * pictureUrl : ----
     * reviewId : ----
     * sortNo : ----  1,2,3扥许
     * createTime : 2018-07-17 15:50:20
     * lrcUrl : ----
     */

    public String id;
    public int resourceType;
    public String videoUrl;
    public String voiceUrl;
    public String pictureUrl;
    public String reviewId;
    public String sortNo;
    public String createTime;
    public String lrcUrl;
}
