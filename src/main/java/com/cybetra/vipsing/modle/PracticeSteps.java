/*
 * Serializable step summary: completed and unlocked step counts, report and comment flags, and the
 * per-step SingDanceMenuModel list.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;
import java.util.List;

public class PracticeSteps implements Serializable {

    public int worksProduceStatus;
    public int completeSteps;
    public int unlockedSteps;
    public boolean showReport;
    public boolean comment;
    public List<SingDanceMenuModel> practiceResults;
    public boolean unlockReport;
}
