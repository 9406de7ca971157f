/*
 * Looks up the fixed views of the episode details page once in bind and keeps them as public final
 * fields for the page's code. Ids come from LessonHomeViewIds rather than R.id. getRoot hands back
 * the view the binding was made from.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.lessonhome.LessonHomeViewIds;
import com.elmedor.pigeon.module.lessonhome.episode.ui.SettingItemView;

/**
 * Holds the views of the episode details page (tutor_fragment_episode_details).
 */
public final class TutorFragmentEpisodeDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final TitleNavigation titleNavigation;
  @NonNull
  public final View verticalMarginView1;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final View teacherArea;
  @NonNull
  public final ImageView teacherAvatarView;
  @NonNull
  public final TextView teacherNicknameView;
  @NonNull
  public final View replayItemArea;
  @NonNull
  public final View replayBtn;
  @NonNull
  public final SettingItemView homeworkSettingItemView;
  @NonNull
  public final SettingItemView reportSettingItemView;
  @NonNull
  public final SettingItemView materialSettingItemView;
  @NonNull
  public final SettingItemView commentSettingItemView;
  @NonNull
  public final ListStateView loadStateView;

  /**
   * Each findViewById searches rootView and all its descendants. The fields are filled here once
   * and never reassigned, so a binding reflects the tree as it was at bind time.
   */
  private TutorFragmentEpisodeDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.titleNavigation = rootView.findViewById(LessonHomeViewIds.titleNavigation);
    this.verticalMarginView1 = rootView.findViewById(LessonHomeViewIds.verticalMarginView1);
    this.titleView = rootView.findViewById(LessonHomeViewIds.titleView);
    this.subtitleView = rootView.findViewById(LessonHomeViewIds.subtitleView);
    this.teacherArea = rootView.findViewById(LessonHomeViewIds.teacherArea);
    this.teacherAvatarView = rootView.findViewById(LessonHomeViewIds.teacherAvatarView);
    this.teacherNicknameView = rootView.findViewById(LessonHomeViewIds.teacherNicknameView);
    this.replayItemArea = rootView.findViewById(LessonHomeViewIds.replayItemArea);
    this.replayBtn = rootView.findViewById(LessonHomeViewIds.replayBtn);
    this.homeworkSettingItemView = rootView.findViewById(LessonHomeViewIds.homeworkSettingItemView);
    this.reportSettingItemView = rootView.findViewById(LessonHomeViewIds.reportSettingItemView);
    this.materialSettingItemView = rootView.findViewById(LessonHomeViewIds.materialSettingItemView);
    this.commentSettingItemView = rootView.findViewById(LessonHomeViewIds.commentSettingItemView);
    this.loadStateView = rootView.findViewById(LessonHomeViewIds.loadStateView);
  }

  /**
   * Makes a new binding on each call, so binding the same root twice gives two objects over the
   * same views.
   */
  @NonNull
  public static TutorFragmentEpisodeDetailsBinding bind(@NonNull View rootView) {
    return new TutorFragmentEpisodeDetailsBinding(rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
