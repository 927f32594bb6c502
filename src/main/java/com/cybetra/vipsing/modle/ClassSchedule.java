/*
 * One scheduled lesson with its room, teacher, course and class, planned start and end, and actual
 * sign-in and sign-out times, all as text. status and courseType are ints, while deleted and
 * orderNum are Strings and need parsing for numeric use. Three timeline fields sit beside the
 * lesson data, and the two booleans start false until set. studentList holds the enrolled
 * students.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class ClassSchedule implements Serializable {


    public String id;
    public String roomId;
    public String lessonId;
    public String lessonName;
    public String planStartTime;
    public String planEndTime;
    public String lessonZipUrl;
    public String lessonOutline;
    public String orderNum;
    public String teacherId;
    public String teacherName;
    public String teacherAvatar;
    public String signInTime;
    public String signOutTime;
    public int status;
    public String deleted;
    public String createTime;
    public String lastModifyTime;
    public String coverUrl;
    public String labels;
    public String classId;
    public String className;
    public int courseType;
    public String courseId;
    public String courseName;
    public boolean isNowTimeLine;
    public boolean isTimeLine;
    public String timeLine;
    public String lessonLabel;


    public List<StudentList> studentList;

    public class StudentList implements Serializable {

        public String id;
        public String name;
        public String avatar;
    }

}
