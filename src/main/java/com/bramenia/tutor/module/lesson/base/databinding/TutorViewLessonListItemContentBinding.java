/*
 * Holds the eleven views of a lesson row's content layout, as passed in by whoever inflated it.
 * getRoot returns the row's root so the binding can be used wherever a ViewBinding is expected.
 * The fields are final and set once, so each binding stays tied to one inflated row.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.lesson.base.ui.LessonListItemComingAgendaView;

/**
 * Views of a lesson row's content (layout tutor_view_lesson_list_item_content).
 */
public final class TutorViewLessonListItemContentBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView lessonNameText;
    @NonNull
    public final TextView purchasedLabel;
    @NonNull
    public final TextView displayLabelText;
    @NonNull
    public final TextView teacherNameText;
    @NonNull
    public final ImageView teacherPhotoImage;
    /**
     * The coming agenda is a custom view class of its own, so its inner views are reached through
     * that view and not through this binding.
     */
    @NonNull
    public final LessonListItemComingAgendaView comingAgendaView;
    /**
     * Typed only as View, so code using it can change no more than View allows; the price texts
     * are fields of their own.
     */
    @NonNull
    public final View priceLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView saleHintText;

    /**
     * Parameters come in the same order as the fields. Many share the TextView type, so the
     * compiler cannot catch arguments passed in the wrong order.
     */
    public TutorViewLessonListItemContentBinding(@NonNull View rootView, @NonNull TextView lessonNameText,
            @NonNull TextView purchasedLabel, @NonNull TextView displayLabelText, @NonNull TextView teacherNameText,
            @NonNull ImageView teacherPhotoImage, @NonNull LessonListItemComingAgendaView comingAgendaView,
            @NonNull View priceLayout, @NonNull TextView priceText, @NonNull TextView originalPriceText,
            @NonNull TextView saleHintText) {
        this.rootView = rootView;
        this.lessonNameText = lessonNameText;
        this.purchasedLabel = purchasedLabel;
        this.displayLabelText = displayLabelText;
        this.teacherNameText = teacherNameText;
        this.teacherPhotoImage = teacherPhotoImage;
        this.comingAgendaView = comingAgendaView;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.saleHintText = saleHintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
