/*
 * Binds the order page's views onto an already inflated layout whose root is a LinearLayout. bind
 * looks up six children in turn and builds the binding through the private constructor only when
 * all of them are found; otherwise it throws, naming the first missing view.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.payment.PaymentResourceIds;
import com.elmedor.pigeon.module.payment.ui.OpenOrderContentView;

/**
 * Views of the order page (tutor_view_open_order): status bar padding, title bar, the order's
 * content, its loading state, the debug pay-method entry and the pay button.
 */
public final class TutorViewOpenOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView backdoorEntry;
    @NonNull
    public final ListStateView loadStateView;
    @NonNull
    public final OpenOrderContentView openOrderContentView;
    @NonNull
    public final View statusBarPaddingView;
    @NonNull
    public final TitleNavigation titleBar;
    @NonNull
    public final PressableTextView tutorPayNow;

    /**
     * Private, so the only way in is bind, which has checked every argument for null.
     */
    private TutorViewOpenOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView backdoorEntry,
            @NonNull ListStateView loadStateView, @NonNull OpenOrderContentView openOrderContentView,
            @NonNull View statusBarPaddingView, @NonNull TitleNavigation titleBar,
            @NonNull PressableTextView tutorPayNow) {
        this.rootView = rootView;
        this.backdoorEntry = backdoorEntry;
        this.loadStateView = loadStateView;
        this.openOrderContentView = openOrderContentView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.titleBar = titleBar;
        this.tutorPayNow = tutorPayNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorViewOpenOrderBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup breaks out of the block it
        // still names the view that was missing.
        int id = PaymentResourceIds.backdoorEntry;
        // Each failed lookup breaks out of this labeled block and skips the return; for example,
        // if titleBar is absent, id is titleBar's id at the break, and the exception names that
        // resource.
        missing: {
            TextView backdoorEntry = ViewBindings.findChildViewById(rootView, id);
            if (backdoorEntry == null) break missing;
            id = PaymentResourceIds.loadStateView;
            ListStateView loadStateView = ViewBindings.findChildViewById(rootView, id);
            if (loadStateView == null) break missing;
            id = PaymentResourceIds.openOrderContentView;
            OpenOrderContentView openOrderContentView = ViewBindings.findChildViewById(rootView, id);
            if (openOrderContentView == null) break missing;
            id = PaymentResourceIds.statusBarPaddingView;
            View statusBarPaddingView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarPaddingView == null) break missing;
            id = PaymentResourceIds.titleBar;
            TitleNavigation titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) break missing;
            id = PaymentResourceIds.tutor_pay_now;
            PressableTextView tutorPayNow = ViewBindings.findChildViewById(rootView, id);
            if (tutorPayNow == null) break missing;
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new TutorViewOpenOrderBinding((LinearLayout) rootView, backdoorEntry, loadStateView,
                    openOrderContentView, statusBarPaddingView, titleBar, tutorPayNow);
        }
        // Reached only through a break, so this is the resource name of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
