/*
 * Collects the views of a study report panel in a frame-layout root: a circular avatar, nickname
 * and subtitle text views, a bottom image, a content background, error icon and description, a
 * loading frame, a retry linear layout, a browser view, a content frame and a constraint-layout
 * envelope container. The caller passes every view in; getRoot returns the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.CircleImageView;
import com.vallenix.tutor.live.ui.h5.LiveBrowserView;
import com.elmedor.android.common.widget.pressable.PressableImageView;
import com.elmedor.android.common.widget.text.CustomFontTextView;

public final class LiveStudyReportBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final CircleImageView avatarView;
    public final ImageView bottomImageView;
    public final View contentBg;
    public final TextView errorDescView;
    public final ImageView errorIconView;
    public final FrameLayout loadingView;
    public final TextView nicknameView;
    public final LinearLayout retryView;
    public final LiveBrowserView studyReportBrowserView;
    public final FrameLayout studyReportContentContainer;
    public final ConstraintLayout studyReportEnvelopeContainer;
    public final TextView subTitleView;

    /**
     * The constructor takes eighteen views; several share the ImageView, TextView or FrameLayout
     * types, so a misordered call compiles but wires a view into the wrong field, for example
     * swapping loadingView and studyReportContentContainer, which are both frame layouts.
     */
    public LiveStudyReportBinding(FrameLayout rootView, ImageView avatarBgView, CircleImageView avatarView, ImageView bgView, ImageView bottomImageView, ImageView collapseBtn, View contentBg, TextView errorDescView, ImageView errorIconView, FrameLayout loadingView, TextView nicknameView, LinearLayout retryView, PressableImageView saveBtn, LiveBrowserView studyReportBrowserView, FrameLayout studyReportContentContainer, ConstraintLayout studyReportEnvelopeContainer, TextView subTitleView, CustomFontTextView titleView2) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.bottomImageView = bottomImageView;
        this.contentBg = contentBg;
        this.errorDescView = errorDescView;
        this.errorIconView = errorIconView;
        this.loadingView = loadingView;
        this.nicknameView = nicknameView;
        this.retryView = retryView;
        this.studyReportBrowserView = studyReportBrowserView;
        this.studyReportContentContainer = studyReportContentContainer;
        this.studyReportEnvelopeContainer = studyReportEnvelopeContainer;
        this.subTitleView = subTitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
