/*
 * Content view for a daily-message feed item that shows an image loaded with Coil, the message
 * text, and the day and month of the item's start time. The constructor inflates the layout into
 * itself, requires four children, stores them in a binding and rounds the image corners. render
 * then fills those children from a DailyMessageFeedItem, and bindPayloads leaves them as they are.
 * All of render's work reads the item's daily spark, so an item without one changes nothing on
 * screen.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.elmedor.android.common.util.AppContext;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmedor.android.common.util.AssertUtil;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.classspace.model.DailyMessageFeedItem;
import com.elmedor.pigeon.classspace.model.FeedDailyMessageInfo;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.module.classspace.AppStringIds;
import com.elmedor.pigeon.module.classspace.ClassspaceViewIds;
import com.elmedor.pigeon.module.classspace.DrawableIds;
import com.elmedor.pigeon.module.classspace.LayoutIds;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceAvatarTextsBinding;

import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyMessageContentView extends ConstraintLayout implements FeedItemView {

    @JvmOverloads
    public DailyMessageContentView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public DailyMessageContentView(@NotNull Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0);
    }

    @JvmOverloads
    public DailyMessageContentView(@NotNull Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        LayoutInflater.from(getContext())
            .inflate(LayoutIds.pigeon_class_space_daily_msg_content, this);

        // id is reassigned before each lookup, so the exception below names the first missing
        // child; binding is assigned and the constructor returns only when all four are found.
        int id = ClassspaceViewIds.dayView;
        TextView v_dayView = (TextView)ViewBindings.findChildViewById(this, id);
        if (v_dayView != null) {
            id = ClassspaceViewIds.imgView;
            ShapeableImageView v_imgView = (ShapeableImageView)ViewBindings.findChildViewById(this, id);
            if (v_imgView != null) {
                id = ClassspaceViewIds.messageView;
                TextView v_messageView = (TextView)ViewBindings.findChildViewById(this, id);
                if (v_messageView != null) {
                    id = ClassspaceViewIds.monthView;
                    TextView v_monthView = (TextView)ViewBindings.findChildViewById(this, id);
                    if (v_monthView != null) {
                        binding = new PigeonClassSpaceAvatarTextsBinding(this, v_dayView, v_imgView, v_messageView, v_monthView);
                        // Keeps the image's current shape settings and changes only the four
                        // corner sizes, setting each to cornerRadius.
                        v_imgView.setShapeAppearanceModel(
                            v_imgView.getShapeAppearanceModel()
                                .toBuilder()
                                .setAllCornerSizes(cornerRadius)
                                .build()
                        );

                        return;
                    }
                }
            }
        }
        String name = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * This is 4 dp in pixels, computed once at class load from the application context's display
     * density; for example density 2.75 gives 11 px. The application context must therefore be
     * available before this class is first used.
     */
    public static final float cornerRadius = 4.0F * AppContext.getApplicationContext().getResources().getDisplayMetrics().density;

    @Override
    public void render(@NotNull FeedItem item, @NotNull ItemCallbacks classSpaceItemBinder) {
        // The cast throws ClassCastException if the item is not a DailyMessageFeedItem.
        DailyMessageFeedItem dailyItem = (DailyMessageFeedItem) item;
        FeedDailyMessageInfo dailySpark = dailyItem.getDailySpark();

        // Without daily spark data the item type is passed to AssertUtil.check inside an
        // exception, and the views keep what they showed before.
        if (dailySpark == null) {
            AssertUtil.check(
                    false,
                    null,
                    new IllegalArgumentException("Illegal type " + dailyItem.getType())
            );
        } else {
            // The scale type is reset to CENTER_INSIDE on every render because a recycled view may
            // still hold FIT_XY from an earlier image; this keeps the placeholder centered.
            binding.avatarView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            ShapeableImageView shapeableImageView = binding.avatarView;

            String imageUrl = dailySpark.getImageUrl();
            ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
            ImageRequest.Builder req = new ImageRequest.Builder(shapeableImageView.getContext());
            req.data(imageUrl);
            // The ImageViewTarget set below replaces this target, since a builder keeps only its
            // last target.
            req.target(shapeableImageView);
            ImageExtensions.putOptionalImageExtra(req, dailyItem.getType().getKeyfrom(), null, 2);
            ImageExtensions.setPlaceholderRes(req, DrawableIds.pigeon_place_holder_center);
            // The placeholder stays centered; the loaded image fills the view.
            req.target(new ImageViewTarget(shapeableImageView) {
                @Override
                public void onSuccess(@NotNull Drawable result) {
                    // FIT_XY is set only on success, which stretches the loaded image to the
                    // view's bounds; a failed load leaves CENTER_INSIDE.
                    binding.avatarView.setScaleType(ImageView.ScaleType.FIT_XY);
                    setDrawable(result);
                }
            });

            // Loading is asynchronous: enqueue returns at once, so the texts below are set before
            // the image arrives.
            imageLoader.enqueue(req.build());

            binding.schoolView.setText(dailySpark.getText());
            // The same start time is formatted twice, once with the day format string and once
            // with the month format string from resources.
            binding.nameView
                    .setText(
                            TimeUtils
                                    .format(
                                            dailySpark.getDayStartTime(),
                                            ResourceUtils.getString(AppStringIds.pigeon_class_space_day_format)
                                    )
                    );
            binding.gradeView
                    .setText(
                            TimeUtils
                                    .format(
                                            dailySpark.getDayStartTime(),
                                            ResourceUtils.getString(AppStringIds.pigeon_class_space_month_format)
                                    )
                    );

        }
    }

    @Override
    public void bindPayloads(@NotNull FeedItem item, @NotNull List<?> payload, @NotNull ItemCallbacks classSpaceItemBinder) {
        // Only casts the item; no payload updates any view, so partial rebinds leave the row as
        // render drew it.
        DailyMessageFeedItem dailyItem = (DailyMessageFeedItem) item;
    }

    @NotNull
    public final PigeonClassSpaceAvatarTextsBinding binding;
}
