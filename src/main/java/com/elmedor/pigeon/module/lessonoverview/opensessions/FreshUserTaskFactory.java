/*
 * Creates list view holders for fresh-user task entries. Each call builds a FreshUserTaskItemView
 * by reflection from the parent's context and gives it full-width, content-height layout params.
 * It then wraps the view in a FreshUserTaskViewHolder that shares this factory's fragment. Any
 * reflection failure is rethrown unchanged through sneakyThrow.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.FreshUserTaskEntry;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.FreshUserTaskItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 新用户任务列表项工厂类
 *
 */
public final class FreshUserTaskFactory implements ViewHolderFactory<FreshUserTaskEntry> {
  /**
   * Passed to every holder this factory creates, which uses it for event logging and task
   * callbacks.
   */
  public final OpenSessionsFragment fragment;

  @Override
  @NotNull
  public ListViewHolder<FreshUserTaskEntry> createViewHolder(@NotNull ViewGroup parent) {
    try {
      // This needs a public constructor taking a single Context; if none exists or it throws, the
      // reflection exception reaches the catch below.
      View itemView = FreshUserTaskItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new FreshUserTaskViewHolder(itemView, this.fragment);
    } catch (Throwable throwable) {
      // sneakyThrow always throws, so this throw never runs; it only satisfies the compiler's need
      // for a return or throw.
      throw sneakyThrow(throwable);
    }
  }

  public FreshUserTaskFactory(OpenSessionsFragment fragment) {
    this.fragment = fragment;
  }

  // Rethrows the reflection failure unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // T is erased, so this cast never fails at run time and the original checked exception escapes
    // as is.
    throw (T) throwable;
  }
}
