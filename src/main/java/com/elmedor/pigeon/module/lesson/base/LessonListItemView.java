/*
 * Fills one lesson list row from a LessonListItem: the name, the purchase badge, the first display
 * label, the priority teacher's name and photo, the next agenda entry and the price block. The
 * constructor inflates the row layout and keeps a binding to its content view. setLessonListItem
 * then writes that content view in one pass, setting most views on every branch so a reused row
 * does not keep the previous item's values. Sale state and prices come from SalesSummaryFactory,
 * and that result decides whether a sale hint replaces the price layout. A hint on an unpurchased
 * lesson is also reported through a debug log event.
 */
package com.elmedor.pigeon.module.lesson.base;

import android.content.Context;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.airbnb.lottie.LottieDrawable;

import com.vallenix.tutor.live.module.chat.list.ChatSpanHelper;
import com.bramenia.tutor.module.lesson.base.LessonBaseStringRes;
import com.bramenia.tutor.module.lesson.base.LessonColorRes;
import com.bramenia.tutor.module.lesson.base.LessonLayoutRes;
import com.bramenia.tutor.module.lesson.base.LessonViewIds;
import com.bramenia.tutor.module.lesson.base.TutorDrawableRes;
import com.bramenia.tutor.module.lesson.base.databinding.LessonListItemContentBinding;
import com.elmedor.android.common.extension.FloatExtensions;
import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.StringUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.debuglog.DebugLogEvent;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.model.common.teacher.Teacher;
import com.elmedor.pigeon.module.lesson.base.model.ComingAgendaInLesson;
import com.elmedor.pigeon.module.lesson.base.model.LessonListItem;
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay;
import com.elmedor.pigeon.module.lesson.base.ui.LessonListItemComingAgendaView;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonListItemView extends FrameLayout {
    /**
     * Binding to the inflated content view. The constructor sets it once, and throws instead of
     * leaving it unset.
     */
    @NotNull
    public final LessonListItemContentBinding binding;

    /**
     * Last item passed to setLessonListItem, kept even when it is null.
     */
    @Nullable
    public LessonListItem lessonListItem;

    @JvmOverloads
    public LessonListItemView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public LessonListItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public LessonListItemView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates the row layout with this view as the parent, so the layout's children are
        // attached directly to this view.
        LayoutInflater.from(context).inflate(LessonLayoutRes.tutor_lesson_list_item_view, this);
        LessonListItemContentView lessonListItemContentView = (LessonListItemContentView) ViewBindings.findChildViewById(this, LessonViewIds.contentContainer);
        // The content container is required; if the layout lacks it, the constructor throws a
        // NullPointerException naming the missing id.
        if (lessonListItemContentView != null) {
            this.binding = new LessonListItemContentBinding(this, lessonListItemContentView);
            // Rows span the parent's width and size to their content; clipping is turned off so
            // children may draw outside this view's bounds and padding.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setClipChildren(false);
            setClipToPadding(false);
            return;
        }
        String resourceName = getResources().getResourceName(LessonViewIds.contentContainer);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Nullable
    public final LessonListItem getLessonListItem() {
        return this.lessonListItem;
    }

    /**
     * A null item is only stored and the views are not touched.
     */
    public final void setLessonListItem(@Nullable LessonListItem lessonListItem) {
        this.lessonListItem = lessonListItem;
        if (lessonListItem != null) {
            LessonListItemContentView contentView = this.binding.contentView;
            String name = lessonListItem.getName();
            contentView.binding.lessonNameText.setText(name);
            contentView.binding.purchasedLabel.setVisibility(lessonListItem.isPurchased() ? VISIBLE : GONE);
            TextView textView = contentView.binding.displayLabelText;
            List<DisplayLabel> displayLabels = lessonListItem.getDisplayLabels();
            // Only the first label is shown. A null list, an empty list or a null text all give an
            // empty string, which clears a label left from an earlier item.
            DisplayLabel displayLabel = displayLabels == null ? null : (DisplayLabel) CollectionsKt.getOrNull(displayLabels, 0);
            String labelText = "";
            if (displayLabel != null) {
                String text = displayLabel.getText();
                if (text != null) {
                    labelText = text;
                }
            }
            textView.setText(labelText);
            Teacher priorityTeacher = lessonListItem.getPriorityTeacher();
            // Without a priority teacher, the name is hidden with INVISIBLE rather than GONE, so
            // it keeps its space, and the default half-length photo is shown.
            if (priorityTeacher == null) {
                contentView.binding.teacherNameText.setVisibility(INVISIBLE);
                contentView.binding.teacherPhotoImage.setImageResource(TutorDrawableRes.tutor_teacher_default_half_photo);
            } else {
                String nickname = priorityTeacher.getNickname();
                boolean photoMissing = true;
                // A null or blank nickname hides the name in the same way.
                if (nickname == null || StringsKt.isBlank(nickname)) {
                    contentView.binding.teacherNameText.setVisibility(INVISIBLE);
                } else {
                    contentView.binding.teacherNameText.setVisibility(VISIBLE);
                    contentView.binding.teacherNameText.setText(priorityTeacher.getNickname());
                }
                String halfLengthPhoto = priorityTeacher.getHalfLengthPhoto();
                if (!(halfLengthPhoto == null || StringsKt.isBlank(halfLengthPhoto))) {
                    photoMissing = false;
                }
                // A non-blank photo URL is loaded with Coil into the image view, with the default
                // photo as the placeholder; a missing or blank URL sets the default photo
                // directly.
                if (!photoMissing) {
                    ImageView imageView = contentView.binding.teacherPhotoImage;
                    String photoUrl = priorityTeacher.getHalfLengthPhoto();
                    int defaultPhoto = TutorDrawableRes.tutor_teacher_default_half_photo;
                    String imageUrl = photoUrl == null ? null : ImageExtensions.toOssUrlOrDefault$default(photoUrl, 0, 0, 3);
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
                    requestBuilder.data(imageUrl);
                    requestBuilder.target(imageView);
                    ImageExtensions.setPlaceholderRes(requestBuilder, defaultPhoto);
                    imageLoader.enqueue(requestBuilder.build());
                } else {
                    contentView.binding.teacherPhotoImage.setImageResource(TutorDrawableRes.tutor_teacher_default_half_photo);
                }
            }
            LessonListItemComingAgendaView lessonListItemComingAgendaView = contentView.binding.comingAgendaView;
            ComingAgendaInLesson comingAgenda = lessonListItem.getComingAgenda();
            Objects.requireNonNull(lessonListItemComingAgendaView);
            // With no agenda, the agenda view is hidden but keeps its space.
            if (comingAgenda == null) {
                lessonListItemComingAgendaView.setVisibility(INVISIBLE);
            } else {
                // A live agenda hides the start time and loops the live animation without end.
                if (comingAgenda.isLiving()) {
                    lessonListItemComingAgendaView.binding.startTimeText.setVisibility(GONE);
                    lessonListItemComingAgendaView.binding.liveAnimation.setAnimation("lottie/live_now/data.json");
                    lessonListItemComingAgendaView.binding.liveAnimation.setRepeatCount(LottieDrawable.INFINITE);
                    lessonListItemComingAgendaView.binding.liveAnimation.playAnimation();
                    lessonListItemComingAgendaView.binding.liveLayout.setVisibility(VISIBLE);
                } else {
                    long startTime = comingAgenda.getStartTime();
                    lessonListItemComingAgendaView.binding.liveLayout.setVisibility(GONE);
                    // A start time of zero or below hides the time text; otherwise the text is the
                    // formatted date, then " | ", then the formatted time.
                    if (startTime <= 0) {
                        lessonListItemComingAgendaView.binding.startTimeText.setVisibility(GONE);
                    } else {
                        lessonListItemComingAgendaView.binding.startTimeText.setVisibility(VISIBLE);
                        String formatDate = TimeUtils.formatDate(startTime);
                        String formatTime = TimeUtils.formatTime(startTime);
                        TextView startTimeView = lessonListItemComingAgendaView.binding.startTimeText;
                        SpannableBuilder spannableBuilder = new SpannableBuilder();
                        spannableBuilder.append(formatDate);
                        spannableBuilder.setBold();
                        spannableBuilder.append(" | ");
                        spannableBuilder.append(formatTime);
                        startTimeView.setText(spannableBuilder.getSpannable());
                    }
                }
                lessonListItemComingAgendaView.setVisibility(VISIBLE);
            }
            SalesSummaryDisplay buildSalesSummary = SalesSummaryFactory.buildSalesSummary(lessonListItem.getProduct());
            SalesSummaryDisplay.SaleState saleState = buildSalesSummary.saleState;
            // -1 when there is no sale state to map
            int saleCase = -1;
            if (saleState != null) {
                saleCase = LessonListItemContentView.WhenMappings.$EnumSwitchMapping$0[saleState.ordinal()];
            }
            // Case 1 gives the stop-selling hint and case 2 the sold-out hint; any other case,
            // including -1, gives no hint.
            String saleHint = saleCase != 1 ? saleCase != 2 ? null : ResourceUtils.getString(LessonBaseStringRes.tutor_sold_out_hint) : ResourceUtils.getString(LessonBaseStringRes.tutor_stop_selling_hint);
            // The value is 1 when the hint is non-null and not blank, else 0. When a hint is
            // present, the price layout is hidden and the hint text is shown in its place.
            int hasSaleHint = true ^ (saleHint == null || StringsKt.isBlank(saleHint)) ? 1 : 0;
            contentView.binding.priceLayout.setVisibility(hasSaleHint == 0 ? VISIBLE : GONE);
            contentView.binding.saleHintText.setVisibility(hasSaleHint != 0 ? VISIBLE : GONE);
            contentView.binding.saleHintText.setText(saleHint);
            // A sale hint on a lesson the user has not purchased is logged at priority P0 with the
            // sale state and lesson id as strings, so a null id is logged as "null".
            if (hasSaleHint != 0 && !lessonListItem.isPurchased()) {
                SalesSummaryDisplay.SaleState currentState = buildSalesSummary.saleState;
                DebugLogEvent debugLogEvent = DebugLogEvent.create();
                debugLogEvent.getParams().put("status", String.valueOf(currentState));
                Integer id = lessonListItem.getId();
                debugLogEvent.getParams().put("courseId", String.valueOf(id));
                Objects.toString(debugLogEvent.getParams());
                debugLogEvent.log(CommonLogPriority.P0, "/LessonListItem/InvalidSaleStatus");
            }
            TextView priceView = contentView.binding.priceText;
            CharSequence price;
            // A price of about 0 shows the free-lesson text instead of a number. The text uses the
            // free label color when there is no hint, or C007 when a sale hint is shown.
            if (FloatExtensions.approxEquals$default(buildSalesSummary.price, 0.0d, 0.0f, 2)) {
                int color = hasSaleHint == 0 ? ResourceUtils.getColor(LessonColorRes.tutor_free_lesson_label_color)
                        : ResourceUtils.getColor(LessonColorRes.tutor_color_std_C007);
                SpannableBuilder spannableBuilder2 = new SpannableBuilder();
                spannableBuilder2.append(ResourceUtils.getString(LessonBaseStringRes.tutor_free_lesson_desc));
                spannableBuilder2.setColor(color);
                price = spannableBuilder2.getSpannable();
            } else {
                // Any other price is formatted through the price format string; with a sale hint,
                // the formatted price is recolored C007.
                String priceString = ResourceUtils.getString(LessonBaseStringRes.tutor_price_format, StringUtils.formatNumber(String.valueOf(buildSalesSummary.price)));
                price = priceString;
                if (hasSaleHint != 0) {
                    SpannableBuilder coloredPrice = ChatSpanHelper.buildSpannable(priceString);
                    coloredPrice.setColor(ResourceUtils.getColor(LessonColorRes.tutor_color_std_C007));
                    price = coloredPrice.getSpannable();
                }
            }
            priceView.setText(price);
            // The original price is shown only when it is not about 0 and differs from the price.
            // For example, price 99 with original 199 shows 199 struck through, while an original
            // of 99 or 0 hides it.
            int hasOrigin = FloatExtensions.approxEquals$default(buildSalesSummary.originalPrice, 0.0d, 0.0f, 2) ^ true ? 1 : 0;
            boolean hasDiscount = !FloatExtensions.approxEquals$default(buildSalesSummary.originalPrice, buildSalesSummary.price, 0.0f, 2);
            int canShowOriginalPrice = hasOrigin != 0 && hasDiscount ? 1 : 0;
            contentView.binding.originalPriceText.setVisibility(canShowOriginalPrice != 0 ? VISIBLE : GONE);
            if (canShowOriginalPrice != 0) {
                String originalPrice = ResourceUtils.getString(LessonBaseStringRes.tutor_price_format, StringUtils.formatNumber(String.valueOf(buildSalesSummary.originalPrice)));
                TextView originalPriceView = contentView.binding.originalPriceText;
                SpannableBuilder buildSpannable = ChatSpanHelper.buildSpannable(originalPrice);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                int start = buildSpannable.getStart();
                int end = buildSpannable.getEnd();
                // The span is set only over a non-empty range. Text inserted at either edge is not
                // struck through.
                if (start < end) {
                    buildSpannable.getSpannable().setSpan(strikethroughSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                originalPriceView.setText(buildSpannable.getSpannable());
            }
        }
    }
}
