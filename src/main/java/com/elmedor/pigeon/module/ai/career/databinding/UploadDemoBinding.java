/*
 * Holds an upload screen's views: the album, take-photos and continue buttons, the description and
 * detect texts, the photo item view and two ConstraintLayout Groups. getRoot returns the
 * ConstraintLayout root.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.elmedor.pigeon.module.ai.career.upload.ui.UploadDemoView;
import com.elmedor.pigeon.module.ai.career.upload.ui.UploadPhotoItemView;

public final class UploadDemoBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView albumBtn;
    public final TextView coinTipsView;
    public final TextView continueBtn;
    public final AppCompatTextView descView;
    public final TextView detectDescView;
    /**
     * guide4View is the only one of the four guide views kept in a field.
     */
    public final View guide4View;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting
     * noValidViews or validViews shows or hides a whole set at once.
     */
    public final Group noValidViews;
    public final UploadPhotoItemView photoView;
    public final View statusBarPaddingView;
    public final TextView takePhotosBtn;
    public final Group validViews;

    /**
     * Eighteen arguments are received and twelve are kept. guide1View to guide3View, both
     * UploadDemoView arguments and titleView are not held.
     */
    public UploadDemoBinding(ConstraintLayout rootLayout, TextView albumBtn,
                             TextView coinTipsView, TextView continueBtn,
                             AppCompatTextView descView, TextView detectDescView,
                             View guide1View, View guide2View, View guide3View,
                             View guide4View, UploadDemoView negativeDemoView,
                             Group noValidViews, UploadPhotoItemView photoView,
                             UploadDemoView positiveDemoView, View statusBarPaddingView,
                             TextView takePhotosBtn, TextView titleView,
                             Group validViews) {
        this.rootLayout = rootLayout;
        this.albumBtn = albumBtn;
        this.coinTipsView = coinTipsView;
        this.continueBtn = continueBtn;
        this.descView = descView;
        this.detectDescView = detectDescView;
        this.guide4View = guide4View;
        this.noValidViews = noValidViews;
        this.photoView = photoView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.takePhotosBtn = takePhotosBtn;
        this.validViews = validViews;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
