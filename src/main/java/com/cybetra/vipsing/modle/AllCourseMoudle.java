/*
 * Describes one course for a class as plain public fields: course ids and names, the roster in
 * studentList and the lessons in lessonList. The nested StudentList and LessonList types mirror
 * the element objects of the two arrays in the sample JSON, so the whole tree is data with no
 * methods. Every value, including counts, ordering numbers and flags, is held as a String, so
 * callers parse before comparing or doing arithmetic. Fields left unset stay null.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */
public class AllCourseMoudle implements Serializable {

    /**
     * id : 776326914055122944
     * courseSn : 4cd5c5aa19
     * name : 基础发声经典练习
     * lessons : 15课
     * classId : 776326914055122944
     * className : 乐正全体
     * studentList : [{"id":"776326914055122945","name":"张三","avatar":"头像"}]
     * lessonList : [{"id":"776326914055122945","courseId":"776326914055122946","classId":"776326914055122947","className":"乐正全体","lessonId":"776326914055122945","lessonName":"层叠发声的建立课1","lessonCover":"课程封面","lessonZipUrl":"课件链接下载","lessonOutline":"课件简介","orderNum":"1","teacherId":"776326914055122946","teacherName":"李老师","teacherAvatar":"老师头像","roomId":"776326914055122947","startTime":"2019-01-01 18:00:00","endTime":"2019-01-01 18:40:00","rate":"7","signInTime":"2019-01-01 18:00:00","signOutTime":"2019-01-01 18:40:00","status":"0","deleted":"1","createTime":"2019-01-01 00:00:00","lastModifyTime":"2019-01-01 00:00:00"}]
     */

    public String id;
    public String courseSn;
    public String name;
    /**
     * Text such as "15课" in the sample, not a number, so it cannot be parsed as an int as it
     * stands.
     */
    public String lessons;
    public String classId;
    public String className;
    /**
     * Either list stays null when never set, so check before iterating.
     */
    public List<StudentList> studentList;
    public List<LessonList> lessonList;

    /**
     * Non-static inner class: each instance is bound to an enclosing AllCourseMoudle and, in plain
     * Java, is created as outer.new StudentList().
     */
    public class StudentList implements Serializable {
        /**
         * id : 776326914055122945
         * name : 张三
         * avatar : 头像
         */

        public String id;
        public String name;
        public String avatar;
    }

    /**
     * One lesson entry with its own course, class, teacher and room ids, plus timing and status
     * text; its ids need not match the course-level ones.
     */
    public class LessonList implements Serializable {
        /**
         * id : 776326914055122945
         * courseId : 776326914055122946
         * classId : 776326914055122947
         * className : 乐正全体
         * lessonId : 776326914055122945
         * lessonName : 层叠发声的建立课1
         * lessonCover : 课程封面
         * lessonZipUrl : 课件链接下载
         * lessonOutline : 课件简介
         * orderNum : 1
         * teacherId : 776326914055122946
         * teacherName : 李老师
         * teacherAvatar : 老师头像
         * roomId : 776326914055122947
         * startTime : 2019-01-01 18:00:00
         * endTime : 2019-01-01 18:40:00
         * rate : 7
         * signInTime : 2019-01-01 18:00:00
         * signOutTime : 2019-01-01 18:40:00
         * status : 0
         * deleted : 1
         * createTime : 2019-01-01 00:00:00
         * lastModifyTime : 2019-01-01 00:00:00
         */

        public String id;
        public String courseId;
        public String classId;
        public String className;
        public String lessonId;
        public String lessonName;
        public String lessonCover;
        public String lessonZipUrl;
        public String lessonOutline;
        /**
         * orderNum, rate, status and deleted are Strings ("1", "7", "0", "1" in the sample), so
         * parse before sorting, since as text "10" sorts before "9".
         */
        public String orderNum;
        public String teacherId;
        public String teacherName;
        public String teacherAvatar;
        public String roomId;
        /**
         * Start, end, sign-in and sign-out times are date-time text in the sample, not epoch
         * numbers, so they need parsing before any time arithmetic.
         */
        public String startTime;
        public String endTime;
        public String rate;
        public String signInTime;
        public String signOutTime;
        public String status;
        public String deleted;
        public String createTime;
        public String lastModifyTime;
    }
}
