/*
 * Lesson card view that inflates its layout, checks that four required children exist, and then
 * decorates itself once. It gets an 8dp rounded outline, one tag item per entry in
 * teacherTagIcons, a top-to-bottom shadow gradient on the divider view, and a three-colour
 * gradient listener on the title text. showTeachers can then be called any number of times. Each
 * call rebuilds the avatar container from scratch with at most two teachers, and each avatar after
 * the first is pulled left so they overlap. Both showTeachers and the decoration steps depend on
 * the binding that the three-argument constructor assigns.
 */
package com.elmedor.pigeon.module.lesson.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.module.chat.list.GradientDrawables;
import com.bramenia.tutor.module.lesson.base.LessonLayouts;
import com.bramenia.tutor.module.lesson.base.LessonViewIds;
import com.bramenia.tutor.module.lesson.base.TutorDrawableRes;
import com.bramenia.tutor.module.lesson.base.TutorStringRes;
import com.bramenia.tutor.module.lesson.base.databinding.LessonDividerItemBinding;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.teacher.Teacher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BCLessonItemTeachersView extends ConstraintLayout {
   /**
    * Assigned only in the three-argument constructor and only once all four child views are found;
    * otherwise construction throws, so the field is never null on a constructed view.
    */
   @NotNull
   public final LessonDividerItemBinding binding;
   /**
    * Loaded once at class initialisation and read by tag position; it may be shorter than
    * teacherTagIcons, which the constructor tolerates through getOrNull.
    */
   public static final String[] teacherDescriptions = ResourceUtils.getStringArray(TutorStringRes.tutor_bc_teachers_desc);
   /**
    * The length of this array alone decides how many tag items the constructor adds: three.
    */
   @NotNull
   public static final Integer[] teacherTagIcons = new Integer[]{TutorDrawableRes.tutor_bc_lesson_teacher_tag_left_1, TutorDrawableRes.tutor_bc_lesson_teacher_tag_left_2, TutorDrawableRes.tutor_bc_lesson_teacher_tag_left_3};

   /**
    * Delegates with no attributes and a default style of 0.
    */
   @JvmOverloads
   public BCLessonItemTeachersView(@NotNull Context context) {
      this(context, null, 0);
   }

   @JvmOverloads
   public BCLessonItemTeachersView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Clears the container first, so repeated calls replace the previous avatars instead of
    * appending to them. A null list leaves the container empty.
    */
   public final void showTeachers(@Nullable List<? extends Teacher> teachers) {
      this.binding.contentContainer.removeAllViews();
      // Only non-mentor teachers that have a half-length photo are shown.
      List<Teacher> eligibleTeachers;
      // Keeps only teachers where getMentorTeacher is false and the half-length photo is neither
      // null nor blank. For example, a mentor with a photo and a non-mentor with "  " are both
      // dropped.
      if (teachers != null) {
         eligibleTeachers = new ArrayList<>();
         Iterator<? extends Teacher> iterator = teachers.iterator();

         while (iterator.hasNext()) {
            Teacher teacher = iterator.next();
            boolean include;
            if (!teacher.getMentorTeacher()) {
               String halfLengthPhoto = teacher.getHalfLengthPhoto();
               include = halfLengthPhoto != null && !StringsKt.isBlank(halfLengthPhoto);
            } else {
               include = false;
            }

            if (include) {
               eligibleTeachers.add(teacher);
            }
         }
      } else {
         eligibleTeachers = null;
      }

      if (eligibleTeachers != null) {
         // Keeps at most the first two eligible teachers in list order, so three eligible teachers
         // still yield two avatars.
         Iterable<Teacher> shownTeachers = CollectionsKt.take(eligibleTeachers, 2);
         if (shownTeachers != null) {
            int index = 0;
            Iterator<Teacher> shownIterator = shownTeachers.iterator();

            while (shownIterator.hasNext()) {
               Teacher teacher = shownIterator.next();
               int nextIndex = index + 1;
               // This guard fires only if index has wrapped negative, which cannot happen here
               // because at most two items are iterated.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               // The item is inflated detached (third argument false), so its margins can be set
               // before it is added explicitly below.
               View itemView = ViewExtensions.inflate(this.binding.contentContainer, LessonLayouts.tutor_lesson_item_teacher_item, false, 2);
               int avatarId = LessonViewIds.teacherAvatarView;
               ImageView avatarView = (ImageView) ViewBindings.findChildViewById(itemView, avatarId);
               // A missing avatar child throws with the resource name of the missing id, matching
               // the constructor's failure style.
               if (avatarView == null) {
                  String resourceName = itemView.getResources().getResourceName(avatarId);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }

               FrameLayout itemLayout = (FrameLayout) itemView;
               String halfLengthPhoto = teacher.getHalfLengthPhoto();
               String photoUrl;
               // toOssUrlOrDefault converts the stored photo value into the URL that is passed to
               // Coil as the request data.
               if (halfLengthPhoto != null) {
                  photoUrl = ImageExtensions.toOssUrlOrDefault(halfLengthPhoto, 0, 0, 3);
               } else {
                  photoUrl = null;
               }

               // The request targets avatarView. The call two lines below receives the builder
               // together with the default half-photo drawable and the image loader.
               ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
               ImageRequest.Builder builder = new ImageRequest.Builder(avatarView.getContext());
               builder.data(photoUrl);
               builder.target(avatarView);
               ImageExtensions.putOptionalImageExtra(builder, "Home/LessonItemTeacherHalf", null, 2);
               androidx.compose.animation.b.b(builder, TutorDrawableRes.tutor_teacher_default_half_photo, imageLoader);
               // Avatars after the first overlap the previous one.
               ViewExtensions.updateMargins(itemLayout, index > 0 ? (int) (-30 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density) : 0, 0, 0, 0, 14);
               // The item is added after its margin is set, so it is laid out in its overlapped
               // position.
               this.binding.contentContainer.addView(itemView);
               index = nextIndex;
            }
         }
      }
   }

   /**
    * Inflates the layout directly into this view, then looks up the four required children in a
    * fixed order. viewId always holds the id of the most recent lookup, so the exception at the
    * end names the first child that is missing.
    */
   @JvmOverloads
   public BCLessonItemTeachersView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(LessonLayouts.tutor_lesson_item_teachers, this);
      int viewId = LessonViewIds.coverBgView;
      View coverBgView = ViewBindings.findChildViewById(this, viewId);
      if (coverBgView != null) {
         viewId = LessonViewIds.descView;
         TextView descView = (TextView) ViewBindings.findChildViewById(this, viewId);
         if (descView != null) {
            viewId = LessonViewIds.teacherAvatarsView;
            LinearLayout teacherAvatarsView = (LinearLayout) ViewBindings.findChildViewById(this, viewId);
            if (teacherAvatarsView != null) {
               viewId = LessonViewIds.teacherTagsView;
               LinearLayout teacherTagsView = (LinearLayout) ViewBindings.findChildViewById(this, viewId);
               if (teacherTagsView != null) {
                  this.binding = new LessonDividerItemBinding(this, coverBgView, descView, teacherAvatarsView, teacherTagsView);
                  // 8dp as pixels, for example 24 px at density 3. Clip-to-outline is enabled so
                  // that children are cut to the rounded outline and not just the background.
                  float radius = AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 8.0F;
                  this.setClipToOutline(true);
                  this.setOutlineProvider(new ViewExtensions.RoundOutlineProvider(radius));
                  // Empties the tag container before the loop, so it holds exactly one tag per
                  // icon.
                  this.binding.actionContainer.removeAllViews();
                  Integer[] tagIcons = teacherTagIcons;
                  int count = tagIcons.length;

                  // Each pass builds one tag: it inflates a detached item, verifies its two
                  // children, sets the icon, sets the text at the same index, and appends the tag.
                  for (int tagIndex = 0; tagIndex < count; ++tagIndex) {
                     int iconRes = tagIcons[tagIndex].intValue();
                     View tagView = LayoutInflater.from(context).inflate(LessonLayouts.tutor_lesson_item_teacher_tag_item, this.binding.actionContainer, false);
                     // tagViewId records which lookup failed. If the description view is missing,
                     // prefixView stays null and tagViewId still holds the description id, so the
                     // exception names that view; otherwise a missing prefix names the prefix id.
                     int tagViewId = LessonViewIds.descView;
                     TextView tagDescView = (TextView) ViewBindings.findChildViewById(tagView, tagViewId);
                     ImageView prefixView = null;
                     if (tagDescView != null) {
                        tagViewId = LessonViewIds.prefixView;
                        prefixView = (ImageView) ViewBindings.findChildViewById(tagView, tagViewId);
                     }

                     if (prefixView == null) {
                        String resourceName = tagView.getResources().getResourceName(tagViewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }

                     LinearLayout tagLayout = (LinearLayout) tagView;
                     // Tag corners are 12dp converted to pixels, for example 36 px at density 3.
                     ViewExtensions.setCornerRadius(tagLayout, AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 12.0F);
                     prefixView.setImageResource(iconRes);
                     // getOrNull returns null when there are fewer descriptions than icons, and
                     // TextView then shows empty text instead of failing on an out-of-range index.
                     tagDescView.setText(ArraysKt.getOrNull(teacherDescriptions, tagIndex));
                     this.binding.actionContainer.addView(tagLayout);
                  }

                  View coverBackground = this.binding.dividerView;
                  // Recoloured as a vertical gradient that runs from fully transparent at the top
                  // to black at alpha 0x1A (26 of 255, about 10%) at the bottom.
                  GradientDrawable gradient = GradientDrawables.create(0);
                  gradient.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                  gradient.setColors(new int[]{Color.parseColor("#00000000"), Color.parseColor("#1A000000")});
                  coverBackground.setBackground(gradient);
                  int[] titleColors = new int[]{Color.parseColor("#FFB865"), Color.parseColor("#FF961B"), Color.parseColor("#FF4869")};
                  // The listener receives this view and the three colours, and it runs on every
                  // layout change of the title text.
                  this.binding.titleText.addOnLayoutChangeListener(new GradientLayoutChangeListener(this, titleColors));
                  return;
               }
            }
         }
      }

      // Reached only when one of the four lookups returned null; viewId is that lookup's id.
      String resourceName = this.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
