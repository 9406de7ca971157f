/*
 * Holds an agenda tab strip's views: a title, a divider, a horizontal scroll view with a linear
 * container, a view stub, and left and right texts. The constructor only stores the references it
 * is given and does no lookups, so the caller must pass views already found in the inflated
 * layout.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AgendaTabsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final HorizontalScrollView scrollView;
    /**
     * A ViewStub is removed from its parent once inflated, so this reference only points into the
     * layout until inflate is called.
     */
    @NonNull
    public final ViewStub stubView;
    @NonNull
    public final TextView title;

    public AgendaTabsBinding(@NonNull View rootView, @NonNull View divider, @NonNull TextView title, @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout container, @NonNull ViewStub stubView, @NonNull TextView leftText, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.leftText = leftText;
        this.rightText = rightText;
        this.scrollView = scrollView;
        this.stubView = stubView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
