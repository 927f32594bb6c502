package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */
public class HomeCourse implements Serializable {

    /**
     * currPage : 1
     * pageSize : 10
     * totalPage : 2
     * totalCount : 11
     * list : [{"classId":"768452906802991104","courseType":1,"teacherId":"631da4b7753c4653a79ac192bfbf4032","observerType":0,"teacherName":"","completeLesson":3,"totalLesson":17,"lessonId":"770360424214200320","lessonName":"543","startTime":"2019-03-01 17:30:00","endTime":"2019-03-01 19:00:00","teacherAvatar":"","roomId":"767681924559171584","className":"222","roomType":1,"skuId":768303603291877376,"classType":3,"classroomType":0,"lessonType":1,"lessonSort":3,"packageId":768452909061144576,"studentCount":1,"classStatus":2,"obtainStars":98,"coverUrl":null,"outline":null,"managerId":"631da4b7753c4653a79ac192bfbf4034","managerType":10}]
     */

    public int currPage;
    public int pageSize;
    public int totalPage;
    public int totalCount;
    public List<HomeCourseDetailed> list;

    public class HomeCourseDetailed implements Serializable {
        /**
         * classId : 768452906802991104
         * courseType : 1
         * teacherId : 631da4b7753c4653a79ac192bfbf4032
         * teacherName :
         * lessonId : 770360424214200320
         * lessonName : 543
         * startTime : 2019-03-01 17:30:00
         * endTime : 2019-03-01 19:00:00
         * teacherAvatar :
         * roomId : 767681924559171584
         * className : 222
         * roomType : 1
         * skuId : 768303603291877376
         * classType : 3
         * classroomType : 0
         * lessonType : 1
         * lessonSort : 3
         * packageId : 768452909061144576
         * studentCount : 1   1 一对一课 1以上为一对多
         * classStatus : 2 1.待上课  2.上课中3.下课
         * obtainStars : 98
         * coverUrl : null
         * outline : null
         * managerId : 631da4b7753c4653a79ac192bfbf4034
         * managerType : 10
         */

        public String classId;
        /**
         * 1 means a regular course.
         */
        public int courseType;// 1 正式
        public String teacherId;
        public String teacherName;
        public String lessonId;
        public String lessonName;
        public String startTime;
        public String endTime;
        public String teacherAvatar;
        public String roomId;
        public String className;
        /**
         * 11 is the family bundle; 111 means entry after a second purchase on the phone.
         */
        public int roomType;// 11 家庭版集成包 111 手机二次购买进入
        /**
         * A long, as sample values like 768303603291877376 exceed int range.
         */
        public long skuId;
        public String skuType;
        public int classType;// 3 体验课
        public int classroomType;// 3 体验课
        public int lessonType;//课程类型 1.正式课 2.体验课
        public int lessonSort;
        public long packageId;
        public int packageSort;
        /**
         * 1 means one-to-one; more than 1 means one-to-many.
         */
        public int studentCount;
        public int classStatus; //1.待上课  2.上课中3.下课
        /**
         * 0 open and 1 closed. While closed, listening and courseware show a prompt on the student
         * side, and the teacher must reopen the class.
         */
        public int isOpen; // 课堂状态 0 开课 1 闭课  ( 0 已开课，学生可听音可以使用课件。 1闭课学生端： 1.听音，使用课件需弹窗提示“老师暂未开课，无法听音/使用课件！" 2.老师端： 2.要重新开课！3.无法使用听音/课件相关功能，弹窗！ 点击弹窗“去开课”button也可弹窗开课确认窗，点击弹窗“我知道了”button=取消本次操作)
        /**
         * A string here, unlike the int obtainStars in ClassRoomStatus.
         */
        public String obtainStars;  // 获得星星
        public String coverUrl;
        public String outline;
        /**
         * 1 observer, 0 student.
         */
        public int observerType; //1观察员; 0学生
        public String managerId;   // 音客端0 手机端 10 外借端 20 点这里就可以了

        public int managerType;
        /** Set on the first course of the upcoming list, which shows the countdown. */
        public boolean firstData;
        /** Milliseconds left until the start, counted down by the course list. */
        public long meterTime;
        /** Planned start of an OMO lesson, epoch seconds. */
        public String planStartTime;
        public String musicbookId;
    }

    /**
     * A student entry that no field of this class refers to.
     */
    public class StudentResultList implements Serializable {
        /**
         * id : 631da4b7753c4653a79ac192bfb44021
         * name :
         * avatar :
         */

        public String id;
        public String name;
        public String avatar;

    }

    /**
     * One video of a course's video list; select marks the one playing.
     */
    public class CourseVideoList implements Serializable {
        public String videoSort;
        public boolean select;
    }

}
