/*
 * Plain holder of a practice check outcome: ranks and rank change, rank texts and icon, game
 * result, new-record flag and two star ratings.
 */
package com.cybetra.vipsing.modle;

public class PracticeMusicCheckRecord {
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
}
