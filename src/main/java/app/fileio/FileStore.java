/*
 * Plain data holder: a ParcelFileDescriptor, an Integer-to-Long offsets map, a size, and nested
 * Node objects whose children lists form a tree.
 */
package app.fileio;

import android.os.ParcelFileDescriptor;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileStore {
    public ParcelFileDescriptor descriptor;
    public final Map<Integer, Long> offsets = new ArrayMap<>();
    public long size;

    public static class Node {
        public List<FileStore.Node> children = new ArrayList<Node>();
    }

    public static class Marker {
    }
}
