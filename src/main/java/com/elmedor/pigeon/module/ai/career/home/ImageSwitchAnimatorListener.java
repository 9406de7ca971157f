/*
 * When a cross-fade ends, copies the center image into the left slot and restores its alpha. It
 * then advances the item view's image index, starts loading the URL at that index into the center
 * view, and schedules a NextItemRunnable after 2000 ms. The other animator callbacks do nothing.
 */
package com.elmedor.pigeon.module.ai.career.home;

import android.animation.Animator;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;


import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ImageSwitchAnimatorListener implements Animator.AnimatorListener {
    public final AiCareerHomeItemView itemView;

    public ImageSwitchAnimatorListener(AiCareerHomeItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // The fade lowers leftImage's alpha, so copying centerImage's drawable in and setting
        // alpha back to 1 makes the left view show the image that just faded in.
        this.itemView.binding.leftImage.setImageDrawable(this.itemView.binding.centerImage.getDrawable());
        this.itemView.binding.leftImage.setAlpha(1.0f);
        List<String> imageList = this.itemView.imageUrls;
        if (imageList != null) {
            // getOrNull returns null past the end. With three URLs and the index at 2, the index
            // becomes 3 and no load starts, but the next switch is still scheduled below.
            this.itemView.imageIndex = this.itemView.imageIndex + 1;
            String mediumImage = CollectionsKt.getOrNull(imageList, this.itemView.imageIndex);
            if (mediumImage != null) {
                // Load the next image into the view that fades in on the next switch.
                ImageView centerImage = this.itemView.binding.centerImage;
                ImageLoader imageLoader = Coil.imageLoader(centerImage.getContext());
                // enqueue loads asynchronously, so centerImage may keep its old drawable until the
                // request completes.
                imageLoader.enqueue(new ImageRequest.Builder(centerImage.getContext()).data(mediumImage).target(centerImage).build());
            }
        }
        // Clearing every pending callback first leaves at most one NextItemRunnable queued on this
        // handler, even if the animation ends more than once.
        this.itemView.getSwitchHandler().removeCallbacksAndMessages(null);
        this.itemView.getSwitchHandler().postDelayed(new NextItemRunnable(this.itemView), 2000L);
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }
}
