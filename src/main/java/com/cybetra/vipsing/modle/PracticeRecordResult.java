/*
 * Serializable record of one practice attempt: per-category scores and totals, appraise counts,
 * gold, combo, rank texts and icons, and people rank data with two star ratings.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class PracticeRecordResult implements Serializable {

    public String rankMinIcon;
    public String lessonLevel;
    /**
     * getGold, combo and totalGold are ints here while PracticeMusicDataModel holds the same names
     * as Strings, so copying between them needs conversion.
     */
    public int getGold;
    public String id;
    public String studentId;
    public int combo;
    public String intonationScore;
    public String intonationTotalScore;
    public String practiceId;
    public String rank;
    public String rankIcon;
    public String rankDocuments;
    public String rankDescription;
    public String singAppraiseBestNum;
    public String singAppraiseBetterNum;
    public String singAppraiseGoodNum;
    public String singScore;
    public String singTotalScore;
    public String tonalityScore;
    public String tonalityTotalScore;
    public int totalGold;
    public String url;
    public String musicbookId;
    public String practiceType;
    public String age;
    public int peopleRankUp;//排名上升或下降
    public int peopleRank;//音符排名

    public int intonationRating;//音准评星
    public int tonalityRating;//腔调评星

}
