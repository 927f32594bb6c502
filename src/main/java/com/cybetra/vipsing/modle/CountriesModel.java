/*
 * Holds a type string and a list of Country entries; each has sort, a numeric-looking code kept as
 * a String, an int isHot flag, a name and a firstLetter.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class CountriesModel implements Serializable {

    /**
     * list : [{"sort":"cn","code":"86","isHot":1,"name":"中国","firstLetter":"z"}]
     */


    public String type;
    public List<Country> list;


    public class Country implements Serializable {
        /**
         * sort : cn
         * code : 86
         * isHot : 1
         * name : 中国
         * firstLetter : z
         */

        public String sort;
        public String code;
        public int isHot;
        public String name;
        public String firstLetter;
    }
}
