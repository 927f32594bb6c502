package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 获取当前用户课程信息（包含课程和老师的信息）
 */
public class ClassRoomStatus implements Serializable {

    /**
     * roomId : 770040741013753856
     * classroomType : 3  为3 时候为试听 为0 时正式课
     * classId : 770040741131194368
     * className : 小鱼儿原声
     * lessonId : 770044127979773952
     * classLessonId : 770395011717660672
     * lessonName : 歌唱之旅第一课
     * lessonSort : 1
     * startTime : 2019-04-01 18:00:00
     * endTime : 2019-04-01 18:40:00
     * teacherId : 770042991508025344
     * teacherName :
     * teacherAvatar :
     * studentCount : 1
     * studentList : [{"id":"631da4b7753c4653a79ac192bfb44020","name":"","avatar":"","obtainStars":17,"birthday":""}]
     * observerList : [{"id":"631da4b7753c4653a79ac192bfb44020","name":"","avatar":"","obtainStars":17,"birthday":""}]
     * packageId : 770040423802908672
     * coverUrl :
     * outline : 内容
     */

    public String managerId;  // managerType == 0 当前登录设备即为管理员
    public String siteAddress;
    public String siteName;
    public String roomId;
    public int managerType; // 0:当前帐号未拥有管理员,从列表发起远程观察,1:全息端,拥有管理员,2:大屏端 拥有管理员,3:pc端 拥有管理员,
    /**
     * 3 means a trial class and 0 means a regular class.
     */
    public int classroomType;
    public String classId;
    public String className;
    public String lessonId;
    public String classLessonId;
    public String lessonName;
    public int lessonSort;
    public String startTime;
    public String endTime;
    public String teacherId;
    public String teacherName;
    public String teacherAvatar;
    public int studentCount;
    /**
     * A long, as sample ids like 770040423802908672 are beyond int range.
     */
    public long packageId;
    public String coverUrl;
    public String outline;
    public int status;
    public int lessonType;
    public int courseType;
    public int courseStatus;
    /**
     * 1 waiting, 2 in progress, 3 class over, 4 course finished.
     */
    public int classStatus;  //1.待上课  2.上课中3.下课4, 结课
    public int classType;    //0.正式课 3,体验课
    public String descp;

    /**
     * 11 is a bundle room that cannot be bought twice; 111 needs changing after entry from the
     * room side.
     */
    public int roomType;// 房间类型 11：集成包房间 不可二次购买 111:集成包房端进入后需要更改
    public String musicScore;
    public int packageSort;
    public String knowHow;
    public String skuType;
    public String skuId;

    public int msgStatus; // 消息状态   0禁言 1取消禁言

    public int isOpen; //课堂状态  0开课，1闭课

    /**
     * A null value hides the courseware page entirely; any non-null value shows it.
     */
    public String zipUrl;    //课件链接  返回null时不显示课件页面； 返回不为null时 显示课件页面
    /**
     * Any nonzero value is shown as not yet viewed.
     */
    public int feedbackStatus;  //课件查阅状态 如果feedback不为0显示未查阅

    /**
     * 0 means the classroom can be entered and 1 means it cannot.
     */
    public int enterStatus; //课堂开关 0：可进; 1:不可进
    public String zipSize;
    /**
     * A separate field from feedbackStatus above, which differs only in letter case; 0 means
     * feedback can be viewed.
     */
    public int feedBackStatus; // 0 可看反馈，1 不可看反馈

    public List<StudentList> studentList;
    /**
     * This reuses StudentList, so observers carry the same fields as students.
     */
    public List<StudentList> observerList;


    public class StudentList implements Serializable {
        /**
         * id : 631da4b7753c4653a79ac192bfb44020
         * name :
         * avatar :
         * obtainStars : 17
         * birthday :
         */
        public String id;
        public String name;
        public String avatar;
        public int obtainStars;
        public String birthday;

    }

}
