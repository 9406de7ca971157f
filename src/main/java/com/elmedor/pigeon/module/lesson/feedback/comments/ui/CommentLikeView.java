/*
 * Shows a thumb icon and a like count. The constructor inflates the like layout and binds the
 * count and thumb views, or throws naming the one that is missing. update later repaints both from
 * a liked flag and a count. The thumb comes from one drawable loaded per view and is tinted with
 * likedColor or the unlike color.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.widget.text.FlipableNumberView;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackColors;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackDrawableIds;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackLayouts;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackViewIds;
import com.elmedor.pigeon.module.lesson.feedback.databinding.TutorViewCommentLikeBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentLikeView extends LinearLayout {
    /**
     * Loaded once in the constructor; createIcon tints the result of mutate() on it at each call.
     */
    public final Drawable thumbDrawable;
    /**
     * Tint for the liked state. It is assigned at the end of the constructor and is not final.
     */
    public int likedColor;

    @NotNull
    public final TutorViewCommentLikeBinding binding;

    /**
     * Chooses the tint by state and applies it through DrawableCompat.setTint to the mutated
     * drawable, so other users of the same resource's shared state keep their tint.
     */
    public final Drawable createIcon(boolean liked) {
        int tintColor;
        if (liked) {
            tintColor = this.likedColor;
        } else {
            tintColor = ResourceUtils.getColor(FeedbackColors.tutor_comment_unlike_icon);
        }
        Drawable mutate = this.thumbDrawable.mutate();
        DrawableCompat.setTint(mutate, tintColor);
        return mutate;
    }

    @JvmOverloads
    public CommentLikeView(
            @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        thumbDrawable = ResourceUtils.getDrawable(FeedbackDrawableIds.tutor_icon_comment_thumb_liked);
        // Inflated unattached and added explicitly, so the inflated root becomes this view's
        // child, and the binding casts it to LinearLayout.
        View root = LayoutInflater.from(context).inflate(FeedbackLayouts.tutor_view_comment_like, this, false);
        addView(root);
        int lastResourceId = FeedbackViewIds.likeCountView;
        FlipableNumberView flipableNumberView = ViewBindings.findChildViewById(root, FeedbackViewIds.likeCountView);
        if (flipableNumberView != null) {
            lastResourceId = FeedbackViewIds.thumbView;
            ImageView imageView = ViewBindings.findChildViewById(root, FeedbackViewIds.thumbView);
            if (imageView != null) {
                binding = new TutorViewCommentLikeBinding((LinearLayout) root, flipableNumberView, imageView);
                // createIcon(false) reads only the unlike color, so calling it before likedColor
                // is assigned below works.
                imageView.setImageDrawable(createIcon(false));
                likedColor = ResourceUtils.getColor(FeedbackColors.tutor_color_app_green);
                return;
            }
        }
        String resName = root.getResources().getResourceName(lastResourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @JvmOverloads
    public CommentLikeView(
            @NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public CommentLikeView(
            @NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void update(boolean liked, int count, boolean animate) {
        this.binding.thumbView.setImageDrawable(createIcon(liked));
        // 0 and 8 are View.VISIBLE and View.GONE. A zero or negative count hides the number, and
        // setNumber runs only for positive counts: 3 shows and sets 3, while 0 hides the view
        // without changing its old value.
        this.binding.likeCountView.setVisibility(count > 0 ? 0 : 8);
        if (count > 0) {
            this.binding.likeCountView.setNumber(count, animate);
        }
    }
}
