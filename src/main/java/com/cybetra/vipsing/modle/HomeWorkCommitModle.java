/*
 * Homework submission data: audio, video and drawing references as Strings, plus an int id.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class HomeWorkCommitModle implements Serializable {


    public String audioHomework;
    public String videoHomework;//                                                   作业视频
    public String drawHomework;//                                                    作业表格
    public int id;

}
