/*
 * Builds the holder for the list's trailing LoadMoreItem. It creates an EndedOrdersEntranceView
 * through its Context constructor, makes it a full-width, wrap-height row, and wraps it in an
 * EndedOrdersViewHolder tied to the factory's fragment.
 */
package com.elmedor.pigeon.module.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.order.ui.EndedOrdersEntranceView;

import org.jetbrains.annotations.NotNull;

public final class EndedOrdersViewHolderFactory implements ViewHolderFactory<MyOrdersFragment.LoadMoreItem> {
    public final MyOrdersFragment ordersFragment;

    public EndedOrdersViewHolderFactory(MyOrdersFragment myOrdersFragment) {
        this.ordersFragment = myOrdersFragment;
    }

    @Override
    @NotNull
    public ListViewHolder<MyOrdersFragment.LoadMoreItem> createViewHolder(@NotNull ViewGroup viewGroup) {
        try {
            // This requires a public single-Context constructor. A missing constructor raises
            // NoSuchMethodException, and errors inside the constructor arrive as
            // InvocationTargetException.
            View view = EndedOrdersEntranceView.class.getConstructor(Context.class)
                    .newInstance(viewGroup.getContext());
            // The view is built without a parent, so these params set its size in the list.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EndedOrdersViewHolder(view, this.ordersFragment);
        } catch (Throwable e) {
            // The return type exists only to permit throw here; sneakyThrow always throws.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the reflection exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException, so checked reflection exceptions escape without a
        // throws clause, and the erased cast never fails.
        throw (T) thrown;
    }
}
