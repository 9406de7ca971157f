/*
 * A lesson overview card that shows the average rating, the comment count, up to three tag stats
 * and the first chosen comment. The host creates it, then calls bind with tracking params, a
 * CommentEntranceData state and a CommentEntranceListener delegate. bind logs display events,
 * fills the child views held in binding and wires the click handlers. Clicks on the card itself or
 * on the action button go through onEntranceClick, which logs an event and forwards a tag index to
 * the listener. setThemeColor can be called on its own to paint the container's rounded
 * background. getName and getStartPos give the scroll label and the vertical offset that
 * OutlineItem asks for.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewStrings;
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewCommentBinding;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentTagsView;
import com.elmedor.pigeon.module.lesson.feedback.model.ChosenCommentsData;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentSummary;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat;
import com.elmedor.pigeon.module.lessonoverview.overview.model.FrogParams;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonCommentEntranceView extends LinearLayout implements OutlineItem, OverviewPageView {
    /**
     * Set to 0 in the static block below; the click handlers in bind pass a literal 0 instead of
     * reading it.
     */
    public static final int DEFAULT_TAG_INDEX;
    @NotNull
    public final LessonOverviewCommentBinding binding;
    /**
     * Loaded once in the constructor from a string resource and returned by getName.
     */
    @NotNull
    public final String scrollSign;
    /**
     * bind sets this before its first log call, and getFrogParams returns it.
     */
    @Nullable
    public FrogParams frogParams;

    static {
        DEFAULT_TAG_INDEX = 0;
    }

    @Override
    public void setThemeColor(int color) {
        LinearLayout container = this.binding.container;
        // A new drawable is built on every call, so repeated calls replace the previous background
        // instead of changing it.
        GradientDrawable drawable = new GradientDrawable();
        // The corner radius is 20dp in pixels, taken from the application context's density. For
        // example, density 2.0 gives a 40px radius.
        drawable.setCornerRadius(AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 20.0f);
        drawable.setColor(ColorStateList.valueOf(color));
        container.setBackground(drawable);
    }

    // mask bit 2 set: tagIndex falls back to 0
    public static void onEntranceClick(LessonCommentEntranceView view, CommentEntranceListener listener, int tagIndex, int mask) {
        // Every caller in bind passes mask 2, so their tag index is always reset to 0 here.
        if ((mask & 2) != 0) {
            tagIndex = 0;
        }
        // A positive index logs the tag event and 0 logs the ratings event. With mask 2 the result
        // is always the ratings event.
        if (tagIndex > 0) {
            OverviewPageView.FrogHelper.log(view, "/click/LessonDetail/Tag");
        } else {
            OverviewPageView.FrogHelper.log(view, "/click/LessonDetail/RatingsClick");
        }
        // The listener is called after logging on both branches.
        listener.onCommentTagClicked(tagIndex);
    }

    @Override
    public void bind(FrogParams params, ModuleState state, OverviewDelegate overviewDelegate) {
        // The casts throw ClassCastException if the host passes a different state or delegate
        // type.
        CommentEntranceData data = (CommentEntranceData) state;
        CommentEntranceListener listener = (CommentEntranceListener) overviewDelegate;
        setFrogParams(params);
        OverviewPageView.FrogHelper.log(this, "/event/LessonDetail/RatingsDisplay");
        // This counts every tag stat, not only the three shown later. It decides only whether the
        // tag-display event is logged.
        int size = 0;

        CommentTagsStat commentTagsStat = data.tagsStat;
        if (commentTagsStat != null) {
            List<CommentTagStat> allTagStats = commentTagsStat.getTagStats();
            if (allTagStats != null) {
                size = allTagStats.size();
            }
        }

        if (size > 0) {
            // Both display events are logged even when the stat below is null and nothing else is
            // bound.
            OverviewPageView.FrogHelper.log(this, "/event/LessonDetail/Tag");
        }

        ChosenCommentsData chosenComments = data.chosenComments;
        CommentSummary stat = chosenComments == null ? null : chosenComments.getStat();
        // Without a summary stat, no text, tags, comment or click listener is set, so the views
        // keep whatever they already showed.
        if (stat != null) {
            TextView detailView = this.binding.detailView;
            SpannableBuilder builder = new SpannableBuilder();
            builder.append(ResourceUtils.getString(LessonOverviewStrings.tutor_course_detail_ratings_title));
            // The size is 16dp in pixels. For example, density 3.0 gives 48px. It is set after the
            // title is appended and before the count.
            builder.setAbsoluteSize((int) (16 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density), false);
            builder.append(" (");
            // The count ends up in parentheses after the title, for example a count of 12 gives
            // the title followed by " (12)".
            builder.append(String.valueOf(stat.getCommentCount()));
            builder.append(")");
            detailView.setText(builder.build());
            this.binding.titleView.setText(stat.getAvgStar());
            // The whole card opens the ratings through the same handler as the action button.
            setOnClickListener(v -> onEntranceClick(this, listener, 0, 2));

            CommentTagsStat tagStat = data.tagsStat;
            List<CommentTagStat> tagStats;
            if (tagStat == null) {
                tagStats = null;
            } else {
                tagStats = tagStat.getTagStats();
            }

            final List<CommentTagStat> stats;
            if (tagStats != null) {
                // take keeps at most the first three. For example, five tag stats become the first
                // three, and two stay two.
                stats = CollectionsKt.take(tagStats, 3);
            } else {
                stats = null;
            }

            // The tags view and the divider are hidden together when there are no tags. Tags and
            // their click listener are set only when there is at least one.
            boolean promotedSrc = stats == null || stats.isEmpty();
            this.binding.tagsView.setVisibility(promotedSrc ? GONE : VISIBLE);
            this.binding.divider.setVisibility((stats == null || stats.isEmpty()) ? GONE : VISIBLE);
            if (!promotedSrc) {
                this.binding.tagsView.setTags(stats, null, false);
                this.binding.tagsView.setOnLabelClickListener(new CommentTagClickListener(this, listener));
            }

            // chosenComments cannot be null here, because stat was read from it.
            List<CommentItem> cmts = data.chosenComments.getComments();
            // firstOrNull gives null for an empty list. In that case the comment item view is not
            // rebound and keeps its earlier content.
            CommentItem topOne = (CommentItem) CollectionsKt.firstOrNull(cmts);
            if (topOne != null) {
                this.binding.commentItemView.bind(topOne, true);
                // The line limit is applied after bind, so it overrides whatever the item view set
                // for the content.
                this.binding.commentItemView.binding.contentView.setMaxLines(4);
                this.binding.commentItemView.setLikeDelegate(new LessonCommentLikeListener(listener, this));
            }

            this.binding.actionView.setOnClickListener(v -> onEntranceClick(this, listener, 0, 2));
        }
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
    public LessonCommentEntranceView(final Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public LessonCommentEntranceView(final Context context, final AttributeSet attrs) {
        // Mask 4 keeps attrs and forces defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    @JvmOverloads
    public LessonCommentEntranceView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LessonOverviewLayouts.tutor_lesson_view_comment_entrance, this);
        // id is assigned before each lookup so that, if any lookup fails, the exception below
        // names the view that was missing.
        int id = LessonOverviewIds.avgRateContainer;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(this, id);
        if (container != null) {
            id = LessonOverviewIds.avgRateStatView;
            TextView detailView = (TextView) ViewBindings.findChildViewById(this, id);
            if (detailView != null) {
                id = LessonOverviewIds.chosenCommentView;
                CommentItemView commentItemView = (CommentItemView) ViewBindings.findChildViewById(this, id);
                if (commentItemView != null) {
                    id = LessonOverviewIds.commentCountView;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(this, id);
                    if (titleView != null) {
                        id = LessonOverviewIds.commentTagsDividerView;
                        View divider = ViewBindings.findChildViewById(this, id);
                        if (divider != null) {
                            id = LessonOverviewIds.commentTagsView;
                            CommentTagsView tagsView = (CommentTagsView) ViewBindings.findChildViewById(this, id);
                            if (tagsView != null) {
                                id = LessonOverviewIds.viewAllBtn;
                                PressableTextView actionView = (PressableTextView) ViewBindings.findChildViewById(this, id);
                                if (actionView != null) {
                                    // The binding is created only when all seven children are
                                    // found. Any missing one skips this and throws.
                                    this.binding = new LessonOverviewCommentBinding(this, container, detailView, commentItemView, titleView, divider, tagsView, actionView);
                                    this.scrollSign = ResourceUtils.getString(LessonOverviewStrings.tutor_scroll_sign_comment);
                                    this.setOrientation(VERTICAL);
                                    // Full width with wrapped height. A parent that adds this view
                                    // with its own params replaces these.
                                    this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's resource id.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Bit 2 drops attrs and bit 4 zeroes defStyleAttr. Other bits are ignored.
     */
    public LessonCommentEntranceView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
