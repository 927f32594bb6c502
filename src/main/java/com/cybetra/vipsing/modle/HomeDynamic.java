/*
 * Serializable home-feed payload in which an int type sits beside optional sections: a pending
 * course, an after-school works item, brand content and famous-classroom lists, and a set of
 * more-link URLs. Every nested section type is an inner (non-static) class, so each instance needs
 * an enclosing HomeDynamic. Unassigned sections stay null by Java defaults.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class HomeDynamic implements Serializable {

    public int type;
    public PendingCourseVo pendingCourseVo;
    public AfterSchoolWorksVo afterSchoolWorksVo;
    public List<BrandContentVoList> brandContentVoList;
    public MoreUrl moreUrl;
    public List<FamousClassroomVoList> famousClassroomVoList;
    /**
     * Only field with an initializer, so a new HomeDynamic starts with isPause false; nothing in
     * this class changes it.
     */
    public boolean isPause = false;

    /**
     * One step of a pending lesson: an id, a status code and a display name.
     */
    public class LessonStepModelList implements Serializable {
        public int stepId;
        public int stepStatus;
        public String stepName;
    }

    /**
     * Pending course card; startTime, planStartTime and countDownTime are longs while endTime is a
     * String, so comparing end with start needs parsing first.
     */
    public class PendingCourseVo implements Serializable {
        public String lessonId;
        public String classId;
        public String lessonName;
        public String outline;
        public String teacherId;
        public String teacherName;
        public int lessonType;
        /**
         * Step list for this lesson, left null unless assigned.
         */
        public List<LessonStepModelList> lessonStepModelList;
        public long startTime;
        public String endTime;
        public long planStartTime;
        public long countDownTime;
        public int classStatus;
        public int courseButton;
        public String coverUrl;
        public String roomId;
        public String className;
        public String teacherAvatar;
        public int buttonStatus;
        public int courseType;
        public int classType;
        public int studentCount;
        public String managerId;
        public int courseTStatus;
        public int skuId;
        public int roomType;
        public int managerType;
        public int musicbookId;
        public int isOpen;
        public String skuType;
        public int lessonSort;
        public String musicScore;
        public int obtainStars;
        public int observerType;
    }

    /**
     * One after-school works item with title, cover, music and video URLs, ids, author details and
     * an int age.
     */
    public class AfterSchoolWorksVo implements Serializable {
        public String title;
        public String coverUrl;
        public String musicUrl;
        public String videoUrl;
        public String id;
        public String practiceId;
        public int age;
        public String author;
        public String grade;
        public String musicId;
    }

    /**
     * Brand content entry; outside is an int code kept beside the thirdUrl link.
     */
    public class BrandContentVoList implements Serializable {
        public String title;
        public String subTitle;
        public String coverUrl;
        public String id;
        public String thirdUrl;
        public int outside;
    }

    /**
     * Famous-classroom entry with a resourceType code and both a video URL and a resource URL.
     */
    public class FamousClassroomVoList implements Serializable {
        public String title;
        public String coverUrl;
        public int resourceType;
        public String videoUrl;
        public String id;
        public String resourceUrl;
    }

    /**
     * Three more-link URLs, for banner news, video works and lesson auxiliary sections.
     */
    public class MoreUrl implements Serializable {
        public String bannerNewsMoreUrl;
        public String videoWorkMoreUrl;
        public String lessonAuxiliaryMoreUrl;
    }


}
