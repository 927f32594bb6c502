/*
 * Serializable record of one whiteboard pen sample: a position, an action code, the pen objects, a
 * color string and a shape type code. Position and action are set together through setDrawPoint,
 * the other fields one at a time, and the getters return them unchanged.
 */
package com.cybetra.vipsing.widget.whiteboard;

import base.app.core.view.pen.DrawPen;
import base.app.core.view.pen.DrawPenStr;

import java.io.Serializable;

public class DrawPoint implements Serializable {
    private float x;// 画笔X轴坐标
    private float y;// 画笔Y轴坐标
    private int action;// 画笔事件
    private DrawPen mDrawPen;
    private DrawPenStr mDrawPenStr;
    private String color;//点画笔颜色
    private int mType;//图形类型


    public int getAction() {
        return action;
    }

    public String getColor() {
        return color;
    }

    public DrawPen getDrawPen() {
        return mDrawPen;
    }

    public DrawPenStr getDrawPenStr() {
        return mDrawPenStr;
    }

    public int getType() {
        return mType;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDrawPen(DrawPen drawPen) {
        mDrawPen = drawPen;
    }

    public void setDrawPenStr(DrawPenStr drawPenStr) {

    }

    /**
     * Sets the coordinates and action in one call, so they always come from the same event; pen,
     * color and type keep whatever values they had.
     */
    public void setDrawPoint(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;

    }


    public void setType(int type) {
        mType = type;
    }

    @Override
    public String toString() {
        // Builds text of the fields for debugging; the pen objects appear through their own
        // toString.
        return "DrawPoint{" +
                "x=" + x +
                ", y=" + y +
                ", action=" + action +
                ", mType=" + mType +
                ", mDrawPen=" + mDrawPen +
                ", mDrawPenStr=" + mDrawPenStr +
                '}';
    }
}
