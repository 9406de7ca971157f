/*
 * Renders one converted-offer card in the class-space feed. The constructor inflates the converted
 * layout, checks that six required children exist and builds the binding. It also rounds the top
 * corners of the background image and paints the program label with the upper-cased long-term
 * course description in a vertical gradient. render binds the user info and the action row with
 * the status view, then picks the top icon from the item's converted type, while bindPayloads
 * re-binds either the action or the user info depending on the payloads. Both methods cast their
 * arguments, so callers must pass a ConvertedFeedItem and a ClassSpaceStatusView.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.android.common.util.AppContext;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.elmedor.android.common.util.AssertUtil;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.classspace.model.ConvertedFeedItem;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceStatusView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.module.classspace.DrawableIds;
import com.elmedor.pigeon.module.classspace.LayoutIds;
import com.elmedor.pigeon.module.classspace.ClassspaceViewIds;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceConvertedContentBinding;
import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceConvertedContentView
    extends ConstraintLayout
    implements FeedItemView {

  /**
   * 8 dp expressed in pixels, e.g. 24 px at density 3.0; it is computed once at class
   * initialization from the application context.
   */
  public static final float cornerRadius = AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 8f;

  /**
   * Set only when all six children are found; otherwise the constructor throws before returning.
   */
  @NotNull
  public final PigeonClassSpaceConvertedContentBinding binding;

  @JvmOverloads
  public ClassSpaceConvertedContentView(@NotNull Context context) {
    this(context, null);
  }

  @JvmOverloads
  public ClassSpaceConvertedContentView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @JvmOverloads
  public ClassSpaceConvertedContentView(
      @NotNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr
  ) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(LayoutIds.pigeon_class_space_converted_content, this);
    // Looks up each required child; the id of the first missing one is reported below.
    int id = ClassspaceViewIds.actionContainer;
    // The id variable is updated before every lookup, so after any null result it names the
    // missing child used in the exception message.
    ClassSpaceActionContentView actionContainer =
        (ClassSpaceActionContentView) ViewBindings.findChildViewById(this, id);
    if (actionContainer != null) {
      id = ClassspaceViewIds.convertedBgView;
      ShapeableImageView convertedBgView = (ShapeableImageView) ViewBindings.findChildViewById(this, id);
      if (convertedBgView != null) {
        id = ClassspaceViewIds.convertedIconView;
        ImageView convertedIconView = (ImageView) ViewBindings.findChildViewById(this, id);
        if (convertedIconView != null) {
          id = ClassspaceViewIds.masterProgramView;
          TextView master = (TextView) ViewBindings.findChildViewById(this, id);
          if (master != null) {
            id = ClassspaceViewIds.topBgView;
            // Looked up as a plain View without a cast, so any view type with this id passes the
            // check.
            View topBgView = ViewBindings.findChildViewById(this, id);
            if (topBgView != null) {
              id = ClassspaceViewIds.usersContainer;
              UserInfoContentView usersContainer =
                  (UserInfoContentView) ViewBindings.findChildViewById(this, id);
              if (usersContainer != null) {
                binding = new PigeonClassSpaceConvertedContentBinding(
                    this, actionContainer, convertedBgView, convertedIconView, master, topBgView,
                    usersContainer);

                // Rounds only the top-left and top-right corners of the background and copies the
                // rest of its current shape model.
                convertedBgView.setShapeAppearanceModel(convertedBgView.getShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                    .build());

                // Locale.ROOT keeps the upper-casing independent of the device language, so
                // letters such as i are not turned into locale-specific capitals.
                master.setText(CourseType.LONG_TERM.getDesc().toUpperCase(Locale.ROOT));
                // Vertical gradient from y 0 to 35 dp in pixels (105 px at density 3.0); CLAMP
                // extends the edge colours beyond that range, so text below the end keeps the
                // second colour.
                Shader shader = new LinearGradient(
                    0,
                    0,
                    0,
                    AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 35f,
                    Color.parseColor("#FFF1D7"),
                    Color.parseColor("#FFEAE5"),
                    Shader.TileMode.CLAMP);
                // Setting the shader on the TextView's paint makes the glyphs draw with the
                // gradient instead of a plain text colour.
                master.getPaint().setShader(shader);
                return;
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; e.g. a missing masterProgramView yields a message naming
    // that resource.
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
    ConvertedFeedItem converted = (ConvertedFeedItem) item;
    ClassSpaceStatusView status = (ClassSpaceStatusView) player;
    // The checks are exclusive: when both markers are present, only the action is re-bound and the
    // user info is not refreshed.
    if (payloads.contains(FeedItem.REFRESH_USER_INFO_ACTION)) {
      binding.actionView.bindAction(converted.getAction(), converted, status);
    } else if (payloads.contains(FeedItem.REFRESH_SELF_INFO)) {
      binding.infoView.refresh();
    }
  }

  @Override
  public void render(FeedItem item, ItemCallbacks player) {
    ConvertedFeedItem converted = (ConvertedFeedItem) item;
    ClassSpaceStatusView status = (ClassSpaceStatusView) player;
    // User info and action are bound before the type switch, so they are updated even when the
    // type is not recognised.
    binding.infoView.bindUserInfo(converted, status);
    binding.actionView.bindAction(converted.getAction(), converted, status);

    Drawable topDrawable;
    // Each recognised type only picks a drawable; the shared setImageDrawable call below applies
    // it.
    switch (converted.getType()) {
      case BC_CONVERTED_COURSE_CONTENT:
        topDrawable = ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_converted_course);
        break;
      case BC_CONVERTED_SCHOLARSHIP:
        topDrawable = ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_converted_scholarship);
        break;
      case BC_CONVERTED_COIN:
        topDrawable = ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_converted_coin);
        break;
      case BC_CONVERTED_LIMIT_SEATS:
        topDrawable = ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_converted_limit_seats);
        break;
      default:
        // If AssertUtil returns, the method returns too, and the icon keeps showing whatever it
        // had before.
        AssertUtil.assertTrue(
            false,
            null,
            new IllegalArgumentException("Illegal type " + converted.getType()));
        return;
    }
    binding.iconView.setImageDrawable(topDrawable);
  }

  @NotNull
  public final PigeonClassSpaceConvertedContentBinding getBinding() {
    return binding;
  }
}
