/*
 * A page of star records, with the paging counters as Strings and a list of StarRecordModle
 * entries.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class StarRecord implements Serializable {


    /**
     * currPage : 4
     * pageSize : 20
     * totalPage : 4
     * totalCount : 63
     * list : [{"id":"777443083308883968","courseName":"基础发声经典课程","lessonName":"基础打响皮下打响","rateCount":"+10","rateTime":"2019-03-25 18:11:33"},{"id":"777443083308883968","courseName":"基础发声经典课程","lessonName":"基础打响皮下打响","rateCount":"+10","rateTime":"2019-03-25 18:11:33"},{"id":"777443083308883968","courseName":"基础发声经典课程","lessonName":"基础打响皮下打响","rateCount":"+10","rateTime":"2019-03-25 18:11:33"},{"id":"777443083308883968","courseName":"基础发声经典课程","lessonName":"基础打响皮下打响","rateCount":"+10","rateTime":"2019-03-25 18:11:33"}]
     */

    public String currPage;
    /**
     * In the sample, 63 records at 20 per page fill three pages with 3 left over, so totalPage is
     * 4.
     */
    public String pageSize;
    public String totalPage;
    public String totalCount;
    public List<StarRecordModle> list;

    public class StarRecordModle implements Serializable {

        /**
         * rateCount : +10
         */

        public String id;
        public String courseName;
        public String lessonName;
        /**
         * Signed text such as "+10"; Integer.parseInt accepts the leading plus sign.
         */
        public String rateCount;
        public String rateTime;


    }
}
