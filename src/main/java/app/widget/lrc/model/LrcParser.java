/*
 * Turns an .lrc lyric file into LrcLine entries sorted by time, and stores the file's title and
 * artist tags on the parser's fields as it reads. parse reads the file line by line and lets
 * tagValue pull out header values. Each run of leading time tags becomes one entry per tag, all
 * sharing the same text.
 */
package app.widget.lrc.model;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an .lrc file: "[mm:ss.xx]text" lines (several time tags may lead one text) plus the
 * [ti:] title and [ar:] artist tags.
 */
public class LrcParser {
    /**
     * Minutes and seconds are required and the fraction after "." or ":" is optional, so "[01:02]"
     * and "[01:02.5]" both match.
     */
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    public String title;
    public String artist;

    /** The lines sorted by time; empty when the file cannot be read. */
    public List<LrcLine> parse(String path) {
        List<LrcLine> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String row;
            while ((row = reader.readLine()) != null) {
                if (row.startsWith("\uFEFF")) {
                    row = row.substring(1);
                }
                row = row.trim();
                if (row.startsWith("[ti:")) {
                    title = tagValue(row);
                    continue;
                }
                if (row.startsWith("[ar:")) {
                    artist = tagValue(row);
                    continue;
                }
                Matcher matcher = TIME.matcher(row);
                List<Long> times = new ArrayList<>();
                int end = 0;
                // Only tags that run on from the start of the row count. "[00:12.50][01:02]Hi"
                // gives 12500 and 62000 ms, and a row with no leading tag adds nothing.
                while (matcher.find() && matcher.start() == end) {
                    long millis = Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000;
                    String fraction = matcher.group(3);
                    if (fraction != null) {
                        // ".5" is 500 ms, ".05" 50 ms, ".005" 5 ms
                        millis += Long.parseLong(fraction) * (long) Math.pow(10, 3 - Math.min(3, fraction.length()));
                    }
                    times.add(millis);
                    end = matcher.end();
                }
                String text = row.substring(end).trim();
                for (Long time : times) {
                    lines.add(new LrcLine(time, text));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sort is stable, so lines with equal times keep their file order. It also runs after
        // a read error, so the lines gathered before the error are returned.
        Collections.sort(lines, (a, b) -> Long.compare(a.time, b.time));
        return lines;
    }

    private static String tagValue(String row) {
        int colon = row.indexOf(':');
        int close = row.lastIndexOf(']');
        // "[ti:Song]" yields "Song"; when no closing bracket follows the colon, the rest of the
        // row is used.
        return close > colon ? row.substring(colon + 1, close).trim() : row.substring(colon + 1).trim();
    }
}
