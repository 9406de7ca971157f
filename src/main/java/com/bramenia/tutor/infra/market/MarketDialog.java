/*
 * Shows a non-cancelable market dialog whose content view comes from a lazily built
 * MarketItemBinding. Its lifecycle and view clicks go to an optional MarketDialogListener: show
 * leads to onShow, cancel to onCancel, a subtitle click to onDismiss, and a title click to
 * onActionClick through ActionClickListener case 0.
 */
package com.bramenia.tutor.infra.market;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bramenia.tutor.infra.market.databinding.MarketItemBinding;
import com.elmedor.pigeon.infra.widget.dialog.BaseDialog;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarketDialog extends BaseDialog {

    /**
     * The lazy is forced in the constructor when root is read, so the layout exists before
     * onCreate.
     */
    @NotNull
    public final Lazy binding;

    @NotNull
    public final View root;

    /**
     * This may be null, so each callback checks it first and does nothing without it.
     */
    @Nullable
    public final MarketDialogListener listener;

    /**
     * defaultsMask: bit 2 drops the listener to null and bit 4 replaces themeResId with
     * Theme_Translucent_NoTitleBar. For example, a mask of 6 gives no listener and the translucent
     * theme.
     */
    public MarketDialog(Context context, MarketDialogListener listener, int themeResId, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : listener, (defaultsMask & 4) != 0 ? android.R.style.Theme_Translucent_NoTitleBar : themeResId);
    }

    private MarketDialog(Context context, @Nullable MarketDialogListener listener, int themeResId) {
        super(context, themeResId);
        this.listener = listener;
        this.binding = LazyKt.lazy(new MarketItemBindingProvider(context));
        this.root = getBinding().rootView;
    }

    @Override
    @NotNull
    public View getContentView() {
        return this.root;
    }

    @Override
    public void onCancel() {
        if (listener == null) {
            return;
        }
        listener.onCancel(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because of this, the back key and outside touches do not cancel the dialog.
        setCancelable(false);
        // This only notifies the listener; closing the dialog is left to whoever receives
        // onDismiss.
        getBinding().subtitleText.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDismiss(this);
            }
        });
        getBinding().titleText.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public void show() {
        super.show();
        if (listener == null) {
            return;
        }
        // This runs after super.show, so the listener hears about the dialog only once it has been
        // shown.
        listener.onShow();
    }

    public final MarketItemBinding getBinding() {
        return (MarketItemBinding) this.binding.getValue();
    }
}
