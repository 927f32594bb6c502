/*
 * Keeps the resource list for the class screen and looks up entries in it by id with linear scans.
 * findResourceById searches courseResources, and findFileById searches one resource's files by
 * their instrument id. Both return the first match, or null when the list is unset or nothing
 * matches.
 */
package app.presenter;

import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.ui.homepage.OMOClassActivity;

import app.rx.ApiRequester;

import java.util.List;

public class OmoClassPresenter extends ApiRequester<OMOClassActivity> {
    public List<CourseResourceMoude> courseResources;
    public  String lastResourceId;

    public OmoClassPresenter(OMOClassActivity value) {
        super(value);
    }
    public CourseResourceMoude findResourceById(String id) {
        if (null != courseResources) {
            for (CourseResourceMoude resource : courseResources) {
                if (resource.id.equals(id)) {
                    return resource;
                }
            }
        }
        return null;
    }
    public CourseResourceMoude.FileList findFileById(CourseResourceMoude resource, String id) {
        if (null != resource && null != resource.fileList) {
            for (CourseResourceMoude.FileList file : resource.fileList) {
                // A file that has no instrument or no instrument id is skipped, never matched.
                if (null != file.instrument && null != file.instrument.id) {
                    if (file.instrument.id.equals(id)) {
                        return file;
                    }
                }
            }
        }
        return null;
    }
}
