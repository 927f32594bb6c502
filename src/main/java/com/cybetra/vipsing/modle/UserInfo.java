package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * The logged-in user's profile as returned at login.
 */
public class UserInfo implements Serializable {




    /**
     * userToken : ----
     * id : 776224271353548800
     * nickname :
     * imToken : ----
     * username :
     * cellphone :
     * email :
     * gender : 男
     * age : null
     * birthday : null
     * avatar : null
     * wechat : null
     * state : 1
     * type : 11
     * createTime : 1522249088000
     * lastModifyTime : 1522249102000
     * tested : 1
     * deleted : 1
     * infoFinish  1 未完成完善信息
     *   "result":1004
     */

    public String tested;   // 超级VIP成员判断  36646  用户上次登陆过去跳转之前的界面
    /**
     * Drives the profile-completion step at login.
     */
    public boolean infoFinish;   //   00登录的时候 完善
    /**
     * A whitelist flag that selects which screen to open.
     */
    public String whited;   // 00白名单 跳转不同界面
    public String userToken;// 立即登录返回
    public String id;
    public String nickname;
    public String imToken;
    public String username;
    public String avatar;//头像
    public String email;
    public String gender;//性别男，女
    public String birthday;//生日
    public String wechat;
    public String type;
    public String phone;


}
