/*
 * Serializable save request linking a user and musicbook to one video id and one audio id, with
 * entry and produce type codes.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class MusicWorksSave implements Serializable {

    public int entryType;
    public String userId;
    public String musicbookId;
    public String videoId;
    public String audioId;
    public int produceType;
}
