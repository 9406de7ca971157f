/*
 * Adapts a PDF rendering core to the convert-source interface. Page count comes straight from the
 * core, and page sizes are truncated to whole numbers. Each page is drawn over the full bitmap
 * area, with a new cookie for every call.
 */
package com.vallenix.tutor.live.module.keynote.download;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import com.vallenix.pdfrender.PDFCore;

import org.jetbrains.annotations.NotNull;

public final class PdfPageRenderer implements KeynoteConvertHelper.ConvertSource {
  public final PDFCore pdfCore;

  public PdfPageRenderer(PDFCore pdfCore) {
    this.pdfCore = pdfCore;
  }

  @Override
  public void renderPage(@NotNull Bitmap bitmap, int page, int width, int height) {
    pdfCore.drawPage(bitmap, page, width, height, 0, 0, width, height, pdfCore.new Cookie());
  }

  @Override
  public int getPageCount() {
    return pdfCore.countPages();
  }

  @NotNull
  @Override
  public Point getPageSize(int page) {
    final PointF size = pdfCore.getPageSize(page);
    return new Point((int) size.x, (int) size.y);
  }
}
