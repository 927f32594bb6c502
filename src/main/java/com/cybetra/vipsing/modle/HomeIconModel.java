package com.cybetra.vipsing.modle;

import java.io.Serializable;

/**
 * One shortcut icon of the home page: its picture, its title and the page it opens.
 */
public class HomeIconModel implements Serializable {
    public String icon;
    public String title;
    public String url;
}
