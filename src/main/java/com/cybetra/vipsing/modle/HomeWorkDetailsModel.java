/*
 * One homework item with the student's submissions, the teacher's reply and links to its class and
 * lesson. Student media sit in audioHomework, videoHomework and drawHomework, with audioTime and
 * videoTime as ints. The teacher side uses teacherAudio, teacherDrawHomework and
 * teacherCommitTime. lessonHomeworkEntity nests the assignment itself.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class HomeWorkDetailsModel implements Serializable {


    public int commitTpye;  // 1蹦定立人文鼠目               2. 蹦,          3.定 ，4.立            5.人,            6.文         7.鼠         8.目      (状态)
    public int homeworkStatus; //0.已发布，未提交，1.已提交，未上传，2.已上传，未审核，3.已审核
    public int type;//0.小节类，1.课程类
    public String id;
    public String classId;
    /**
     * number is a String here, unlike OmoWorkDetailsModel, where it is an int.
     */
    public String number;
    public String teacherName;
    public String drawHomework;
    public String videoHomework;
    public String remark;
    public int starNo;
    public String teacherDrawHomework;
    public String teacherCommitTime;
    public int videoTime;
    public String teacherAudio;
    public int audioTime;
    public String audioHomework;
    public String lessonHomeworkId;
    public LessonHomeworkEntity lessonHomeworkEntity;
    public boolean updateFail;//最后一次上传是否成功
    public String teacherId;//老师id
    public String avatar;//老师头像
    public String studentCommitTime;
    public String userRole;
    public int review;
    public String updateTime;
    public String subject;
    public String classLessonId;
    public String lessonId;
    public String courseId;
    public String userId;
    public String createTime;


    /**
     * Inner class; isWhiteboard and whiteboardMaterials are Strings, and deleted is an int, unlike
     * the String deleted fields in other types of this package.
     */
    public class LessonHomeworkEntity implements Serializable {

        public String id;
        public String subject;
        public String video;
        public int orderNum;
        public String lyric;
        public String voice;
        public int type;
        public String createTime;
        public String lastModifyTime;
        public int deleted;
        public String isWhiteboard;
        public String whiteboardMaterials;
        public String lessonId;
        public String img;
        public String name;
    }
}
