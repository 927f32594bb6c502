/*
 * Serializable submit result carrying only the id of the submitted works.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class HomeWorkSubmit implements Serializable {

    public String worksId;
}
