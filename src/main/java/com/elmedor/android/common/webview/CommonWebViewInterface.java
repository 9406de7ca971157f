/*
 * Exposes JavaScript-callable bridge methods that turn a Base64-encoded JSON call from a web page
 * into a typed request bean and pass it on. Every method follows the same path: it looks up a
 * BridgeHandler in the inherited bridge map using its bean class as the key, decodes the payload
 * from Base64 and then UTF-8, and parses it with the inherited Gson. It then builds the bean from
 * the first element of "arguments", copies "callback" onto it, and hands bean and handler to the
 * inherited dispatch. If no handler is registered for a bean class, that method returns without
 * reading its input, so a handler registered later never sees earlier calls. The class holds no
 * state of its own; the map, the Gson instance and dispatch all come from the base class.
 */
package com.elmedor.android.common.webview;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.elmedor.android.common.webview.base.BaseWebViewInterface;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.base.WebViewHost;
import com.elmedor.android.common.webview.bean.Base64ToLocalPathBean;
import com.elmedor.android.common.webview.bean.CameraBean;
import com.elmedor.android.common.webview.bean.CaptureBean;
import com.elmedor.android.common.webview.bean.ChooseImageBean;
import com.elmedor.android.common.webview.bean.CloseWebViewBean;
import com.elmedor.android.common.webview.bean.CopyToClipboardBean;
import com.elmedor.android.common.webview.bean.DoShareAsImageBean;
import com.elmedor.android.common.webview.bean.DoShareBean;
import com.elmedor.android.common.webview.bean.GetImmerseStatusBarHeightBean;
import com.elmedor.android.common.webview.bean.GetShareListBean;
import com.elmedor.android.common.webview.bean.GetUserInfoBean;
import com.elmedor.android.common.webview.bean.GetWebViewInfoBean;
import com.elmedor.android.common.webview.bean.GradeBean;
import com.elmedor.android.common.webview.bean.HostInfoBean;
import com.elmedor.android.common.webview.bean.JsLoadCompleteBean;
import com.elmedor.android.common.webview.bean.LaunchSystemBrowserBean;
import com.elmedor.android.common.webview.bean.LocalPathToBase64Bean;
import com.elmedor.android.common.webview.bean.LoginBean;
import com.elmedor.android.common.webview.bean.NotifyProfileChanged;
import com.elmedor.android.common.webview.bean.OpenSchemaBean;
import com.elmedor.android.common.webview.bean.OpenWebViewBean;
import com.elmedor.android.common.webview.bean.PayBean;
import com.elmedor.android.common.webview.bean.PreviewImageBean;
import com.elmedor.android.common.webview.bean.SaveImageToAlbumBean;
import com.elmedor.android.common.webview.bean.SetLeftButtonBean;
import com.elmedor.android.common.webview.bean.SetOnVisibilityChangeBean;
import com.elmedor.android.common.webview.bean.SetRightButtonBean;
import com.elmedor.android.common.webview.bean.SetTitleBean;
import com.elmedor.android.common.webview.bean.ShareAsImageBean;
import com.elmedor.android.common.webview.bean.ShowShareWindowBean;
import com.elmedor.android.common.webview.bean.ToastBean;
import com.elmedor.android.common.webview.bean.UploadImageBean;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

// Each bridge method takes a Base64-encoded JSON payload holding "arguments" and "callback".
public final class CommonWebViewInterface extends BaseWebViewInterface {

    /**
     * Hands the host to the base class and does nothing else. Every lookup, parse and dispatch
     * below goes through members inherited from that base.
     */
    public CommonWebViewInterface(@NotNull WebViewHost host) {
        super(host);
    }

