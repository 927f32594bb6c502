/*
 * Serializable practice-result payload: scores and their totals for singing, intonation and
 * tonality, appraise counts, gold and combo, all as Strings, plus an extension with per-key
 * descriptions and per-note score details. Every type here overrides toString; the outer one
 * embeds practiceMusicExtend, whose lists print through List.toString and so through the element
 * toString methods below, giving one nested line for logging.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class PracticeMusicDataModel implements Serializable {

    public String studentId;
    public String classId;
    public String practiceId;
    public String url;
    /**
     * Scores come in value/total pairs, such as singScore with singTotalScore, and all are
     * Strings, so any arithmetic needs parsing first.
     */
    public String singTotalScore;
    public String singScore;
    public String intonationTotalScore;
    public String intonationScore;
    public String tonalityTotalScore;
    public String tonalityScore;
    public String singAppraiseGoodNum;
    public String singAppraiseBetterNum;
    public String singAppraiseBestNum;
    public String totalGold;
    public String getGold;
    public String combo;
    public PracticeMusicExtend practiceMusicExtend;
    public String musicbookId;
    public int  entryType;
    public String userId;


    /**
     * Static nested classes, unlike the inner classes of other models, so they can be built
     * without a PracticeMusicDataModel instance.
     */
    public static class PracticeMusicExtend implements Serializable {
        public List<DescriptionList> descriptionList;
        public List<ScoreDetailsList> scoreDetailsList;

        @Override
        public String toString() {
            return "PracticeMusicExtend{" +
                    "descriptionList=" + descriptionList +
                    ", scoreDetailsList=" + scoreDetailsList +
                    '}';
        }
    }

    public static class ScoreDetailsList implements Serializable {

        public int noteNo;
        public int noteScore;
        public int intonationScore;
        public int rhythmScore;

        /**
         * Example: noteNo=3, noteScore=80, intonationScore=70, rhythmScore=90 gives
         * ScoreDetailsList{noteNo=3, noteScore=80, intonationScore=70, rhythmScore=90}.
         */
        @Override
        public String toString() {
            return "ScoreDetailsList{" +
                    "noteNo=" + noteNo +
                    ", noteScore=" + noteScore +
                    ", intonationScore=" + intonationScore +
                    ", rhythmScore=" + rhythmScore +
                    '}';
        }
    }

    public static class DescriptionList implements Serializable {

        public String keyName;
        public String keyDescription;
        public int totalNumber;
        public int totalScore;
        public int versions;

        /**
         * keyName and keyDescription are quoted, so null appears as 'null'; the three ints print
         * bare.
         */
        @Override
        public String toString() {
            return "DescriptionList{" +
                    "keyName='" + keyName + '\'' +
                    ", keyDescription='" + keyDescription + '\'' +
                    ", totalNumber=" + totalNumber +
                    ", totalScore=" + totalScore +
                    ", versions=" + versions +
                    '}';
        }
    }

    /**
     * entryType and userId are not included in this text, so two objects that differ only there
     * print the same.
     */
    @Override
    public String toString() {
        return "PracticeMusicDataModel{" +
                "studentId='" + studentId + '\'' +
                ", classId='" + classId + '\'' +
                ", practiceId='" + practiceId + '\'' +
                ", url='" + url + '\'' +
                ", singTotalScore='" + singTotalScore + '\'' +
                ", singScore='" + singScore + '\'' +
                ", intonationTotalScore='" + intonationTotalScore + '\'' +
                ", intonationScore='" + intonationScore + '\'' +
                ", tonalityTotalScore='" + tonalityTotalScore + '\'' +
                ", tonalityScore='" + tonalityScore + '\'' +
                ", singAppraiseGoodNum='" + singAppraiseGoodNum + '\'' +
                ", singAppraiseBetterNum='" + singAppraiseBetterNum + '\'' +
                ", singAppraiseBestNum='" + singAppraiseBestNum + '\'' +
                ", totalGold='" + totalGold + '\'' +
                ", getGold='" + getGold + '\'' +
                ", combo='" + combo + '\'' +
                ", practiceMusicExtend=" + practiceMusicExtend +
                ", musicbookId='" + musicbookId + '\'' +
                '}';
    }
}
