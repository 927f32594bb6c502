package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class VersionUpdate implements Serializable {
    /**
     * id : 6
     * verType : 1
     * verStatus : 1
     * verUrl :
     * createtime : 1537578539
     * name : oss 329
     * status : 0
     * deleted : 1
     * verContent : h 这是新版本
     * version : 2.3.7      -------当前版本号
     * downloadUrl        ----------下载路径
     */

    public String id;
    /**
     * 0 is a forced update and 1 can be dismissed.
     */
    public int verType; // 1更新 0强制更新            0 强制 ，1可取消
    public int verStatus;
    public String verUrl;
    public String createtime;
    public String name;

    public int status;
    public String deleted;
    /**
     * The content may contain clickable links.
     */
    public String verContent;      ////可点击超链接
    public String version;
    public String downloadUrl;

}
