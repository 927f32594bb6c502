/*
 * Serializable save request with uid, user id, entry type, URL and a musicbookId that is an int
 * here rather than a String.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class DanceSave implements Serializable {

    public String uid;
    public int entryType;
    public String userId;
    public String url;
    public int musicbookId;
}
