/*
 * Creates list view holders for open session items. Each call builds an OpenSessionItemView by
 * reflection from the parent's context and gives it full-width, content-height layout params. It
 * then wraps the view in an OpenSessionItemViewHolder that shares this factory's fragment.
 * Reflection failures are rethrown unchanged.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 开放课堂列表页面列表条目视图持有者工厂类
 *
 */
public final class OpenSessionItemViewFactory implements ViewHolderFactory<OpenSessionItem> {
  public final OpenSessionsFragment fragment;

  @Override
  @NotNull
  public ListViewHolder<OpenSessionItem> createViewHolder(@NotNull ViewGroup parent) {
    try {
      // This needs a public single-Context constructor on OpenSessionItemView; a missing or
      // failing constructor sends its exception to the catch below.
      View itemView = OpenSessionItemView.class.getConstructor(Context.class).newInstance(parent.getContext());
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new OpenSessionItemViewHolder(itemView, this.fragment);
    } catch (Throwable throwable) {
      // sneakyThrow always throws, so this throw only satisfies the compiler and never runs.
      throw sneakyThrow(throwable);
    }
  }

  public OpenSessionItemViewFactory(OpenSessionsFragment fragment) {
    this.fragment = fragment;
  }

  // Rethrows the reflection failure unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The erased cast to T cannot fail, so the caught exception propagates as is, checked or not.
    throw (T) throwable;
  }
}
