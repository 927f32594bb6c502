// Stand-in for the AndroidPdfViewer library (barteksc), not served by any registry.
package com.github.barteksc.pdfviewer.exception;

/** Thrown when the document to show does not exist. */
public class FileNotFoundException extends RuntimeException {
    public FileNotFoundException(String detailMessage) {
        super(detailMessage);
    }
}
