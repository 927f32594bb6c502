package com.cybetra.vipsing.modle.karaoke;

import java.io.Serializable;

/**
 * 学唱资源结果
 */
public class KaraoKeResource implements Serializable {
    public String musicName; //歌曲名称
    public int isFirst;  //是否第一次唱该歌曲 1是 0否
    public String coverUrl; //封面
    public int isAloneActivity;  //是否享受首次学唱活动 1是 0否
    public String lyricUrl;  //歌词文件链接
    public String midiUrl;  //midi文件链接
    public String originalUrl;  //原声文件链接
    public String accompanimentUrl;  //伴奏文件链接
    public int midiAndroidDelayTime;  //android使用的midi标准延迟时间
    public int midiIosDelayTime;  //ios使用的midi标准延迟时间
    public KaraoKeResourceResult musicSing; //演唱结果


    /**
     * 演唱结果
     */
    public class KaraoKeResourceResult implements Serializable {
        public String id;
        public String userId; //用户id
        public String country; //国家
        public String province;  //省
        public String city;  //市
        public String area;  //县、区
        public String musicbookId; //曲库id
        public int createTime;
        public String musicLevel;//曲目等级
        public String singScore;//歌曲总分
        public String singTotalScore; //歌曲总分最高分
        public int combo;//最大连唱数
        public int entryType; //1已接入|2未接入
        public String tonalityScore; //音准总分
        public String tonalityTotalScore; //音准总分最高分
        public String intonationScore; //演唱总分
        public String intonationTotalScore; //演唱总分最高分
        public String musicName; //下载缓存的音乐名称
        public String url; //下载缓存的音乐地址
        public String rank; //等级rank
        public String rankIcon; //等级徽章
        public String rankMinIcon; //最小等级徽章
        public String rankDocuments; //等级--图文
        public String rankDescription; //等级说明
        public int getGold; //金币数
        public int peopleRankUp; //打不败的百分比
        public int peopleRank; //打败
        public String singAppraiseBestNum;
        public String singAppraiseGoodNum;
        public String singAppraiseBetterNum;
        public int intonationRating; //演唱评分--星级
        public int tonalityRating; //演唱评分--星级
        public int totalGold; //总金币
        public String coverUrl; //封面
        public String age;
    }

}
