/*
 * Captures part of the web page for a page call, working from a rect given as fractions of the
 * content size. It checks the rect, converts it to pixels from the WebView's measured size, and
 * creates an empty .jpg temp file in the cache directory. It then posts a CaptureRunnable 100 ms
 * later with the pixel rect, the helper and the file path. Rect problems reply ERROR_INVALID_RECT
 * and a failure to create the file replies ERROR_CAPTURE_FAIL, both through the helper. A loading
 * indicator is shown before any of these checks.
 */
package com.elmedor.pigeon.module.webview.fragment;

import com.elmedor.android.common.util.AppContext;
import java.io.File;
import android.view.View;
import android.webkit.WebView;

import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.CaptureBean;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.webview.helper.bean.CaptureHelper;
import com.elmedor.pigeon.module.webview.helper.bean.CaptureRunnable;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

public final class CaptureHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public CaptureHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            CaptureBean captureBean = (CaptureBean) baseBean;

            CaptureHelper helper = new CaptureHelper(this.fragment, this.fragment.browserView, captureBean);
            final WebView webView = helper.getWebView();
            // With no WebView the call ends here, with no error reply from this method.
            if (webView != null) {

                BaseFragment baseFragment = helper.getFragment();
                if (baseFragment != null) {
                    baseFragment.showLoading(null);
                }

                // rect holds left, top, width and height; only the first four entries become
                // pixels, though every entry is range-checked.
                float[] rect = helper.bean.getRect();
                int[] intRect = null;
                // The rect is given as fractions of the content size and must lie within [0, 1]
                if (rect.length >= 4) {
                    boolean outsideBounds = false;
                    // outsideBounds is overwritten on each pass, so the break is what stops a
                    // later in-range value from hiding an earlier bad one.
                    for (int i = 0, length = rect.length; i < length; i++) {
                        float value = rect[i];
                        outsideBounds = (value < 0f || value > 1f);
                        if (outsideBounds) {
                            break;
                        }
                    }
                    // The right and bottom edges must not pass 1 either: left 0.6 with width 0.5
                    // sums to 1.1 and is rejected.
                    if (!outsideBounds && !(rect[0] + rect[2] > 1f) && !(rect[1] + rect[3] > 1f)) {
                        int[] size = new int[2];
                        // UNSPECIFIED specs place no limit on either axis, so the measured size is
                        // what the WebView asks for when unconstrained.
                        webView.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        );
                        size[0] = webView.getMeasuredWidth();
                        size[1] = webView.getMeasuredHeight();
                        int contentWidth = size[0];
                        int contentHeight = size[1];
                        // Origins are floored and sizes ceiled so partial pixels are kept: on
                        // 1080x3000 content, rect 0.1, 0.2, 0.5, 0.25 gives 108, 600, 540, 750.
                        intRect = new int[]{
                                (int) Math.floor(rect[0] * (double) contentWidth),
                                (int) Math.floor(rect[1] * (double) contentHeight),
                                (int) Math.ceil(rect[2] * (double) contentWidth),
                                (int) Math.ceil(rect[3] * (double) contentHeight),
                        };
                    }
                }

                // ERROR_INVALID_RECT covers both a rect with fewer than four values and one that is out of
                // range.
                if (intRect == null) {
                    helper.triggerError(CaptureBean.ERROR_INVALID_RECT);
                    return;
                }

                final String filename;
                try {
                    // The file name is built from the current time in milliseconds. Failing to get
                    // the path reports ERROR_CAPTURE_FAIL.
                    File file = new File(AppContext.getApplicationContext().getCacheDir(), TimeUtils.currentTimeMillis() + ".webview.capture.temp.jpg");
                    // If a file with this name already exists, createNewFile leaves it in place
                    // and the same path is still used.
                    file.createNewFile();
                    filename = file.getAbsolutePath();
                } catch (IOException e1) {
                    helper.triggerError(CaptureBean.ERROR_CAPTURE_FAIL);
                    return;
                }

                // The capture is posted to the WebView's queue with a 100 ms delay instead of
                // running inline.
                webView.postDelayed(new CaptureRunnable(intRect, helper, filename), 100L);
            }
        }
    }

}
