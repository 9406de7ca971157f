/*
 * A full-width image view that shows one fixed drawable on a fixed background colour. Everything
 * visual is set in the constructor. bind only checks that the state is a ReadyOverviewState and
 * stores the tracking params. It has no theme support and no click handling.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bramenia.tutor.module.lessonoverview.LessonOverviewDrawables;
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonOdaServiceView extends ImageView implements OverviewPageView {
    @Nullable
    public FrogParams frogParams;

    @Override
    public void setThemeColor(int color) {
        // no support
    }

    @Override
    public void bind(FrogParams params, ModuleState state, OverviewDelegate overviewDelegate) {
        // The cast is kept only for its check: any other state type throws ClassCastException. The
        // value itself is not used.
        ReadyOverviewState readyState = (ReadyOverviewState) state;
        setFrogParams(params);
    }

    @Override
    @Nullable
    public FrogParams getFrogParams() {
        return this.frogParams;
    }

    @Override
    public void setFrogParams(@Nullable FrogParams frogParams) {
        this.frogParams = frogParams;
    }

    @JvmOverloads
    public LessonOdaServiceView(final Context context) {
        // Mask 6 gives null attrs and defStyleAttr 0.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public LessonOdaServiceView(final Context context, final AttributeSet attrs) {
        // Mask 4 keeps attrs but sets defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    @JvmOverloads
    public LessonOdaServiceView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Together with the wrap-content height below, this lets the height follow the image's
        // aspect ratio instead of its raw size.
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setBackgroundColor(Color.parseColor("#FFFCEE"));
        setImageResource(LessonOverviewDrawables.tutor_oda_services);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Bit 2 drops attrs and bit 4 zeroes defStyleAttr.
     */
    public LessonOdaServiceView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
