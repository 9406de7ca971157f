/*
 * Binds a payment result page laid out as a LinearLayout. It can build itself by inflating that
 * layout and looking up each child by id, or it can take views already found. Of the nine
 * constructor arguments it keeps seven: the ViewStub and the title navigation widget are dropped.
 * getRoot returns the LinearLayout root.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.module.payment.R;
import com.elmedor.pigeon.module.payment.ui.PayCourseContactView;

public final class PayCourseContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PayCourseContactView contactButton;

    @NonNull
    public final View contactDivider;

    @NonNull
    public final View contactView;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final PressableTextView bottomDivider;

    @NonNull
    public final View statusBar;

    /**
     * contactButton must be a PayCourseContactView or a subclass; bottomDivider is the page's
     * bottom action (a PressableTextView).
     */
    public PayCourseContactBinding(@NonNull LinearLayout rootView,
                                    @NonNull PayCourseContactView contactButton,
                                    @NonNull View contactDivider,
                                    @NonNull ViewStub contactStub,
                                    @NonNull View contactView,
                                    @NonNull TextView contactText,
                                    @NonNull PressableTextView bottomDivider,
                                    @NonNull TitleNavigation navigationWidget,
                                    @NonNull View statusBar) {
        // Only stores references; the ViewStub argument is not inflated or kept here.
        this.rootView = rootView;
        this.contactButton = contactButton;
        this.contactDivider = contactDivider;
        this.contactView = contactView;
        this.contactText = contactText;
        this.bottomDivider = bottomDivider;
        this.statusBar = statusBar;
    }

    /** Inflates tutor_pay_success_fragment without attaching it to parent. */
    @NonNull
    public static PayCourseContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned root is the layout's own view.
        // Attaching, when requested, is done on the next line.
        View root = inflater.inflate(R.layout.tutor_pay_success_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException. When it is false, a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, and each findViewById result is cast to its
        // parameter's type. A layout whose root or children have other classes fails here with
        // ClassCastException, and a missing id yields null.
        return new PayCourseContactBinding((LinearLayout) root, root.findViewById(R.id.contactButton),
                root.findViewById(R.id.contactDivider), root.findViewById(R.id.guideViewStub),
                root.findViewById(R.id.contactView), root.findViewById(R.id.contactText),
                root.findViewById(R.id.bottomDivider), root.findViewById(R.id.navigationWidget),
                root.findViewById(R.id.statusBar));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
