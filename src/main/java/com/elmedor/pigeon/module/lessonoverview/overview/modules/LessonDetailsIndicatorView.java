/*
 * A full-width header view that shows a lesson's detail description in one text view. The
 * constructor inflates the layout, checks that the text view exists and sets fixed vertical
 * padding. bind casts the state to LessonDetailsIndicatorData, stores the tracking params, and
 * shows or hides the text depending on whether the description is blank. It also provides a scroll
 * label and a vertical position through OutlineItem.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewStrings;
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewTitleTextBinding;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams;

import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonDetailsIndicatorView extends LinearLayout implements OutlineItem, OverviewPageView {
    @NotNull
    public final LessonOverviewTitleTextBinding binding;
    @NotNull
    public final String scrollSign;
    @Nullable
    public FrogParams frogParams;

    /**
     * Theme colour changes have no effect on this view.
     */
    @Override
    public void setThemeColor(int color) {
        // no support
    }

    @Override
    public void bind(FrogParams params, ModuleState state, OverviewDelegate overviewDelegate) {
        // Throws ClassCastException for any other state type. The delegate is not used.
        LessonDetailsIndicatorData data = (LessonDetailsIndicatorData) state;
        setFrogParams(params);
        this.binding.textView.setText(data.detailDesc);
        // The view is hidden when the description is null, empty or only whitespace. For example,
        // "   " is hidden.
        this.binding.textView.setVisibility((data.detailDesc == null || StringsKt.isBlank(data.detailDesc)) ? GONE : VISIBLE);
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

    @Override
    @NotNull
    public String getName() {
        return this.scrollSign;
    }

    @Override
    public int getStartPos() {
        // The view's top within its parent, truncated to whole pixels.
        return (int) getY();
    }


    @JvmOverloads
    public LessonDetailsIndicatorView(final Context context) {
        // Mask 6 gives null attrs and defStyleAttr 0.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public LessonDetailsIndicatorView(final Context context, final AttributeSet attrs) {
        // Mask 4 keeps attrs but sets defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    @JvmOverloads
    public LessonDetailsIndicatorView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LessonOverviewLayouts.tutor_view_lesson_overview_details_indicator, this);
        // The layout must contain this text view, or construction fails with a
        // NullPointerException naming the resource.
        TextView detailDescView = (TextView) ViewBindings.findChildViewById(this, LessonOverviewIds.detailDescTextView);
        if (detailDescView == null) {
            String resourceName = getResources().getResourceName(LessonOverviewIds.detailDescTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding = new LessonOverviewTitleTextBinding(this, detailDescView);
        this.scrollSign = ResourceUtils.getString(LessonOverviewStrings.tutor_scroll_sign_detail);
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Left and right padding are kept. Top is set to 30dp and bottom to 17dp, so at density
        // 2.0 they are 60px and 34px.
        setPadding(getPaddingLeft(), (int) (30 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density),
                getPaddingRight(), (int) (17 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density));
    }


    /**
     * Bit 2 drops attrs and bit 4 zeroes defStyleAttr.
     */
    public LessonDetailsIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
