/*
 * Serializable result holding a works URL with its produce type, status and process codes.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class CheackResult implements Serializable {

    public int produceType;
    public String worksUrl;
    public int worksStatus;
    public int worksProcess;
}
