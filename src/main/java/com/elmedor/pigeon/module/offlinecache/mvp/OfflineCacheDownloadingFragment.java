/*
 * Downloading-list fragment built on the episode list. It plugs in DownloadingPresenterImpl, a
 * downloading view holder and a header with a batch pause or resume button. Summaries from the
 * presenter pass through showCacheSummary, which rebuilds the header before handing the summary to
 * the base list. A tap on an item tries resume and, failing that, cancel. Whether the header
 * should show is kept as a view tag, so leaving edit mode can restore it.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramenia.tutor.module.offlinecache.LayoutIds;
import com.bramenia.tutor.module.offlinecache.OfflineCacheDrawableIds;
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;
import com.bramenia.tutor.module.offlinecache.StringIds;
import com.yuantiku.android.common.util.CollectionUtils;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.model.common.episode.Episode;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState;
import com.elmedor.pigeon.module.offlinecache.ui.BatchActionClickListener;
import com.elmedor.pigeon.module.offlinecache.ui.DownloadingViewHolder;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheUiConstants;

import java.util.List;

/**
 * 正在缓存列表
 */
public class OfflineCacheDownloadingFragment extends OfflineCacheEpisodesFragment implements
        DownloadingView {

    /**
     * Created lazily by getPresenter and reused afterwards.
     */
    public DownloadingPresenterImpl presenter;

    /**
     * Inflated in onListReady; onEditModeChanged and showCacheSummary read it, so they depend on
     * onListReady having run first.
     */
    public View headerView;

    public OfflineCacheUiConstants headerHelper;

    @Override
    public ListViewHolder<OfflineCacheGrouper.SingleCacheItem> createViewHolder(ViewGroup parent) {
        return new DownloadingViewHolder(getContext(), parent, this);
    }

    @Override
    public void setupBody(View root) {
        getContext();
        headerHelper = new OfflineCacheUiConstants();
        super.setupBody(root);
    }

    @Override
    public void setupHead(View root) {
        super.setupHead(root);
        this.titleNavigation.setTitle(StringIds.tutor_download_ing);
    }

    @Override
    public void onListReady() {
        // Inflated with attachToRoot false, because the adapter places it as a header.
        headerView = LayoutInflater.from(getContext())
                .inflate(LayoutIds.tutor_offline_cache_header_downloading, recyclerView, false);

        adapter.addHeaderView(headerView);
    }

    @Override
    public String getEmptyText() {
        return ResourceUtils.getString(StringIds.tutor_no_downloading_lessons);
    }

    @Override
    public void onCacheItemClick(OfflineCacheGrouper.SingleCacheItem cache) {
        Episode episode = cache.cache.getEpisode();
        // -1 is logged for a card whose cache has no episode.
        int courseId = episode != null ? episode.getLessonId() : -1;
        FrogTracker tracker = FrogTracker.create();
        Integer gradeId = Mediator.userService().getGradeValue();
        tracker.extra("gradeId", gradeId);
        tracker.extra("courseId", courseId);
        // Logged before acting, so every tap is recorded whichever branch runs.
        tracker.log("/click/Downloading/LessonCardClick");

        // 继续(暂停)下载
        DownloadingPresenterImpl presenter = (DownloadingPresenterImpl) getPresenter();
        // resumeEpisode returns false unless the item is paused or invalid; cancelEpisode then
        // handles in-progress or pending items. For example, a complete item matches neither and
        // nothing happens.
        if (!presenter.resumeEpisode(cache, true)) {
            presenter.cancelEpisode(cache);
        }
    }


    @Override
    public void onEditModeChanged(boolean editMode) {
        // 编辑模式隐藏
        View container = headerView.findViewById(OfflineCacheViewIds.offline_cache_header_container);
        // Edit mode always hides the header.
        if (editMode) {
            container.setVisibility(View.GONE);
        } else {
            // The tag written by showCacheSummary says whether unfinished items exist. Only a TRUE
            // tag brings the header back, so an empty list keeps it hidden.
            Object tag = container.getTag(OfflineCacheUiConstants.hasUncompletedTipRes);
            if (tag instanceof Boolean && (Boolean) tag) {
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets course type 2 on the shared controller for this page; the lesson episodes page sets
        // 3.
        controller.courseType = 2;
        FrogTracker.create().log("/event/Downloading/Display");
    }

    @Override
    public void showCacheSummary(OfflineCacheGrouper.ItemListSummary summary) {
        // In manage mode the header is left untouched, so it stays hidden during editing; the list
        // is still updated below.
        if (!controller.manageMode) {
            // 刷新 header 是否需要显示
            OfflineCacheUiConstants headerHelper = this.headerHelper;
            View headerView = this.headerView;
            List<OfflineCacheGrouper.SingleCacheItem> items = summary.items;
            OfflineCacheUiConstants.HeaderActionListener listener =
                    new OfflineCacheUiConstants.HeaderActionListener() {
                        @Override
                        public void onResumeBatchAction() {
                            FrogTracker.create().log("/click/Downloading/BatchStartClick");
                        }

                        @Override
                        public void onPauseBatchAction() {
                            FrogTracker.create().log("/click/Downloading/BatchPauseClick");
                        }
                    };
            View container = headerView.findViewById(OfflineCacheViewIds.offline_cache_header_container);
            // No unfinished items: the FALSE tag keeps the header hidden when edit mode ends.
            if (CollectionUtils.isEmpty(items)) {
                container.setTag(OfflineCacheUiConstants.hasUncompletedTipRes, Boolean.FALSE);
                container.setVisibility(View.GONE);
            } else {
                container.setTag(OfflineCacheUiConstants.hasUncompletedTipRes, Boolean.TRUE);
                container.setVisibility(View.VISIBLE);
                ImageView icon = (ImageView) headerView.findViewById(OfflineCacheViewIds.offline_cache_header_icon);
                TextView title = (TextView) headerView.findViewById(OfflineCacheViewIds.offline_cache_header_title);
                // 没有正在下载或等待中的任务时显示“继续”
                boolean allPaused = true;
                // One in-progress or pending item is enough to show pause-all. For example, two
                // paused items and one pending item show pause.
                for (OfflineCacheGrouper.SingleCacheItem item : items) {
                    OfflineCacheState state = item.cache.getState();
                    if (state == OfflineCacheState.IN_PROGRESS || state == OfflineCacheState.PENDING) {
                        allPaused = false;
                    }
                }
                if (allPaused) {
                    icon.setImageResource(OfflineCacheDrawableIds.tutor_icon_offline_cache_resume);
                    title.setText(StringIds.tutor_continue_download);
                } else {
                    icon.setImageResource(OfflineCacheDrawableIds.tutor_icon_offline_cache_pause);
                    title.setText(StringIds.tutor_download_pause_all);
                }
                // A new listener on each refresh captures the current items and the paused flag,
                // so the button acts on the latest list.
                container.setOnClickListener(new BatchActionClickListener(this, items, listener, allPaused));
            }
        }
        // Runs in every mode, so the list itself updates even while managing.
        super.showCacheSummary(summary);
    }

    @Override
    public DownloadingPresenter getPresenter() {
        // Lazy creation, so repeated calls return the same presenter instance.
        if (presenter == null) {
            presenter = new DownloadingPresenterImpl();
        }
        return presenter;
    }

}
