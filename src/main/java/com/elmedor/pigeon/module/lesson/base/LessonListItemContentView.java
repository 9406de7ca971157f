/*
 * Inflates the lesson row's content layout into this vertical LinearLayout and gathers its ten
 * child views into one binding for callers to fill. WhenMappings maps each sale state to a small
 * case number, which is used to choose the sale hint.
 */
package com.elmedor.pigeon.module.lesson.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bramenia.tutor.module.lesson.base.databinding.TutorViewLessonListItemContentBinding;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The content of a lesson row: name, labels, teacher, coming agenda and price, which
 * LessonListItemView fills.
 */
public final class LessonListItemContentView extends LinearLayout {

    @NotNull
    public final TutorViewLessonListItemContentBinding binding;

    public LessonListItemContentView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this view as the root attaches the children here, which has to happen
        // before the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.tutor_view_lesson_list_item_content, this);
        binding = new TutorViewLessonListItemContentBinding(this, findViewById(R.id.lessonNameText),
                findViewById(R.id.purchasedLabel), findViewById(R.id.displayLabelText),
                findViewById(R.id.teacherNameText), findViewById(R.id.teacherPhotoImage),
                findViewById(R.id.comingAgendaView), findViewById(R.id.priceLayout),
                findViewById(R.id.priceText), findViewById(R.id.originalPriceText),
                findViewById(R.id.saleHintText));
    }

    /** The sale hint a state gives: 1 stop selling, 2 sold out, 0 none. */
    public static final class WhenMappings {
        /**
         * One slot per SaleState, indexed by ordinal. Slots not set below keep the default 0, so
         * any state other than stopSale and soldOut reads as 0.
         */
        public static final int[] $EnumSwitchMapping$0 = new int[SalesSummaryDisplay.SaleState.values().length];

        static {
            $EnumSwitchMapping$0[SalesSummaryDisplay.SaleState.stopSale.ordinal()] = 1;
            $EnumSwitchMapping$0[SalesSummaryDisplay.SaleState.soldOut.ordinal()] = 2;
        }

        /**
         * Private, so the class only holds the static table and is never instantiated.
         */
        private WhenMappings() {
        }
    }
}
