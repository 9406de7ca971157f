/*
 * Builds lesson order row holders. Each call creates a LessonOrderListItemView through its Context
 * constructor, lays it out as a full-width, wrap-height row, and wraps it in a
 * LessonOrderViewHolder that shares the factory's fragment.
 */
package com.elmedor.pigeon.module.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem;
import com.elmedor.pigeon.module.order.ui.LessonOrderListItemView;

import org.jetbrains.annotations.NotNull;

public final class LessonOrderViewHolderFactory implements ViewHolderFactory<LessonOrderListItem> {
    public final MyOrdersFragment ordersFragment;

    public LessonOrderViewHolderFactory(MyOrdersFragment myOrdersFragment) {
        this.ordersFragment = myOrdersFragment;
    }

    @Override
    @NotNull
    public ListViewHolder<LessonOrderListItem> createViewHolder(@NotNull ViewGroup viewGroup) {
        try {
            // This needs a public constructor taking only a Context. Without one,
            // NoSuchMethodException is thrown, and failures inside the constructor surface as
            // InvocationTargetException.
            View view = LessonOrderListItemView.class.getConstructor(Context.class)
                    .newInstance(viewGroup.getContext());
            // The new view has no parent, so without these params its row size would be unset.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new LessonOrderViewHolder(view, this.ordersFragment);
        } catch (Throwable e) {
            // Declared as returning RuntimeException only so this can be a throw statement;
            // sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the reflection exceptions unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so checked exceptions pass without a
        // throws clause. The erased cast never fails.
        throw (T) thrown;
    }
}
