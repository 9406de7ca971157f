package com.elmedor.pigeon.infra.share.dialog;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elmedor.android.common.extension.ExtensionUtils;
import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.infra.activity.BaseActivity;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.module.payment.base.model.GiftCardInfo;
import com.elmedor.pigeon.module.payment.ui.GuideController;

import java.util.regex.Pattern;

/**
 * The pay-success page's gift card click (kind 2 of {@link ShareOptionClickListener}, which stays
 * out of the build with its agenda branch): logs the click and opens the card's link, in the app
 * when a route takes it, else as a web page when it is URL-shaped.
 */
public final class GiftCardClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object argument;

    public GiftCardClickListener(Object owner, Object argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        GuideController controller = (GuideController) this.owner;
        String url = ((GiftCardInfo) this.argument).getUrl();
        if (url == null) {
            url = "";
        }
        controller.getEventLogger().invoke("/click/SuccessOrderResult/GiftCourseCard");
        Activity activity = ExtensionUtils.getActivity(controller.getRootView().getContext());
        if (activity != null) {
            Uri uri = Uri.parse(url);
            if (UriRouterRegistry.isRoutable(uri) && activity instanceof BaseActivity) {
                UriRouterRegistry.route((ActivityStarter) activity, uri, null);
            } else if (Pattern.compile("^((https?)://)?([\\w+\\-]+\\.)+[\\w]{2,63}(:[0-9]{1,5})?(/.*)?$")
                    .matcher(url).matches()) {
                Bundle bundle = Mediator.webViewSpec().createArguments(url, false);
                Mediator.webViewSpec().launch(activity, bundle);
            }
        }
    }
}
