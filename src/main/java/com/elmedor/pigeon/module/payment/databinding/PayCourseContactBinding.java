package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.module.payment.ui.PayCourseContactView;

/**
 * Binds the course contact section. Every exposed field is non-null and the root is a
 * LinearLayout.
 */
public final class PayCourseContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PressableTextView contactButton;

    @NonNull
    public final View contactDivider;

    @NonNull
    public final PayCourseContactView contactView;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final View bottomDivider;

    /**
     * contactView must be a PayCourseContactView or a subclass. contactButton must be a
     * PressableTextView. The two dividers are plain Views, so they can be swapped without a
     * compile error.
     */
    public PayCourseContactBinding(@NonNull LinearLayout rootView,
                                    @NonNull PressableTextView contactButton,
                                    @NonNull View contactDivider,
                                    @NonNull ViewStub contactStub,
                                    @NonNull PayCourseContactView contactView,
                                    @NonNull TextView contactText,
                                    @NonNull View bottomDivider,
                                    @NonNull TitleNavigation navigationWidget) {
        this.rootView = rootView;
        this.contactButton = contactButton;
        this.contactDivider = contactDivider;
        this.contactView = contactView;
        this.contactText = contactText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
