/*
 * A home banner entry with picture and jump URLs, title, remark, and int type, status and sortNo.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class HomeBanner implements Serializable {
    /**
     * id : 1
     * picUrl :
     * jumpUrl :
     * title :
     * remark :
     * type : 1
     * status : 1
     * sortNo : 1
     * createTime : 1510824003
     * updateTime : 1541385605
     */

    public String id;
    public String picUrl;
    public String jumpUrl;
    public String title;
    public String remark;
    public int type;
    public int status;
    public int sortNo;
    /**
     * createTime and updateTime are ints; sample values such as 1541385605 stay below the int
     * maximum of 2147483647.
     */
    public int createTime;
    public int updateTime;
}
