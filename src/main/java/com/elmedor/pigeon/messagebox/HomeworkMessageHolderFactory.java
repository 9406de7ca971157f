/*
 * Creates rows for homework message items: the item view is built reflectively from the parent's
 * Context, sized to the parent's width and its own content height, and wrapped in a holder that
 * keeps this factory's fragment.
 */
package com.elmedor.pigeon.messagebox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.messagebox.model.HomeworkMessageItem;
import com.elmedor.pigeon.messagebox.ui.HomeworkMessageItemView;

import org.jetbrains.annotations.NotNull;

public final class HomeworkMessageHolderFactory implements ViewHolderFactory<HomeworkMessageItem>
{
    /**
     * Shared by every holder this factory makes, which reads its presenter on each bind.
     */
    public final MessageListFragment fragment;

    public HomeworkMessageHolderFactory(MessageListFragment fragment){
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public ListViewHolder<HomeworkMessageItem> createViewHolder(@NotNull ViewGroup parent){
        View view;
        try {
            // the item view is built through its (Context) constructor
            view = HomeworkMessageItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        return new HomeworkMessageViewHolder(view, fragment);
    }

    /**
     * Returns RuntimeException only so callers can write throw; the unchecked cast lets the
     * original checked exception escape undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
