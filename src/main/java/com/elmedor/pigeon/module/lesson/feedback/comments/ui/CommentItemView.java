/*
 * Renders one rating comment as a ConstraintLayout row. The constructor inflates the item layout,
 * resolves each child into a TutorLessonCommentItemBinding and throws if one is absent. bind then
 * fills avatar, name, date, content, stars, tag chips, like state and episode label from a
 * CommentItem. Rows are reused, so bind sets every part it touches instead of relying on earlier
 * state. The outward LikeDelegate sits in a nullable field that the owner assigns after binding.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.bramenia.tutor.infra.image.ImageDrawableIds;
import com.elmedor.android.common.extension.ViewKtx;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.android.common.widget.layout.TutorFlowLayout;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackColors;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackDimensionsIds;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackDrawableIds;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackLayouts;
import com.elmedor.pigeon.module.lesson.feedback.FeedbackViewIds;
import com.elmedor.pigeon.module.lesson.feedback.StringResourceIds;
import com.elmedor.pigeon.module.lesson.feedback.databinding.TutorLessonCommentItemBinding;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTag;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentUser;

import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentItemView extends ConstraintLayout {
    /**
     * Passed from the constructor so a fresh row shows five unselected stars before any data is
     * bound.
     */
    public final static int EMPTY_STAR = 0;

    @NotNull
    public final TutorLessonCommentItemBinding binding;

    /**
     * Stays null until set; the view holder assigns it again on every bind.
     */
    @Nullable
    public LikeDelegate likeDelegate;

    // Selects the first `star` of five star views, inflating missing ones.
    public final void updateStars(int star) {
        // Maps positions 1 to 5 onto child indexes 0 to 4. With star = 3, children 0–2 are
        // selected and 3–4 are not; 0 or a negative value selects none, and anything above 5
        // selects all.
        for (int i = 1; i < 6; i++) {
            View star_view = binding.starContainer.getChildAt(i - 1);
            if (star_view == null) {
                // Inflated unattached and then added, so each missing slot is created once and
                // later calls reuse it.
                star_view = ViewKtx.inflate(binding.starContainer, FeedbackLayouts.tutor_comment_star_item, false);
                binding.starContainer.addView(star_view);
            }

            star_view.setSelected(i <= star);
        }
    }

    @Nullable
    public final LikeDelegate getLikeDelegate() {
        return this.likeDelegate;
    }

    public final void setLikeDelegate(@Nullable LikeDelegate likeDelegate) {
        this.likeDelegate = likeDelegate;
    }

    @JvmOverloads
    public CommentItemView(
            @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view so the lookups below can find its children.
        LayoutInflater.from(context).inflate(FeedbackLayouts.tutor_lesson_comment_item, this);
        // viewId holds the ID of the lookup last tried, so when one returns null, the exception
        // after the chain names exactly that missing view.
        int viewId = FeedbackViewIds.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(this, viewId);
        if (bottomDivider != null) {
            viewId = FeedbackViewIds.contentView;
            TextView contentView = ViewBindings.findChildViewById(this, viewId);
            if (contentView != null) {
                viewId = FeedbackViewIds.dateView;
                TextView dateView = ViewBindings.findChildViewById(this, viewId);
                if (dateView != null) {
                    viewId = FeedbackViewIds.labelsContainer;
                    TutorFlowLayout labelsContainer = ViewBindings.findChildViewById(this, viewId);
                    if (labelsContainer != null) {
                        viewId = FeedbackViewIds.likeView;
                        CommentLikeView likeView = ViewBindings.findChildViewById(this, viewId);
                        if (likeView != null) {
                            viewId = FeedbackViewIds.relatedEpisodeNameView;
                            TextView relatedEpisodeNameView = ViewBindings.findChildViewById(this, viewId);
                            if (relatedEpisodeNameView != null) {
                                viewId = FeedbackViewIds.starContainer;
                                LinearLayout starContainer = ViewBindings.findChildViewById(this, viewId);
                                if (starContainer != null) {
                                    viewId = FeedbackViewIds.userAvatarView;
                                    ImageView userAvatarView = ViewBindings.findChildViewById(this, viewId);
                                    if (userAvatarView != null) {
                                        viewId = FeedbackViewIds.userNameView;
                                        TextView userNameView = ViewBindings.findChildViewById(this, viewId);
                                        if (userNameView != null) {
                                            binding = new TutorLessonCommentItemBinding(this, bottomDivider, contentView,
                                                    dateView, labelsContainer, likeView, relatedEpisodeNameView, starContainer,
                                                    userAvatarView, userNameView);
                                            // Gives the row full width and content height even
                                            // when it is built outside the factory.
                                            setLayoutParams(new ViewGroup.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                            // Horizontal padding comes from a shared dimension,
                                            // while top and bottom keep the padding the layout
                                            // already had.
                                            int margin = ResourceUtils.getDimensionPixelSize(FeedbackDimensionsIds.tutor_common_horizontal_margin_new);
                                            setPadding(margin, getPaddingTop(), margin, getPaddingBottom());
                                            updateStars(EMPTY_STAR);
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
        // Reached only when a lookup failed; getResourceName turns the ID into a readable name for
        // the message.
        String missingId = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @JvmOverloads
    public CommentItemView(
            @NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public CommentItemView(
            @NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void bind(@NotNull CommentItem data, boolean isLastItem) {
        // Avatar and nickname fall back to null when the comment has no user. A null URL still
        // hands the default avatar drawable to loadImage.
        String avatar = null;
        if (data.getUser() != null) {
            CommentUser user = data.getUser();
            avatar = user.getAvatar();
        }
        String avatarUrl = avatar != null ? ImageExtensions.toImageUrl$default(avatar, 0, 1) : null;
        ImageExtensions.loadImage(binding.userAvatarView, avatarUrl, ImageDrawableIds.tutor_my_avatar_default);

        String nickName = null;

        if (data.getUser() != null) {
            CommentUser comment = data.getUser();
            nickName = comment.getNickname();
        }

        binding.userNameView.setText(nickName);
        binding.dateView.setText(TimeUtils.formatTime(data.getCreatedTime()));

        // Blank content, including whitespace only, collapses the text view to GONE; the text is
        // set either way.
        binding.contentView.setVisibility(StringsKt.isBlank(data.getContent()) ? View.GONE : View.VISIBLE);
        binding.contentView.setText(data.getContent());
        updateStars(data.getStar());

        // Clears chips from the previous binding so a recycled row does not accumulate tags.
        binding.labelsContainer.removeAllViews();
        for (CommentTag tag : data.getTags()) {
            ViewGroup labelsContainer = binding.labelsContainer;
            Context context = getContext();
            String name = tag.getName();

            TextView textView = new TextView(context);
            textView.setBackgroundResource(FeedbackDrawableIds.tutor_comment_item_tag_bg);
            textView.setText(name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            textView.setTextColor(ResourceUtils.getColor(FeedbackColors.tutor_comment_item_tag_text));
            textView.setGravity(Gravity.CENTER);
            // Sizes are dp multiplied by display density and truncated. At density 2.0 a chip gets
            // 16 px side padding, 42 px height and 104 px minimum width; at 1.5 it gets 12, 31 and
            // 78.
            textView.setPadding(((int) (8 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density)), 0, ((int) (8 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density)), 0);
            textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (21 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density)));
            textView.setMinWidth((int) (52 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density));

            labelsContainer.addView(textView);
        }

        // Binding sets the like state without animating the count.
        binding.likeView.update(data.getLiked(), data.getLikeCount(), false);
        // A new listener per bind captures the current item, so a recycled row acts on its present
        // comment.
        binding.likeView.setOnClickListener(new CommentLikeClickListener(this, data, 0));

        // INVISIBLE rather than GONE keeps the divider's space in the layout for the flagged row.
        binding.bottomDivider.setVisibility(isLastItem ? View.INVISIBLE : View.VISIBLE);

        // A blank episode name hides the label; otherwise the name fills the tutor_session_x
        // string.
        if (StringsKt.isBlank(data.getEpisodeName())) binding.relatedEpisodeNameView.setVisibility(View.GONE);
        else {
            binding.relatedEpisodeNameView.setVisibility(View.VISIBLE);
            binding.relatedEpisodeNameView.setText(ResourceUtils.getString(StringResourceIds.tutor_session_x, data.getEpisodeName()));
        }
    }

    /**
     * Callbacks for the like control. CommentLikeDelegate implements them by forwarding to the
     * fragment's presenter or opening the account flow.
     */
    public interface LikeDelegate {

        void onLoginRequired();

        void onLikeCancelled(@NotNull CommentItem data);

        void onLike(@NotNull CommentItem data);
    }
}
