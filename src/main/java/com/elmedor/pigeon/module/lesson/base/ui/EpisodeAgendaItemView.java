/*
 * Card view for one episode agenda entry. The constructor inflates the layout and verifies every
 * required child, failing with the resource name of the first one missing. It then hands the
 * press-effect view to AgendaItemViews.applyPressEffect. bind fills the card from an
 * EpisodeAgendaItem: title, subject, teacher photo loaded through Coil, time range and colour,
 * live indicator, status text, homework button and status icon. Last, it decides whether the card
 * is clickable. Every click route forwards the same item to the optional AgendaItemClickListener,
 * and a null listener makes the clicks do nothing.
 */
package com.elmedor.pigeon.module.lesson.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bramenia.tutor.module.lesson.base.LessonBaseStringRes;
import com.bramenia.tutor.module.lesson.base.LessonBaseColorRes;
import com.bramenia.tutor.module.lesson.base.LessonBaseLayoutRes;
import com.bramenia.tutor.module.lesson.base.LessonViewIds;
import com.bramenia.tutor.module.lesson.base.TutorDrawableRes;
import com.bramenia.tutor.module.lesson.base.databinding.LessonPressableCardBinding;
import com.elmedor.android.common.configuration.Config;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.common.widget.pressable.PressableFrameLayout;
import com.elmedor.android.common.widget.pressable.PressableLinearLayout;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.episode.homework.HomeworkEntry;
import com.elmedor.pigeon.model.common.episode.homework.HomeworkStatus;
import com.elmedor.pigeon.model.common.teacher.Teacher;
import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem;

