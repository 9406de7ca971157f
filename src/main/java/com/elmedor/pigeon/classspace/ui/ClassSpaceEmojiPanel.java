/*
 * Builds a row of emoji buttons, one per EmojiType, and binds them to a feed. The constructor
 * creates the children once. bind sets the panel's visibility, marks the feed's own emoji and
 * points each button at the delegate for the feed now bound.
 */
package com.elmedor.pigeon.classspace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.model.common.classspace.EmojiType;
import com.elmedor.pigeon.module.classspace.DrawableIds;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The emojis a user may react to a feed with; shown while the feed's panel is open, the feed's own
 * emoji selected.
 */
public final class ClassSpaceEmojiPanel extends LinearLayout {

    /**
     * Indexed by EmojiType ordinal, here and in ClassSpaceItemView, so its order must follow
     * EmojiType's declaration order.
     */
    static final int[] ICONS = {
            DrawableIds.pigeon_class_space_emoji_thumbs_up,
            DrawableIds.pigeon_class_space_emoji_red_heart,
            DrawableIds.pigeon_class_space_emoji_face_with_tears_of_joy,
            DrawableIds.pigeon_class_space_emoji_flexed_biceps,
            DrawableIds.pigeon_class_space_emoji_clapping_hands,
            DrawableIds.pigeon_class_space_emoji_pensive_face
    };

    public ClassSpaceEmojiPanel(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundResource(DrawableIds.pigeon_class_space_emoji_panel_bg);
        for (EmojiType type : EmojiType.values()) {
            ImageView view = new ImageView(context);
            view.setImageResource(ICONS[type.ordinal()]);
            view.setBackgroundResource(DrawableIds.pigeon_class_space_emoji_panel_item_bg);
            view.setContentDescription(type.getDesc());
            // Zero width with weight 1 gives every emoji an equal share of the panel's width.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void bind(@NotNull FeedItem item, @NotNull ClassSpaceItemDelegate delegate) {
        setVisibility(item.isEmojiPanelVisible() ? View.VISIBLE : View.GONE);
        EmojiType[] types = EmojiType.values();
        for (int i = 0; i < types.length; i++) {
            EmojiType type = types[i];
            // Child i is the button the constructor made for types[i], since both loops walk
            // EmojiType.values() in the same order.
            View view = getChildAt(i);
            view.setSelected(type.getDesc().equals(item.getSelfEmoji()));
            // Listeners are set on every bind, so a recycled panel reports the feed bound now, not
            // the one it held before.
            view.setOnClickListener(v -> delegate.onEmojiSelected(item, type));
        }
    }
}
