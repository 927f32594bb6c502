package com.cybetra.vipsing.modle;

/**
 * Tab state: hasOfficial is 0 or 1, hasTab is a tab count, and currentTab 0 shows the regular
 * course.
 */
public class ClassStatusType {
    /**
     * hasOfficial : 0 0 没有 1有
     * hasTab : 0 tab 数量 有默认显示没有特殊情况
     * currentTab : 0 默认显示正式课
     */


    public int hasOfficial;
    public int hasTab;
    public int currentTab;

}
