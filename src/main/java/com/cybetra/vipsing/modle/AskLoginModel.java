/*
 * Login result holding a user token, WeChat id, user id, an int askResult code and an int
 * transferTo flag.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class AskLoginModel implements Serializable {

    /**
     * userToken : ----
     * wechatId : ----
     * askResult : 0=操作成功,1=code无效,
     */


    public String userToken;
    public String wechatId;
    public String userId;
    public int askResult;

    public int transferTo;//是否转介绍 000为无需转介绍
}
