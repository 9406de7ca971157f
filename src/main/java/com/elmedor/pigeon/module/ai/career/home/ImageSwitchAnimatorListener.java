package com.elmedor.pigeon.module.ai.career.home;

import android.animation.Animator;
import android.widget.ImageView;

import coil.a;

import com.elmedor.pigeon.infra.image.ImageExtensions;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * After each cross-fade, makes the faded-in image the base, queues the next URL and schedules the
 * next switch after 2000 ms.
 */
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
        // Copying the drawable and restoring alpha before centerImage is reloaded keeps the shown
        // picture unchanged when the new image arrives.
        this.itemView.binding.leftImage.setImageDrawable(this.itemView.binding.centerImage.getDrawable());
        this.itemView.binding.leftImage.setAlpha(1.0f);
        List<String> imageList = this.itemView.imageUrls;
        if (imageList != null) {
            AiCareerHomeItemView aiCareerHomeItemView = this.itemView;
            // imageIndex advances even past the end of the list; getOrNull then yields null and no
            // new image is loaded.
            aiCareerHomeItemView.imageIndex = aiCareerHomeItemView.imageIndex + 1;
            String str = CollectionsKt.getOrNull(imageList, aiCareerHomeItemView.imageIndex);
            String mediumImage = str != null ? ImageExtensions.toSizedUrl(str, 0, 0, 3) : null;
            if (mediumImage != null) {
                // Load the next image into the view that fades in on the next switch.
                ImageView centerImage2 = aiCareerHomeItemView.binding.centerImage;
                coil.e imageLoader = a.a(centerImage2.getContext());
                coil.request.g.a requestBuilder = new coil.request.g.a(centerImage2.getContext());
                requestBuilder.c = mediumImage;
                requestBuilder.g(centerImage2);
                imageLoader.b(requestBuilder.b());
            }
        }
        // Clearing pending callbacks first keeps at most one NextItemRunnable queued, so repeated
        // ends cannot stack switches.
        AiCareerHomeItemView.getSwitchHandler(this.itemView).removeCallbacksAndMessages(null);
        AiCareerHomeItemView.getSwitchHandler(this.itemView).postDelayed(new NextItemRunnable(this.itemView), 2000L);
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }
}
