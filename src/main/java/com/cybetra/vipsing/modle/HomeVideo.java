/*
 * A video entry: id, url, name, cover URL and an int isUnlock that the sample does not include.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class HomeVideo implements Serializable {

    /**
     * id : 1
     * url :
     * videoName : 课程导学（1.0.2版本APP使用介绍）
     * coverUrl :
     */

    public String id;
    public String url;
    public String videoName;
    public String coverUrl;
    public int isUnlock;
}
