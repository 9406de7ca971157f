/*
 * Handles a tap on the delete button. It logs a click event picked by the owner's courseType,
 * then, only in manage mode, collects every adapter item whose selected flag is set and passes
 * that list to the owner's listener.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeleteClickListener implements View.OnClickListener {

    public final OfflineCacheSelectionManager owner;

    public DeleteClickListener(OfflineCacheSelectionManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // tracker
        if (owner.courseType == 2) {
            FrogTracker.create().log("/click/Downloading/DeleteClick");
        } else if (owner.courseType == 1) {
            FrogTracker.create().log("/click/OfflineCourses/DeleteClick");
        } else if (owner.courseType == 3) {
            FrogTracker.create().log("/click/CourseCard/DeleteClick");
        }

        // 删除列表中标记为 selected 的项
        if (owner.manageMode) {
            // Items are read from the adapter at tap time, so the list reflects the current
            // selected flags; an empty list is still passed on when nothing is selected, and a
            // null listener drops the request.
            OfflineCacheAdapter adapter = owner.adapter;
            List<OfflineCacheGrouper.DownloadItem> items = new ArrayList<>();
            for (int i = 0, size = adapter.count(); i < size; i++) {
                OfflineCacheGrouper.DownloadItem item = (OfflineCacheGrouper.DownloadItem) adapter.getItem(i);
                if (item.selected) {
                    items.add(item);
                }
            }

            OfflineCacheSelectionManager.SelectionListener listener = owner.listener;
            if (listener != null) {
                listener.onDeleteRequested(items);
            }
        }
    }
}
