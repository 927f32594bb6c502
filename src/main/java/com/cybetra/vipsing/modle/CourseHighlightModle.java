/*
 * Serializable stream highlight: stream id and uid, class id, and transcribe, highlight and stream
 * type codes.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class CourseHighlightModle implements Serializable {

    public String streamId;
    public int transcribeStatus;
    public int highlightType;
    public int streamType;
    public String streamUid;
    public String classId;
}
