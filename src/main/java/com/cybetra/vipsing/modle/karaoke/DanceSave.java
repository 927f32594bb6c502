/*
 * Serializable holder for a temporary dance-along record: song name, library id, cover, video link
 * and temporary link.
 */
package com.cybetra.vipsing.modle.karaoke;

import java.io.Serializable;

/**
 * 临时保存图文跟唱数据
 */
public class DanceSave implements Serializable {
    public String musicName; //歌曲名称
    public String musicbookId; //曲库id
    public String lastDanceUrl; //临时图文跟唱链接
    public String coverUrl; //封面
    public String musicMvUrl; //歌曲视频链接
}
