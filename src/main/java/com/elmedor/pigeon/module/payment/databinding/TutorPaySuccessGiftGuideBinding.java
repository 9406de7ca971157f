/*
 * Binds the gift card of the pay success page onto an already inflated layout. bind looks up seven
 * children by id and hands them to the constructor, which only stores them; the card's two
 * backgrounds are plain Views and the five texts are TextViews.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.module.payment.PaymentResourceIds;

/** Binds tutor_pay_success_gift_guide: the gift card that came with the order. */
public final class TutorPaySuccessGiftGuideBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View giftBgView;
    @NonNull
    public final View giftContentBgView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView giftDescView;
    @NonNull
    public final TextView gitTimesView;
    @NonNull
    public final TextView giftedInfoView;

    public TutorPaySuccessGiftGuideBinding(@NonNull View rootView, @NonNull View giftBgView, @NonNull View giftContentBgView,
                                           @NonNull TextView titleView, @NonNull TextView descView, @NonNull TextView giftDescView,
                                           @NonNull TextView gitTimesView, @NonNull TextView giftedInfoView) {
        this.rootView = rootView;
        this.giftBgView = giftBgView;
        this.giftContentBgView = giftContentBgView;
        this.titleView = titleView;
        this.descView = descView;
        this.giftDescView = giftDescView;
        this.gitTimesView = gitTimesView;
        this.giftedInfoView = giftedInfoView;
    }

    @NonNull
    public static TutorPaySuccessGiftGuideBinding bind(@NonNull View rootView) {
        // The order of these ids must match the indexes used below. Positions 0 and 1 go in as
        // plain Views and 2 to 6 are cast to TextView, so moving an id puts views in the wrong
        // fields or fails a cast.
        int[] ids = {PaymentResourceIds.giftBgView, PaymentResourceIds.giftContentBgView, PaymentResourceIds.titleView,
                PaymentResourceIds.descView, PaymentResourceIds.giftDescView, PaymentResourceIds.gitTimesView,
                PaymentResourceIds.giftedInfoView};
        View[] views = new View[ids.length];
        // Stops at the first id with no view under the root, and the exception names that id's
        // resource; for example, a layout without giftDescView fails at index 4 before any binding
        // is made.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new TutorPaySuccessGiftGuideBinding(rootView, views[0], views[1], (TextView) views[2], (TextView) views[3],
                (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
