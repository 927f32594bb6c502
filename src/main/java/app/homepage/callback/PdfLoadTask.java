package app.homepage.callback;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.cybetra.vipsing.ui.homepage.OpenPDFActivity;


import java.io.File;

/**
 * Runnable that swaps the loading indicators for the PDF view and opens the file at
 * activity.pdfLocalPath.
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
        if (activity.pdfLocalPath != null) {
            PDFView pdfView = activity.pdfView;
            File file = new File(activity.pdfLocalPath);
            if (!file.exists()) {
                // A missing file loads nothing, as with a null path; the progress views were already
                // hidden.
                return;
            }
            String path = file.getAbsolutePath();
            pdfView.recycle();
            // Configures the viewer before loading; all settings must precede the final load call.
            pdfView.setSwipeVertical(true);
            pdfView.setShowPageWithAnimation(true);
            pdfView.maskPaint = new Paint();
            pdfView.maskPaint.setColor(Color.BLACK);
            // Alpha 20 of 255 makes the black paint nearly transparent.
            pdfView.maskPaint.setAlpha(20);
            // Starts loading the absolute path; the activity listens for the load and page changes.
            pdfView.fromFile(new File(path))
                    .defaultPage(0)
                    .onPageChange(activity)
                    .onLoad(activity)
                    .enableSwipe(true)
                    .swipeVertical(true)
                    .showMinimap(false)
                    .load();
        }
    }
}
