/*
 * Serializable course module with ids, name, two duration strings, completion, sort and type
 * codes, and its list of CourseResourceMoude items.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class ExperienceCourseResource implements Serializable {
    public String lessonId;
    public String id;
    public String moduleName;
    public String teachingDuration1;
    public String teachingDuration2;
    public int isCompleted;
    public int sortNo;
    public int moduleType;
    public List<CourseResourceMoude> lessonResourceList;

}
