// Stand-in for the org.beahugs image picker (not served by any registry): options of one pick request.
package org.beahugs.imagepicker.utils;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestConfig implements Serializable {
    public boolean isCrop;
    public boolean useCamera;
    public boolean onlyTakePhoto;
    public boolean isSingle;
    public boolean canPreview;
    public int maxSelectCount;
    public ArrayList<String> selected;
    public float cropRatio;
    public int requestCode;
}
