/*
 * Holds direct references to the views of a message box screen: a list, its refresh wrapper and an
 * empty-state view, under a ConstraintLayout root that getRoot hands back to callers.
 */
package com.elmedor.pigeon.module.messagebox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;

public final class MessageBoxBinding implements ViewBinding {

   public final RecyclerView recyclerView;

   public final RefreshLayout refreshLayout;

   public final View emptyView;

   public final ConstraintLayout rootView;

   /**
    * The title navigation argument is accepted but not stored, so no field exposes it.
    */
   public MessageBoxBinding(ConstraintLayout rootView, RecyclerView recyclerView,
         RefreshLayout refreshLayout, View emptyView, TitleNavigation titleNav) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.emptyView = emptyView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

}
