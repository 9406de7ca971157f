/*
 * Resolves the live boat layout, rooted at a FrameLayout, into typed child views and two nested
 * bindings: one for the entry area and one for the sale price bar. bind walks the ids in a fixed
 * order inside a labelled block. Each null lookup breaks out to a single throw that names the
 * failing id, and reaching the end of the block constructs the binding. The entry area is bound in
 * place with its own lookups, while the price bar is bound by SalePriceBarBinding.bind. guideView
 * and the price bar binding are passed to the constructor but kept in no field.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.module.liveBoat.ui.BubbleViewContainer;
import com.vallenix.tutor.live.module.liveBoat.ui.LiveBoatLeftSeatsView;
import com.vallenix.tutor.live.module.liveBoat.ui.RocketFlyAnimView;
import com.vallenix.tutor.live.module.liveBoat.ui.SnapUpView;

public final class LiveBoatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BubbleViewContainer enrolledUserContainer;

  @NonNull
  public final RocketFlyAnimView flyRocketAnimView;

  @NonNull
  public final FrameLayout flyRocketContainer;

  @NonNull
  public final LiveBoatLeftSeatsView leftSeatsView;

  @NonNull
  public final ConstraintLayout liveBoatContentView;

  /**
   * Nested binding whose views all sit under the entry container that bind finds by id.
   */
  @NonNull
  public final LiveBoatEntryBinding liveBoatEntryContainer;

  @NonNull
  public final SnapUpView liveBoatSnapUpView;

  @NonNull
  public final FrameLayout topContainer;

  public LiveBoatBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleViewContainer enrolledUserContainer,
      @NonNull RocketFlyAnimView flyRocketAnimView, @NonNull FrameLayout flyRocketContainer,
      @NonNull View guideView, @NonNull LiveBoatLeftSeatsView leftSeatsView,
      @NonNull ConstraintLayout liveBoatContentView,
      @NonNull LiveBoatEntryBinding liveBoatEntryContainer,
      @NonNull SnapUpView liveBoatSnapUpView, @NonNull SalePriceBarBinding payNowContainer,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.enrolledUserContainer = enrolledUserContainer;
    this.flyRocketAnimView = flyRocketAnimView;
    this.flyRocketContainer = flyRocketContainer;
    this.leftSeatsView = leftSeatsView;
    this.liveBoatContentView = liveBoatContentView;
    this.liveBoatEntryContainer = liveBoatEntryContainer;
    this.liveBoatSnapUpView = liveBoatSnapUpView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBoatBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can read whichever id was assigned
    // last.
    int id;
    // Every break missingId skips the return at the end of this block and lands on the throw
    // below. The block never finishes without either returning or breaking.
    missingId: {
      id = ViewIds.enrolledUserContainer;
      BubbleViewContainer enrolledUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (enrolledUserContainer == null) {
        break missingId;
      }

      id = ViewIds.flyRocketAnimView;
      RocketFlyAnimView flyRocketAnimView = ViewBindings.findChildViewById(rootView, id);
      if (flyRocketAnimView == null) {
        break missingId;
      }

      id = ViewIds.flyRocketContainer;
      FrameLayout flyRocketContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyRocketContainer == null) {
        break missingId;
      }

      id = ViewIds.guideView;
      // Looked up as a plain View. Only its presence matters, since the constructor receives it
      // without storing it.
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = ViewIds.leftSeatsView;
      LiveBoatLeftSeatsView leftSeatsView = ViewBindings.findChildViewById(rootView, id);
      if (leftSeatsView == null) {
        break missingId;
      }

      id = ViewIds.liveBoatContentView;
      ConstraintLayout liveBoatContentView = ViewBindings.findChildViewById(rootView, id);
      if (liveBoatContentView == null) {
        break missingId;
      }

      id = ViewIds.liveBoatEntryContainer;
      // Kept as a plain View because it is both a child of rootView and the root of the entry
      // binding, whose children are searched below.
      View liveBoatEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveBoatEntryContainer == null) {
        break missingId;
      }
      // The included entry layout is bound in place; a missing child is reported against it
      LiveBoatEntryBinding binding_liveBoatEntryContainer = null;
      // Inner lookups use their own variable. If floatContainer is found but liveBoatEntranceView
      // is not, entryId holds ViewIds.liveBoatEntranceView when the check below throws.
      int entryId = ViewIds.floatContainer;
      LinearLayout floatContainer = ViewBindings.findChildViewById(liveBoatEntryContainer, entryId);
      if (floatContainer != null) {
        entryId = ViewIds.liveBoatEntranceView;
        ImageView liveBoatEntranceView = ViewBindings.findChildViewById(liveBoatEntryContainer, entryId);
        if (liveBoatEntranceView != null) {
          // The entry root is cast only after the first two children are found. The same
          // FrameLayout then fills both the rootView and liveBoatEntryContainer slots of
          // LiveBoatEntryBinding.
          FrameLayout entryRootView = (FrameLayout) liveBoatEntryContainer;
          entryId = ViewIds.liveBoatSmallEntranceView;
          ImageView liveBoatSmallEntranceView = ViewBindings.findChildViewById(liveBoatEntryContainer, entryId);
          if (liveBoatSmallEntranceView != null) {
            binding_liveBoatEntryContainer = new LiveBoatEntryBinding(entryRootView, floatContainer,
                liveBoatEntranceView, entryRootView, liveBoatSmallEntranceView);
          }
        }
      }
      // Thrown directly rather than through break missingId, because the failing id belongs to the
      // entry lookups. The snap-up view and everything after it are then never checked.
      if (binding_liveBoatEntryContainer == null) {
        String missingEntryId = liveBoatEntryContainer.getResources().getResourceName(entryId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingEntryId));
      }

      id = ViewIds.liveBoatSnapUpView;
      SnapUpView liveBoatSnapUpView = ViewBindings.findChildViewById(rootView, id);
      if (liveBoatSnapUpView == null) {
        break missingId;
      }

      id = ViewIds.payNowContainer;
      View payNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (payNowContainer == null) {
        break missingId;
      }
      // Runs only after payNowContainer is known to be non-null. Any exception from this bind
      // propagates out of this method unchanged.
      SalePriceBarBinding binding_payNowContainer = SalePriceBarBinding.bind(payNowContainer);

      id = ViewIds.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded.
      return new LiveBoatBinding((FrameLayout) rootView, enrolledUserContainer, flyRocketAnimView,
          flyRocketContainer, guideView, leftSeatsView, liveBoatContentView,
          binding_liveBoatEntryContainer, liveBoatSnapUpView, binding_payNowContainer, topContainer);
    }
    // Example: if flyRocketContainer is missing, id equals ViewIds.flyRocketContainer here, and
    // guideView and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
