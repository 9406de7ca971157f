/*
 * Creates rows for unknown feed items: a ClassSpaceUnknownItemView built by reflection from the
 * parent's context, laid out at full width with wrapped height, and wrapped in an
 * UnknownFeedViewHolder, which needs no fragment.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.UnknownFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceUnknownItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class UnknownFeedItemFactory implements ViewHolderFactory<UnknownFeedItem> {
    @NotNull
    @Override
    public ListViewHolder<UnknownFeedItem> createViewHolder(@NotNull ViewGroup viewGroup) {
        try {
            // A throw inside the view's constructor reaches the caller as
            // InvocationTargetException.
            ClassSpaceUnknownItemView v = ClassSpaceUnknownItemView.class.getConstructor(Context.class)
                    .newInstance(viewGroup.getContext());
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new UnknownFeedViewHolder(v);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows the original exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable leaves as it is; the
        // RuntimeException return type only lets the call site write throw.
        throw (T) thrown;
    }
}
