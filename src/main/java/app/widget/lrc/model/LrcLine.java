package app.widget.lrc.model;

/**
 * One timed line of a lyric file.
 */
public class LrcLine {
    /** Start of the line in milliseconds. */
    public long time;
    public String text;

    public LrcLine(long time, String text) {
        this.time = time;
        this.text = text;
    }
}
