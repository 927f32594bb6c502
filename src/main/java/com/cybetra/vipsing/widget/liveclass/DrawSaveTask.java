/*
 * Saves the score view's drawn points for one page as JSON. It reads the list for that page, skips
 * the write when there is no list or no course folder, and overwrites the file for that class and
 * page.
 */
package com.cybetra.vipsing.widget.liveclass;

import com.google.gson.Gson;
import com.cybetra.vipsing.widget.whiteboard.DrawPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes the notes of the score's current page to classId-page under the course folder, as the
 * JSON loadSavedDraw reads back.
 */
public class DrawSaveTask implements Runnable {
    public final MusicScoreView view;
    public final int page;

    public DrawSaveTask(MusicScoreView view) {
        this.view = view;
        // The page is read when the task is made, so swiping to another page before run does not
        // change which page is saved.
        this.page = view.getViewPager().getCurrentItem();
    }

    @Override
    public void run() {
        // A null list means the page has nothing to save, and no file is written or changed.
        List<DrawPoint> points = view.getSavePointList().get(page);
        if (points == null || view.getCoursePath() == null) {
            return;
        }
        // For class 12 and page 3 the file is named "12-3". Each save replaces the whole file.
        File file = new File(view.getCoursePath(), view.getClassId() + "-" + page);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new Gson().toJson(points).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
