/*
 * Builds rows for the finished courses entrance in code. A MyStudyCompletedCoursesEntranceView is
 * created through its public Context constructor by reflection, sized to full width and wrapped
 * height, and handed, together with the fragment, to a CompletedEntranceViewHolder.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.mycourse.home.courses.ui.MyStudyCompletedCoursesEntranceView;

import org.jetbrains.annotations.NotNull;

public final class CompletedEntranceViewHolderFactory implements ViewHolderFactory<MyAllCoursesFragment.LoadMoreMarker> {
    public final MyAllCoursesFragment fragment;

    public CompletedEntranceViewHolderFactory(MyAllCoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public ListViewHolder<MyAllCoursesFragment.LoadMoreMarker> createViewHolder(@NotNull ViewGroup viewGroup) {
        try {
            View newInstance = (View) MyStudyCompletedCoursesEntranceView.class.getConstructor(Context.class).newInstance(viewGroup.getContext());
            // Plain ViewGroup.LayoutParams are set before the row is attached, so its width fills
            // the list and its height follows its content.
            newInstance.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CompletedEntranceViewHolder(newInstance, this.fragment);
        } catch (Throwable throwable) {
            // A failure inside the view's own constructor arrives wrapped in
            // InvocationTargetException and is rethrown unchanged, without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
