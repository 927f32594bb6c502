/*
 * A page of songs: the paging counters are Strings, so they must be parsed before any arithmetic,
 * and list holds HomeMusicModle entries whose fields follow the sample song object.
 * HomeMusicModleList is a static nested wrapper holding only a list, so it can be built without a
 * HomeMusic instance. Unlike the other types here, it does not implement Serializable.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 首页歌曲
 */
public class HomeMusic implements Serializable {

    /**
     * currPage : 0
     * pageSize : 0
     * totalPage : 0
     * totalCount : 0
     * list : [{"id":"761039722306207744","name":"那些花儿","subtitle":"鲜花鲜花","cover":"","coverMaterialId":"748930857473396737","music":"","musicMaterialId":"748931485541892097","pubDate":"2018-11-18 00:00:00","pubStatus":true,"labelIds":["745625675900825601","745625693696970753"],"labelNames":["儿歌","经典"],"deleted":0,"createTime":"2018-11-18 18:17:29","lastModifyTime":"2018-11-18 18:17:29","author":"","musicName":"那些花儿","duration":308,"size":"1240896","format":"mp3","view":0,"coverName":"哎呦不错哟","orderNum":0}]
     */

    public String currPage;
    public String pageSize;
    public String totalPage;
    public String totalCount;
    public List<HomeMusicModle> list;


    public static class HomeMusicModleList {
        public List<HomeMusicModle> list;
    }


    /**
     * Inner class; labelIds and labelNames are parallel lists in the sample (two ids, two names),
     * while labels is a separate String that the sample lacks.
     */
    public class HomeMusicModle implements Serializable {
        /**
         * id : 761039722306207744
         * name : 那些花儿
         * subtitle : 鲜花鲜花
         * cover :
         * coverMaterialId : 748930857473396737
         * music :
         * musicMaterialId : 748931485541892097
         * pubDate : 2018-11-18 00:00:00
         * pubStatus : true
         * labelIds : ["745625675900825601","745625693696970753"]
         * labelNames : ["儿歌","经典"]
         * deleted : 0
         * createTime : 2018-11-18 18:17:29
         * lastModifyTime : 2018-11-18 18:17:29
         * author :
         * musicName : 那些花儿
         * duration : 308
         * size : 1240896
         * format : mp3
         * view : 0
         * coverName : 哎呦不错哟
         * orderNum : 0 0 1 2
         */

        public String id;
        public String name;
        public String subtitle;
        public String cover;
        public String coverMaterialId;
        public String music;
        public String musicMaterialId;
        public String pubDate;
        public boolean pubStatus;
        public String labels;
        public List<String> labelIds;
        public List<String> labelNames;
        public int deleted;
        public String createTime;
        public String lastModifyTime;
        public String author;
        public String musicName;
        public int duration;
        /**
         * duration is an int (308 in the sample) but size is text ("1240896"), so the two need
         * different handling.
         */
        public String size;
        public String format;
        public int view;
        public String coverName;
        public int orderNum;
        /**
         * isPlay1, isPlay2 and isPlay3 do not appear in the sample and start false.
         */
        public boolean isPlay1;
        public boolean isPlay2;
        public boolean isPlay3;

    }
}
