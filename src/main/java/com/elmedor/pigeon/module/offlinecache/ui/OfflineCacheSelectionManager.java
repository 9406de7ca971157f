/*
 * Keeps the manage mode and selection state of the offline cache list and keeps the title bar and
 * delete button in step with it. The adapter, courseType, delete button and title navigation are
 * public fields set by the caller. toggleManageMode reads the adapter, delete button and title
 * navigation without null checks, so these must be set before it runs. Selection lives in each
 * item's selected flag. toggleSelectAll, setData and refreshSelectionState change or count those
 * flags, and updateSelectionUi turns the result into the left title text and the delete button's
 * state and label.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.bramenia.tutor.module.offlinecache.StringIds;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheAdapter;

import java.util.List;

public class OfflineCacheSelectionManager {

    public OfflineCacheAdapter adapter;
    /**
     * Values 1, 2 and 3 pick which tracker path is logged; any other value logs nothing.
     */
    public int courseType;
    /**
     * Told when manage mode flips and when a delete is requested.
     */
    public SelectionListener listener;
    public boolean manageMode;
    public TextView deleteButton;
    public TitleNavigation titleNavigation;

    public OfflineCacheSelectionManager(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true when the back press was used to leave manage mode, and false so the caller can
     * handle it otherwise.
     */
    public boolean handleBack() {
        if (this.manageMode) {
            toggleManageMode();
            return true;
        }
        return false;
    }

    public void toggleSelectAll() {
        if (this.manageMode && this.adapter != null) {
            // The current left title text decides the action: if it already reads the deselect-all
            // string, the tap clears every flag; otherwise it sets every flag.
            boolean isSelectAll = TextUtils.equals(titleNavigation.getLeftText(), ResourceUtils.getString(StringIds.tutor_deselect_all));

            // tracker
            if (courseType == 2) {
                if (isSelectAll) {
                    FrogTracker.create().log("/click/Downloading/DeselectAllClick");
                } else {
                    FrogTracker.create().log("/click/Downloading/SelectAllClick");
                }
            } else if (courseType == 1) {
                if (isSelectAll) {
                    FrogTracker.create().log("/click/OfflineCourses/DeselectAllClick");
                } else {
                    FrogTracker.create().log("/click/OfflineCourses/SelectAllClick");
                }
            } else if (courseType == 3) {
                if (isSelectAll) {
                    FrogTracker.create().log("/click/CourseCard/DeselectAllClick");
                } else {
                    FrogTracker.create().log("/click/CourseCard/SelectAllClick");
                }
            }

            // 选择全部或取消全部
            int selectedItemSize = isSelectAll ? 0 : adapter.count();
            for (int i = 0, size = adapter.count(); i < size; i++) {
                OfflineCacheGrouper.DownloadItem item = (OfflineCacheGrouper.DownloadItem) adapter.getItem(i);
                item.selected = !isSelectAll;
            }
            adapter.notifyDataSetChanged();

            // 更新top和delete
            updateSelectionUi(!isSelectAll, selectedItemSize);
        }
    }

    /**
     * The flag flips first, so updateManageButton and refreshSelectionState below see the new
     * mode.
     */
    public void toggleManageMode() {
        // 切换
        this.manageMode = !this.manageMode;
        // tracker
        if (this.manageMode) {
            if (this.courseType == 2) {
                FrogTracker.create().log("/click/Downloading/ManageClick");
            } else if (this.courseType == 1) {
                FrogTracker.create().log("/click/OfflineCourses/ManageClick");
            } else if (this.courseType == 3) {
                FrogTracker.create().log("/click/CourseCard/ManageClick");
            }
        }
        // adapter
        if (this.manageMode) {
            // Entering manage mode clears every selection; leaving keeps the flags but no longer
            // shows them.
            OfflineCacheAdapter adapter = this.adapter;
            for (int i = 0, size = adapter.count(); i < size; i++) {
                OfflineCacheGrouper.DownloadItem item = (OfflineCacheGrouper.DownloadItem) adapter.getItem(i);
                item.selected = false;
            }
        }
        // Run after updateManageButton, the delete button's visibility follows manageMode alone,
        // overriding what updateSelectionUi set, e.g. VISIBLE when entering manage mode on an
        // empty list.
        this.adapter.notifyDataSetChanged();
        // 管理按钮
        updateManageButton();
        // deleteButton
        this.deleteButton.setVisibility(this.manageMode ? View.VISIBLE : View.GONE);
        // callback
        this.listener.onManageModeChanged(this.manageMode);
    }

    /**
     * An adapter that is null or empty hides the left button and the delete button; otherwise the
     * delete button is enabled and shows the count only when size is above zero.
     */
    public final void updateSelectionUi(boolean isSelectAll, int size) {
        if (this.adapter != null && !this.adapter.isEmpty()) {
            this.titleNavigation.setLeftText(isSelectAll ? StringIds.tutor_deselect_all : StringIds.tutor_select_all);
            this.deleteButton.setVisibility(View.VISIBLE);
            if (size > 0) {
                this.deleteButton.setEnabled(true);
                this.deleteButton.setText(ResourceUtils.formatString(StringIds.tutor_delete_with_count, size));
            } else {
                this.deleteButton.setEnabled(false);
                this.deleteButton.setText(StringIds.tutor_delete);
            }
        } else {
            this.titleNavigation.hideLeft();
            this.deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Outside manage mode, or with nothing shown yet, the new list replaces the old as is; in
     * manage mode the selected flags are carried over first.
     */
    public void setData(List<? extends OfflineCacheGrouper.DownloadItem> downloadItems) {
        if (!this.manageMode || this.adapter.isEmpty()) {
            this.adapter.setItems(downloadItems);
            this.refreshSelectionState();
        } else {
            // Old items are indexed by lesson id and episode id; a repeated id keeps the last item
            // put.
            SparseArray<OfflineCacheGrouper.LessonCacheItem> existingLessons = new SparseArray<>();
            SparseArray<OfflineCacheGrouper.SingleCacheItem> existingEpisodes = new SparseArray<>();
            for (int i = 0, size = this.adapter.count(); i < size; i++) {
                OfflineCacheGrouper.DownloadItem item = (OfflineCacheGrouper.DownloadItem) this.adapter.getItem(i);
                if (item instanceof OfflineCacheGrouper.LessonCacheItem) {
                    OfflineCacheGrouper.LessonCacheItem lessonItem = (OfflineCacheGrouper.LessonCacheItem) item;
                    existingLessons.put(lessonItem.lessonId(), lessonItem);
                } else if (item instanceof OfflineCacheGrouper.SingleCacheItem) {
                    OfflineCacheGrouper.SingleCacheItem episodeItem = (OfflineCacheGrouper.SingleCacheItem) item;
                    existingEpisodes.put(episodeItem.cache.getEpisodeId(), episodeItem);
                }
            }

            // Example: if lesson 12 was selected and the new list also holds lesson 12, the new
            // object is marked selected; items with no match keep the flag they arrived with.
            for (OfflineCacheGrouper.DownloadItem downloadItem : downloadItems) {
                if (downloadItem instanceof OfflineCacheGrouper.LessonCacheItem) {
                    OfflineCacheGrouper.LessonCacheItem lessonItem = (OfflineCacheGrouper.LessonCacheItem) downloadItem;

                    OfflineCacheGrouper.LessonCacheItem existingItem = existingLessons.get(lessonItem.lessonId());
                    if (existingItem != null) {
                        downloadItem.selected = existingItem.selected;
                    }
                } else if (downloadItem instanceof OfflineCacheGrouper.SingleCacheItem) {
                    OfflineCacheGrouper.SingleCacheItem episodeItem = (OfflineCacheGrouper.SingleCacheItem) downloadItem;

                    OfflineCacheGrouper.SingleCacheItem existingItem = existingEpisodes.get(episodeItem.episodeId());
                    if (existingItem != null) {
                        downloadItem.selected = existingItem.selected;
                    }
                }
            }

            this.adapter.setItems(downloadItems);
            this.refreshSelectionState();
        }
    }

    /**
     * Outside manage mode only the left button is restored and no counting happens.
     */
    public void refreshSelectionState() {
        if (!this.manageMode || this.adapter == null) {
            this.titleNavigation.restoreLeftButton();
            return;
        }

        OfflineCacheAdapter adapter = this.adapter;

        int selectedItemSize = 0;
        for (int i = 0, size = adapter.count(); i < size; i++) {
            OfflineCacheGrouper.DownloadItem item = (OfflineCacheGrouper.DownloadItem) adapter.getItem(i);
            if (item.selected) {
                selectedItemSize++;
            }
        }

        // All selected means total equals selected count: 5 of 5 shows deselect all, 3 of 5 shows
        // select all with a delete count of 3.
        Pair<Integer, Integer> pair = new Pair<>(adapter.count(), selectedItemSize);
        updateSelectionUi(pair.first.equals(pair.second), pair.second);
    }

    /**
     * The right button reads cancel in manage mode and manage otherwise, and is hidden only when
     * the list is null or empty outside manage mode.
     */
    public void updateManageButton() {
        this.refreshSelectionState();

        OfflineCacheAdapter adapter = this.adapter;
        if ((adapter != null && adapter.count() != 0) || this.manageMode) {
            this.titleNavigation.setRightText(this.manageMode ? StringIds.tutor_cancel : StringIds.tutor_manage);
        } else {
            this.titleNavigation.setRightVisible(false);
        }
    }


    /**
     * Implemented by the screen, which reacts to mode changes and performs the actual deletion.
     */
    public interface SelectionListener {
        void onManageModeChanged(boolean manageMode);

        void onDeleteRequested(List<OfflineCacheGrouper.DownloadItem> items);
    }
}
