/*
 * Serializable set of three int codes: course status, redirect and change flag.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class CourseButtonRedirect implements Serializable {

    public int courseStatus;
    public int redirect;
    public int isChange;
}
