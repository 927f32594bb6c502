/*
 * Pairs a pitch name with the URL of its file.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class PitchAllFile implements Serializable {


    /**
     * id : 1
     * pitch : C
     * url : http://. .mp3，jpg,png
     */

    public String id;
    public String pitch;
    public String url;

    /**
     * Declaring the url constructor removes Java's default one, so this keeps no-argument
     * construction possible.
     */
    public PitchAllFile() {

    }

    public PitchAllFile(String url) {
        this.url = url;
    }
}
