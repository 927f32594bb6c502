/*
 * Payload for an in-class command, where type selects the command and the other top-level fields
 * (url, time, mute, courseware index, user, instrument, uid) are filled as that command needs.
 * User and Instrument describe the participant and the chosen instrument. cmdString keeps a
 * further command as raw JSON text; CmdString, Data and PitchInfo mirror that text's shape, so
 * turning it into those types takes a separate parse step.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class AttendClassIM implements Serializable {
    /**
     * type : 4
     */

    public int type;
    public String url;
    public int time;
    public String timeInterval;
    public String coursewareId;//课件id
    public int imageIndex;//课件对应图片标签
    public User user;

    /**
     * Inner class; the sample's "r" key has no field here, while rating and muted do not appear in
     * the sample at all.
     */
    public class User implements Serializable {

        /**
         * id : 1
         * name : 学生钢琴
         * r : null
         * type : 1
         * avatar : ----
         */

        public String id;
        public String name;
        public int rating;
        public String type;
        public String avatar;
        public boolean muted;
    }

    /**
     * mute : true
     * type : 10
     * time : 56341
     */


    public boolean mute;


    public Instrument instrument;
    public String uid;


    public class Instrument implements Serializable {
        // 本地绝对路径
        public String localURL;
        public String url;
        /**
         * id : 1
         * name : 钢琴
         * english : Piano
         * gif : http://~.gif
         */

        public String id;
        public String name;
        public String english;
        public String gif;
        public String png;// 圆形
        public String previewUrl;//  方形大图
        public String rangeJson;//  范围json
        public int setting;//是否有乐曲 1 代表有
    }


    /**
     * cmdString : {"type":7,"data":{"actionType":1,"pitchInfo":{"lessonId":"767823567645745152","resourceId":"767677247861420032"}}}
     */

    public String cmdString;

    /**
     * Shape of the cmdString text: type at the top, data beneath it with actionType, and pitchInfo
     * inside data holding lessonId and resourceId.
     */
    public class CmdString implements Serializable {


        /**
         * type : 7
         * data : {"actionType":1,"pitchInfo":{"lessonId":"767823567645745152","resourceId":"767677247861420032"}}
         */

        public int type;
        public Data data;
    }

    public class Data implements Serializable {
        /**
         * actionType : 1
         * pitchInfo : {"lessonId":"767823567645745152","resourceId":"767677247861420032"}
         */

        public int actionType;
        public PitchInfo pitchInfo;
    }

    public class PitchInfo implements Serializable {
        /**
         * lessonId : 767823567645745152
         * resourceId : 767677247861420032
         */

        public String lessonId;
        public String resourceId;
    }
}
