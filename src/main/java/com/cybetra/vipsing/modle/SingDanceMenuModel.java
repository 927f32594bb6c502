/*
 * Serializable menu entry: ids, title, rank data, status values, completion and unlock flags, an
 * unlocked star level, sort number and a skip type code.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class SingDanceMenuModel implements Serializable {

    public String id;
    public String musicbookId;
    public String title;
    public int rank;
    public int statusType;
    public String rankMinIcon;
    public String rankDocuments;
    public String practiceStatus;
    public boolean completion;
    public String info;
    public String sortNo;
    public int worksProduceStatus;
    public String unlockedStarLevel;
    public boolean unlocked;
    public int skipType;
}
