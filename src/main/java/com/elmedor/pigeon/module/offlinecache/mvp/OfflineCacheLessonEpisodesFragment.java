/*
 * Episode list for one lesson. The lesson id, name and subject flag come from fragment arguments
 * set by the home list. A LessonOfflineCacheLoader built from the id acts as presenter, and
 * tapping an episode opens replay. When a result with request code 211 comes back, replay is
 * stopped.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;
import com.bramenia.tutor.module.offlinecache.StringIds;
import com.elmedor.android.common.util.DisplayUtils;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.offlinecache.helper.OfflineCacheReplayHelper;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheEpisodeHolder;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

public class OfflineCacheLessonEpisodesFragment extends OfflineCacheEpisodesFragment {

  /**
   * Built lazily from ARG_LESSON_ID on the first getPresenter call.
   */
  public LessonOfflineCacheLoader loader;

  /**
   * These argument keys are written by HomeItemListener when it opens this page.
   */
  public static final String ARG_LESSON_ID = "OfflineCacheLessonEpisodesFragment.arg_lesson_id";
  public static final String ARG_LESSON_NAME = "OfflineCacheLessonEpisodesFragment.arg_lesson_name";
  public static final String ARG_SHOW_SUBJECT = "OfflineCacheLessonEpisodesFragment.arg_show_subject";

  @Override
  public String getEmptyText() {
    return ResourceUtils.getString(StringIds.tutor_no_offline_data_for_this_lesson);
  }

  @Override
  public ListViewHolder<OfflineCacheGrouper.SingleCacheItem> createViewHolder(ViewGroup parent) {
    // Defaults to false when the flag is absent.
    boolean showSubject = requireArguments().getBoolean(ARG_SHOW_SUBJECT, false);
    return new OfflineCacheEpisodeHolder(getContext(), parent, showSubject, this);
  }

  @Override
  public void setupHead(View root) {
    super.setupHead(root);
    // The title comes from ARG_LESSON_NAME; requireArguments throws if the fragment was started
    // without arguments.
    titleNavigation.setTitle(requireArguments().getString(ARG_LESSON_NAME));
    View titleTextView = titleNavigation.findViewById(OfflineCacheViewIds.titleText);
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) titleTextView
        .getLayoutParams();
    // Sets both side margins of the title text to 98dp, converted to pixels for the display.
    marginLayoutParams.leftMargin = marginLayoutParams.rightMargin = DisplayUtils.dpToPx(98.0F);
    titleTextView.setLayoutParams(marginLayoutParams);
  }

  @Override
  public String getPageName() {
    return "lessonOfflineEpisodesList";
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Sets course type 3 on the shared controller for this page; the downloading page sets 2.
    controller.courseType = 3;
  }

  @Override
  public OfflineCachePresenter getPresenter() {
    if (loader == null) {
      // A missing lesson id falls back to 0.
      int lessonId = requireArguments().getInt(ARG_LESSON_ID, 0);
      loader = new LessonOfflineCacheLoader(lessonId);
    }
    return loader;
  }

  @Override
  public void onCacheItemClick(OfflineCacheGrouper.SingleCacheItem cache) {
    OfflineCacheReplayHelper.openReplay(this, cache.cache);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Only request code 211 stops replay; other results are ignored.
      case 211:
        OfflineCacheReplayHelper.stopReplay();
        break;
      default:
        break;
    }
  }

}
