/*
 * Configures the header's right button from a page request. A hidden request makes the button
 * invisible. Otherwise a click handler bound to the bean and browser view is set. The button then
 * shows, in order of preference, an image decoded from Base64 text, the bean's text, or a default
 * share icon. The bean is not stored on the fragment.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.TypedValue;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.SetRightButtonBean;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.module.webview.DrawableResources;
import com.elmedor.pigeon.module.webview.base.browser.BrowserView;
import com.elmedor.pigeon.module.webview.helper.bean.RightButtonClickHandler;

import java.io.ByteArrayInputStream;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class SetRightButtonHandler<Bean extends BaseBean> implements BridgeHandler {
    public final CommonWebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            SetRightButtonBean bean = (SetRightButtonBean) baseBean;
            BaseBrowserFragment fragment = this.fragment;
            TitleNavigation titleNavigation = fragment.titleNavigation;
            BrowserView browserView = fragment.browserView;
            // Hiding changes only visibility; the listener and content from an earlier request
            // stay set.
            if (bean.getHidden()) {
                titleNavigation.setRightVisible(false);
            } else {
                // Unlike the left button, the listener is set whether or not the bean has a
                // trigger.
                titleNavigation.setOnRightClickListener(new RightButtonClickHandler(bean, browserView));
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
                        Drawable drawable = Drawable.createFromResourceStream(resources, value, stream, "rightIcon");
                        if (drawable != null) {
                            // The button is reset only after a drawable was decoded, so a failed
                            // decode leaves the previous content in place.
                            titleNavigation.resetRight();
                            titleNavigation.setRightImage(drawable);
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            // The stream is closed with the failure attached before the throwable
                            // leaves the method.
                            CloseableKt.closeFinally(stream, t);
                        }
                    }
                    CloseableKt.closeFinally(stream, null);
                } else if (!StringsKt.isBlank(bean.getText())) {
                    titleNavigation.setRightText(bean.getText());
                } else {
                    titleNavigation.setRightImage(DrawableResources.tutor_icon_navbar_share_right);
                }
            }
        }
    }

    public SetRightButtonHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
