/*
 * A local file entry with path, name, size and creation time as longs, plus select and isMusic
 * flags.
 */
package com.cybetra.vipsing.modle;

public class SelectFile {
    public String filePath;
    public String fileName;
    public long fileSize;
    public long fileCreateTime;
    public String commitId;
    public boolean select;
    public boolean isMusic;
    public String musicTime;

    /**
     * Flips select, so two calls restore the original value.
     */
    public void getInverse() {
        select = !select;
    }
}
