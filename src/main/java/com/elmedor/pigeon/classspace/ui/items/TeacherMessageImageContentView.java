/*
 * Shows a teacher message image at full width and lets the screen open it. render loads the url
 * with a placeholder and sets a click that asks the ClassSpaceHeaderView callbacks to open that
 * url at index 0.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.TeacherMessageImageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceHeaderView;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.module.classspace.DrawableIds;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The teacher's message as a picture; a tap opens it.
 */
public final class TeacherMessageImageContentView extends FrameLayout implements FeedItemView {

    private final ImageView imageView;

    public TeacherMessageImageContentView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        // With adjustViewBounds and a wrap_content height, the image keeps its aspect ratio at the
        // full width.
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        String imageUrl = ((TeacherMessageImageFeedItem) item).getImageUrl();
        ImageExtensions.loadImage(imageView, imageUrl, DrawableIds.pigeon_class_space_place_holder);
        // The listener is replaced on each render and holds that render's url; callbacks must be a
        // ClassSpaceHeaderView, or the tap fails the cast.
        setOnClickListener(v -> ((ClassSpaceHeaderView) callbacks).openImage(imageUrl, 0));
    }

    @Override
    public void bindPayloads(FeedItem item, List<?> payloads, ItemCallbacks callbacks) {
    }
}
