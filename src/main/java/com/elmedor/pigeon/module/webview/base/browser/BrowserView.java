/*
 * Hosts pages in a WebView subclass that keeps its own page title, forwards scroll changes to a
 * listener, and on attach installs a chrome client. That client turns JavaScript alert and confirm
 * calls into native dialogs, file-chooser requests into GET_CONTENT intents launched through the
 * Navigator, and permission requests into Navigator calls. The pending upload callbacks and the
 * destroyed flag are public fields, so the hosting screen can read them after an activity result
 * or teardown. Call setNavigator before a page asks for a file or permission, because chooser
 * launches and permission forwarding are skipped while navigator is null.
 */
package com.elmedor.pigeon.module.webview.base.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.elmedor.android.common.dialog.DialogBuilder;
import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.android.common.webview.base.WebViewHost;
import com.elmedor.common.log.Logger2;
import com.elmedor.pigeon.debuglog.DebugLogEvent;
import com.elmedor.pigeon.module.webview.base.StringResourceIds;

import java.util.Arrays;
import java.util.Objects;

public class BrowserView extends WebView implements WebViewHost {
    /**
     * Set only after super.destroy() returns, so true means the WebView has been torn down and
     * must not be used again.
     */
    public boolean destroyed;
    /**
     * Last title stored by onReceivedTitle or setTitle. getTitle returns this field instead of the
     * WebView's own title, so it is null until one of those runs.
     */
    public String title;
    public OnScrollChangedCallback scrollChangedCallback;
    public Navigator navigator;
    /**
     * Pending callback from onShowFileChooser, launched with request code 102. WebView expects it
     * to get exactly one value, where null means cancelled.
     */
    public ValueCallback<Uri[]> multiFileCallback;
    /**
     * Pending callback from openFileChooser, launched with request code 101, with the same
     * one-answer rule.
     */
    public ValueCallback<Uri> singleFileCallback;

    public BrowserView(Context context) {
        super(context);
    }

    public interface Navigator {
        void startActivityForResult(Intent intent, int requestCode);

        void handlePermissionRequest(PermissionRequest request);
    }

    public interface OnScrollChangedCallback {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the WebView's own scroll handling finishes before the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        destroyed = true;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.INSTANCE.log("init browser view");

        // A new chrome client is installed on every attach, so a view that is detached and
        // reattached replaces its earlier client.
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowContentAccess(true);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Logger2.INSTANCE.log("alert: " + message);
                showJsDialog(BrowserView.this, message, result);
                // Returning true tells WebView that this code handles the dialog. The JsResult
                // must then be confirmed or cancelled, or the page's script stays blocked.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Logger2.INSTANCE.log("confirm: " + message);
                // Confirm shares the alert dialog: OK confirms, so JavaScript confirm() returns
                // true, and cancelling returns false.
                showJsDialog(BrowserView.this, message, result);
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Logger2.INSTANCE.log("title: " + title);
                setTitle(title);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A chooser still pending from an earlier request is answered with null first, so
                // WebView is never left holding two unanswered callbacks.
                if (multiFileCallback != null) {
                    multiFileCallback.onReceiveValue(null);
                }
                multiFileCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("*/*");
                i.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    if (navigator != null) {
                        // Request code 102 marks the multi-file path, and its result has to be
                        // delivered to multiFileCallback.
                        navigator.startActivityForResult(Intent.createChooser(i, ResourceUtils.getString(StringResourceIds.tutor_choose_file)), 102);
                    }
                    // True is returned even without a navigator, which leaves the stored callback
                    // pending.
                    return true;
                } catch (ActivityNotFoundException anf) {
                    // If no activity can handle the chooser, the callback is dropped and false
                    // lets WebView resolve the request itself.
                    multiFileCallback = null;
                    ToastUtils.show(StringResourceIds.tutor_no_file_chooser);
                    return false;
                }
            }

            // Nothing in this code calls this method directly, so @Keep stops code shrinking from
            // removing or renaming it.
            @Keep
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (singleFileCallback != null) {
                    singleFileCallback.onReceiveValue(null);
                }
                singleFileCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("*/*");
                i.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    if (navigator != null) {
                        navigator.startActivityForResult(Intent.createChooser(i, ResourceUtils.getString(StringResourceIds.tutor_choose_file)), 101);
                    }
                } catch (ActivityNotFoundException anf) {
                    singleFileCallback = null;
                    ToastUtils.show(StringResourceIds.tutor_no_file_chooser);
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (navigator != null) {
                    navigator.handlePermissionRequest(request);
                }
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                                // The request may be null here, and then the log carries an empty
                                // details string.
                                String details = request == null ? "" : Arrays.toString(request.getResources());
                DebugLogEvent event = DebugLogEvent.create();
                event.getParams().put("details", String.valueOf(details));
                Objects.toString(event.getParams());
                event.log(CommonLogPriority.P2, "WebView/PermissionCanceled");
            }
        });

    }

    public static void showJsDialog(final BrowserView browserView, String message, final JsResult result) {
        // The Activity is found through the parent view's context, so a view with no parent always
        // falls to the cancel branch.
        Object parent = browserView.getParent();
        Context context = parent instanceof View ? ((View) parent).getContext() : null;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && !activity.isFinishing()) {
            // the trailing mask argument picks the Kotlin default parameters
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            dialogBuilder.setMessage(message);
            JsResultConfirmAction confirmAction = new JsResultConfirmAction(browserView, result);
            dialogBuilder.setPositiveButton(activity.getString(android.R.string.ok), false,
                    (dialog, which) -> confirmAction.invoke(dialog));
            // Back press or an outside tap cancels the JsResult through JsResultCancelListener, so
            // the result is never left unanswered.
            dialogBuilder.setCancelable(true);
            dialogBuilder.setOnCancelListener(new JsResultCancelListener(browserView, result));
            dialogBuilder.show();
        } else {
            // Cancelling releases the page's script when no live Activity can show the dialog.
            result.cancel();
        }
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.scrollChangedCallback = callback;
    }
}
