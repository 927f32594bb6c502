package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * moduleStatus is 0 locked, 1 unlocked, 2 in progress, 3 done.
 */
public class CourseModulesModel implements Serializable {


    /**
     * moduleType : 1
     * moduleName : 热身环节
     * moduleStatus : 1   0：未解锁 1已解锁 2进行中 3已完成
     */

    public int moduleType;
    public String moduleName;
    public int moduleStatus;
}
