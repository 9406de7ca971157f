/*
 * Text helpers for offline cache rows. The static methods format an item's duration and build an
 * episode title from an optional tip icon, an optional subject tag, and the cache title. The
 * instance method shows or hides a row's downloading container, using a Boolean view tag stored
 * under hasUncompletedTagKey.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.content.Context;
import android.text.Spanned;
import android.view.View;

import com.bramenia.tutor.module.offlinecache.ColorIds;
import com.bramenia.tutor.module.offlinecache.OfflineCacheDrawableIds;
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;
import com.bramenia.tutor.module.offlinecache.databinding.DownloadingItemBinding;
import com.elmedor.android.common.text.span.CenteredImageSpan;
import com.elmedor.android.common.text.span.DrawableBackgroundSpan;
import com.elmedor.android.common.text.span.DrawableBackgroundSpan;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.module.offlinecache.helper.SubjectShorthand;

public class OfflineCacheTextHelper  {

    /**
     * View tag key for a Boolean that decides whether the downloading container may be shown.
     */
    public static final int hasUncompletedTagKey = OfflineCacheViewIds.tutor_offline_cache_has_uncompleted;

    public Context context;
    public DownloadingItemBinding binding;

    public OfflineCacheTextHelper(Context context, DownloadingItemBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    /**
     * Hiding always takes effect; showing takes effect only when the container's tag is Boolean
     * true, and otherwise leaves its visibility unchanged.
     */
    public void setDownloadingVisible(View itemView, boolean visible) {

        View containerView = itemView.findViewById(OfflineCacheViewIds.downloading_container);

        if (!visible) {
            containerView.setVisibility(View.GONE);
            return;
        }

        Object tagValue = containerView.getTag(OfflineCacheTextHelper.hasUncompletedTagKey);
        if (tagValue != null && tagValue instanceof Boolean && (Boolean) tagValue) {
            containerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 时长
     */
    public static String formatSize(OfflineCacheGrouper.DownloadItem cache) {
        // Returns the duration between the item's start and end times; concatenating with an empty
        // string yields a String.
        return TimeUtils.formatDuration(cache.startTime(), cache.endTime()) + "";
    }

    public static CharSequence buildTitleText(Context context, OfflineCacheGrouper.SingleCacheItem episode, float progress, boolean showSubject) {

        SpannableBuilder builder = new SpannableBuilder();

        // Only a negative progress adds the tip icon and a spacing of 10 before the rest of the
        // title.
        if (progress < 0) {
            builder.append(" ");
            CenteredImageSpan tipSpan = new CenteredImageSpan(context, OfflineCacheDrawableIds.tutor_offline_cache_icon_tip_point);
            int start = builder.getStart();
            int end = builder.getEnd();
            if (start < end) {
                builder.getSpannable().setSpan(tipSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            builder.appendSpace(10, true);
        }

        // tag
        if (showSubject) {
            // When the episode has display labels they are used in place of the subject flag.
            if (episode.displayLabels() != null) {
                builder.append(DisplayLabel.formatLabels(episode.displayLabels(), 15, 3, 0));
            } else {
                // 计算科目
                String subject = episode.cache.getSubject();
                if (subject != null) {
                    // 构建显示文案
                    builder.append(SubjectShorthand.getSubjectShorthand(subject));
                    builder.setTextSize(11, true);

                    // 计算数字科目flag
                    int xOffset;
                    int length = SubjectShorthand.getSubjectShorthand(subject).length();
                    // The flag's x offset depends on the shorthand length: 15 for one character,
                    // 27 for two, and 0 for any other length.
                    if (length == 1) {
                        xOffset = 15;
                    } else if (length == 2) {
                        xOffset = 27;
                    } else {
                        xOffset = 0;
                    }
                    DrawableBackgroundSpan flagSpan = new DrawableBackgroundSpan(context, OfflineCacheDrawableIds.tutor_shape_subject_flag_background, ResourceUtils.getColor(ColorIds.tutor_color_FD4949), xOffset, 15, true);
                    int start = builder.getStart();
                    int end = builder.getEnd();
                    if (start < end) {
                        builder.getSpannable().setSpan(flagSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                    builder.appendSpace(3, true);
                }
            }
        }

        // The cache title is always appended last, after any icon or tag.
        builder.append(episode.cache.getTitle());

        return builder.getSpannable();
    }
}
