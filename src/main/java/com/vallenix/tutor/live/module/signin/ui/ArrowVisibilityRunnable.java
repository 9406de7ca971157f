/*
 * Runs one of two deferred tasks picked by kind. Kind 0 sets the sign-in strip's next and previous
 * indicators from the items the layout manager shows fully, and any other kind passes both objects
 * to PayUbizApiLayer.a.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.payu.checkoutpro.layers.PayUbizApiLayer;

import kotlin.jvm.functions.Function1;

public final class ArrowVisibilityRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SignInItemsHolder signInItemsHolder = (SignInItemsHolder) this.first;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.second;
                View imageView = signInItemsHolder.getBinding().nextIndicator;
                boolean z = true;
                // Next is hidden once the last fully visible position reaches the final index.
                // With 6 items and positions 1 to 5 fully shown, 5 >= 5 hides next, and 1 > 0
                // keeps previous shown.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= signInItemsHolder.getAdapter().getItemCount() - 1) {
                    z = false;
                }
                imageView.setVisibility(z ? 0 : 8);
                View imageView2 = signInItemsHolder.getBinding().previousIndicator;
                boolean z2 = true;
                // Previous is hidden at position 0. It is also hidden when no item is fully
                // visible, because the manager then reports -1.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() <= 0) {
                    z2 = false;
                }
                imageView2.setVisibility(z2 ? 0 : 8);
                return;
            default:
                PayUbizApiLayer.a((PayUbizApiLayer) this.first, (Function1) this.second);
                return;
        }
    }

    public ArrowVisibilityRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
