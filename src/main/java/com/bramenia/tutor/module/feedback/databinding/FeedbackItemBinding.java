/*
 * Holds the three views of one feedback item in final fields and exposes the frame layout as the
 * root through getRoot.
 */
package com.bramenia.tutor.module.feedback.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableImageView;

public final class FeedbackItemBinding implements ViewBinding {
    public final ImageView imageView;
    public final PressableImageView pressableImage;
    public final FrameLayout rootLayout;

    /**
     * The arguments are stored once and never reassigned; the root comes first here even though
     * its field is declared last.
     */
    public FeedbackItemBinding(FrameLayout rootLayout, ImageView imageView, PressableImageView pressableImage) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.pressableImage = pressableImage;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
