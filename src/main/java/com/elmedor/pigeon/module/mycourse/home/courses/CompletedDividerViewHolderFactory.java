/*
 * Builds divider rows in code. It creates a MyStudyCompletedCoursesDividerView through its Context
 * constructor, found by reflection, gives it full width and wrapped height, and wraps it in a
 * CompletedDividerViewHolder.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.mycourse.home.courses.ui.MyStudyCompletedCoursesDividerView;
import com.elmedor.pigeon.module.mycourse.home.model.CompletedDividerItem;

import org.jetbrains.annotations.NotNull;

public final class CompletedDividerViewHolderFactory implements ViewHolderFactory<CompletedDividerItem> {
    @Override
    @NotNull
    public ListViewHolder<CompletedDividerItem> createViewHolder(@NotNull ViewGroup viewGroup) {
        try {
            // getConstructor finds only a public constructor taking exactly a Context; if there is
            // none, NoSuchMethodException is thrown and passed on by the catch below.
            View newInstance = (View) MyStudyCompletedCoursesDividerView.class.getConstructor(Context.class).newInstance(viewGroup.getContext());
            newInstance.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CompletedDividerViewHolder(newInstance);
        } catch (Throwable throwable) {
            // The throw keyword lets this branch end as a statement; sneakyThrow itself never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does nothing at run time and the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
