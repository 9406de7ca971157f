/*
 * Builds one fixed-height row of a ranking list and fills it from a rank entry. The constructor
 * inflates the row layout into the view itself, resolves its eight child views into the binding,
 * and throws if any is missing. bindData then sets the medal or ordinal label, avatar and frame,
 * name, count, divider and background for one entry, and setRankChange separately shows or hides
 * the up/down arrow. Top-three ordinals get medal and frame images and later ones a numeric label.
 * The signed-in user's row gets a name that can be clicked for editing when its nickname was
 * system-generated.
 */
package com.vallenix.tutor.live.module.accessories.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.DrawableResources;
import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.LayoutRes;
import com.vallenix.tutor.live.common.data.User;
import com.vallenix.tutor.live.databinding.LiveRankItemBinding;
import com.vallenix.tutor.live.helper.AvatarLoader;
import com.vallenix.tutor.live.module.accessories.data.CoinRankItemUser;
import com.vallenix.tutor.live.module.accessories.data.QuizRankItemUser;
import com.vallenix.tutor.live.module.accessories.data.RankItemUser;
import com.vallenix.tutor.live.ui.CircleImageView;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankItemView extends ConstraintLayout {

    /**
     * Assigned only in the three-argument constructor once all children are found; every other
     * constructor delegates there, so it is set whenever construction returns.
     */
    @NotNull
    public final LiveRankItemBinding binding;

    /**
     * The arrow shows only when showChange is set and both ranks are present and non-negative; an
     * unchanged rank hides it.
     */
    public final void setRankChange(int currentRank, boolean showChange, @Nullable Integer previousRank) {
        if (!showChange || previousRank == null || currentRank < 0 || previousRank.intValue() < 0) {
            this.binding.rankSelfChangeView.setVisibility(View.GONE);
        } else if (previousRank.intValue() < currentRank) {
            // A larger rank number than before means the user dropped.
            this.binding.rankSelfChangeView.setImageResource(DrawableResources.live_icon_rank_down);
            this.binding.rankSelfChangeView.setVisibility(View.VISIBLE);
        } else if (previousRank.intValue() > currentRank) {
            this.binding.rankSelfChangeView.setImageResource(DrawableResources.live_icon_rank_up);
            this.binding.rankSelfChangeView.setVisibility(View.VISIBLE);
        } else {
            this.binding.rankSelfChangeView.setVisibility(View.GONE);
        }
    }

    /**
     * Ordinals are zero-based. 0, 1 and 2 are the gold, silver and bronze rows, and from 3 on the
     * label shows ordinal + 1, capped by the top limit from extraInfo.
     */
    public final void bindData(@NotNull RankItemUser rankItem, @NotNull RankItemExtraInfo extraInfo) {
        User selfUser = extraInfo.getSelfUser();
        int rankLimit = extraInfo.getTopNum();
        // These two conditions are complementary, so for any ordinal exactly one of the medal and
        // the text label is visible.
        this.binding.rankMedalView.setVisibility(rankItem.getOrdinal() < 3 ? View.VISIBLE : View.GONE);
        this.binding.rankOrdinalTv.setVisibility(rankItem.getOrdinal() >= 3 ? View.VISIBLE : View.GONE);
        if (rankItem.getOrdinal() == 0) {
            this.binding.rankMedalView.setImageResource(DrawableResources.live_icon_rank_gold);
        } else if (rankItem.getOrdinal() == 1) {
            this.binding.rankMedalView.setImageResource(DrawableResources.live_icon_rank_silver);
        } else if (rankItem.getOrdinal() == 2) {
            this.binding.rankMedalView.setImageResource(DrawableResources.live_icon_rank_bronze);
        } else if (rankItem.getOrdinal() >= rankLimit) {
            // Ordinals at or beyond the limit are shown as "<limit>+".
            this.binding.rankOrdinalTv.setText(rankLimit + "+");
        } else {
            // With a limit of 50, ordinal 3 shows "4" and ordinal 49 shows "50", while ordinal 50
            // takes the branch above and shows "50+".
            this.binding.rankOrdinalTv.setText(String.valueOf(rankItem.getOrdinal() + 1));
        }
        this.binding.rankUserAvatarFrame.setVisibility(rankItem.getOrdinal() >= 0 && rankItem.getOrdinal() < 3 ? View.VISIBLE : View.GONE);
        // Ordinals outside 0 to 2 match no case and keep their previous frame image, which the
        // line above has hidden.
        switch (rankItem.getOrdinal()) {
            case 0:
                this.binding.rankUserAvatarFrame.setImageResource(DrawableResources.live_rank_avatar_gold_bg);
                break;
            case 1:
                this.binding.rankUserAvatarFrame.setImageResource(DrawableResources.live_rank_avatar_silver_bg);
                break;
            case 2:
                this.binding.rankUserAvatarFrame.setImageResource(DrawableResources.live_rank_avatar_bronze_bg);
                break;
        }
        AvatarLoader.INSTANCE.load(null, rankItem.getUser() == null ? null : rankItem.getUser().getAvatar(), this.binding.rankUserAvatarView, false);
        // Self is decided by id, so any User object with the same id counts. A missing self user
        // or entry user means the row is not self.
        boolean isSelf = selfUser != null && rankItem.getUser() != null && selfUser.id == rankItem.getUser().getId();
        if (isSelf) {
            this.binding.rankUserNameTv.setText(selfUser == null ? null : selfUser.nickname);
            boolean editable = selfUser == null ? false : selfUser.getSystemGenNickname();
            // The arguments are left, top, right and bottom resource ids, with 0 meaning none, so
            // only a system-generated nickname gets the edit icon at the end.
            this.binding.rankUserNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, editable ? DrawableResources.live_quiz_rank_edit_nickname_icon : 0, 0);
            this.binding.rankUserNameTv.setOnClickListener(new SelfNicknameClickListener(editable));
            // setOnClickListener makes the view clickable, so clickability is set afterwards to
            // turn it back off when the nickname is not editable.
            this.binding.rankUserNameTv.setClickable(editable);
        } else {
            this.binding.rankUserNameTv.setText(rankItem.getUser() == null ? null : rankItem.getUser().getNickname());
            // Clears any edit icon left from an earlier bind of this row as the self row.
            this.binding.rankUserNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.binding.rankUserNameTv.setClickable(false);
        }
        if (rankItem instanceof CoinRankItemUser) {
            this.binding.countTV.setText(String.valueOf(((CoinRankItemUser) rankItem).getCoinCount()));
        } else if (rankItem instanceof QuizRankItemUser) {
            this.binding.countTV.setText(String.valueOf(((QuizRankItemUser) rankItem).getCount()));
        }
        this.binding.divider.setVisibility(extraInfo.getShowDivider() ? View.VISIBLE : View.GONE);
        // The background comes from the RankItemType carried in extraInfo.
        setBackground(extraInfo.getType().getItemBgDrawable());
    }

    @JvmOverloads
    public RankItemView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the four-argument constructor replaces both the attribute
        // set and the style attribute with null and 0.
        this(context, (AttributeSet) null, 0, 6);
    }

    @JvmOverloads
    public RankItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 keeps the given attribute set and only resets the style attribute to 0.
        this(context, attributeSet, 0, 4);
    }

    @JvmOverloads
    public RankItemView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing this view as root attaches the inflated children to it, so the lookups below
        // search this view's own subtree.
        LayoutInflater.from(context).inflate(LayoutRes.live_adapter_rank_item, this);
        // id is updated before each lookup, so when a child is missing it still holds that child's
        // id for the error message at the end.
        int id = ViewIds.countTv;
        TextView countView = (TextView) ViewBindings.findChildViewById(this, id);
        if (countView != null) {
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(this, id);
            if (dividerView != null) {
                id = ViewIds.rankMedalView;
                ImageView medalView = (ImageView) ViewBindings.findChildViewById(this, id);
                if (medalView != null) {
                    id = ViewIds.rankOrdinalTv;
                    TextView ordinalView = (TextView) ViewBindings.findChildViewById(this, id);
                    if (ordinalView != null) {
                        id = ViewIds.rankSelfChangeView;
                        ImageView selfChangeView = (ImageView) ViewBindings.findChildViewById(this, id);
                        if (selfChangeView != null) {
                            id = ViewIds.rankUserAvatarFrame;
                            ImageView avatarFrameView = (ImageView) ViewBindings.findChildViewById(this, id);
                            if (avatarFrameView != null) {
                                id = ViewIds.rankUserAvatarView;
                                CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(this, id);
                                if (avatarView != null) {
                                    id = ViewIds.rankUserNameTv;
                                    TextView userNameView = (TextView) ViewBindings.findChildViewById(this, id);
                                    if (userNameView != null) {
                                        this.binding = new LiveRankItemBinding(this, countView, dividerView, medalView,
                                                ordinalView, selfChangeView, avatarFrameView, avatarView, userNameView);
                                        // Width -1 is MATCH_PARENT. Height is 36 dp converted with
                                        // the app context's density and truncated: for example, 36
                                        // × 2.75 gives 99 px.
                                        setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (36.0f * AppContext.context.getResources().getDisplayMetrics().density)));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the message names the missing view by its
        // resource name.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Bit 2 of defaultsMask swaps attributeSet for null and bit 4 swaps defStyleAttr for 0; for
     * example, a mask of 4 with defStyleAttr 7 passes 0 on.
     */
    public RankItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
