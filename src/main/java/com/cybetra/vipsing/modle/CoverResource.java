/*
 * Serializable cover record with full and small cover URLs and a works type; every field,
 * including the times and isDeleted, is a String.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class CoverResource implements Serializable {

    public String id;
    public String coverUrl;
    public String updateTime;
    public String isDeleted;
    public String coverMinUrl;
    public String worksType;
    public String createTime;
}
