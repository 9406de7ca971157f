/*
 * Keeps a banner's image, text container, frame and text, rooted at a FrameLayout that getRoot
 * returns. It stores the given references without inflating or looking anything up.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PayBannerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * May be null, so image loading must check it first.
     */
    @Nullable
    public final ImageView bannerImage;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final TextView bannerText;

    /**
     * textContainer is stored as bannerContainer and announce as bannerText.
     */
    public PayBannerBinding(@NonNull FrameLayout rootView,
                             @Nullable ImageView bannerImage,
                             @NonNull LinearLayout textContainer,
                             @NonNull FrameLayout bannerFrame,
                             @NonNull TextView announce) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerContainer = textContainer;
        this.bannerFrame = bannerFrame;
        this.bannerText = announce;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
