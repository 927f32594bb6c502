/*
 * A menu entry with title, picture URL, int picture id, id, status and statusType.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class ClassDetailsMenuModel implements Serializable {
    public int status;
    public String title;
    public String picUrl;
    public int picid;
    public String id;
    public int statusType;
}
