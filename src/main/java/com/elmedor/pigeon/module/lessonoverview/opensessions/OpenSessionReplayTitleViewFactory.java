/*
 * Creates holders for the replay title row. Each call builds an OpenSessionReplayTitleView by
 * reflection from the parent's context and gives it full-width, content-height layout params. It
 * wraps the view in an OpenSessionReplayTitleViewHolder. Unlike the other factories here it keeps
 * no fragment, because the title holder's constructor takes only the view.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory;
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionReplayTitle;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionReplayTitleView;

import org.jetbrains.annotations.NotNull;

/**
 * 开放课堂回放标题视图持有者工厂类
 *
 */
public final class OpenSessionReplayTitleViewFactory implements ViewHolderFactory<OpenSessionReplayTitle> {
  @Override
  @NotNull
  public ListViewHolder<OpenSessionReplayTitle> createViewHolder(@NotNull ViewGroup parent) {
    try {
      // This needs a public constructor taking a single Context; if none exists or it throws, the
      // reflection exception reaches the catch.
      View itemView = OpenSessionReplayTitleView.class.getConstructor(Context.class)
          .newInstance(parent.getContext());
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new OpenSessionReplayTitleViewHolder(itemView);
    } catch (Throwable throwable) {
      // sneakyThrow always throws, so this throw never executes.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the reflection failure unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // T is erased, so the cast never fails and the caught exception propagates unchanged.
    throw (T) throwable;
  }
}
