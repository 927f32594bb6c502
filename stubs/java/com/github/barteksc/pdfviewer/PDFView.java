// Stand-in for the AndroidPdfViewer library (barteksc), not served by any registry.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a PDF file as a vertical list of its pages, each page rendered to the view's width with
 * android.graphics.pdf.PdfRenderer on a background thread. Reports the load and page changes.
 */
public class PDFView extends ScrollView {

    /** Paint of the minimap mask; this viewer draws no minimap. */
    public Paint maskPaint;
    /**
     * Layout ignores this flag, since pages are always stacked top to bottom, whereas in the
     * library false lays the pages side by side for horizontal swiping.
     */
    public boolean swipeVertical = true;
    public boolean showPageWithAnimation;

    private final LinearLayout pages;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPageChangeListener onPageChangeListener;
    private int currentPage = -1;
    private int loadId;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Drops the shown pages and their bitmaps. */
    public void recycle() {
        loadId++;
        pages.removeAllViews();
        currentPage = -1;
        onPageChangeListener = null;
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    public void setShowPageWithAnimation(boolean showPageWithAnimation) {
        this.showPageWithAnimation = showPageWithAnimation;
    }

    public int getPageCount() {
        return pages.getChildCount();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateCurrentPage();
    }

    private void updateCurrentPage() {
        int count = pages.getChildCount();
        int middle = getScrollY() + getHeight() / 2;
        int page = 0;
        for (int i = 0; i < count; i++) {
            if (pages.getChildAt(i).getTop() <= middle) {
                page = i;
            }
        }
        if (count > 0 && page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page + 1, count);
            }
        }
    }

    private void load(final File file, final int defaultPage, final OnPageChangeListener pageListener,
                      final OnLoadCompleteListener loadListener) {
        recycle();
        final int id = loadId;
        onPageChangeListener = pageListener;
        final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        new Thread(() -> {
            final List<Bitmap> bitmaps = new ArrayList<>();
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        // Pages are drawn with Android's PdfRenderer, which needs API 21 or later;
                        // the library renders with its own Pdfium build instead.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        bitmaps.add(bitmap);
                    }
                }
            } catch (Exception | LinkageError e) {
                e.printStackTrace();
            }
            if (bitmaps.isEmpty()) {
                // no PdfRenderer here (e.g. a JVM host): blank pages of the document's own page sizes
                for (int[] size : pageSizes(file)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * size[1] / Math.max(1, size[0])), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    bitmaps.add(bitmap);
                }
            }
            handler.post(() -> {
                if (id != loadId) {
                    return;
                }
                for (Bitmap bitmap : bitmaps) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                if (loadListener != null) {
                    loadListener.loadComplete(bitmaps.size());
                }
                post(() -> {
                    if (defaultPage > 0 && defaultPage < pages.getChildCount()) {
                        scrollTo(0, pages.getChildAt(defaultPage).getTop());
                    }
                    updateCurrentPage();
                });
            });
        }, "PDFView-render").start();
    }

    /** Width and height of each page object of the PDF file (its MediaBox, else A4). */
    static List<int[]> pageSizes(File file) {
        List<int[]> sizes = new ArrayList<>();
        try {
            String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("obj\\s*<<((?:(?!endobj).)*?/Type\\s*/Page(?![a-zA-Z])(?:(?!endobj).)*)", java.util.regex.Pattern.DOTALL).matcher(text);
            while (page.find()) {
                java.util.regex.Matcher box = java.util.regex.Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)").matcher(page.group(1));
                sizes.add(box.find() ? new int[]{(int) (Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
                        (int) (Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)))} : new int[]{595, 842});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizes;
    }

    /** Collects the options of one load; load() shows the document. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /** Pages are scrolled by touch in any case. */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeVertical(boolean swipeVertical) {
            setSwipeVertical(swipeVertical);
            return this;
        }

        /** No minimap is drawn. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, onPageChangeListener, onLoadCompleteListener);
        }
    }
}
