/*
 * Holds the class screen's course resources and download directory, and offers two linear lookups
 * over them that return null when nothing matches.
 */
package app.presenter;

import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.ui.homepage.AttendClassActivityNew;

import app.rx.ApiRequester;

import java.util.List;

public class AttendClassPresenter extends ApiRequester <AttendClassActivityNew>{

    public List<CourseResourceMoude> courseResources; // 课程资源
    public String courseDir; // 课件资源下载路径

    public AttendClassPresenter(AttendClassActivityNew a) {
        super(a);
    }

    /**
     * Returns the first entry whose instrument id equals selectedInstrumentId. Entries without an
     * instrument or id are skipped, and a null resource or file list gives null.
     */
    public CourseResourceMoude.FileList findFileByInstrumentId(CourseResourceMoude resource, String selectedInstrumentId) {
        if (resource != null && resource.fileList != null) {
            for (CourseResourceMoude.FileList fl : resource.fileList) {
                if (fl.instrument != null && fl.instrument.id != null && fl.instrument.id.equals(selectedInstrumentId)) {
                    return fl;
                }
            }
        }
        return null;
    }

    public CourseResourceMoude findResourceById(String resourceId) {
        if (courseResources != null) {
            for (CourseResourceMoude courseResourceMoude : courseResources) {
                // The first resource whose id equals resourceId wins, so with duplicate ids later
                // ones are never reached. A null list gives null.
                if (courseResourceMoude.id.equals(resourceId))
                    return courseResourceMoude;
            }
        }
        return null;
    }
}
