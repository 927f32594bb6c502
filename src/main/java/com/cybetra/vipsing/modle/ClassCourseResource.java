/*
 * Serializable course payload: a list of ExperienceCourseResource modules, plus a tool result
 * whose lesson score entries each carry a sort number, id, score URL and suffix.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class ClassCourseResource implements Serializable {

    public List<ExperienceCourseResource> coursewareResource;
    public CourseToolResult courseToolResult;

    /**
     * Inner (non-static) class, so every instance is bound to an enclosing ClassCourseResource.
     */
    public class CourseToolResult implements Serializable {
        public List<LessonScoreResults> lessonScoreResults;
    }

    public class LessonScoreResults implements Serializable {
         public String sortNo;
         public String id;
         public String scoreUrl;
         public String scoreSuffix;
    }
}
