/*
 * A full-width card that lists the upcoming open-live outline items and has a view-more button.
 * bind casts the state and the delegate, rebuilds one OpenLiveOutlineItemView per item, gives each
 * item an OutlineClickHandler, and wires the button. Item clicks reach the OutlineDelegate through
 * that handler, and the button goes through handleViewMoreClick. Both paths use the lesson id from
 * the stored tracking params, which are 0 before bind sets them.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewStrings;
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewActionBinding;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem;
import com.elmedor.pigeon.module.lessonoverview.outline.ui.OpenLiveOutlineItemView;
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenLiveLessonBriefOutlinesView extends LinearLayout implements OutlineItem, OverviewPageView {
    @NotNull
    public final LessonOverviewActionBinding binding;
    @NotNull
    public final String scrollSign;
    @Nullable
    public FrogParams frogParams;

    @Override
    public void setThemeColor(int color) {
        // no support
    }

    @Override
    public void bind(FrogParams params, ModuleState state, OverviewDelegate overviewDelegate) {
        OpenLiveBriefOutlineData data = (OpenLiveBriefOutlineData) state;
        // Throws ClassCastException unless the delegate implements OutlineDelegate.
        OutlineDelegate delegate = (OutlineDelegate) overviewDelegate;

        setFrogParams(params);

        Iterable<OpenLiveOutlineItem> items = data.comingOutlineItems;
        // When items is null, the old children and the old button listener stay in place and no
        // display event is logged.
        if (items != null) {
            OutlineClickHandler itemClickHandler;
            // Clearing first keeps repeated binds from adding the items again. With an empty list
            // the container ends up empty.
            this.binding.container.removeAllViews();
            OverviewPageView.FrogHelper.log(this, "/event/LessonDetail/Outline");

            for (OpenLiveOutlineItem item : items) {
                // A new handler is made for each item, but they all hold the same delegate and
                // view.
                itemClickHandler = new OutlineClickHandler(delegate, this);
                // Mask 6 gives null attrs and defStyleAttr 0.
                OpenLiveOutlineItemView itemView = new OpenLiveOutlineItemView(getContext(), null, 0, 6);
                itemView.bindOpenLiveItem(item, itemClickHandler);
                this.binding.container.addView(itemView);
            }

            this.binding.actionView.setOnClickListener(v -> handleViewMoreClick(this, delegate, v));
        }
    }

    @Override
    @Nullable
    public FrogParams getFrogParams() {
        return this.frogParams;
    }

    private final int getLessonId() {
        FrogParams frogParams = getFrogParams();
        // Falls back to 0 when no params are set, and this 0 is then sent as the lesson id.
        return frogParams != null ? frogParams.lessonId : 0;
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
    public OpenLiveLessonBriefOutlinesView(final Context context) {
        // Mask 6 gives null attrs and defStyleAttr 0.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public OpenLiveLessonBriefOutlinesView(final Context context, final AttributeSet attrs) {
        // Mask 4 keeps attrs but sets defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    @JvmOverloads
    public OpenLiveLessonBriefOutlinesView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LessonOverviewLayouts.tutor_open_live_lesson_view_brief_outlines, this);
        // id is updated before each lookup so the exception below names the missing view.
        int id = LessonOverviewIds.itemsContainer;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(this, id);
        if (container != null) {
            id = LessonOverviewIds.viewMoreBtn;
            PressableTextView viewMoreBtn = (PressableTextView) ViewBindings.findChildViewById(this, id);
            if (viewMoreBtn != null) {
                this.binding = new LessonOverviewActionBinding(this, container, viewMoreBtn);
                this.scrollSign = ResourceUtils.getString(LessonOverviewStrings.tutor_scroll_sign_open_live_outline);
                this.setOrientation(VERTICAL);
                // Lets the item views draw outside this layout's bounds.
                this.setClipChildren(false);
                this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return;
            }
        }
        // Reached only if the container or the button is missing from the layout.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Bit 2 drops attrs and bit 4 zeroes defStyleAttr.
     */
    public OpenLiveLessonBriefOutlinesView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }


    public static void handleViewMoreClick(OpenLiveLessonBriefOutlinesView view,
                                           OutlineDelegate listener,
                                           View v) {
        // Logs before calling the delegate, and sends the stored lesson id, or 0 when no params
        // are set.
        OverviewPageView.FrogHelper.log(view, "/click/LessonDetail/OutlineClick");
        listener.onOutlineSectionClick(view.getLessonId());
    }

    /**
     * Static accessor that OutlineClickHandler uses to read the private lesson id.
     */
    public static final int access$getLessonId$p(OpenLiveLessonBriefOutlinesView openLiveLessonBriefOutlinesView) {
        return openLiveLessonBriefOutlinesView.getLessonId();
    }
}
