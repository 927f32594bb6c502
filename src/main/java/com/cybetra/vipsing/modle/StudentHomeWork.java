package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A student's homework for one lesson.
 */
public class StudentHomeWork implements Serializable {


    /**
     * classId : 767681922208333824
     * lessonName : 第3讲，赢在音色
     * lessonSort : 3
     * statusList : [{"number":1,"id":1},{"number":0,"id":2},{"number":1,"id":3},{"number":0,"id":4},{"number":0,"id":5},{"number":0,"id":6},{"number":0,"id":7},{"number":0,"id":8}]
     * homeworkStatus : 0                                                                                        0，待提交 1，待点评 2，已点评
     * starNo : 3
     * studentCommitTime : 2019-03-14 19:28:51
     * teacherCommitTime : 2019-03-14 19:28:51
     * teacherCommitTimeStamp : 1555211931000
     * studentCommitTimeStamp : 1553664531000
     * commitTpye==1时显示studentCommitTimeStamp,0时显示当前时间,-1时显示-
     */

    public String classId;
    public String lessonName;
    public String lessonSort;
    /**
     * 0 to submit, 1 to review, 2 reviewed. This is a different scale from the other homework
     * models.
     */
    public int homeworkStatus; //  0，待提交 1，待点评 2，已点评
    public String studentCommitTime;//学生提交上传时间
    public String teacherCommitTime;//老师提交点评时间
    public String starNo;
    /**
     * "-1" means not yet reviewed.
     */
    public String teacherCommitTimeStamp;//-1未点评
    public String studentCommitTimeStamp;
    /**
     * One entry per item; for example number 1 at id 1 is marked and 0 is not.
     */
    public List<StatusList> statusList;

    public class StatusList implements Serializable {

        /**
         * number : 1
         * id : 1
         */

        public int commitTpye;  // 1蹦定立人文鼠目               2. 蹦,          3.定 ，4.立            5.人,            6.文         7.鼠         8.目      (状态)
        public int number;
        public int id;

    }
}
