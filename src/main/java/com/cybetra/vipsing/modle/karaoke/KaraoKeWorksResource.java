package com.cybetra.vipsing.modle.karaoke;

import java.io.Serializable;

/**
 * 学唱完成后从作品列表获得的资源
 */
public class KaraoKeWorksResource implements Serializable {

    public MusicWorks musicWorks; //作品信息
    public String musicName; //歌曲名
    public String coverUrl; //封面
    public String musicbookId; //曲库id
    public int worksProduceStatus; //视频制作进度  1排队 ;  2制作中;  3失败;  4完成
    public MusicWorksMaterial musicWorksMaterial;//素材信息


    /**
     * 作品和素材测内部类
     */
    public class MusicWorks implements Serializable {
        public int worksProcess; //作品制作百分比
        public String id; //作品id
        public String worksUrl; //作品地址
        public int produceType; //制作类型
        public int produceMaterialUpdate; //是否重制
        public int worksStatus; //作品状态
    }

    public class MusicWorksMaterial implements Serializable {
        public String originalMusicId; //原声文件id
        public String originalMusicUrl; //原声文件链接
        public String lastMusicSingId; //上次唱歌成品id
        public String lastMusicSingUrl; //上次唱歌成品
        public String lastMusicDanceId; //上次跳舞成品id
        public String lastMusicDanceUrl; //上次跳舞成品
        public String originalVideoId; //原声视频id
        public String originalVideoUrl; //原声视频链接
    }


}
