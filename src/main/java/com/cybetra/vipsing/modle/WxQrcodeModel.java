/*
 * A QR code url paired with its loginCode string.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class WxQrcodeModel implements Serializable {

    /**
     * url : -----。。。。----
     * loginCode : --------
     */


    public String url;
    public String loginCode;
}
