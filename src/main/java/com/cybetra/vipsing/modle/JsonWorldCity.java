package com.cybetra.vipsing.modle;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 城市JSON通用model
 */
public class JsonWorldCity implements Serializable, IPickerViewData {


    /**
     * id : 1
     * pid : 0
     * name : 北京市
     * nameEn : Beijingshi
     * namePinyin : beijingshi
     * code : 110000
     * level : 1
     * path : null
     * provinceList : [{"id":"25","pid":"1","name":"北京市区","nameEn":"Beijingshiqu","namePinyin":"beijingshiqu","code":"111000","level":"2","path":null,"cityList":[{"id":"1669","pid":"25","name":"东城","nameEn":"Dongcheng","namePinyin":"dongcheng","code":"111001","level":"3","path":null}]}]
     */

    public String id;
    public String pid;
    public String name;
    public String nameEn;
    public String namePinyin;
    public String code;
    public String level;
    public String path;
    public List<ProvinceList> provinceList;

    /**
     * The picker shows only name, so two entries with the same name look identical in it.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The second level. It does not implement the picker interface, so the list holds plain
     * objects only.
     */
    public static class ProvinceList {
        /**
         * id : 25
         * pid : 1
         * name : 北京市区
         * nameEn : Beijingshiqu
         * namePinyin : beijingshiqu
         * code : 111000
         * level : 2
         * path : null
         * cityList : [{"id":"1669","pid":"25","name":"东城","nameEn":"Dongcheng","namePinyin":"dongcheng","code":"111001","level":"3","path":null}]
         */

        public String id;
        public String pid;
        public String name;
        public String nameEn;
        public String namePinyin;
        public String code;
        public String level;
        public String path;
        public List<CityList> cityList;
    }

    /**
     * The leaf level, for example code 111001 under parent 111000.
     */
    public static class CityList {
        /**
         * id : 1669
         * pid : 25
         * name : 东城
         * nameEn : Dongcheng
         * namePinyin : dongcheng
         * code : 111001
         * level : 3
         * path : null
         */

        public String id;
        public String pid;
        public String name;
        public String nameEn;
        public String namePinyin;
        public String code;
        public String level;
        public String path;
    }
}
