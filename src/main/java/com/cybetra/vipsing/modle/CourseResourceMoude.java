/*
 * Describes one course resource as a tree. The top level names the resource and its kind, and
 * fileList holds entries that may each carry a Material, an Instrument, a NewInstrument, an
 * ability card and a list of ScoreList items. Instrument adds a pitchList of per-pitch file URLs,
 * and NewInstrument adds instrumentKeyList with one entry per key. Field names follow the sample
 * JSON keys; any part an entry lacks stays null, so callers check each one before use.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 课程资料
 */
public class CourseResourceMoude implements Serializable {

    /**
     * id : 1
     * name : 课后故事
     * orderNum : 1
     * type : 1  //0 :资料 ,1:钢琴,2:音频,3:图片,4:视频,5:格式音频
     * subType : 0 0:  免费,1 :小节解锁,2 :课程解锁
     * hasMusic : false  true 有乐曲 false 无乐曲
     * format : ‘格式’
     * fileList : [{"material":{"id":"774228830678167552","name":"课件","url":""},"instrument":{"id":"7742288306781675522","url":"课程乐曲的链接","previewUrl":"课程预览链接","name":"钢琴","english":"piano","cover":"封面链接"},"scoreList":[{"id":"774228830678167553","type":"材料类型，1：乐谱，2：音频，3：图片","name":"原调","media":"材料实际路径","format":"音频格式","size":"文件大小","url":"材料实际路径"},{"id":"774228830678167554","type":"材料类型，1：乐谱，2：音频，3：图片","name":"升降调","media":"材料实际路径","format":"音频格式","size":"文件大小","url":"材料实际路径"},{"id":"774228830678167555","type":"材料类型，1：乐谱，2：音频，3：图片","name":"图片","media":"材料实际路径","format":"音频格式","size":"文件大小","url":"材料实际路径"}]}]
     */

    public String id;
    public String name;
    public String orderNum;
    /**
     * type is an int, but subType is a String, so the free or unlock value in subType (such as
     * "0") must be compared as text.
     */
    public int type;
    public String subType;
    public boolean hasMusic;
    public String format;
    public List<FileList> fileList;

    /**
     * The nested classes here are non-static, so each instance is bound to an enclosing
     * CourseResourceMoude.
     */
    public class FileList implements Serializable {
        /**
         * material : {"id":"774228830678167552","name":"课件","url":""}
         * instrument : {"id":"7742288306781675522","url":"课程乐曲的链接","previewUrl":"课程预览链接","name":"钢琴","english":"piano","cover":"封面链接"}
         * scoreList : [{"id":"774228830678167553","type":"材料类型，1：乐谱，2：音频，3：图片","name":"原调","media":"材料实际路径","format":"音频格式","size":"文件大小","url":"材料实际路径"},{"id":"774228830678167554","type":"材料类型，1：乐谱，2：音频，3：图片","name":"升降调","media":"材料实际路径","format":"音频格式","size":"文件大小","url":"材料实际路径"},{"id":"774228830678167555","type":"材料类型，1：乐谱，2：音频，3：图片","name":"图片","media":"材料实际路径","format":"音频格式","size":"文件大小","url":"材料实际路径"}]
         */

        public Material material;
        public Instrument instrument;
        // 多琴键乐器
        public NewInstrument newInstrument;
        // 能力卡
        public AbilityCardMoudle abilityCard;
        public String orderNum;
        public List<ScoreList> scoreList;
    }

    /**
     * type uses the same number set as the resource-level type; pitch holds a note name, "B" in
     * the sample.
     */
    public class Material implements Serializable {
        /**
         * id : 774228830678167552
         * name : 课件
         * size :
         * type ：//0 :资料 ,1:钢琴,2:音频,3:图片,4:视频,5:格式音频
         * format :
         * pitch : B 钢琴调转
         * url :
         */

        public String id;
        public String name;
        public String size;
        public String format;
        public String pitch;
        public int type;
        public String url;
    }

    public class Instrument implements Serializable {
        /**
         * id : 7742288306781675522
         * url : 课程乐曲的链接
         * previewUrl : 课程预览链接
         * name : 钢琴
         * english : piano
         * cover : 封面链接
         */

        public String id;
        public String url;
        // 声部串
        public String firstAreaUrl;
        // 中西串
        public String secondAreaUrl;

        public String previewUrl;
        public String name;
        public String english;
        public String gif;
        public String png;
        public String rangeJson;
        public int setting;
        public List<PitchList> pitchList;
    }

    /**
     * One pitch of an Instrument and the URL of its file.
     */
    public class PitchList implements Serializable {
        public String id;
        public String pitch;
        public String url;

    }

    /**
     * The sample's media key has no field here, so url alone carries the file path; type is an int
     * code, 1, 2 or 3 in the sample.
     */
    public class ScoreList implements Serializable {
        /**
         * id : 774228830678167553
         * type : 材料类型，1：乐谱，2：音频，3：图片
         * name : 原调
         * media : 材料实际路径
         * format : 音频格式
         * size : 文件大小
         * url : 材料实际路径
         */

        public String id;
        public int type;
        public String name;
        public String format;
        public String size;
        public String url;
    }

    /** An instrument with several keys, each with its own sound. */
    public class NewInstrument implements Serializable {
        public String id;
        public String name;
        // 按键动图
        public String motionPicture;
        public int instrumentType;
        public List<InstrumentKeyList> instrumentKeyList;
    }

    /**
     * One key of a NewInstrument: touchKeyAudio is the sound for the key named touchKeyName, with
     * serialNumber and touchKeyArea as ints.
     */
    public class InstrumentKeyList implements Serializable {
        public String id;
        public String instrumentId;
        public String touchKeyName;
        public String touchKeyAudio;
        public int serialNumber;
        public int touchKeyArea;
    }
}
