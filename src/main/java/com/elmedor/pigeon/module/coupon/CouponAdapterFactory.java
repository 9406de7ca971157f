/*
 * Builds coupon list rows: createViewHolder makes a CouponItemView through its single-Context
 * constructor, sizes it to the parent's width, and wraps it in a CouponViewHolder tied to the
 * owning fragment. Any failure from the reflective construction propagates as the original
 * throwable, not a wrapper.
 */
package com.elmedor.pigeon.module.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.coupon.ui.CouponItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 创建和绑定列表调用
 */
public final class CouponAdapterFactory implements ViewHolderFactory<Coupon> {

    /**
     * Handed to every view holder, which reads the selection state from it each time it binds.
     */
    public final CouponListFragment fragment;

    public CouponAdapterFactory(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public @NotNull ListViewHolder<Coupon> createViewHolder(@NotNull ViewGroup parent) {
        try {
            // The item view is created reflectively through its (Context) constructor
            View itemView = CouponItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
            // Width matches the list and height follows the row's content.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CouponViewHolder(itemView, fragment);
        } catch (Throwable throwable) {
            // sneakyThrow throws before it can return; the throw keyword here only satisfies the
            // compiler's return check.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
