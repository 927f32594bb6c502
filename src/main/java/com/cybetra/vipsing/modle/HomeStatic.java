/*
 * Serializable home-page static content: teacher-style video, promise picture and list, stars
 * count, advertising, course-intro video, a WeChat URL and an equipment state. Every nested type
 * is an inner (non-static) class, so each needs an enclosing HomeStatic.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class HomeStatic implements Serializable {

    public TeacherStyleVo teacherStyleVo;
    public PromiseVo promiseVo;
    public StarsVo starsVo;
    public Advertising advertising;
    public CourseIntroduceVo courseIntroduceVo;
    public WeChatVo weChatVo;
    public List<PromiseVoList> promiseVoList;
    public EquipmentVo equipmentVo;

    public class TeacherStyleVo implements Serializable {
        public String content;
        public String videoUrl;
        public String title;
        public String coverUrl;
    }

    public class PromiseVo implements Serializable {
        public String pictureUrl;
    }

    public class StarsVo implements Serializable {
        /**
         * Held as a String, so numeric use needs parsing.
         */
        public String num;
    }

    public class CourseIntroduceVo implements Serializable {
        public String videoUrl;
    }

    public class WeChatVo implements Serializable {
        public String url;
    }

    public class Advertising implements Serializable {
        /**
         * createTime is an int here, unlike the String times in other models.
         */
        public int createTime;
        public int adStatus;
        public String description;
        public int id;
        public String posterUrl;
        public String title;
        public String redirectUrl;
    }

    public class PromiseVoList implements Serializable {
        public String content;
        public String icon;
        public String title;
    }

    public class EquipmentVo implements Serializable {
        /**
         * Single int state code.
         */
        public int state;
    }
}
