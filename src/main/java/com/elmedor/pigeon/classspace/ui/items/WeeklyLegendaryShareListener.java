package com.elmedor.pigeon.classspace.ui.items;

import android.view.View;

import com.elmedor.pigeon.classspace.model.ImageFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceHeaderView;

import org.jetbrains.annotations.NotNull;

/**
 * A tap on an image feed's picture: the screen opens the picture, starting at the given index.
 */
public final class WeeklyLegendaryShareListener implements View.OnClickListener {

    private final ClassSpaceHeaderView callbacks;
    private final ImageFeedItem item;
    private final int index;

    public WeeklyLegendaryShareListener(@NotNull ClassSpaceHeaderView callbacks, @NotNull ImageFeedItem item, int index) {
        this.callbacks = callbacks;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callbacks.openImage(item.getImageUrl(), index);
    }
}
