/*
 * Holds typed references to the views of the home tab's layout, so callers reach them without
 * looking them up again. bind looks up each required child by id under the given root. Only when
 * every lookup succeeds does it build the binding through the private constructor, and the root
 * must then be a ConstraintLayout. When a lookup comes back empty, bind throws an exception that
 * names the resource of that view's id.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.home.R;
import com.elmedor.pigeon.module.home.ui.invitebuy.InviteBuyEntryView;
import com.elmedor.pigeon.module.home.ui.message.HomeMessageBoxView;

/**
 * The views of the home tab's layout, tutor_fragment_home.
 */
public final class TutorFragmentHomeBinding implements ViewBinding {
  /**
   * The view given to bind, which getRoot returns; it is private, unlike the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The status bar's spacer at the top of the page. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final PressableTextView pressableText;

  @NonNull
  public final HomeMessageBoxView messageBoxView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ListStateView listStateView;

  @NonNull
  public final InviteBuyEntryView inviteBuyEntryView;

  @NonNull
  public final ImageView floatView;

  /**
   * The constructor is private, so bind is the only way to build a binding, and each field comes
   * from a lookup that found its view.
   */
  private TutorFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backgroundView, @NonNull PressableTextView pressableText,
      @NonNull HomeMessageBoxView messageBoxView, @NonNull RecyclerView recyclerView,
      @NonNull ListStateView listStateView, @NonNull InviteBuyEntryView inviteBuyEntryView,
      @NonNull ImageView floatView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backgroundView = backgroundView;
    this.pressableText = pressableText;
    this.messageBoxView = messageBoxView;
    this.recyclerView = recyclerView;
    this.listStateView = listStateView;
    this.inviteBuyEntryView = inviteBuyEntryView;
    this.floatView = floatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorFragmentHomeBinding bind(@NonNull View rootView) {
    // The same id variable is reused for every lookup, so a later error can name a view by its id.
    int id = R.id.rootLayout;
    ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
    id = R.id.backgroundView;
    ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
    if (rootLayout != null && backgroundView != null) {
      id = R.id.pressableText;
      PressableTextView pressableText = ViewBindings.findChildViewById(rootView, id);
      if (pressableText != null) {
        id = R.id.messageBoxView;
        HomeMessageBoxView messageBoxView = ViewBindings.findChildViewById(rootView, id);
        if (messageBoxView != null) {
          id = R.id.recyclerView;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = R.id.listStateView;
            ListStateView listStateView = ViewBindings.findChildViewById(rootView, id);
            if (listStateView != null) {
              id = R.id.inviteBuyEntryView;
              InviteBuyEntryView inviteBuyEntryView = ViewBindings.findChildViewById(rootView, id);
              if (inviteBuyEntryView != null) {
                id = R.id.floatView;
                ImageView floatView = ViewBindings.findChildViewById(rootView, id);
                if (floatView != null) {
                  // The cast needs the root passed to bind to be a ConstraintLayout. Any other
                  // root type fails here with a ClassCastException, not with the missing-view
                  // error below.
                  return new TutorFragmentHomeBinding((ConstraintLayout) rootView, rootLayout, backgroundView,
                      pressableText, messageBoxView, recyclerView, listStateView,
                      inviteBuyEntryView, floatView);
                }
              }
            }
          }
        }
      }
    }
    // This point is reached only when a lookup has returned null. getResourceName turns the id
    // left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
