/*
 * Renders one badge card in the class-space feed. The constructor inflates the badge layout into
 * this ConstraintLayout, checks that four required children exist, wraps them in a
 * PigeonClassSpaceBadgeContentBinding and rounds the top corners of the top background image.
 * render picks the background, top image, icon, title text and title colour from the item's badge
 * type, then hands the item and footer view to the binding's infoView. bindPayloads refreshes that
 * infoView only when a REFRESH_SELF_INFO payload arrives. Both methods cast their arguments, so
 * callers must pass a BadgeFeedItem and a ClassSpaceFooterView.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.android.common.util.AppContext;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.elmedor.android.common.util.AssertUtil;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.classspace.model.BadgeFeedItem;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceFooterView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceBadgeContentBinding;
import com.elmedor.pigeon.module.classspace.AppStringIds;
import com.elmedor.pigeon.module.classspace.DrawableIds;
import com.elmedor.pigeon.module.classspace.LayoutIds;
import com.elmedor.pigeon.module.classspace.ClassspaceViewIds;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceBadgeContentView extends ConstraintLayout implements FeedItemView {

  /**
   * Radius of 8 density-independent pixels converted to pixels, e.g. 16 px at density 2.0; being
   * static final, it is computed once when the class is first initialized, so the application
   * context must already be available then.
   */
  public static final float cornerRadius = AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 8f;

  /**
   * Holds the child views found in the constructor; it is assigned only on the success path,
   * because a missing child throws before the constructor returns.
   */
  @NotNull
  public final PigeonClassSpaceBadgeContentBinding binding;

  @JvmOverloads
  public ClassSpaceBadgeContentView(@NotNull Context context) {
    // Delegates with no attributes, and that constructor delegates with defStyleAttr 0, so every
    // path ends in the three-argument constructor.
    this(context, null);
  }

  @JvmOverloads
  public ClassSpaceBadgeContentView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @JvmOverloads
  public ClassSpaceBadgeContentView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr
  ) {
    super(context, attrs, defStyleAttr);
    // Inflates with this view as the root, so the lookups below search this layout's own children.
    LayoutInflater.from(context).inflate(LayoutIds.pigeon_class_space_badge_content, this);
    // Looks up each required child; the id of the first missing one is reported below.
    int id = ClassspaceViewIds.badgeDescView;
    // Each lookup is nested inside the previous success, so the id variable still names the
    // failing child when control drops through to the throw.
    TextView badgeDescView = (TextView) ViewBindings.findChildViewById(this, id);
    if (badgeDescView != null) {
      id = ClassspaceViewIds.badgeIconView;
      ImageView badgeIconView = (ImageView) ViewBindings.findChildViewById(this, id);
      if (badgeIconView != null) {
        id = ClassspaceViewIds.topBgView;
        ShapeableImageView topBgView = (ShapeableImageView) ViewBindings.findChildViewById(this, id);
        if (topBgView != null) {
          id = ClassspaceViewIds.usersContainer;
          UserInfoContentView usersContainer = (UserInfoContentView) ViewBindings.findChildViewById(this, id);
          if (usersContainer != null) {
            binding = new PigeonClassSpaceBadgeContentBinding(
                this, badgeDescView, badgeIconView, topBgView, usersContainer);
            // Only the two top corners are rounded by cornerRadius; the bottom corners keep what
            // the existing shape appearance model gives them.
            topBgView.setShapeAppearanceModel(topBgView.getShapeAppearanceModel()
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build());
            return;
          }
        }
      }
    }
    // Reached only when a lookup returned null; e.g. if usersContainer is absent, the message
    // names the usersContainer resource.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * 部分更新
   */
  @Override
  public void bindPayloads(
      FeedItem item,
      List<?> payloads,
      ItemCallbacks player
  ) {
    // Casts fail with ClassCastException if this view is paired with a different item or callback
    // type.
    BadgeFeedItem badge = (BadgeFeedItem) item;
    ClassSpaceFooterView footer = (ClassSpaceFooterView) player;

    // Other payload markers are ignored here, so a partial update carrying only those changes
    // nothing in this card.
    if (payloads.contains(FeedItem.REFRESH_SELF_INFO)) {
      binding.infoView.refresh();
    }
  }

  @Override
  public void render(FeedItem item, ItemCallbacks player) {
    BadgeFeedItem badge = (BadgeFeedItem) item;
    ClassSpaceFooterView footer = (ClassSpaceFooterView) player;
    // Each known badge type sets the same five visual properties, so rendering one type after
    // another overwrites all the earlier styling.
    switch (badge.getType()) {
      case WEEKLY_LEGENDARY_WINNER:
        binding.rootView.setBackground(ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_weekly_legendary_bg));
        binding.avatarView.setImageResource(DrawableIds.pigeon_class_space_weekly_legendary_top_bg);
        binding.imageView.setImageResource(DrawableIds.pigeon_class_space_weekly_legendary_icon);
        binding.titleView.setTextColor(Color.parseColor("#DFE0F4"));
        binding.titleView.setText(ResourceUtils.getString(AppStringIds.tutor_weekly_legendary_title));
        break;
      case BC_QUIZ_KILLER_RANKINGS:
        binding.rootView.setBackground(ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_quiz_killer_bg));
        binding.avatarView.setImageResource(DrawableIds.pigeon_class_space_quiz_killer_top_bg);
        binding.imageView.setImageResource(DrawableIds.pigeon_class_space_quiz_killer_icon);
        // The eight-digit form is parsed as #AARRGGBB, so this title colour is partly transparent,
        // unlike the opaque six-digit colour in the other case.
        binding.titleView.setTextColor(Color.parseColor("#B3FCEDBF"));
        binding.titleView.setText(ResourceUtils.getString(AppStringIds.pigeon_class_space_quiz_killer));
        break;
      default:
        // For an unknown type the outcome depends on AssertUtil; if it returns, the switch breaks,
        // the earlier styling stays, and the user info below is still bound.
        AssertUtil.assertTrue(false, null, new IllegalArgumentException(
            "Illegal Badge type " + badge.getType()));
        break;
    }
    // Binds the item together with the footer callbacks; this is the view that bindPayloads later
    // refreshes.
    binding.infoView.bindUserInfo(badge, footer);
  }

  @NotNull
  public final PigeonClassSpaceBadgeContentBinding getBinding() {
    return binding;
  }
}
