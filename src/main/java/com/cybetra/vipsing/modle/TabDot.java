package com.cybetra.vipsing.modle;

/**
 * RxBus event carrying the unread dot count of the task tab.
 */
public class TabDot {
    public int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
