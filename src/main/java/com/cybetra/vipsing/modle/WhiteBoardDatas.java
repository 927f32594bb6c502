package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

//    实例
//    os=ios&type=1&data={uid:"device_1",type:4,url:"http://~",time:1234,timeInterval:1234}
// 字符串需要进行编码
// 字段说明：
// os:发送数据的设备操作系统记录，选择范围：ios、android、windows、mac、unknow
// type:0:未知类型 1:加入房间  2: 离开房间   100: 关闭连接
public class WhiteBoardDatas implements Serializable {


//            uid:发送数据的对象uid
//    example:    type:2
//    time:发送数据的时间戳
//    timeInterval:在时间轴上的位置
//    colorHex:线条的颜色值"#FFFFFF"
//    lineWidth:线条宽度（应在1-5之间，默认为4）

//    pointData[Array]:线条对应的坐标
//            xs:屏幕x坐标
//    example:    ys:屏幕y坐标
//    pt:指令类型1:起点，2：点 ，3:终点

    public String uid;
    public int type;
    public String timeInterval;
    public String colorHex;
    public int lineWidth;
    /**
     * Points in drawing order, beginning with pt 1 and ending with pt 3.
     */
    public List<WhiteBoardMoudle> pointData;
}
