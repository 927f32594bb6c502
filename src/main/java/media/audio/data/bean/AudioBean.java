/*
 * A plain holder for one audio row. Its five public, mutable fields are set by the constructor,
 * and toString lists them all for logs.
 */
package media.audio.data.bean;

import android.net.Uri;

/**
 * One audio row of the media store.
 */
public class AudioBean {
    public String path;
    public long date;
    public String name;
    public String mimeType;
    public Uri uri;

    public AudioBean(String path, long date, String name, String mimeType, Uri uri) {
        this.path = path;
        this.date = date;
        this.name = name;
        this.mimeType = mimeType;
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "AudioBean{path=" + path + ", date=" + date + ", name=" + name + ", mimeType=" + mimeType + ", uri=" + uri + "}";
    }
}
