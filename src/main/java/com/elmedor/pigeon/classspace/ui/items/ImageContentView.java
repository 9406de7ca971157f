/*
 * Shows a single image feed item inside a 1dp-padded frame: the constructor inflates the layout,
 * binds the shapeable image and the placeholder icon, and rounds the image corners with the shared
 * cornerRadius. render loads the item's image URL through Coil into the image view. It keeps the
 * placeholder icon visible until the load succeeds and attaches a click listener built from the
 * callbacks and the item. With a blank URL, render instead clears the image, the pending request
 * and the listener. bindPayloads does nothing.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;
import coil.util.CoilUtils;

import com.elmedor.android.common.util.AppContext;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.ImageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceHeaderView;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.module.classspace.ClassspaceViewIds;
import com.elmedor.pigeon.module.classspace.DrawableIds;
import com.elmedor.pigeon.module.classspace.LayoutIds;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceAvatarImageBinding;

import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageContentView extends FrameLayout implements FeedItemView {

    /**
     * This is 4dp converted to pixels once, when the class loads, using the application context's
     * density: density 2.0 gives 8.0px, and later density changes are not picked up.
     */
    public static final float cornerRadius = 4 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density;
    @NotNull
    public final PigeonClassSpaceAvatarImageBinding binding;

    @JvmOverloads
    public ImageContentView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public ImageContentView(@NotNull Context context, @Nullable AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    @JvmOverloads
    public ImageContentView(@NotNull Context context, @Nullable AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds.pigeon_class_space_image_content, this);
        // Look up every child view of the layout; a missing one is reported by its resource name.
        int id = ClassspaceViewIds.contentImageView;
        ShapeableImageView contentImageView = ViewBindings.findChildViewById(this, id);
        if (contentImageView != null) {
            id = ClassspaceViewIds.placeholderIconView;
            ImageView placeholderIconView = ViewBindings.findChildViewById(this, id);
            if (placeholderIconView != null) {
                this.binding = new PigeonClassSpaceAvatarImageBinding(this, contentImageView, placeholderIconView);
                setBackground(ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_content_bg));
                // This is 1dp in pixels, truncated by the int cast: density 3.0 gives 3 and
                // density 1.5 gives 1.
                int padding = (int) (1 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density);
                setPadding(padding, padding, padding, padding);
                ShapeableImageView shapeableImageView = this.binding.avatarView;
                ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
                // Copies the current shape model and sets all four corners to cornerRadius,
                // keeping the model's other settings.
                shapeableImageView.setShapeAppearanceModel(shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerRadius).build());
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        // The cast throws ClassCastException for any other item type.
        ImageFeedItem imageFeedItem = (ImageFeedItem) item;
        // Both views are made visible on every render, so a recycled view whose
        // icon was hidden by an earlier load shows it again until the new image arrives.
        this.binding.avatarView.setVisibility(View.VISIBLE);
        String imageUrl = imageFeedItem.getImageUrl();
        // With no URL, only the placeholder icon shows; no request starts and any earlier request,
        // image and click listener are cleared.
        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            CoilUtils.dispose(this.binding.avatarView);
            this.binding.avatarView.setImageDrawable(null);
            setOnClickListener(null);
            this.binding.iconView.setVisibility(View.VISIBLE);
        } else {
            // Disposing first stops an earlier request made for a recycled view from finishing
            // into this view after the new request starts.
            CoilUtils.dispose(this.binding.avatarView);
            this.binding.iconView.setVisibility(View.VISIBLE);
            ImageView imageView = this.binding.avatarView;
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(imageUrl);
            // The builder keeps only the last target set, so this plain target is replaced by the
            // custom ImageViewTarget below.
            builder.target(imageView);
            ImageExtensions.putOptionalImageExtra(builder, imageFeedItem.getType().getKeyfrom(), null, 2);
            // Coil shows this placeholder drawable in the image view while the load runs.
            ImageExtensions.setPlaceholderRes(builder, DrawableIds.pigeon_class_space_place_holder);
            // Hides the placeholder icon once the image has loaded.
            builder.target(new ImageViewTarget(this.binding.avatarView) {
                @Override
                public void onSuccess(@NotNull Drawable result) {
                    binding.iconView.setVisibility(View.GONE);
                    // The override replaces the default success handling, so the drawable must be
                    // set here or the image view never receives it.
                    setDrawable(result);
                }
            });
            imageLoader.enqueue(builder.build());
            // The listener is set only when a URL exists; callbacks must be a ClassSpaceHeaderView
            // or the cast throws ClassCastException.
            setOnClickListener(new WeeklyLegendaryShareListener((ClassSpaceHeaderView) callbacks, imageFeedItem, 0));
        }
    }

    /**
     * Payload-only updates leave the view unchanged.
     */
    @Override
    public void bindPayloads(FeedItem item, List payloads, ItemCallbacks callbacks) {
    }
}
