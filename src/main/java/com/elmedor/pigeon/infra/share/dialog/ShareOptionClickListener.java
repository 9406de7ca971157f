/*
 * One click listener class serves three unrelated clicks, chosen by the type given at
 * construction. The owner and argument are cast to the types that case expects. Type 0 handles a
 * share row in ShareDialog3: it reports the method, shares the dialog's content through
 * ShareHandler and dismisses the dialog. Type 1 passes a weekly homework agenda item to an
 * optional AgendaItemClickListener. Every other type tracks a click and then opens a gift card URL
 * for a GuideController, either through the in-app URI router or in a web view.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elmedor.android.common.extension.ExtensionUtils;
import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.webview.WebViewSpec;
import com.elmedor.pigeon.infra.activity.BaseActivity;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.infra.share.content.ShareInfo;
import com.elmedor.pigeon.module.lesson.base.model.WeeklyHomeworkAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.AgendaItemClickListener;
import com.elmedor.pigeon.module.lesson.base.ui.WeeklyHomeworkAgendaItemView;
import com.elmedor.pigeon.module.payment.base.model.GiftCardInfo;
import com.elmedor.pigeon.module.payment.ui.GuideController;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object argument;

    public ShareOptionClickListener(Object owner, Object argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    // If the owner or argument does not match the type, the click fails here with
                    // ClassCastException.
                    ShareDialog3 dialog = (ShareDialog3) this.owner;
                    ShareMethod method = (ShareMethod) this.argument;
                    Function1<ShareMethod, Unit> onShareMethodSelected = dialog.onShareMethodSelected;
                    if (onShareMethodSelected != null) {
                        onShareMethodSelected.invoke(method);
                    }
                    ShareInfo shareContent = dialog.shareContent;
                    if (shareContent != null) {
                        // No completion callback is passed, and the dismiss below runs as soon as
                        // share returns, whatever the outcome.
                        new ShareHandler(dialog.context, shareContent).share(method, null);
                    }
                    // The dialog is dismissed even when shareContent is null and nothing was
                    // shared.
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    AgendaItemClickListener listener = (AgendaItemClickListener) this.owner;
                    WeeklyHomeworkAgendaItem item = (WeeklyHomeworkAgendaItem) this.argument;
                    int initMarker = WeeklyHomeworkAgendaItemView.initMarker;
                    if (listener != null) {
                        listener.onAgendaItemClick(item);
                    }
                    return;
                }
            default:
                {
                    GuideController controller = (GuideController) this.owner;
                    String url = ((GiftCardInfo) this.argument).getUrl();
                    // An empty URL fails the web address pattern below.
                    if (url == null) {
                        url = "";
                    }
                    ((Function1) controller.trackClick).invoke("/click/SuccessOrderResult/GiftCourseCard");
                    // With no activity found from the item view's context, the click is tracked
                    // but nothing opens.
                    Activity activity = ExtensionUtils.getActivity(controller.itemView.getContext());
                    if (activity != null) {
                        Uri uri = Uri.parse(url);
                        if (UriRouterRegistry.canHandle(uri) && activity instanceof BaseActivity) {
                            UriRouterRegistry.route((ActivityStarter) activity, uri, null);
                        } else if (Pattern.compile("^((https?)://)?([\\w+\\-]+\\.)+[\\w]{2,63}(:[0-9]{1,5})?(/.*)?$")
                                .matcher(url).matches()) {
                            // Not a routable in-app link: open it as a web page
                            Bundle bundle = WebViewSpec.DefaultImpls.createBundle(Mediator.webViewSpec(),
                                    url, false, 2, null);
                            Mediator.webViewSpec().openWebView(activity, bundle);
                        }
                    }
                    return;
                }
        }
    }
}
