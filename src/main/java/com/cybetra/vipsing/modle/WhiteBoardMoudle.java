package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * One stroke point in screen coordinates.
 */
public class WhiteBoardMoudle implements Serializable {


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

    // 整体数据对应：X轴数据

    public double xs;
    public double ys;
    /**
     * 1 start, 2 middle point, 3 end.
     */
    public int pt;
}
