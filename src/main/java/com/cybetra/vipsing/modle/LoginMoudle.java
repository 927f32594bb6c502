package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class LoginMoudle implements Serializable {

    /**
     * id : 768401660735623168
     * username :        ：名字
     * nickname :         ：昵称
     * phone :
     * email :
     * avatar :
     * gender : 男
     * age : 15
     * birthday :
     * userToken : ----
     * imToken :                             : 暂时未用到
     * channel :
     * parentname :                          : 家庭版使用 购买时的，推广人姓名
     * ischannel :0：无转介绍人，1：有转介绍人     （需在购买前需弹出提示文案 ： 请仔细与服务人员核对你的邀请人姓名，否则可能导致不能享受赠课权益噢。一旦提交不可更改，您确定输入的是“​XX”吗？）

     * 46 1.上课签到，直接跳转签到页  2.绑定课程，进课程列表 3.购买课程，进购买页
     */

    public String id;
    public String username;
    public String nickname;
    public String phone;
    public String email;
    public String avatar;
    public String gender;
    public String age;
    public String birthday;
    public String userToken;
    public String imToken;
    public String channel;
    public String parentname;
    /**
     * Boxed Integer, so it can be null. Unboxing it without a null check throws. 0 means no
     * referrer and 1 means one.
     */
    public Integer ischannel;
    public String city;     // 城市 处厂用到省市
    /**
     * Route code 1, 2 or 3. It is kept as a string so that null can mean no route.
     */
    public String type;     // 46 1绑定课程签到 2绑定课程 3 购买课程        字符串类型作为        1.从极光中打开 首页 2.从极光中打开 课程列表 3.从极光中打开 发现   不为null判断


    public String no;
}
