package com.vallenix.pdfrender;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the vendor's native PDF renderer that the keynote download turns courseware pages
 * into images with: the platform's PdfRenderer does the work. Page sizes are in PDF points.
 */
public class PDFCore {

    /** A render's cancel token; the platform renderer cannot be cancelled, so it holds nothing. */
    public class Cookie {
    }

    private final ParcelFileDescriptor file;
    private final PdfRenderer renderer;

    public PDFCore(String path) throws IOException {
        file = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        renderer = new PdfRenderer(file);
    }

    public int countPages() {
        return renderer.getPageCount();
    }

    public PointF getPageSize(int page) {
        try (PdfRenderer.Page p = renderer.openPage(page)) {
            return new PointF(p.getWidth(), p.getHeight());
        }
    }

    /** Draws the part (patchX, patchY, patchW x patchH) of the page scaled to pageW x pageH into bitmap. */
    public void drawPage(Bitmap bitmap, int page, int pageW, int pageH, int patchX, int patchY, int patchW, int patchH, Cookie cookie) {
        try (PdfRenderer.Page p = renderer.openPage(page)) {
            Matrix matrix = new Matrix();
            matrix.setScale(pageW / (float) p.getWidth(), pageH / (float) p.getHeight());
            matrix.postTranslate(-patchX, -patchY);
            p.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
    }

    public void onDestroy() {
        renderer.close();
        try {
            file.close();
        } catch (IOException ignored) {
        }
    }
}
