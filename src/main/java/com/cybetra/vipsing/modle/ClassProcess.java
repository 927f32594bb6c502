package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * Lesson usage counts, all held as strings. A remaining count needs consumeNum and surplusNum
 * parsed first.
 */
public class ClassProcess implements Serializable {


    /**
     * id : 1
     * consumeNum :    消耗数量
     * surplusNum : 享有数量
     * lessonNum : 课数
     */

    public String id;
    public String consumeNum;
    public String surplusNum;
    public String lessonNum;


}
