/*
 * A full-width ConstraintLayout that shows one line of trusted-count text on a fixed translucent
 * background. The constructor inflates the binding's layout under this view and sets the layout
 * params and the colour. bind casts the state to LessonTrustedCountData, stores the tracking
 * params, and copies trustedCountText into the student count view. Theme colour is ignored.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewTrustCountBinding;
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonTrustedCountView extends ConstraintLayout implements OverviewPageView {
    @NotNull
    public final LessonOverviewTrustCountBinding binding;
    @Nullable
    public FrogParams frogParams;

    @Override
    public void setThemeColor(int color) {
        // no support
    }

    @Override
    public void bind(FrogParams params, ModuleState state, OverviewDelegate overviewDelegate) {
        // Throws ClassCastException for any other state type. The delegate is not used.
        LessonTrustedCountData data = (LessonTrustedCountData) state;
        setFrogParams(params);
        // The text is set as given, with no visibility change, so null or empty text leaves an
        // empty row.
        this.binding.studentCountView.setText(data.trustedCountText);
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
    public LessonTrustedCountView(final Context context) {
        // Mask 6 gives null attrs and defStyleAttr 0.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public LessonTrustedCountView(final Context context, final AttributeSet attrs) {
        // Mask 4 keeps attrs but sets defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    @JvmOverloads
    public LessonTrustedCountView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The generated binding inflates its layout with this view as the parent, so its children
        // live inside this view.
        LessonOverviewTrustCountBinding lessonOverviewTrustCountBinding = LessonOverviewTrustCountBinding.inflate(LayoutInflater.from(context), this);
        this.binding = lessonOverviewTrustCountBinding;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The string is parsed as ARGB, so its first byte is an alpha value and the background is
        // partly transparent.
        setBackgroundColor(Color.parseColor("#1200ff00"));
    }


    /**
     * Bit 2 drops attrs and bit 4 zeroes defStyleAttr.
     */
    public LessonTrustedCountView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
