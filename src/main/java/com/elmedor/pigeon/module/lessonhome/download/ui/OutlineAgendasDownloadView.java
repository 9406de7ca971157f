/*
 * Renders one dated schedule block: a header with the date and total minutes, then one
 * OutlineAgendaDownloadItemView per agenda, with dividers between them. The constructor inflates
 * the section layout, checks its two required children by hand, builds the binding from them and
 * adds top padding. setOutlineScheduleItem rebuilds every row on each call. Each row's click
 * listener reads the delegate field only when tapped, so a delegate set after binding still
 * receives clicks.
 */
package com.elmedor.pigeon.module.lessonhome.download.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.module.lessonhome.LessonHomeLayouts;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.module.lessonhome.databinding.LessonSectionBinding;
import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem;
import com.elmedor.pigeon.module.lessonhome.download.data.OutlineScheduleItem;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OutlineAgendasDownloadView extends FrameLayout {
    @NotNull
    public final LessonSectionBinding binding;
    @Nullable
    public OutlineScheduleItem outlineScheduleItem;
    /**
     * Read at tap time by every agenda row, so replacing it redirects taps on rows that are
     * already built.
     */
    @Nullable
    public OutlineScheduleClickDelegate delegate;
    /**
     * The shorter constructors pass null attributes and style 0 to the full constructor, where all
     * setup happens.
     */
    @JvmOverloads
    public OutlineAgendasDownloadView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public OutlineAgendasDownloadView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public OutlineAgendasDownloadView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added by hand, so the section root is the one
        // child this frame adds.
        View view = inflater.inflate(LessonHomeLayouts.tutor_adapter_lesson_outline_download_item, this, false);
        this.addView(view);
        // The two required children are looked up in turn. The id is reassigned before the second
        // lookup so the error message names whichever view was missing.
        int id = R.id.outlineAgendaContainer;
        LinearLayout outlineAgendaContainer = ViewBindings.findChildViewById(view, id);
        if (outlineAgendaContainer != null) {
            id = R.id.outlineScheduleTitle;
            TextView outlineScheduleTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (outlineScheduleTitle != null) {
                this.binding = new LessonSectionBinding((LinearLayout) view, outlineAgendaContainer, outlineScheduleTitle);
                // Top padding is 8 dp converted to pixels by screen density and truncated, not
                // rounded; for a density of 1.33 that is 10.64, giving 10 px.
                float density = getContext().getResources().getDisplayMetrics().density;
                int mTopOffset = (int) (8 * density);
                setPadding(getPaddingLeft(), mTopOffset, getPaddingRight(), getPaddingBottom());
                // Clipping is turned off so children may draw into the padding area.
                setClipChildren(false);
                setClipToPadding(false);
            } else {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Nullable
    public final OutlineScheduleItem getOutlineScheduleItem() {
        return this.outlineScheduleItem;
    }

    @Nullable
    public final OutlineScheduleClickDelegate getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(@Nullable OutlineScheduleClickDelegate value) {
        this.delegate = value;
    }

    public final void setOutlineScheduleItem(@Nullable OutlineScheduleItem value) {
        this.outlineScheduleItem = value;
        // Setting null only clears the field; the header and rows from the previous item stay on
        // screen.
        if (value != null) {
            // The same total, cast to int, is passed twice to the plural string lookup.
            int totalMinutes = (int) value.getTotalMinutes();
            int totalMinutes2 = (int) value.getTotalMinutes();
            String totalClassDurationStr = ResourceUtils.getQuantityString(R.plurals.tutor_class_total_x_minutes, totalMinutes, totalMinutes2);
            // The header text is the date string and the duration phrase joined by one space.
            String title = ""+ value.getDateStr()+ " "+ totalClassDurationStr;
            binding.label.setText(title);
            LinearLayout mContainer = binding.content;
            // Old rows are removed first so rebinding a recycled view never stacks rows from its
            // previous item.
            mContainer.removeAllViews();
            // Holds the agenda count, not the last index, so the divider test compares against
            // count - 1. For 3 agendas, dividers follow indexes 0 and 1 only, giving row, divider,
            // row, divider, row. An empty list leaves only the header.
            int lastAgendaIndex = value.getAgendaList().size();
            Iterator<AgendaListItem> elementValue = value.getAgendaList().iterator();
            int index = 0;
            while (elementValue.hasNext()) {
                Object o = elementValue.next();
                // Throws if the int counter has wrapped negative after more elements than an int
                // can count.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                AgendaListItem agendaItem = (AgendaListItem) o;
                Context context = mContainer.getContext();

                OutlineAgendaDownloadItemView view = new OutlineAgendaDownloadItemView(context);
                view.bind(agendaItem);
                // The listener captures this row's agenda but reads the delegate at tap time, and
                // does nothing while the delegate is null.
                view.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onAgendaClick(agendaItem);
                    }
                });
                mContainer.addView(view);
                if (index < lastAgendaIndex - 1) {
                    int divider = LessonHomeLayouts.tutor_adapter_lesson_agenda_divider;
                    mContainer.addView(LayoutInflater.from(mContainer.getContext()).inflate(divider, mContainer, false));
                }
                ++index;
            }
        }
    }
}
