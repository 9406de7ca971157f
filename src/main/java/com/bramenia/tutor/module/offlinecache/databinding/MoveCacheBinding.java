package com.bramenia.tutor.module.offlinecache.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.databinding.ConfirmButtonsBinding;

/**
 * Binds the move-cache layout: a title, a radio group with internal and external sdcard buttons,
 * and the shared confirm buttons held as a nested ConfirmButtonsBinding.
 */
public final class MoveCacheBinding implements ViewBinding {
    public final ConfirmButtonsBinding buttonLayout;
    public final TextView textTitleView;
    public final RadioButton tutorExternalSdcard;
    public final RadioButton tutorInternalSdcard;
    public final RadioGroup tutorSdcardGroup;
    public final RelativeLayout root;

    /**
     * The root is a RelativeLayout here, unlike the LinearLayout roots of the other bindings in
     * this package.
     */
    public MoveCacheBinding(RelativeLayout rootView, ConfirmButtonsBinding buttonLayout, TextView textTitleView, LinearLayout tutorContainerInfo, RadioButton tutorExternalSdcard, RadioButton tutorInternalSdcard, TextView tutorMoveCacheHint, RadioGroup tutorSdcardGroup) {
        this.root = rootView;
        this.buttonLayout = buttonLayout;
        this.textTitleView = textTitleView;
        this.tutorExternalSdcard = tutorExternalSdcard;
        this.tutorInternalSdcard = tutorInternalSdcard;
        this.tutorSdcardGroup = tutorSdcardGroup;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
