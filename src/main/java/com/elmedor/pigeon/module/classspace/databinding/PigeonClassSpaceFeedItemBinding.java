/*
 * Collects the views of a feed item: title and subtitle texts, an icon, an emoji panel, a tag flow
 * layout, time and count texts, a footer and a divider. Each is assigned once in the constructor
 * to a public final field that callers read directly. getRoot returns the top-level view.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.layout.TutorFlowLayout;
import com.elmedor.pigeon.classspace.ui.ClassSpaceEmojiPanel;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemDivider;

public final class PigeonClassSpaceFeedItemBinding implements ViewBinding {
    public final TextView countView;
    public final View rootView;
    public final ClassSpaceEmojiPanel emojiPanel;
    public final View footerView;
    public final ClassSpaceItemDivider divider;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TutorFlowLayout tagLayout;
    public final TextView timeView;
    public final TextView titleView;

    /**
     * Views are matched by position. titleView, subtitleView, timeView and countView are all
     * TextView, so swapping two of them compiles and only shows up as text in the wrong place.
     */
    public PigeonClassSpaceFeedItemBinding(View rootView, FrameLayout containerView, TextView titleView, TextView subtitleView, ClassSpaceItemDivider divider, ImageView iconView, ClassSpaceEmojiPanel emojiPanel, View footerView, TutorFlowLayout tagLayout, TextView timeView, TextView countView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.iconView = iconView;
        this.emojiPanel = emojiPanel;
        this.footerView = footerView;
        this.tagLayout = tagLayout;
        this.timeView = timeView;
        this.countView = countView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
