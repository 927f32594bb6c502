package app.homepage.callback;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.exception.FileNotFoundException;
import com.cybetra.vipsing.ui.homepage.OpenPDFActivity;

import f.n.a.a.d_2;
import f.n.a.a.h.a_2;

import java.io.File;

/**
 * Runnable that swaps the loading indicators for the PDF view and opens the file at
 * activity.filePath.
 */
public class PdfLoadTask implements Runnable {
    public final OpenPDFActivity activity;

    public PdfLoadTask(OpenPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pdfView.setVisibility(View.VISIBLE);
        activity.tv_page.setVisibility(View.VISIBLE);
        activity.pb_load.setVisibility(View.GONE);
        activity.tv_progress.setVisibility(View.GONE);

        // With a null path the loading views are still hidden but nothing is loaded.
        if (activity.filePath != null) {
            PDFView pdfView = activity.pdfView;
            File file = new File(activity.filePath);
            if (!file.exists()) {
                // Thrown on the thread running this task, after the progress views were already
                // hidden.
                throw new FileNotFoundException(file.getAbsolutePath() + " does not exist.");
            }
            String path = file.getAbsolutePath();
            pdfView.f();
            // Configures the viewer's fields directly before loading; all settings must precede
            // the final load call.
            PDFView.a(pdfView, (a_2) null);
            PDFView.a(pdfView, activity);
            d_2 renderer = pdfView.f_3;
            renderer.f = true;
            renderer.b.l = renderer;
            PDFView.a(pdfView, 0);
            PDFView.a(pdfView, false);
            pdfView.setSwipeVertical(true);
            pdfView.setShowPageWithAnimation(true);
            pdfView.T = true;
            pdfView.f_3.g = true;
            pdfView.E = new Paint();
            pdfView.E.setColor(Color.BLACK);
            // Alpha 20 of 255 makes the black paint nearly transparent.
            pdfView.E.setAlpha(20);
            // Starts loading the absolute path; the activity is passed as a listener.
            pdfView.a(path, false, null, activity, null, null);
        }
    }
}
