/*
 * Shows one episode entry in the class-space feed: the constructor inflates the layout, checks
 * every required child view and wraps them in a binding, and render fills that binding from an
 * EpisodeDetailFeedItem. render walks the episode's coming agenda four separate times, and each
 * walk falls back to an empty, null or default value when the episode, agenda, subject or teacher
 * is null. The start time picks one of two date formats, the title joins subject and agenda names,
 * the teacher line joins nickname and school, and the teacher photo is loaded through Coil or
 * replaced by a default drawable. bindPayloads does nothing, so only render changes what is shown.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.request.ImageRequest;

import com.elmedor.android.common.CommonStrings;
import com.elmedor.android.common.extension.StringExtensions;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.classspace.model.EpisodeDetailFeedItem;
import com.elmedor.pigeon.classspace.model.FeedComingAgenda;
import com.elmedor.pigeon.classspace.model.FeedEpisode;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.model.common.Subject;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.teacher.Teacher;
import com.elmedor.pigeon.module.classspace.AppStringIds;
import com.elmedor.pigeon.module.classspace.ClassspaceViewIds;
import com.elmedor.pigeon.module.classspace.DrawableIds;
import com.elmedor.pigeon.module.classspace.LayoutIds;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceImageTextsBinding;

import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EpisodeDetailContentView extends ConstraintLayout implements FeedItemView {
    /**
     * Built once in the constructor and never replaced; render writes to the screen only through
     * this binding's fields.
     */
    @NotNull
    public final PigeonClassSpaceImageTextsBinding binding;

    /**
     * Chains to the three-argument constructor with no attributes and default style 0.
     */
    @JvmOverloads
    public EpisodeDetailContentView(@NotNull Context context) {
        this(context, null, 0);
    }

    /**
     * Chains to the three-argument constructor with default style 0.
     */
    @JvmOverloads
    public EpisodeDetailContentView(@NotNull Context context, @Nullable AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    @JvmOverloads
    public EpisodeDetailContentView(@NotNull Context context, @Nullable AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        // The children are attached directly to this view, so the lookups below search this view's
        // own subtree.
        LayoutInflater.from(context).inflate(LayoutIds.pigeon_class_space_episode_detail_content, this);
        // Look up every child view of the layout; a missing one is reported by its resource name.
        int id = ClassspaceViewIds.dividerView;
        View dividerView = ViewBindings.findChildViewById(this, id);
        if (dividerView != null) {
            // id is reassigned before each lookup, so when a lookup fails, id still holds that
            // first missing view's id; the views after it are not looked up.
            id = ClassspaceViewIds.foregroundView;
            ImageView foregroundView = ViewBindings.findChildViewById(this, id);
            if (foregroundView != null) {
                id = ClassspaceViewIds.teacherAvatarView;
                ImageView teacherAvatarView = ViewBindings.findChildViewById(this, id);
                if (teacherAvatarView != null) {
                    id = ClassspaceViewIds.teacherContainer;
                    FrameLayout teacherContainer = ViewBindings.findChildViewById(this, id);
                    if (teacherContainer != null) {
                        id = ClassspaceViewIds.teacherDescView;
                        TextView teacherDescView = ViewBindings.findChildViewById(this, id);
                        if (teacherDescView != null) {
                            id = ClassspaceViewIds.timeDescView;
                            TextView timeDescView = ViewBindings.findChildViewById(this, id);
                            if (timeDescView != null) {
                                id = ClassspaceViewIds.titleView;
                                TextView titleView = ViewBindings.findChildViewById(this, id);
                                if (titleView != null) {
                                    this.binding = new PigeonClassSpaceImageTextsBinding(this, dividerView,
                                            foregroundView, teacherAvatarView, teacherContainer, teacherDescView,
                                            timeDescView, titleView);
                                    // The background is set only after every view was found; if
                                    // any lookup fails, this is skipped and the constructor
                                    // throws.
                                    setBackground(ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_episode_info_content_bg));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in id into
        // its resource name for the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        String title;
        long startTime;
        // The cast throws ClassCastException if any other FeedItem type is passed in.
        EpisodeDetailFeedItem episodeDetailFeedItem = (EpisodeDetailFeedItem) item;
        FeedEpisode episode = episodeDetailFeedItem.getEpisode();
        FeedComingAgenda comingAgenda;
        String halfLengthPhoto = null;
        // A missing episode or a missing coming agenda counts as start time 0.
        if (episode == null || (comingAgenda = episode.getComingAgenda()) == null) {
            startTime = 0;
        } else {
            startTime = comingAgenda.getStartTime();
        }
        // A start time of 0 or less gives an empty string, a time that falls today uses the today
        // format string, and any other time uses the month-day-time format.
        this.binding.secondTextView.setText(startTime <= 0 ? "" : TimeUtils.isToday(startTime) ? TimeUtils.format(startTime, ResourceUtils.getString(AppStringIds.tutor_time_format_today)) : TimeUtils.format(startTime, ResourceUtils.getString(CommonStrings.tutor_month_day_time_format)));
        TextView titleTextView = this.binding.thirdTextView;
        FeedEpisode episode2 = episodeDetailFeedItem.getEpisode();
        FeedComingAgenda comingAgenda2;
        // With subject name S and agenda name A the title is "S - A"; a null subject or a blank
        // subject name gives just A, which may itself be null; a missing episode or agenda gives
        // null, which clears the text.
        if (episode2 == null || (comingAgenda2 = episode2.getComingAgenda()) == null) {
            title = null;
        } else {
            Subject subject = comingAgenda2.getSubject();
            if (subject == null) {
                title = null;
            } else {
                title = subject.getName();
            }
            if (title == null || StringsKt.isBlank(title)) {
                title = comingAgenda2.getName();
            } else {
                StringBuilder sb = new StringBuilder();
                Subject subject2 = comingAgenda2.getSubject();
                sb.append(subject2 != null ? subject2.getName() : null);
                sb.append(" - ");
                sb.append(comingAgenda2.getName());
                title = sb.toString();
            }
        }
        titleTextView.setText(title);
        TextView teacherTextView = this.binding.titleTextView;
        FeedEpisode episode3 = episodeDetailFeedItem.getEpisode();
        FeedComingAgenda comingAgenda3;
        Teacher teacher;
        String teacherDesc = null;
        // The teacher line joins the nickname's display text and the graduate school display
        // string with " | ", so nickname N and school S give "N | S"; with no teacher the text is
        // set to null.
        if (!(episode3 == null || (comingAgenda3 = episode3.getComingAgenda()) == null || (teacher = comingAgenda3.getTeacher()) == null)) {
            StringBuilder sb2 = new StringBuilder();
            String nickname = teacher.getNickname();
            sb2.append(nickname != null ? StringExtensions.toDisplayText(nickname) : null);
            sb2.append(" | ");
            sb2.append(teacher.getGraduateSchoolDisplayStr());
            teacherDesc = sb2.toString();
        }
        teacherTextView.setText(teacherDesc);
        FeedEpisode episode4 = episodeDetailFeedItem.getEpisode();
        FeedComingAgenda comingAgenda4;
        Teacher teacher2;
        // The photo lookup walks the same chain again; a null at any step leaves halfLengthPhoto
        // null.
        if (!(episode4 == null || (comingAgenda4 = episode4.getComingAgenda()) == null || (teacher2 = comingAgenda4.getTeacher()) == null)) {
            halfLengthPhoto = teacher2.getHalfLengthPhoto();
        }
        // A null photo skips the URL conversion, so the default drawable is used below.
        String ossUrlOrDefault = halfLengthPhoto != null ? ImageExtensions.toOssUrlOrDefault(halfLengthPhoto, 0, 0, 3) : null;
        // A null or blank URL sets the default half-length photo directly, and no request is
        // started.
        if (ossUrlOrDefault == null || StringsKt.isBlank(ossUrlOrDefault)) {
            this.binding.iconView.setImageResource(DrawableIds.tutor_teacher_default_half_photo);
        } else {
            ImageView imageView = this.binding.iconView;
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(ossUrlOrDefault);
            builder.target(imageView);
            // Tags the request with the item type's keyfrom value.
            ImageExtensions.putOptionalImageExtra(builder, episodeDetailFeedItem.getType().getKeyfrom(), null, 2);
            // The same default drawable is the loading placeholder, so the view looks the same
            // while loading as when there is no URL.
            ImageExtensions.setPlaceholderRes(builder, DrawableIds.tutor_teacher_default_half_photo);
            // enqueue is asynchronous: the image appears in iconView only when the load completes.
            Coil.imageLoader(imageView.getContext()).enqueue(builder.build());
        }
    }

    /**
     * Payload-only updates leave the view unchanged.
     */
    @Override
    public void bindPayloads(FeedItem item, List payloads, ItemCallbacks callbacks) {
    }
}
