/*
 * Holds direct references to the views of the network diagnosis screen, so callers reach the
 * action button, result text, scroll view and divider without lookups. getRoot hands back the
 * outer LinearLayout as the binding's root.
 */
package com.elmedor.pigeon.module.network.diagnose.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;

public final class NetworkDiagnoseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PressableTextView actionButton;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Callers must pass views that are already inflated, because the binding does no lookup or
     * null check of its own.
     */
    public NetworkDiagnoseBinding(@NonNull LinearLayout linearLayout, @NonNull PressableTextView btnDiagnose, @NonNull ScrollView scrollView, @NonNull TextView tvResultText, @NonNull View viewBottomDivider, @NonNull TitleNavigation titleNavigation) {
        this.rootView = linearLayout;
        this.actionButton = btnDiagnose;
        this.scrollView = scrollView;
        this.resultText = tvResultText;
        this.bottomDivider = viewBottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