import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EpisodeAgendaItemView extends FrameLayout {
   /**
    * Assigned only after every child lookup succeeds; otherwise the constructor throws, so bind
    * can rely on it.
    */
   @NotNull
   public final LessonPressableCardBinding binding;
   public static final int defaultStyle = 0;

   @JvmOverloads
   public EpisodeAgendaItemView(@NotNull Context context) {
      this(context, null, 0);
   }

   @JvmOverloads
   public EpisodeAgendaItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Checks the required children one by one in a fixed order. viewId is overwritten before each
    * lookup, so if the chain breaks, the exception at the end names exactly the view that was not
    * found.
    */
   @JvmOverloads
   public EpisodeAgendaItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(LessonBaseLayoutRes.tutor_view_episode_agenda, this);
      int viewId = LessonViewIds.divider;
      View divider = ViewBindings.findChildViewById(this, viewId);
      if (divider != null) {
         viewId = LessonViewIds.guideView1;
         Barrier guideView = (Barrier) ViewBindings.findChildViewById(this, viewId);
         if (guideView != null) {
            viewId = LessonViewIds.homeworkBtn;
            PressableLinearLayout homeworkBtn = (PressableLinearLayout) ViewBindings.findChildViewById(this, viewId);
            if (homeworkBtn != null) {
               viewId = LessonViewIds.homeworkStatusIcon;
               ImageView homeworkStatusIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
               if (homeworkStatusIcon != null) {
                  viewId = LessonViewIds.homeworkTitleView;
                  TextView homeworkTitleView = (TextView) ViewBindings.findChildViewById(this, viewId);
                  if (homeworkTitleView != null) {
                     viewId = LessonViewIds.labelTv;
                     TextView labelTv = (TextView) ViewBindings.findChildViewById(this, viewId);
                     if (labelTv != null) {
                        viewId = LessonViewIds.liveBtn;
                        PressableFrameLayout liveBtn = (PressableFrameLayout) ViewBindings.findChildViewById(this, viewId);
                        if (liveBtn != null) {
                           viewId = LessonViewIds.liveNowAnimView;
                           LottieAnimationView liveNowAnimView = (LottieAnimationView) ViewBindings.findChildViewById(this, viewId);
                           if (liveNowAnimView != null) {
                              viewId = LessonViewIds.pressEffectView;
                              View pressEffectView = ViewBindings.findChildViewById(this, viewId);
                              if (pressEffectView != null) {
                                 viewId = LessonViewIds.rightBottomContainer;
                                 FrameLayout rightBottomContainer = (FrameLayout) ViewBindings.findChildViewById(this, viewId);
                                 if (rightBottomContainer != null) {
                                    viewId = LessonViewIds.statusTv;
                                    TextView statusTv = (TextView) ViewBindings.findChildViewById(this, viewId);
                                    if (statusTv != null) {
                                       viewId = LessonViewIds.teacherAvatarContainer;
                                       FrameLayout teacherAvatarContainer = (FrameLayout) ViewBindings.findChildViewById(this, viewId);
                                       if (teacherAvatarContainer != null) {
                                          viewId = LessonViewIds.teacherAvatarView;
                                          ImageView teacherAvatarView = (ImageView) ViewBindings.findChildViewById(this, viewId);
                                          if (teacherAvatarView != null) {
                                             viewId = LessonViewIds.teacherCoverView;
                                             View teacherCoverView = ViewBindings.findChildViewById(this, viewId);
                                             if (teacherCoverView != null) {
                                                viewId = LessonViewIds.timeTv;
                                                TextView timeTv = (TextView) ViewBindings.findChildViewById(this, viewId);
                                                if (timeTv != null) {
                                                   viewId = LessonViewIds.titleTv;
                                                   TextView titleTv = (TextView) ViewBindings.findChildViewById(this, viewId);
                                                   if (titleTv != null) {
                                                      this.binding = new LessonPressableCardBinding(this, divider, guideView, homeworkBtn, homeworkStatusIcon, homeworkTitleView, labelTv, liveBtn, liveNowAnimView, pressEffectView, rightBottomContainer, statusTv, teacherAvatarContainer, teacherAvatarView, teacherCoverView, timeTv, titleTv);
                                                      // Press feedback is attached only after the binding
                                                      // exists, using the press-effect view found above.
                                                      AgendaItemViews.applyPressEffect(this, pressEffectView);
                                                      return;
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null.
      String resourceName = this.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * showDate chooses between a date-and-time range and a time-only range. listener may be null,
    * in which case every click and long click below is a no-op.
    */
   public final void bind(@NotNull EpisodeAgendaItem item, boolean showDate, @Nullable AgendaItemClickListener listener) {
      TextView titleView = this.binding.buttonText;
      String title = item.getTitle();
      // A null title becomes empty text, so a reused card does not keep the previous item's title.
      titleView.setText(title == null ? "" : title);
      View subjectLabel = this.binding.subtitleText;
      String subject = item.getSubject();
      // A null or whitespace-only subject such as "  " hides the label (8 is GONE); any other
      // value shows it (0 is VISIBLE).
      boolean subjectBlank = subject == null || StringsKt.isBlank(subject);
      subjectLabel.setVisibility(!subjectBlank ? 0 : 8);
      TextView subjectText = this.binding.subtitleText;
      String subjectValue = item.getSubject();
      subjectText.setText(subjectValue != null ? subjectValue : "");
      ImageView avatarView = this.binding.statusIcon;
      Teacher teacher = item.getTeacher();
      String halfLengthPhoto;
      String photoUrl;
      // The photo URL stays null when there is no teacher or no half-length photo. Placeholder and
      // error are both set to the default half-photo, so loading or failure shows that image
      // instead of a stale avatar.
      if (teacher != null && (halfLengthPhoto = teacher.getHalfLengthPhoto()) != null) {
         photoUrl = ImageExtensions.toOssUrlOrDefault(halfLengthPhoto, 0, 0, 3);
      } else {
         photoUrl = null;
      }

      ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
      ImageRequest.Builder builder = new ImageRequest.Builder(avatarView.getContext());
      builder.data(photoUrl);
      builder.target(avatarView);
      builder.placeholder(TutorDrawableRes.tutor_teacher_default_half_photo);
      builder.error(TutorDrawableRes.tutor_teacher_default_half_photo);
      imageLoader.enqueue(builder.build());
      this.binding.priceText.setText(showDate
            ? TimeUtils.formatDateTimeRange(item.getStartTime(), item.getEndTime())
            : TimeUtils.formatTimeRange(item.getStartTime(), item.getEndTime()));
      int timeColor;
      // The highlight colour needs a recent upcoming agenda that is also either not started or in
      // an open room; every other case uses the standard colour.
      if (item.isRecentUpcomingAgenda() && (item.isNotStart() || item.isRoomOpened())) {
         timeColor = ResourceUtils.getColor(LessonBaseColorRes.tutor_agenda_time_highlight_color);
      } else {
         timeColor = ResourceUtils.getColor(LessonBaseColorRes.tutor_color_std_C001);
      }

      this.binding.priceText.setTextColor(timeColor);
      // The live indicator is shown for open rooms.
      boolean showLive = item.isRoomOpened();
      // The live button is visible exactly when the room is open.
      this.binding.actionButton.setVisibility(showLive ? 0 : 8);
      if (showLive) {
         this.binding.animationView.setAnimation("lottie/live_now/data.json");
         // The animation starts only when the live button is shown.
         this.binding.animationView.setRepeatCount(LottieDrawable.INFINITE);
         this.binding.animationView.playAnimation();
      }

      // The click handler is set in every case; it only fires while the button is visible.
      this.binding.actionButton.setOnClickListener(v -> {
         if (listener != null) listener.onLiveButtonClick(item);
      });
      // The checks run in order, so the first true state wins: an open room hides the text even if
      // other flags are set, then not started, then cancelled, then homework under review. If none
      // of these apply, the text is hidden.
      if (item.isRoomOpened()) {
         this.binding.durationText.setVisibility(GONE);
      } else if (item.isNotStart()) {
         AgendaItemViews.bindText(this.binding.durationText, ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_not_started));
         this.binding.durationText.setVisibility(VISIBLE);
      } else if (item.isFailed()) {
         AgendaItemViews.bindText(this.binding.durationText, ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_cancelled));
         this.binding.durationText.setVisibility(VISIBLE);
      } else if (item.isHomeworkUnderReview()) {
         AgendaItemViews.bindText(this.binding.durationText, ResourceUtils.getString(LessonBaseStringRes.tutor_agenda_under_review));
         this.binding.durationText.setVisibility(VISIBLE);
      } else {
         this.binding.durationText.setVisibility(GONE);
      }

      View homeworkButton = this.binding.container;
      boolean showHomework;
      // The homework button appears only for completed items whose homework exists and reports
      // enabled(); a missing homework entry hides it.
      if (item.isCompleted()) {
         HomeworkEntry completedHomework = item.getHomework();
         showHomework = completedHomework != null && completedHomework.enabled();
      } else {
         showHomework = false;
      }

      homeworkButton.setVisibility(showHomework ? 0 : 8);
      this.binding.container.setOnClickListener(v -> {
         if (listener != null) listener.onHomeworkButtonClick(item);
      });
      HomeworkEntry homework = item.getHomework();
      // An unfinished homework gets white text on the edit background. Every other case, including
      // no homework at all, gets green text on the common background, so both branches reset the
      // state left by a previous item.
      if ((homework != null ? homework.getStatus() : null) == HomeworkStatus.HOMEWORK_NOT_FINISHED) {
         this.binding.titleText.setTextColor(ResourceUtils.getColor(LessonBaseColorRes.tutor_color_std_white));
         this.binding.container.setBackground(ResourceUtils.getDrawable(TutorDrawableRes.tutor_agenda_homwork_edit_btn_bg));
      } else {
         this.binding.titleText.setTextColor(ResourceUtils.getColor(LessonBaseColorRes.tutor_color_app_green));
         this.binding.container.setBackground(ResourceUtils.getDrawable(TutorDrawableRes.tutor_agenda_common_btn_bg));
      }

      HomeworkEntry homeworkEntry = item.getHomework();
      HomeworkStatus status;
      if (homeworkEntry != null) {
         status = homeworkEntry.getStatus();
      } else {
         status = null;
      }

      // -1 means there is no homework. Statuses absent from WhenMappings map to 0, and both values
      // fall through every branch below, leaving statusDrawable null.
      int statusIndex = -1;
      if (status != null) {
         statusIndex = WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
      }

      Drawable statusDrawable = null;
      // Index 1 (not finished) shows the edit icon, indexes 2 and 3 (grade expired, graded) show
      // the finished icon, and index 4 (expired) shows the expired icon.
      if (statusIndex == 1) {
         statusDrawable = ResourceUtils.getDrawable(TutorDrawableRes.tutor_agenda_homework_edit);
      } else if (statusIndex == 2 || statusIndex == 3) {
         statusDrawable = ResourceUtils.getDrawable(TutorDrawableRes.tutor_agenda_homework_finished);
      } else if (statusIndex == 4) {
         statusDrawable = ResourceUtils.getDrawable(TutorDrawableRes.tutor_agenda_homework_expired);
      }

      // A null drawable clears the icon left from an earlier bind.
      this.binding.iconImage.setImageDrawable(statusDrawable);
      // Only open rooms and completed items are clickable. Otherwise the click listener is removed
      // and the card is disabled, so pressing it does nothing.
      boolean clickable = item.isRoomOpened() || item.isCompleted();

      if (clickable) {
         this.setOnClickListener(v -> {
            if (listener != null) listener.onAgendaCardClick(item);
         });
      } else {
         this.setOnClickListener(null);
      }
      this.setClickable(clickable);
      this.setEnabled(clickable);

      // In debug builds, items that are neither completed nor failed are forced clickable and
      // enabled, and a long click opens them as if the card had been clicked.
      if (Config.isDebug() && !item.isCompleted() && !item.isFailed()) {
         this.setClickable(true);
         this.setEnabled(true);
         this.setOnLongClickListener(v -> {
            if (listener != null) listener.onAgendaCardClick(item);
            return true;
         });
      }

   }

   /**
    * Maps HomeworkStatus ordinals to small integers for bind. The array is sized to the enum, so
    * every status has an entry: unlisted ones stay 0 and the four listed ones get 1 to 4.
    */
   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] mapping = new int[HomeworkStatus.values().length];
         mapping[HomeworkStatus.HOMEWORK_NOT_FINISHED.ordinal()] = 1;
         mapping[HomeworkStatus.HOMEWORK_GRADE_EXPIRED.ordinal()] = 2;
         mapping[HomeworkStatus.HOMEWORK_GRADED.ordinal()] = 3;
         mapping[HomeworkStatus.HOMEWORK_EXPIRED.ordinal()] = 4;
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
