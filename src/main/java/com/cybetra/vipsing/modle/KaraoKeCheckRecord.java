/*
 * Plain holder of a karaoke check outcome: rank, people rank and its change, rank texts and icon,
 * game result, new-record flag, star ratings and isAloneActivity.
 */
package com.cybetra.vipsing.modle;

public class KaraoKeCheckRecord {
   public int  rank;
   public int  peopleRank;
   public String  rankDocuments;
   public String  rankDescription;
   public String  rankIcon;
   public String  gameDocuments;
   public boolean  gameSuccess;
   public int peopleRankUp;
   public boolean newRecord;
   public int intonationRating;//音准评星
   public int tonalityRating;//腔调评星
   public int isAloneActivity;
}
