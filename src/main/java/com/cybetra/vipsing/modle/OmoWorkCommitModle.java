/*
 * Submission data: audio and video references, class, user and homework ids, and an int id.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class OmoWorkCommitModle implements Serializable {


    public String audioHomework;
    public String videoHomework;           //  01作业视频      02： 作业音频
    public String classId;
    public String uid;
    public String homeworkId;
    public int id;

}
