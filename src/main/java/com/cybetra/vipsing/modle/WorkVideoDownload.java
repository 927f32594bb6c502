/*
 * Serializable download request pairing a download type string with a works URL.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class WorkVideoDownload implements Serializable {

    public String downloadType;
    public String worksUrl;
}
