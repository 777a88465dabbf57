package com.github.barteksc.pdfviewer.listener;

// Stand-in for AndroidPdfViewer (not served).

public interface OnErrorListener {
    void onError(Throwable t);
}
