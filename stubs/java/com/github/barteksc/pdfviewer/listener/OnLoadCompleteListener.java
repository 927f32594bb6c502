// Stand-in for the AndroidPdfViewer library (barteksc), not served by any registry.
package com.github.barteksc.pdfviewer.listener;

/** Told the number of pages once the document is shown. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
