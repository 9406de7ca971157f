/*
 * Shows one open-live episode card in a lesson outline. The constructor inflates a layout into
 * this FrameLayout and collects the required child views into a binding, failing with a
 * NullPointerException if any is missing. bindOpenLiveItem fills the card from an
 * OpenLiveOutlineItem: title, start date and time, teacher avatar, name and good-rate percentage.
 * It then calls setupEpisodeStatusView to draw a badge chosen from the episode phase and
 * enrollment flag. Finally it wires two clickable areas to the OutlineItemListener, calling it
 * directly for learn-more and through OutlineItemClickListener for the header.
 */
package com.elmedor.pigeon.module.lessonoverview.outline.ui;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.bramenia.tutor.infra.image.ImageDrawableIds;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewStrings;
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewBinding;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.episode.agenda.EpisodeAgendaPhase;
import com.elmedor.pigeon.model.common.teacher.Teacher;
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem;

import java.text.DecimalFormat;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenLiveOutlineItemView extends FrameLayout {
    public final static int DEFAULT_INDEX = 0;

    @NotNull
    public final LessonOverviewBinding binding;

    // Bits set in mask select the default value for the matching argument.
    public OpenLiveOutlineItemView(Context context, AttributeSet set, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public OpenLiveOutlineItemView(@NotNull final Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style attribute
        // becomes 0.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public OpenLiveOutlineItemView(@NotNull final Context context, @Nullable final AttributeSet set) {
        // Mask 4 keeps the given attribute set and sets the style attribute to 0.
        this(context, set, 0, 4);
    }

    @JvmOverloads
    public OpenLiveOutlineItemView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clipping is turned off so children may draw beyond this frame's bounds.
        this.setClipChildren(false);
        LayoutInflater.from(context).inflate(LessonOverviewLayouts.tutor_view_open_live_outline_item, this);
        // id is overwritten before each lookup, from bottomSection through topperSection. The
        // exception after the nested checks therefore names the first view the layout lacks.
        int id = LessonOverviewIds.bottomSection;
        final View bottomSection = ViewBindings.findChildViewById(this, id);
        if (bottomSection != null) {
            id = LessonOverviewIds.dividerView;
            final View dividerView = ViewBindings.findChildViewById(this, id);
            if (dividerView != null) {
                id = LessonOverviewIds.episodeStatusView;
                final TextView episodeStatusView = (TextView) ViewBindings.findChildViewById(this, id);
                if (episodeStatusView != null) {
                    id = LessonOverviewIds.learnMoreView;
                    final TextView learnMoreView = (TextView) ViewBindings.findChildViewById(this, id);
                    if (learnMoreView != null) {
                        id = LessonOverviewIds.likedRatioView;
                        final TextView likedRatioView = (TextView) ViewBindings.findChildViewById(this, id);
                        if (likedRatioView != null) {
                            id = LessonOverviewIds.subtitleView;
                            final TextView subtitleView = (TextView) ViewBindings.findChildViewById(this, id);
                            if (subtitleView != null) {
                                id = LessonOverviewIds.teacherAvatarView;
                                final ImageView teacherAvatarView = (ImageView) ViewBindings.findChildViewById(this, id);
                                if (teacherAvatarView != null) {
                                    id = LessonOverviewIds.teacherNameView;
                                    final TextView teacherNameView = (TextView) ViewBindings.findChildViewById(this, id);
                                    if (teacherNameView != null) {
                                        id = LessonOverviewIds.titleView;
                                        final TextView titleView = (TextView) ViewBindings.findChildViewById(this, id);
                                        if (titleView != null) {
                                            id = LessonOverviewIds.topperSection;
                                            final View topperSection = ViewBindings.findChildViewById(this, id);
                                            if (topperSection != null) {
                                                // The binding takes the views in its own argument
                                                // order, with topperSection first and bottomSection
                                                // last, which differs from the lookup order.
                                                this.binding = new LessonOverviewBinding(this, topperSection, dividerView, episodeStatusView, learnMoreView, likedRatioView, subtitleView, teacherAvatarView, teacherNameView, titleView, bottomSection);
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
        // Reached only after a failed lookup; getResourceName turns the saved id into its resource
        // name for the message.
        final String resourceName = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Picks an EpisodeStatus for the item and renders it as a rounded badge with colored text. It
     * reads the item's phase and enrolled flag and nothing else.
     */
    private final void setupEpisodeStatusView(final OpenLiveOutlineItem openLiveOutlineItem) {
        final EpisodeAgendaPhase episodeAgendaPhase = openLiveOutlineItem.episodeAgendaPhase;
        EpisodeStatus episodeStatus;
        // Phase is checked before enrollment, so an enrolled item whose phase is COMPLETED shows
        // REPLAY, not ENROLLED.
        if (episodeAgendaPhase == EpisodeAgendaPhase.ROOM_OPENED) {
            episodeStatus = EpisodeStatus.LIVE;
        }
        else if (episodeAgendaPhase == EpisodeAgendaPhase.COMPLETED || episodeAgendaPhase == EpisodeAgendaPhase.FAILED) {
            episodeStatus = EpisodeStatus.REPLAY;
        }
        else if (openLiveOutlineItem.enrolled) {
            episodeStatus = EpisodeStatus.ENROLLED;
        }
        else {
            // BOOK covers every other phase, null included, whenever the item is not enrolled.
            episodeStatus = EpisodeStatus.BOOK;
        }
        final PaintDrawable background = new PaintDrawable(episodeStatus.getBackgroundColor());
        // 17 is scaled by screen density to get pixels; on a density of 2.0 the corner radius is
        // 34 px.
        background.setCornerRadius(17 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density);
        // Both the badge background and its text go on binding.titleText. The text color is
        // applied through the SpannableBuilder rather than on the TextView.
        this.binding.titleText.setBackground(background);
        final SpannableBuilder statusText = new SpannableBuilder();
        statusText.append(episodeStatus.getStatusText());
        statusText.setForegroundColor(episodeStatus.getStatusTextColor());
        this.binding.titleText.setText(statusText.build());
    }

    /**
     * Fills every part of the card and replaces both click listeners, so a reused view reports
     * clicks for the item bound last. itemListener may be null; clicks then do nothing.
     */
    public final void bindOpenLiveItem(@NotNull final OpenLiveOutlineItem openLiveOutlineItem, @Nullable final OutlineItemListener itemListener) {
        this.binding.statusText.setText(openLiveOutlineItem.title);
        // Date and time both come from startTime; endTime is not shown on this card.
        final String date = TimeUtils.formatDate(openLiveOutlineItem.startTime);
        final String time = TimeUtils.formatTime(openLiveOutlineItem.startTime);
        final SpannableBuilder durationText = new SpannableBuilder();
        durationText.append(date);
        // setBold is called after the date is appended and before the separator and time are
        // appended.
        durationText.setBold();
        durationText.append(" | ");
        durationText.append(time);
        this.binding.durationText.setText(durationText.build());
        final ImageView iconImage = this.binding.iconImage;
        final Teacher teacher = openLiveOutlineItem.teacher;
        // imageUrl stays null when there is no teacher or the avatar is null. The default avatar
        // drawable id is passed to loadImage alongside it.
        String imageUrl = null;
        if (teacher != null) {
            final String avatar = teacher.getAvatar();
            if (avatar != null) {
                imageUrl = ImageExtensions.toImageUrl(avatar, 0, 1);
            }
        }
        ImageExtensions.loadImage(iconImage, imageUrl, ImageDrawableIds.tutor_teacher_avatar_default);
        final TextView priceText = this.binding.priceText;
        final Teacher nameTeacher = openLiveOutlineItem.teacher;
        // Without a teacher, nickname stays null and is passed to setText as is.
        String nickname = null;
        if (nameTeacher != null) {
            nickname = nameTeacher.getNickname();
        }
        priceText.setText(nickname);
        final TextView subtitleText = this.binding.subtitleText;
        // The pattern multiplies by 100 and keeps one decimal, so a rate of 0.956 shows as 95.6%.
        final DecimalFormat decimalFormat = new DecimalFormat("0.0%");
        final Teacher rateTeacher = openLiveOutlineItem.teacher;
        Double value;
        if (rateTeacher != null) {
            value = rateTeacher.getGoodRate();
        }
        else {
            value = null;
        }
        // Without a teacher the rate is shown as 100%.
        Number rate;
        // The fallback also applies when the teacher exists but getGoodRate returns null; 1.0f
        // formats as 100.0%.
        if ((rate = value) == null) {
            rate = 1.0f;
        }
        final String format = decimalFormat.format(rate);
        final SpannableBuilder spannableBuilder = new SpannableBuilder(format);
        spannableBuilder.append(" ");
        // The rate and the localized description are joined by a single space.
        spannableBuilder.append(ResourceUtils.getString(LessonOverviewStrings.tutor_teacher_banner_rate_desc_format));
        subtitleText.setText(spannableBuilder.build());
        // The badge is set up after the text fields, and it writes only to titleText.
        this.setupEpisodeStatusView(openLiveOutlineItem);
        final View dividerView = this.binding.corePointView;
        // corePointView acts as the learn-more button and gets the pressed effect before its
        // listener.
        ViewExtensions.addPressedEffect(dividerView, 0.0f, 1);
        // The listener is checked for null at click time, so a null listener makes the click a
        // no-op.
        dividerView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onLearnMoreClick(openLiveOutlineItem);
            }
        });
        final View headerView = this.binding.headerView;
        ViewExtensions.addPressedEffect(headerView, 0.0f, 1);
        // The header click goes through OutlineItemClickListener, which calls onTopperClick with
        // this item.
        headerView.setOnClickListener(new OutlineItemClickListener(itemListener, openLiveOutlineItem));
    }


}
