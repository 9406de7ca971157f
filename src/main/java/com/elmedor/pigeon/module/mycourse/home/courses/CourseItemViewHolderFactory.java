/*
 * Builds course card rows in code. MyStudyCourseItemView is created by reflection through its
 * public Context constructor using the parent's context, given full width and wrapped height, and
 * paired with the fragment in a CourseItemViewHolder.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.mycourse.home.courses.ui.MyStudyCourseItemView;
import com.elmedor.pigeon.module.mycourse.home.model.CourseItem;

import org.jetbrains.annotations.NotNull;

public final class CourseItemViewHolderFactory implements ViewHolderFactory<CourseItem> {
    public final MyAllCoursesFragment fragment;

    public CourseItemViewHolderFactory(MyAllCoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public ListViewHolder<CourseItem> createViewHolder(@NotNull ViewGroup viewGroup) {
        try {
            // The context comes from the parent ViewGroup, not from the fragment.
            View newInstance = (View) MyStudyCourseItemView.class.getConstructor(Context.class).newInstance(viewGroup.getContext());
            newInstance.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CourseItemViewHolder(newInstance, this.fragment);
        } catch (Throwable throwable) {
            // Failures such as a missing constructor, or an InvocationTargetException from the
            // view's constructor, propagate unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T does nothing at run time, so the throwable keeps its own type.
        throw (T) thrown;
    }
}
