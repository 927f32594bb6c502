package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * 老师端 用户基本信息
 */
public class DoctorInfo implements Serializable {

    /**
     * username :
     * name :
     * userId : 768779067693916160
     * id : 768779071473668096
     * channel :
     * classType : 0
     * className : 0908
     * token : ----
     */

    public String username;
    public String name;
    public String userId;
    public String id;
    public String channel;
    public String classType;
//    新用户标识 1-是
    public int newSuccess;

    public String className;
    public String token;
}
