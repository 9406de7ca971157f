/*
 * Configures the header's left button from a page request and keeps the bean on the fragment. A
 * hidden request hides the button. Otherwise a click listener is set when the bean has a trigger.
 * The button then shows, in order of preference, an image decoded from Base64 text, the bean's
 * text, or a default back icon.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.TypedValue;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.SetLeftButtonBean;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.module.webview.DrawableResources;
import com.elmedor.pigeon.module.webview.base.browser.BrowserView;
import com.elmedor.pigeon.module.webview.helper.bean.LeftButtonClickHandler;

import java.io.ByteArrayInputStream;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class SetLeftButtonHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            SetLeftButtonBean bean = (SetLeftButtonBean) baseBean;
            // Stored before any view change, so the fragment holds the latest request even when
            // the button ends up hidden.
            fragment.leftButtonBean = bean;
            TitleNavigation titleNavigation = fragment.titleNavigation;
            BrowserView browserView = fragment.browserView;
            if (bean.getHidden()) {
                titleNavigation.hideLeft();
            } else {
                // Without a trigger, null is passed, replacing any listener set by an earlier
                // request.
                titleNavigation.setOnLeftClickListener(bean.hasTrigger()
                        ? new LeftButtonClickHandler(bean, browserView) : null);
                if (!StringsKt.isBlank(bean.getImage())) {
                    // the image is sent as Base64 text
                    Base64InputStream stream = new Base64InputStream(new ByteArrayInputStream(bean.getImage()
                            .getBytes(Charsets.UTF_8)), Base64.DEFAULT);
                    try {
                        Resources resources = titleNavigation.getResources();
                        TypedValue value = new TypedValue();
                        // The decoded image is given density 360, which resource-stream loading
                        // uses to scale the bitmap against the display density.
                        value.density = 360;
                        Drawable drawable = Drawable.createFromResourceStream(resources, value, stream, "leftIcon");
                        // If decoding yields no drawable, the button keeps whatever image or text
                        // it already had.
                        if (drawable != null) {
                            titleNavigation.setLeftImage(drawable);
                        }
                    } catch (Throwable t) {
                        // The stream is closed with the failure attached, and the throwable then
                        // propagates to the caller.
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(stream, t);
                        }
                    }
                    CloseableKt.closeFinally(stream, null);
                } else if (!StringsKt.isBlank(bean.getText())) {
                    titleNavigation.setLeftText(bean.getText());
                } else {
                    titleNavigation.setLeftImage(DrawableResources.tutor_icon_navbar_back_black);
                }
            }
        }
    }

    public SetLeftButtonHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
