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

/**
 * Binding for the study report. Loading, error and retry views sit beside the LiveBrowserView.
 * loadingView here is a FrameLayout and retryView is a LinearLayout, so neither is a progress or
 * button widget.
 */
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
    /**
     * The content container and the envelope container are different layout types: FrameLayout and
     * ConstraintLayout.
     */
    public final FrameLayout studyReportContentContainer;
    public final ConstraintLayout studyReportEnvelopeContainer;
    public final TextView subTitleView;

    public LiveStudyReportBinding(FrameLayout rootView, ImageView avatarBgView, CircleImageView avatarView2, ImageView bgView, ImageView bottomImageView2, ImageView collapseBtn, View contentBg2, TextView errorDescView2, ImageView errorIconView2, FrameLayout loadingView2, TextView nicknameView2, LinearLayout retryView2, PressableImageView saveBtn, LiveBrowserView studyReportBrowserView2, FrameLayout studyReportContentContainer2, ConstraintLayout studyReportEnvelopeContainer2, TextView subTitleView2, CustomFontTextView titleView2) {
        this.rootView = rootView;
        this.avatarView = avatarView2;
        this.bottomImageView = bottomImageView2;
        this.contentBg = contentBg2;
        this.errorDescView = errorDescView2;
        this.errorIconView = errorIconView2;
        this.loadingView = loadingView2;
        this.nicknameView = nicknameView2;
        this.retryView = retryView2;
        this.studyReportBrowserView = studyReportBrowserView2;
        this.studyReportContentContainer = studyReportContentContainer2;
        this.studyReportEnvelopeContainer = studyReportEnvelopeContainer2;
        this.subTitleView = subTitleView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
