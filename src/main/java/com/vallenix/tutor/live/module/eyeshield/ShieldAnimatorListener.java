/*
 * Animator listener that routes every frame by kind. Kind 0 hands the animator to the eye-shield
 * overlay color update. Any other kind applies the animated Float to both scale axes of a content
 * view's scale view.
 */
package com.vallenix.tutor.live.module.eyeshield;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.elmedor.pigeon.module.ai.career.result.ui.AiCareerResultContentView;

/**
 * 动画更新监听，按 kind 分发到对应的视图
 */
public final class ShieldAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ShieldAnimatorListener(FrameLayout frameLayout, int kind) {
        this.kind = kind;
        this.target = frameLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                EyeShieldView.updateOverlayColor((EyeShieldView) this.target, valueAnimator);
                return;
            default:
                // Every kind other than 0 lands here, so the target must be that content view and
                // the animator must produce Float values, or the casts throw.
                AiCareerResultContentView aiCareerResultContentView = (AiCareerResultContentView) this.target;
                float scale = (Float) valueAnimator.getAnimatedValue();
                aiCareerResultContentView.binding.scaleView.setScaleX(scale);
                aiCareerResultContentView.binding.scaleView.setScaleY(scale);
                return;
        }
    }
}
