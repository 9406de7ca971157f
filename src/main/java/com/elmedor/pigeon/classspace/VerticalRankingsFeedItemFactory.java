/*
 * Creates vertical rankings feed rows: a ClassSpaceVerticalRankingsItemView built by reflection
 * from the parent's context, laid out at full width with wrapped height, and paired with the
 * fragment in a VerticalRankingsFeedViewHolder for VerticaRankingsFeedItem items.
 */
package com.elmedor.pigeon.classspace;

import android.content.Context;
import android.view.ViewGroup;

import com.elmedor.pigeon.classspace.model.VerticaRankingsFeedItem;
import com.elmedor.pigeon.classspace.ui.items.ClassSpaceVerticalRankingsItemView;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;

import org.jetbrains.annotations.NotNull;

public final class VerticalRankingsFeedItemFactory implements ViewHolderFactory<VerticaRankingsFeedItem> {
    public final ClassSpaceFragment fragment;

    public VerticalRankingsFeedItemFactory(ClassSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<VerticaRankingsFeedItem> createViewHolder(@NotNull ViewGroup viewGroup) {
        try {
            // A throw inside the view's constructor reaches the caller as
            // InvocationTargetException, and a missing Context constructor as
            // NoSuchMethodException.
            ClassSpaceVerticalRankingsItemView v = ClassSpaceVerticalRankingsItemView.class.getConstructor(Context.class)
                    .newInstance(viewGroup.getContext());
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new VerticalRankingsFeedViewHolder(v, fragment);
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
