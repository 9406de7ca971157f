/*
 * Base fragment for an in-app browser page built around a BrowserView. onViewCreated finds the
 * layout's views and takes the URL from saved state or from the arguments. It then wires the
 * WebView through setupWebView (client, downloads, scrolling, navigator, shared settings, then the
 * subclass hook initBrowser) and calls loadUrl, which adds the device parameters and syncs cookies
 * first. The client records each finished page in history together with a started flag, and
 * onBackPressed uses that list to choose between going back inside the page and closing. Page
 * permission requests and file chooser results pass through the runtime permission and activity
 * result callbacks, with the pending state kept in fields.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.util.CollectionUtils;
import com.elmedor.android.common.util.DeviceUtils;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.common.log.Logger2;
import com.elmedor.pigeon.infra.api.databinding.EmptyViewBinding;
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.infra.legacy.helper.ViewHelper;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.module.webview.StringResources;
import com.elmedor.pigeon.module.webview.WebViewResourceIds;
import com.elmedor.pigeon.module.webview.WebviewLayouts;
import com.elmedor.pigeon.module.webview.base.browser.BrowserView;
import com.elmedor.pigeon.module.webview.base.browser.TutorWebViewClient;
import com.elmedor.pigeon.module.webview.base.helper.BrowserUtils;
import com.elmedor.pigeon.module.webview.base.helper.WebViewHelper;
import com.elmedor.pigeon.module.webview.databinding.BrowserFragmentBinding;
import com.elmedor.pigeon.module.webview.helper.NavigationBarHelper;
import com.elmedor.pigeon.module.webview.helper.NavigationBarListener;
import com.yuantiku.android.common.util.StringEncoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 内置浏览器基类。
 */
public abstract class BaseBrowserFragment extends BaseFragment {
    public static final int NO_REQUEST_CODE = 0;
    public TitleNavigation titleNavigation;
    public BrowserView browserView;
    public View headView;
    public BrowserFragmentBinding binding;
    /**
     * Page request that waits for the runtime permission result with code 302; it is cleared once
     * answered or when the view is destroyed.
     */
    public PermissionRequest pendingPermissionRequest;
    /**
     * Set whenever a page starts loading and cleared by a load error; its value when a page
     * finishes is stored with that page's history entry.
     */
    public boolean pageStarted;
    /**
     * Each entry is {Boolean started, String url}; entries are appended in onPageFinished and
     * removed in onBackPressed.
     */
    public List<Object[]> history = new ArrayList<>();
    /**
     * Page address, taken first from saved state and then from the url argument.
     */
    public String url;
    /**
     * Stays true until the user taps the error view to retry; after that, each network error also
     * shows the default error message.
     */
    public boolean autoRetry = true;

    @Override
    public int getLayoutId() {
        return WebviewLayouts.tutor_fragment_browser;
    }

    /**
     * 需要监听的广播：登录。
     */
    @Override
    public String[] getBroadcastActions() {
        return new String[]{"login"};
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        // After a login, cookies are copied again for the current page, so the WebView gets what
        // the cookie store now holds.
        if ("login".equals(intent.getAction())) {
            Mediator.loginHelper().attachFragment(this, null);
            WebViewHelper.syncCookies(url);
        }
    }

    public void setupWebView(final BrowserView browserView) {
        // Optional keyfrom argument, handed to the web view client.
        String keyFrom = getArguments() != null ? getArguments().getString("keyfrom") : null;
        browserView.setWebViewClient(new TutorWebViewClient(this, keyFrom) {
            @Override
            public void bindView(BrowserView webView) {
                // When the client binds another BrowserView, the progress bar is shown, the error
                // view is hidden and the full setup, including initBrowser, runs on that view.
                binding.progressBar.setVisibility(View.VISIBLE);
                ((LinearLayout) binding.networkErrorBinding.getRoot())
                        .setVisibility(View.GONE);

                setupWebView(webView);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Hides the progress bar and shows the browser each time a load finishes.
                showPage();

                // 与上一条记录不是同一页面时，记入历史
                if (isNewPage(url)) {
                    // Stores the started flag as it stands at this moment, so a page whose load
                    // hit an error is recorded as not started.
                    history.add(new Object[]{pageStarted, url});
                }

                // The title is taken only from a page that started loading and has a non-empty
                // document title.
                if (pageStarted && !TextUtils.isEmpty(view.getTitle())) {
                    Logger2.INSTANCE.tag("BaseBrowserFragment").log("document title:" + view.getTitle());
                    titleNavigation.setTitle(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageStarted = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageStarted = false;
                showNetworkError();
            }

            // Returns false only when the last entry's URL and the new URL are both non-empty
            // network URLs with the same first element from StringEncoder.splitUrl. An empty
            // history, or any URL that is not a network URL, always counts as a new page.
            private boolean isNewPage(String pageUrl) {
                return !(!CollectionUtils.isEmpty(history)
                        && !TextUtils.isEmpty((String) history.get(history.size() - 1)[1])
                        && !TextUtils.isEmpty(pageUrl)
                        && URLUtil.isNetworkUrl((String) history.get(history.size() - 1)[1])
                        && URLUtil.isNetworkUrl(pageUrl)
                        && TextUtils.equals(
                        StringEncoder.splitUrl((String) history.get(history.size() - 1)[1])[0],
                        StringEncoder.splitUrl(pageUrl)[0]));
            }
        });

        browserView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Hands the download URL to whatever app handles ACTION_VIEW; when no app does, a
                // download failure toast is shown.
                Activity activity = getActivity();
                String failedMessage = ResourceUtils.getString(StringResources.tutor_download_failed);
                try {
                    activity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(failedMessage);
                }
            }
        });

