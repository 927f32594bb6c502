/*
 * Temporary storage credentials: access key id, secret, security token and an expiration time kept
 * as text.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class StsTokenMoudle implements Serializable {


    /**
     * accessKeyId : ----
     * accessKeySecret : ----
     * expiration : 2018-12-05T09:49:59Z
     * securityToken : ----
     */

    public String accessKeyId;
    public String accessKeySecret;
    public String expiration;
    public String securityToken;
}
