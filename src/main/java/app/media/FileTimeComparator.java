/*
 * Orders SelectFile items by fileCreateTime with larger values first, for use as a raw Comparator;
 * each argument is cast, so an element of another type throws ClassCastException.
 */
package app.media;

import com.cybetra.vipsing.modle.SelectFile;

import java.util.Comparator;

/**
 * Newest first. Equal times compare as equal.
 */
public class FileTimeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        SelectFile s1 = (SelectFile) o1;
        SelectFile s2 = (SelectFile) o2;
        return s1.fileCreateTime > s2.fileCreateTime ? -1 : (s1.fileCreateTime < s2.fileCreateTime ? 1 : 0);
    }
}
