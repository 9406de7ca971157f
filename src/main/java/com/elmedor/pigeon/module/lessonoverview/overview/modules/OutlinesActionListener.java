/*
 * Overview delegate with one extra callback that takes a lesson id.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

public interface OutlinesActionListener extends OverviewDelegate {
    void onViewMoreClicked(int lessonId);
}
