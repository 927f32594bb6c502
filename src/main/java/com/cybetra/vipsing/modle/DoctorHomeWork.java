package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * 历史记录详情中作业内容
 */
public class DoctorHomeWork implements Serializable {


    /**
     * id : 768775858756648960
     * studentId : 768775858756648961
     * homeworkId : 767681922769874944
     * homeworkName : 道
     * createTime : 2019-03-08 12:10:00
     * commitTime :
     * lessonNumber : 第1课
     * reviewTime : 2019-03-09 17:32:58
     * homeworkStatus : 2
     * videoLink : 218_1552889364268.zip
     * subjectLink : 218_1552889434418.zip
     * homeworkContent :
     * fraction : 67
     * reviewTimeStamp : 1552123978000
     * commitTimeStamp : 1552031400000
     * deleted : 1
     */

    public String id;
    public String studentId;
    public String homeworkId;
    public String homeworkName;
    public String createTime;
    public String commitTime;
    public String lessonNumber;
    public String reviewTime;
    public int homeworkStatus;
    public String videoLink;
    public String subjectLink;
    public String homeworkContent;
    /**
     * The score given on review, for example 67.
     */
    public int fraction;
    /**
     * A value such as 1552123978000 is in milliseconds, so it needs Long parsing, not int.
     */
    public String reviewTimeStamp;
    public String commitTimeStamp;
    public String deleted;
}