        browserView.setOnScrollChangedCallback(new BrowserView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                BaseBrowserFragment.this.onScrollChanged(x, y, oldX, oldY);
            }
        });

        // The shared settings are applied after the client and listeners but before initBrowser,
        // so subclasses can override them.
        WebViewHelper.configureWebView(browserView);

        // Lets BrowserView start activities and permission prompts through this fragment, so the
        // results come back to onActivityResult and onRequestPermissionsResult.
        browserView.setNavigator(new BrowserView.Navigator() {
            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                BaseBrowserFragment.this.startActivityForResult(intent, requestCode);
            }

            @Override
            public void handlePermissionRequest(PermissionRequest request) {
                BaseBrowserFragment.this.handlePermissionRequest(request);
            }
        });

        initBrowser(browserView);
    }

    /**
     * Video capture maps to CAMERA and audio capture to RECORD_AUDIO, each added once. If either
     * permission is needed, the request is kept and the runtime prompt starts with code 302;
     * otherwise every requested resource is granted at once. A null request, or a missing or
     * finishing activity, leaves the request unanswered.
     */
    protected void handlePermissionRequest(PermissionRequest request) {
        if (request == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        List<String> permissions = new ArrayList<>();
        if (request.getResources() != null) {
            for (String resource : request.getResources()) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                        && !permissions.contains(Manifest.permission.CAMERA)) {
                    permissions.add(Manifest.permission.CAMERA);
                } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)
                        && !permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                }
            }
        }
        if (!permissions.isEmpty()) {
            pendingPermissionRequest = request;
            requestPermissions(permissions.toArray(new String[0]), 302);
            return;
        }

        request.grant(request.getResources());
    }

    public void loadUrl() {
        // Example: a url with ?a=1 becomes ?a=1&_deviceId=...&_gradeId=..., and cookies are synced
        // for that final URL before the load starts.
        String urlLoad = BrowserUtils.appendDeviceParams(url);
        WebViewHelper.syncCookies(urlLoad);
        browserView.loadUrl(urlLoad);
    }

    @Override
    public boolean onBackPressed() {
        // Closes the fragment when there is no WebView, when it cannot go back, or when history
        // has fewer than two entries; every path reports the event as handled.
        if (browserView == null || !browserView.canGoBack()
                || CollectionUtils.isEmpty(history)
                || history.size() == 1) {
            finish();
            return true;
        }

        if (CollectionUtils.isEmpty(history) || history.size() < 2) {
            return true;
        }

        // 上一页与当前页都已开始加载时才在网页内回退，否则关闭页面
        int size = history.size();
        // Example: history [(true,A),(true,B)] removes B and goes back in the WebView, while
        // [(true,A),(false,B)] removes B and closes the fragment.
        boolean pageStartedPrev = (boolean) history.get(size - 2)[0];
        boolean pageStarted = (boolean) history.get(size - 1)[0];
        history.remove(size - 1);

        if (pageStarted && pageStartedPrev) {
            browserView.goBack();
        } else {
            finish();
        }

        return true;
    }

    /**
     * Hook for subclasses, fed by BrowserView scroll changes; it does nothing by default.
     */
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
    }

    /**
     * Subclasses set up their own browser features here.
     *
     * @param browserView browser
     */
    public abstract void initBrowser(BrowserView browserView);

    /**
     * Hook for subclasses to set up the title bar, which onViewCreated passes in; it does nothing
     * by default.
     */
    public void setupHead(View headView) {
    }

    public void showPage() {
        ViewHelper.show(browserView, false);
        binding.progressBar.setVisibility(View.GONE);
    }

    public void showNetworkError() {
        if (!isAdded()) {
            return;
        }

        ViewHelper.hide(browserView, false);
        final LinearLayout errorView = (LinearLayout) binding.networkErrorBinding.getRoot();
        ApiErrorHelper.updateErrorTextAndImage(errorView);
        binding.progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // Tapping the error view retries the load: the progress bar is shown and the browser stays
        // hidden until the next page finishes.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                binding.progressBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                ViewHelper.hide(browserView, false);

                autoRetry = false;
                loadUrl();
            }
        });

        if (!autoRetry) {
            ApiErrorHelper.showDefaultError(null, null, 3);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The helper gets a navigation bar height and a layout listener on the activity content
        // only when the window has a transparent status bar; otherwise it is left unconfigured.
        NavigationBarHelper navigationBarHelper = new NavigationBarHelper();
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Window window = activity.getWindow();
            View rootView;
            boolean isTransparentStatusBar = false;
            if (window != null) {
                // From Android M, the decor view must carry both LAYOUT_FULLSCREEN and
                // LAYOUT_STABLE. Below M, the device must be a custom or vendor ROM or of type
                // LOLLIPOP_BELOW_M, and the window must have FLAG_TRANSLUCENT_STATUS.
                isTransparentStatusBar =
                        DeviceUtils.isMOrAbove() ?
                                ((rootView = window.getDecorView()).getSystemUiVisibility()
                                        & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
                                        && (rootView.getSystemUiVisibility()
                                        & View.SYSTEM_UI_FLAG_LAYOUT_STABLE) != 0 :
                                (DeviceUtils.isCustomRom() || DeviceUtils.isVendorRom()
                                        || DeviceUtils.getOsType() == DeviceUtils.OSType.LOLLIPOP_BELOW_M)
                                        && (window.getAttributes().flags
                                        & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
            }

            if (isTransparentStatusBar) {
                int navigationBarHeight = 0;

                // 判断是否存在虚拟导航栏，并获取高度
                Resources resources =
                        activity.getResources();
                Configuration orientation =
                        resources.getConfiguration();
                int id =
                        resources.getIdentifier("config_showNavigationBar", "bool", "android");
                String model;
                boolean hasNavigationBar;
                // The system's config_showNavigationBar value is the starting answer.
                if (id != 0) {
                    hasNavigationBar = resources.getBoolean(id);
                    String samsung = TextUtils.equals(Build.BRAND, "samsung") ? "samsung" : null;
                    // For every device except one brand and model pair, matched on Build.BRAND and
                    // Build.MODEL, the qemu.hw.mainkeys system property overrides that value: "1"
                    // means no bar and "0" means a bar.
                    if ((samsung) == null || (model = TextUtils.equals(Build.MODEL, "SM-A9100") ? "SM-A9100" : null) == null) {
                        String localName = null;

                        // The property is read through reflection; any failure leaves localName
                        // null, so the resource value stands.
                        try {
                            Method method = Class.forName("android.os.SystemProperties")
                                    .getDeclaredMethod("get", String.class);
                            method.setAccessible(true);
                            localName = (String) method.invoke(null, "qemu.hw.mainkeys");
                        } catch (Throwable e) {
                            // 读取失败时沿用系统配置
                        }

                        if (TextUtils.equals("1", localName)) {
                            hasNavigationBar = false;
                        } else {
                            if (TextUtils.equals("0", localName)) {
                                hasNavigationBar = true;
                            }
                        }
                    }
                } else {
                    // Without the resource, a navigation bar is assumed whenever the device has no
                    // permanent menu key.
                    hasNavigationBar = !ViewConfiguration.get(activity).hasPermanentMenuKey();
                }

                if (hasNavigationBar) {
                    // The height comes from the portrait or landscape dimen for the current
                    // orientation; if that dimen is missing, the height stays 0.
                    int id2 = resources.getIdentifier(orientation.orientation == Configuration.ORIENTATION_PORTRAIT ?
                            "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
                    if (id2 > 0) {
                        navigationBarHeight += resources.getDimensionPixelSize(id2);
                    }
                }

                navigationBarHelper.navigationBarHeight = navigationBarHeight;
            }

            if (isTransparentStatusBar) {
                FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
                // The first child of android.R.id.content is the activity's layout root; the
                // helper keeps it along with its layout params and a global layout listener.
                navigationBarHelper.contentView = content.getChildAt(0);
                navigationBarHelper.layoutListener = new NavigationBarListener(navigationBarHelper);
                navigationBarHelper.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                        navigationBarHelper.layoutListener);
                View childView = navigationBarHelper.contentView;
                navigationBarHelper.layoutParams =
                        (FrameLayout.LayoutParams) childView.getLayoutParams();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes 101 (single file) and 102 (multiple files) are handled here, and only while a
        // BrowserView exists; all other codes go to the superclass.
        boolean isHandled = browserView != null && (requestCode == 101 || requestCode == 102);

        if (isHandled) {
            if (requestCode == 101) {
                if (browserView.singleFileCallback != null) {
                    // A cancelled pick or missing data delivers null, so the page's file input
                    // still gets an answer.
                    Uri uri = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
                    browserView.singleFileCallback.onReceiveValue(uri);
                    // Cleared after one delivery, so the same callback is not invoked again.
                    browserView.singleFileCallback = null;
                }
            } else {
                ValueCallback filePathCallback = browserView.multiFileCallback;
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    browserView.multiFileCallback = null;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (browserView != null) {
            // Releases the WebView before the fragment itself is destroyed.
            browserView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A permission prompt still open when the view goes away is dropped without an answer.
        pendingPermissionRequest = null;
    }

    @Override
    public void onPause() {
        if (browserView != null) {
            // Pause and resume are forwarded, so the WebView suspends and resumes along with the
            // fragment.
            browserView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 302 && pendingPermissionRequest != null) {
            // Counts as granted only when results exist and every one is PERMISSION_GRANTED; an
            // empty array, as from a cancelled prompt, denies the page request.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                pendingPermissionRequest.grant(pendingPermissionRequest.getResources());
            } else {
                pendingPermissionRequest.deny();
            }
            pendingPermissionRequest = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (browserView != null) {
            browserView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current page rather than the initial URL, so a recreated fragment reopens
        // where the user was.
        outState.putString("url", browserView.getUrl());
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 依次查找布局中的必需控件，缺失时抛出异常
        int id = WebViewResourceIds.loadingView;
        // id always holds the last ID tried, so the exception at the end names the first required
        // view that is missing.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = WebViewResourceIds.networkErrorLayout;
            View networkErrorView = ViewBindings.findChildViewById(view, id);
            if (networkErrorView != null) {
                EmptyViewBinding networkErrorBinding = EmptyViewBinding.bind(networkErrorView);
                id = WebViewResourceIds.titleBar;
                TitleNavigation titleBar = (TitleNavigation) ViewBindings.findChildViewById(view, id);
                if (titleBar != null) {
                    id = WebViewResourceIds.tutor_browser;
                    BrowserView browser = (BrowserView) ViewBindings.findChildViewById(view, id);
                    if (browser != null) {
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        id = WebViewResourceIds.tutor_content_container;
                        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (contentContainer != null) {
                            id = WebViewResourceIds.tutor_head_container;
                            LinearLayout headContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (headContainer != null) {
                                id = WebViewResourceIds.tutor_status_bar_padding_view;
                                View statusBarPaddingView = ViewBindings.findChildViewById(view, id);
                                if (statusBarPaddingView != null) {
                                    binding = new BrowserFragmentBinding(rootLayout, progressBar,
                                            networkErrorBinding, titleBar, browser, rootLayout,
                                            contentContainer, headContainer, statusBarPaddingView);

                                    // 软键盘默认隐藏，弹出时调整布局大小
                                    if (getActivity() != null && getActivity().getWindow() != null) {
                                        // The keyboard starts hidden and the window resizes when
                                        // it appears, so page inputs are not covered.
                                        getActivity().getWindow().setSoftInputMode(
                                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    }

                                    super.onViewCreated(view, savedInstanceState);
                                    // A saved URL takes priority; the url argument is used only
                                    // when nothing non-empty was saved.
                                    if (savedInstanceState != null) {
                                        url = savedInstanceState.getString("url");
                                    }

                                    if (TextUtils.isEmpty(url)) {
                                        url = getArguments() != null ? getArguments().getString("url") : null;
                                    }

                                    this.titleNavigation = (TitleNavigation)
                                            view.findViewById(WebViewResourceIds.titleBar);
                                    setupHead(titleNavigation);

                                    headView = view.findViewById(WebViewResourceIds.tutor_head_container);
                                    WindowUtils.setStatusBarPaddingViewHeight(
                                            view.findViewById(WebViewResourceIds.tutor_status_bar_padding_view));
                                    BrowserView browserView = (BrowserView)
                                            view.findViewById(WebViewResourceIds.tutor_browser);
                                    // A BrowserView left from an earlier view is destroyed before
                                    // the reference is replaced.
                                    if (this.browserView != null && this.browserView != browserView) {
                                        this.browserView.destroy();
                                    }
                                    this.browserView = browserView;
                                    // Setup must finish before loadUrl, so that the client,
                                    // settings and user agent apply to the first load.
                                    this.setupWebView(browserView);
                                    this.loadUrl();
                                    ViewExtensions.applyStyle(binding.browserView, 0);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets activity_transparent_status_bar to true in the arguments, creating a bundle when given
     * null, and returns that same bundle so calls can be chained.
     */
    public static Bundle withTransparentStatusBar(Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean("activity_transparent_status_bar", true);
        return args;
    }
}
