/*
 * A name and URL pair, set only through the two-argument constructor, since there is no
 * no-argument one.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class RelatedAgreementsModle implements Serializable {


    public String name;
    public String url;

    public RelatedAgreementsModle(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
