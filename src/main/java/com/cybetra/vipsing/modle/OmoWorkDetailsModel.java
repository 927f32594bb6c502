/*
 * One homework item with its media names, URLs, durations and an upload-failure flag.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class OmoWorkDetailsModel implements Serializable {


    public String lessonId;
    /**
     * The numbers mean different states than in HomeWorkDetailsModel: here 1 is published but
     * unsubmitted, while there it is submitted but not uploaded.
     */
    public int homeworkStatus; //当前作业总体状态：0.未解锁，1.已发布，未提交，2.已提交，未上传，3.已上传，未审核，4.已审核
    public int number;
    public String id;
    public String classId;
    public int type; //0.小节类
    public String videoHomework;
    public String videoUrl;
    public String audioHomework;
    public String audioUrl;
    public boolean updateFail;
    public String subject;  //作业名称（小作业）
    public String homeworkId;
    public int audioTime;
    public int videoTime;


}
