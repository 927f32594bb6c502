/*
 * One step of a review: its id, guide voice, owning reviewId, name and the int currentStep.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class ReviewSteps implements Serializable {
    /**
     * stepId : 776326914055122945
     * guideVoice :
     * reviewId : 776326914055122945
     * stepName : ----
     * currentStep : 1
     */
    public String stepId;
    public String guideVoice;
    public String reviewId;
    public String stepName;
    public int currentStep;
}
