/*
 * Builds list rows for attended open sessions. createViewHolder makes an AttendedOpenSessionView
 * through its one-argument Context constructor, sizes it to full width and content height, and
 * wraps it in an AttendedOpenSessionViewHolder that shares the fragment held here. Any reflection
 * failure is rethrown unchanged through sneakyThrow.
 */
package com.elmedor.pigeon.module.mycourse.opensession;

import android.content.Context;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession;
import com.elmedor.pigeon.module.mycourse.opensession.ui.AttendedOpenSessionView;

import org.jetbrains.annotations.NotNull;

public final class AttendedOpenSessionAdapterFactory implements ViewHolderFactory<AttendedOpenSession> {

    /**
     * Handed to every view holder this factory creates.
     */
    public final AttendedOpenSessionsFragment fragment;

    public AttendedOpenSessionAdapterFactory(AttendedOpenSessionsFragment attendedOpenSessionsFragment) {
        this.fragment = attendedOpenSessionsFragment;
    }

    @Override
    @NotNull
    public ListViewHolder<AttendedOpenSession> createViewHolder(@NotNull ViewGroup viewGroup) {
        try {
            // Reflection finds only the public Context constructor. An exception thrown inside
            // that constructor, such as the missing-view NullPointerException, reaches the catch
            // wrapped in InvocationTargetException.
            AttendedOpenSessionView attendOpenSessionView = AttendedOpenSessionView.class.getConstructor(Context.class).newInstance(viewGroup.getContext());
            attendOpenSessionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AttendedOpenSessionViewHolder(attendOpenSessionView, fragment);
        } catch (Throwable th) {
            // The throw keyword only satisfies the compiler. sneakyThrow never returns, and T is
            // inferred as RuntimeException, so checked exceptions need no declaration.
            throw sneakyThrow(th);
        }
    }

    // Rethrows the reflection failure as it is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
