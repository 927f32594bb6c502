package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * 今日获得的礼物数量
 */
public class ClassGift implements Serializable {

    /**
     * userId : 776326914055122944
     * flower : 鲜花
     * crown : 皇冠
     * car : 跑车
     * microphone : 麦克风
     * airplane : 飞机
     */

    public String userId;
    public String flower;
    public String crown;
    public String car;
    public String microphone;
    public String airplane;
}
