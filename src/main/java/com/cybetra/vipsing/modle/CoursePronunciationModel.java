package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * 获取发声课程详情 -- 发声视频模板
 */
public class CoursePronunciationModel implements Serializable {
    /**
     * type : 1
     * name : 吹飞逸分声
     * sortNo : 1
     * videoUrl :
     * imageUrl :
     * guideVoice :
     */
    public int type;
    public String name;
    public int sortNo;
    public String videoUrl;
    public String imageUrl;
    public String audioUrl;
    public String guideVoice;
}
