package com.github.barteksc.pdfviewer;

// Stand-in for AndroidPdfViewer (not served): a plain View that renders nothing. It takes the
// file, checks it is a PDF, counts its pages and reports "loaded" (or the error) through the
// configured listener, later on the main thread. The app only finds it by id and hands it to
// com.Wf.util.PDFDownloader, which is expected to use fromFile(...).onLoad(...).load().

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    private static int countPages(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
        } finally {
            in.close();
        }
        String text = new String(bytes, "ISO-8859-1");
        if (!text.startsWith("%PDF")) {
            throw new IOException("File is not a PDF: " + file);
        }
        // Counting page objects in the raw bytes can miss pages kept in compressed object streams,
        // whereas the real viewer takes the count from the parsed document.
        Matcher m = PAGE.matcher(text);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    public class Configurator {
        private final File source;
        /**
         * Stored but never used: the real viewer opens at this page, this stub does not.
         */
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(File source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public void load() {
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        pageCount = countPages(source);
                        invalidate();
                        if (onLoadCompleteListener != null) {
                            onLoadCompleteListener.loadComplete(pageCount);
                        }
                    } catch (IOException e) {
                        if (onErrorListener != null) {
                            onErrorListener.onError(e);
                        }
                    }
                }
            });
        }
    }
}
