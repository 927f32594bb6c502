// Stand-in for the AndroidPdfViewer library (barteksc), not served by any registry.
package com.github.barteksc.pdfviewer.listener;

/** Told the page now shown (counted from 1) and the page count. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
