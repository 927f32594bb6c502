/*
 * Wraps a homework list with an overall isLock and homeworkStatus; HomeWorkModelList is a static
 * wrapper holding just the list.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class HomeWorkModel implements Serializable {


    public int isLock;// 当且仅当所有课后作业均为已完成时，isLock=0
    public int homeworkStatus; //0.已发布，未提交，1.已提交，未上传，2.已上传，未审核，3.已审核
    public List<HomeWorkDetailsModel> list;

    public static class HomeWorkModelList {

        public List<HomeWorkDetailsModel> list;
    }

}
