/*
 * Holds typed references to the home screen's top-level views, all under one ConstraintLayout
 * root. These include a RecyclerView inside a RefreshLayout, a ListStateView, a message box, an
 * invite entry view, a background image, a pressable text and a bottom spacer. The avatar card is
 * held as its own HomeAvatarCardBinding rather than as a view. Its children are therefore reached
 * through avatarCard's fields and its root through avatarCard.getRoot(). The constructor only
 * stores what it is given and does no lookup.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;
import com.elmedor.pigeon.module.home.ui.invitebuy.InviteBuyEntryView;
import com.elmedor.pigeon.module.home.ui.message.HomeMessageBoxView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding: reach card children such as avatarView or episodeNameView through this object,
   * not through fields on this class.
   */
  @NonNull
  public final HomeAvatarCardBinding avatarCard;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final PressableTextView pressableText;

  @NonNull
  public final InviteBuyEntryView inviteBuyEntryView;

  @NonNull
  public final HomeMessageBoxView messageBoxView;

  /**
   * The list inside refreshLayout; listStateView is a separate sibling field, not part of the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ListStateView listStateView;

  @NonNull
  public final View bottomSpaceView;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeAvatarCardBinding avatarCard, @NonNull ImageView backgroundView,
      @NonNull PressableTextView pressableText, @NonNull InviteBuyEntryView inviteBuyEntryView,
      @NonNull HomeMessageBoxView messageBoxView, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull ListStateView listStateView,
      @NonNull View bottomSpaceView, @NonNull View dotSign) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.backgroundView = backgroundView;
    this.pressableText = pressableText;
    this.inviteBuyEntryView = inviteBuyEntryView;
    this.messageBoxView = messageBoxView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.listStateView = listStateView;
    this.bottomSpaceView = bottomSpaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
