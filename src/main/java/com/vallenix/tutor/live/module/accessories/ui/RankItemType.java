/*
 * Maps each kind of rank row to the background that RankItemView.bindData sets on it. Each
 * constant resolves its drawable once, through ResourceUtils, when the enum is first initialised,
 * so every row of one type receives the same Drawable instance.
 */
package com.vallenix.tutor.live.module.accessories.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.vallenix.tutor.live.DrawableResources;
import com.vallenix.tutor.live.ColorRes;
import com.elmedor.android.common.util.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public enum RankItemType {
    /**
     * NORMAL is a solid fill from a colour resource, while the two self types use a drawable
     * resource.
     */
    NORMAL(new ColorDrawable(ResourceUtils.getColor(ColorRes.live_background_white))),
    SELF_IN_LIST(ResourceUtils.getDrawable(DrawableResources.live_rank_self_in_list_bg)),
    SELF_OUT_LIST(ResourceUtils.getDrawable(DrawableResources.live_rank_self_in_list_bg));

    @NotNull private final Drawable itemBgDrawable;

    RankItemType(@NotNull Drawable drawable) {
        this.itemBgDrawable = drawable;
    }

    @NotNull
    public final Drawable getItemBgDrawable() {
        return this.itemBgDrawable;
    }
}
