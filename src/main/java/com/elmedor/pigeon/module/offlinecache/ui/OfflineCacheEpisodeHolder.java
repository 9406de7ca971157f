/*
 * Binds one cached episode row in the offline cache list. On each bind it reads the selection mode
 * from the delegate and the replay progress from LiveService. It then looks up the row's child
 * views one by one, fills the index or check box, title, subtitle and status, and attaches click
 * and long-click listeners for that episode. If any required child view is missing it throws. The
 * static buildInfoText builds the subtitle from a clock icon, the duration and the first teacher's
 * nickname, and OfflineCacheTextHelper builds the title.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.module.offlinecache.LayoutIds;
import com.bramenia.tutor.module.offlinecache.OfflineCacheDrawableIds;
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;
import com.yuantiku.android.common.util.CollectionUtils;
import com.elmedor.android.common.text.span.CenteredImageSpan;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.live.LiveService;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.model.common.teacher.Teacher;
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheItemListener;

/**
 * Rows are inflated from the episode layout without being attached to the parent, as the list
 * expects.
 */
public class OfflineCacheEpisodeHolder extends ListViewHolder {

    public final Context context;
    /**
     * Forwarded to buildTitleText; when true, the title is prefixed with display labels or a
     * subject flag.
     */
    public final boolean showSubject;
    /**
     * Queried on every bind, so switching selection mode takes effect once the adapter rebinds its
     * rows.
     */
    public final OfflineCacheItemListener delegate;

    public OfflineCacheEpisodeHolder(Context context, ViewGroup parent, boolean showSubject, OfflineCacheItemListener delegate) {
        super(LayoutInflater.from(context).inflate(LayoutIds.tutor_offline_cache_adapter_episode, parent, false));
        this.context = context;
        this.showSubject = showSubject;
        this.delegate = delegate;
    }

    @Override
    public void bind(Object item, int position) {
        OfflineCacheGrouper.SingleCacheItem episode = (OfflineCacheGrouper.SingleCacheItem) item;
        View itemView = this.itemView;
        boolean selectionMode = delegate.isSelectionMode();
        boolean showSubject = this.showSubject;

        // The first row gets 10dp above and below; every later row gets only 10dp below, so rows
        // are 10dp apart with a 10dp margin at the top.
        if (position == 0) {
            itemView.setPadding(0, AppContext.dpToPx(10.0F), 0, AppContext.dpToPx(10.0F));
        } else {
            itemView.setPadding(0, 0, 0, AppContext.dpToPx(10.0F));
        }

        // A negative progress value makes buildTitleText prepend a tip icon, and the same value is
        // formatted into the status line.
        float progress = Mediator.get(LiveService.class).getReplayProgress(episode.episodeId());

        // 逐个查找必需的子 view，缺失时抛出异常
        int viewId = OfflineCacheViewIds.checkView;
        // viewId always holds the id of the last lookup, so when any lookup returns null the code
        // falls through to the throw and the message names exactly that view.
        ImageView checkView = ViewBindings.findChildViewById(itemView, viewId);
        if (checkView != null) {
            viewId = OfflineCacheViewIds.indexView;
            TextView indexView = ViewBindings.findChildViewById(itemView, viewId);
            if (indexView != null) {
                viewId = OfflineCacheViewIds.offline_cache_status_divider;
                // The divider is only checked for presence; bind never changes it.
                if (ViewBindings.findChildViewById(itemView, viewId) != null) {
                    viewId = OfflineCacheViewIds.statusTextView;
                    TextView statusTextView = ViewBindings.findChildViewById(itemView, viewId);
                    if (statusTextView != null) {
                        viewId = OfflineCacheViewIds.subtitleView;
                        TextView subtitleView = ViewBindings.findChildViewById(itemView, viewId);
                        if (subtitleView != null) {
                            viewId = OfflineCacheViewIds.titleView;
                            TextView titleView = ViewBindings.findChildViewById(itemView, viewId);
                            if (titleView != null) {
                                // The inflated root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout root = (LinearLayout) itemView;

                                // 序号
                                indexView.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
                                indexView.setText(String.valueOf(episode.displayIndex()));

                                // 选择框
                                checkView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                                checkView.setImageResource(episode.selected ? OfflineCacheDrawableIds.tutor_icon_radio_checked
                                        : OfflineCacheDrawableIds.tutor_icon_radio_unchecked);

                                // 标题
                                titleView.setText(OfflineCacheTextHelper.buildTitleText(context, episode, progress, showSubject));

                                // subtitle
                                subtitleView.setText(buildInfoText(episode));

                                // 状态
                                String status = Mediator.get(LiveService.class).formatDuration(progress);
                                // The status text joins the formatted progress and the cache's
                                // total size with two spaces.
                                String size = com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper.formatSize(episode.cache.getTotalSize(), 1);
                                statusTextView.setText(String.format("%s  %s", status, size));

                                // click
                                this.itemView.setOnClickListener(new HeaderItemClickListener(this, episode));
                                // Both listeners are rebuilt on each bind with the current
                                // episode, so a recycled holder does not act on the item it showed
                                // before.
                                this.itemView.setOnLongClickListener(new HeaderItemLongClickListener(this, episode));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Appends a single space that carries the clock icon, then spacing, the formatted duration,
     * and the first teacher's nickname if there is one.
     */
    public static CharSequence buildInfoText(OfflineCacheGrouper.SingleCacheItem episode) {
        SpannableBuilder builder = new SpannableBuilder();

        // 时钟
        builder.append(" ");
        CenteredImageSpan clockSpan = new CenteredImageSpan(AppContext.context, OfflineCacheDrawableIds.tutor_icon_offline_cache_clock);
        int start = builder.getStart();
        int end = builder.getEnd();
        // The icon span is applied only when the builder reports a non-empty start-to-end range.
        if (start < end) {
            builder.getSpannable().setSpan(clockSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        builder.appendSpace(8, false);

        // 时长
        builder.append(OfflineCacheTextHelper.formatSize(episode));

        // 老师
        if (!CollectionUtils.isEmpty(episode.teachers())) {
            // Only the first teacher is shown; a null or empty teacher list adds nothing.
            builder.append(" ");
            builder.append(((Teacher) episode.teachers().get(0)).getNickname());
        }

        return builder.getSpannable();
    }
}
