/*
 * Creates rows for unknown message items; unlike the other item types here, neither this factory
 * nor its holder takes a fragment, so these rows get no presenter.
 */
package com.elmedor.pigeon.messagebox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.messagebox.model.UnknownMessageItem;
import com.elmedor.pigeon.messagebox.ui.UnknownMessageItemView;

import org.jetbrains.annotations.NotNull;

public final class UnknownMessageHolderFactory implements ViewHolderFactory<UnknownMessageItem>
{
    @NotNull
    @Override
    public ListViewHolder<UnknownMessageItem> createViewHolder(@NotNull ViewGroup parent){
        View view;
        try {
            // the item view is built through its (Context) constructor
            view = UnknownMessageItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside the view's constructor,
            // escapes unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return new UnknownMessageViewHolder(view);
    }

    /**
     * Returns RuntimeException only so callers can write throw; the cast throws the given
     * Throwable itself, as T is inferred unchecked at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