    /**
     * Called from page script as base64ToLocalPath, with Base64ToLocalPathBean as the key. The
     * WebView runs annotated methods like this on one of its own background threads, not the main
     * thread, so the decoding here and the dispatch call both run off the UI thread.
     */
    @JavascriptInterface
    public final void base64ToLocalPath(@NotNull String dataWithEncode) {
        // The lookup comes first. With no handler the method returns at once, so an unregistered
        // feature ignores even a payload that is not valid Base64.
        BridgeHandler bridgeHandler = getBridgeMap().get(Base64ToLocalPathBean.class);
        if(bridgeHandler != null) {
            // DEFAULT selects the standard Base64 alphabet. Text that is not valid Base64 makes
            // android.util.Base64 throw IllegalArgumentException, and this method does not catch
            // it.
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            // This String constructor does not reject malformed UTF-8 byte sequences; it replaces
            // them with U+FFFD, and parsing continues on the result.
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            // The decoded text must be a JSON object. Gson returns null for empty input, and the
            // dataJson.get call on the next line would then throw NullPointerException.
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            // Only a missing key gives null here. An explicit "arguments": null is a JsonNull, and
            // that or any other non-array value makes getAsJsonArray throw IllegalStateException.
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            Base64ToLocalPathBean dataBean = null;
            try {
                // Only element 0 is used. For example, arguments [{...},{...}] maps just the first
                // object, while arguments [] or no arguments key maps an empty JsonObject, so a
                // bean is still created with none of its fields set from JSON.
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),Base64ToLocalPathBean.class);
            } catch (JsonSyntaxException e) {
            }
            // A JsonSyntaxException, for instance when element 0 is a string but the bean expects
            // an object, leaves dataBean null. In that case the callback is not stored anywhere.
            if(dataBean != null) {
                // A missing callback becomes the empty string. getAsString also accepts numbers,
                // so "callback": 7 gives "7", but an explicit "callback": null is a JsonNull whose
                // getAsString throws UnsupportedOperationException.
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            // This line is reached even when parsing failed and dataBean is null, so the call
            // still reaches dispatch rather than being dropped here.
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by CameraBean and called as camera. The parsing steps are written out inline in each
     * of the 32 bridge methods rather than shared, so a change to the sequence must be repeated in
     * every one of them.
     */
    @JavascriptInterface
    public final void camera(@NotNull String dataWithEncode) {
        // The class used as the map key and the class passed to fromJson below are the same in
        // each method. Keeping them paired means the bean passed to dispatch has the class its
        // handler was looked up by.
        BridgeHandler bridgeHandler = getBridgeMap().get(CameraBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            CameraBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),CameraBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by CaptureBean and called as capture. Script must send one Base64 string argument; the
     * whole request travels inside that single string.
     */
    @JavascriptInterface
    public final void capture(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(CaptureBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            // The variable starts as null so that, when the catch swallows a parse error, the null
            // check below has a defined value to test.
            CaptureBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),CaptureBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by ChooseImageBean and called as chooseImage. The flow is identical to
     * base64ToLocalPath.
     */
    @JavascriptInterface
    public final void chooseImage(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(ChooseImageBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            // This parse sits outside the try block. A top-level JSON array or bare value cannot
            // be read as a JsonObject, and that failure is not caught in this method.
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            ChooseImageBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),ChooseImageBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by CloseWebViewBean and called as closeWebView. Only "arguments" and "callback" are
     * read from the top-level object; any other keys in the payload are ignored.
     */
    @JavascriptInterface
    public final void closeWebView(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(CloseWebViewBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            CloseWebViewBean dataBean = null;
            try {
                // Gson's handling of fields in the argument object that the bean does not declare
                // is decided by the inherited Gson instance, not by this method.
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),CloseWebViewBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by CopyToClipboardBean and called as copyToClipboard. The flow is the same as the
     * other bridge methods.
     */
    @JavascriptInterface
    public final void copyToClipboard(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(CopyToClipboardBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            CopyToClipboardBean dataBean = null;
            try {
                // The catch covers only JsonSyntaxException. Any other runtime exception thrown
                // while mapping the argument leaves this method and reaches the WebView's calling
                // thread.
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),CopyToClipboardBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by DoShareBean and called as doShare. The callback sits beside "arguments" at the top
     * level of the payload, not inside the argument object.
     */
    @JavascriptInterface
    public final void doShare(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(DoShareBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            DoShareBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),DoShareBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                // The callback is set after parsing, so it is the only value in the bean that
                // comes from outside element 0 of "arguments".
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by DoShareAsImageBean and called as doShareAsImage. It is a separate entry point from
     * shareAsImage, which uses ShareAsImageBean.
     */
    @JavascriptInterface
    public final void doShareAsImage(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(DoShareAsImageBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            DoShareAsImageBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),DoShareAsImageBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * The script name getHostInfo maps to HostInfoBean, not to a bean class named after the
     * method. Look for HostInfoBean when tracing where this call is handled.
     */
    @JavascriptInterface
    public final void getHostInfo(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(HostInfoBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            HostInfoBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),HostInfoBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by GetImmerseStatusBarHeightBean. A call that needs no arguments still builds a bean.
     * For example, the payload {"callback":"cb"} has no "arguments", so the bean is mapped from an
     * empty JsonObject and its callback string becomes "cb".
     */
    @JavascriptInterface
    public final void getImmerseStatusBarHeight(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(GetImmerseStatusBarHeightBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            GetImmerseStatusBarHeightBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),GetImmerseStatusBarHeightBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by GetShareListBean and called as getShareList.
     */
    @JavascriptInterface
    public final void getShareList(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(GetShareListBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            GetShareListBean dataBean = null;
            try {
                // If element 0 is JSON null, as in "arguments": [null], Gson returns null without
                // throwing. dataBean then stays null and dispatch receives null, as after a caught
                // parse error.
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),GetShareListBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by GetUserInfoBean and called as getUserInfo. The flow is the same as
     * base64ToLocalPath.
     */
    @JavascriptInterface
    public final void getUserInfo(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(GetUserInfoBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            // The bean's static type matches the map key GetUserInfoBean, so the handler
            // registered for that key receives this type.
            GetUserInfoBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),GetUserInfoBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by GetWebViewInfoBean and called as getWebViewInfo.
     */
    @JavascriptInterface
    public final void getWebViewInfo(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(GetWebViewInfoBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            GetWebViewInfoBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),GetWebViewInfoBean.class);
            } catch (JsonSyntaxException e) {
            }
            // A value is set only when a bean exists. The empty-string default means the bean's
            // callback string is never null after this step.
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by JsLoadCompleteBean and called as jsLoadComplete. It goes through the same handler
     * lookup, so it has no effect until a handler for that class is registered.
     */
    @JavascriptInterface
    public final void jsLoadComplete(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(JsLoadCompleteBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            JsLoadCompleteBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),JsLoadCompleteBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by LaunchSystemBrowserBean and called as launchSystemBrowser.
     */
    @JavascriptInterface
    public final void launchSystemBrowser(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(LaunchSystemBrowserBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            LaunchSystemBrowserBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),LaunchSystemBrowserBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by LocalPathToBase64Bean and called as localPathToBase64. Only the outer payload is
     * Base64-decoded here; this method does not decode any values inside the argument object.
     */
    @JavascriptInterface
    public final void localPathToBase64(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(LocalPathToBase64Bean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            LocalPathToBase64Bean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),LocalPathToBase64Bean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by LoginBean and called as login. The flow is identical to the other bridge methods.
     */
    @JavascriptInterface
    public final void login(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(LoginBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            LoginBean dataBean = null;
            try {
                // When arguments has two or more elements, every element after index 0 is ignored,
                // so script must pack all request fields into one object.
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),LoginBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by NotifyProfileChanged, the one key class here whose name lacks the Bean suffix. The
     * script name is notifyProfileChanged.
     */
    @JavascriptInterface
    public final void notifyProfileChanged(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(NotifyProfileChanged.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            NotifyProfileChanged dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),NotifyProfileChanged.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by OpenSchemaBean and called as openSchema.
     */
    @JavascriptInterface
    public final void openSchema(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(OpenSchemaBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            OpenSchemaBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),OpenSchemaBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by OpenWebViewBean and called as openWebView. The flow matches the other methods.
     */
    @JavascriptInterface
    public final void openWebView(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(OpenWebViewBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            OpenWebViewBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),OpenWebViewBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by PayBean and called as pay. If no PayBean handler is registered, the payload is
     * dropped without being decoded.
     */
    @JavascriptInterface
    public final void pay(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(PayBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            PayBean dataBean = null;
            try {
                // A parse failure here, as in every method, is swallowed without a log line. The
                // only sign of it is a null bean reaching dispatch.
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),PayBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by PreviewImageBean and called as previewImage.
     */
    @JavascriptInterface
    public final void previewImage(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(PreviewImageBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            PreviewImageBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),PreviewImageBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by SaveImageToAlbumBean and called as saveImageToAlbum.
     */
    @JavascriptInterface
    public final void saveImageToAlbum(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(SaveImageToAlbumBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            SaveImageToAlbumBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),SaveImageToAlbumBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * The script name setGrade maps to GradeBean, so the method name and the map key differ here
     * as they do in getHostInfo.
     */
    @JavascriptInterface
    public final void setGrade(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(GradeBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            GradeBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),GradeBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by SetLeftButtonBean and called as setLeftButton.
     */
    @JavascriptInterface
    public final void setLeftButton(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(SetLeftButtonBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            SetLeftButtonBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),SetLeftButtonBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by SetOnVisibilityChangeBean and called as setOnVisibilityChange. Like every method
     * here it returns nothing to script directly; any reply has to go back through the callback
     * string.
     */
    @JavascriptInterface
    public final void setOnVisibilityChange(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(SetOnVisibilityChangeBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            SetOnVisibilityChangeBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),SetOnVisibilityChangeBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by SetRightButtonBean and called as setRightButton.
     */
    @JavascriptInterface
    public final void setRightButton(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(SetRightButtonBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            SetRightButtonBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),SetRightButtonBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by SetTitleBean and called as setTitle.
     */
    @JavascriptInterface
    public final void setTitle(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(SetTitleBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            SetTitleBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),SetTitleBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by ShareAsImageBean and called as shareAsImage. It is distinct from doShareAsImage,
     * which uses DoShareAsImageBean.
     */
    @JavascriptInterface
    public final void shareAsImage(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(ShareAsImageBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            ShareAsImageBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),ShareAsImageBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by ShowShareWindowBean and called as showShareWindow.
     */
    @JavascriptInterface
    public final void showShareWindow(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(ShowShareWindowBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            ShowShareWindowBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),ShowShareWindowBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by ToastBean and called as toast. The flow is identical to base64ToLocalPath.
     */
    @JavascriptInterface
    public final void toast(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(ToastBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            ToastBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),ToastBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            dispatch(dataBean, bridgeHandler);
        }
    }
    /**
     * Keyed by UploadImageBean and called as uploadImage, the last of the 32 bridge methods.
     */
    @JavascriptInterface
    public final void uploadImage(@NotNull String dataWithEncode) {
        BridgeHandler bridgeHandler = getBridgeMap().get(UploadImageBean.class);
        if(bridgeHandler != null) {
            byte[] decodeData = Base64.decode(dataWithEncode,Base64.DEFAULT);
            String dataStrWithEncode = new String(decodeData, Charsets.UTF_8);
            JsonObject dataJson = getGson().fromJson(dataStrWithEncode,JsonObject.class);
            JsonArray arguments = dataJson.get("arguments") == null ? null :dataJson.get("arguments").getAsJsonArray();
            UploadImageBean dataBean = null;
            try {
                dataBean = getGson().fromJson((arguments != null && arguments.size() >= 1) ? arguments.get(0) : new JsonObject(),UploadImageBean.class);
            } catch (JsonSyntaxException e) {
            }
            if(dataBean != null) {
                dataBean.setCallbackStr(dataJson.get("callback") == null ? "" : dataJson.get("callback").getAsString());
            }
            // As in the other methods, a null bean from a failed parse still goes to dispatch
            // along with the handler found at the start.
            dispatch(dataBean, bridgeHandler);
        }
    }
}
