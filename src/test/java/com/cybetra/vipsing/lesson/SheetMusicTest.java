/*
 * Tests the lesson's sheet-music screen against a local backend, as user 1001. setUp reads the
 * expected PDF bytes straight from the backend's object store. openScore goes from the first
 * lesson's details to the PDF screen, waiting first for details.sheetPath and then for a rendered
 * page count. Each test compares the file cached under the app's external Downloads directory with
 * those bytes, once starting from no file and once from a truncated one.
 */
package com.cybetra.vipsing.lesson;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.home.Screens;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.OpenPDFActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The lesson's sheet music: a PDF fetched from the object storage and shown page by page. */
@RunWith(RobolectricTestRunner.class)
public class SheetMusicTest {

    private BackendServer server;
    private byte[] score;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Screens.loggedIn("1001");
        // The exact bytes the cached file must end up holding, fetched under vsing-oss and the
        // lesson's score key.
        score = server.getObject("vsing-oss", "score/L101.pdf");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private OpenPDFActivity openScore() {
        ClassCourseDetailsActivity details = Screens.openLesson(0);
        // The sheet-music link is tapped only after the details screen knows the sheet path.
        AppTestSupport.waitFor(() -> details.sheetPath != null);
        Screens.tap(details.tv_lesson_sheetmusic);
        OpenPDFActivity pdf = Screens.open(AppTestSupport.nextStarted(details));
        AppTestSupport.waitFor(() -> pdf.pdfView.getPageCount() > 0);
        return pdf;
    }

    private File cached() {
        // The cache location that the byte comparisons below require the app to use.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "L101.pdf");
    }

    @Test
    public void scoreIsDownloadedAndShown() throws Exception {
        OpenPDFActivity pdf = openScore();
        // The score has two pages, and the counter shows the first.
        assertEquals("1/2", pdf.tv_page.getText().toString());
        assertEquals(View.VISIBLE, pdf.pdfView.getVisibility());
        assertEquals(View.GONE, pdf.pb_load.getVisibility());
        assertArrayEquals(score, Files.readAllBytes(cached().toPath()));
    }

    @Test
    public void partlyDownloadedScoreIsCompletedFromWhereItStopped() throws Exception {
        // Creates the Downloads directory, which does not yet exist in a fresh test.
        cached().getParentFile().mkdirs();
        // Keeps only the first 300 bytes, as an interrupted download would. The full equality
        // afterwards shows that the bytes from 300 onward were added correctly.
        Files.write(cached().toPath(), Arrays.copyOf(score, 300));
        OpenPDFActivity pdf = openScore();
        assertEquals("1/2", pdf.tv_page.getText().toString());
        assertArrayEquals(score, Files.readAllBytes(cached().toPath()));
    }
}
