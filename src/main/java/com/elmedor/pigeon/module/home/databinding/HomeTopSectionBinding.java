/*
 * Holds the top section of the home screen: a HomeBannerView, a HomeClassSpaceEntryView and a
 * HomeLessonsLiveZoneView inside a LinearLayout root. getRoot widens the root to View to satisfy
 * ViewBinding. Callers that need LinearLayout members, such as orientation, can read the rootView
 * field directly.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.home.ui.banner.HomeBannerView;
import com.elmedor.pigeon.module.home.ui.classsapce.HomeClassSpaceEntryView;
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneView;

public final class HomeTopSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeBannerView bannerView;

  @NonNull
  public final HomeClassSpaceEntryView classSpaceEntryView;

  @NonNull
  public final HomeLessonsLiveZoneView liveZoneView;

  public HomeTopSectionBinding(@NonNull LinearLayout rootView,
      @NonNull HomeBannerView bannerView, @NonNull HomeClassSpaceEntryView classSpaceEntryView,
      @NonNull HomeLessonsLiveZoneView liveZoneView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.classSpaceEntryView = classSpaceEntryView;
    this.liveZoneView = liveZoneView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
