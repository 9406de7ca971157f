/*
 * Handles taps and long presses on the home offline cache list. In manage mode, a tap toggles the
 * item's selection, redraws the list and refreshes the selection controller, and long press is
 * declined. Otherwise, a lesson item opens that lesson's episode list, and any other item opens
 * replay for its cache. A long press then offers a delete dialog for the item.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.os.Bundle;

import com.bramenia.tutor.module.offlinecache.StringIds;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheItemListener;
import com.elmedor.pigeon.module.offlinecache.helper.DeleteDialog;
import com.elmedor.pigeon.module.offlinecache.helper.OfflineCacheReplayHelper;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

public class HomeItemListener implements OfflineCacheItemListener {
    public final OfflineCacheHomeFragment fragment;

    public HomeItemListener(OfflineCacheHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object i) {
        OfflineCacheGrouper.DownloadItem item = (OfflineCacheGrouper.DownloadItem)i;
        // manageMode is read on every event, so a mode switch takes effect on the next tap.
        if (this.fragment.selectionController.manageMode) {
            item.selected = !item.selected;
            this.fragment.adapter.notifyDataSetChanged();
            // Called after the flag flips, so the controller sees the new selection.
            this.fragment.selectionController.refreshSelectionState();
        } else {
            if (item instanceof OfflineCacheGrouper.LessonCacheItem) {
                OfflineCacheGrouper.LessonCacheItem item2 = (OfflineCacheGrouper.LessonCacheItem)item;
                int id = item2.lessonId();
                String name = ((OfflineCacheGrouper.LessonCacheItem)item).lessonProduct.getName();
                // True only when the item's subject name equals the liberal-arts string; the
                // episode list uses it to decide whether its holders show the subject.
                boolean flag = ResourceUtils.getString(StringIds.tutor_subject_liberal_arts).equals(item.subjectName()) ? true : false;
                Bundle args = new Bundle();
                args.putInt(OfflineCacheLessonEpisodesFragment.ARG_LESSON_ID, id);
                args.putString(OfflineCacheLessonEpisodesFragment.ARG_LESSON_NAME, name);
                args.putBoolean(OfflineCacheLessonEpisodesFragment.ARG_SHOW_SUBJECT, flag);
                // Same status bar argument as when the home page opens the downloading list.
                args.putBoolean("activity_transparent_status_bar", true);
                this.fragment.startFragment(OfflineCacheLessonEpisodesFragment.class, args);
            } else {
                // Non-lesson items must be SingleCacheItem here, or the cast throws.
                OfflineCacheReplayHelper.openReplay(this.fragment, ((OfflineCacheGrouper.SingleCacheItem)item).cache);
            }
        }
    }

    @Override
    public boolean isSelectionMode() {
        return this.fragment.selectionController.manageMode;
    }

    @Override
    public boolean onItemLongClick(Object item) {
        if (this.fragment.selectionController.manageMode) {
            // Returning false leaves the long press unhandled in manage mode, where taps already
            // select.
            return false;
        } else {
            DeleteDialog.showDeleteDialog(this.fragment.getContext(), new HomeEpisodeClickListener(this.fragment, (OfflineCacheGrouper.DownloadItem)item));
            // True marks the long press as consumed.
            return true;
        }
    }
}
