/*
 * A page of messages with int paging counters; in the sample, 100 messages at 10 per page give a
 * totalPage of 10.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 消息
 */
public class MessageModel implements Serializable {


    /**
     * totalCount : 100
     * pageSize : 10
     * totalPage : 10
     * currPage : 1
     * list : []
     */

    public int totalCount;
    public int pageSize;
    public int totalPage;
    public int currPage;
    public List<Message> list;

    /**
     * Inner class; pubStatus, topped, readStatus and deleted are Strings, so flag checks compare
     * text rather than numbers.
     */
    public class Message implements Serializable {

        public String id;
        public String title;
        public String content;
        public String pubStatus;
        public String pubDate;
        public String topped;
        public String readStatus;
        public String createTime;
        public String lastModifyTime;
        public String deleted;
    }
}
