/*
 * Builds the share card for a weekly legendary badge without a generated binding. It inflates the
 * layout by id, then checks that each expected child id is present before filling in the week
 * title, avatar and description. A missing child stops the build with a NullPointerException
 * naming the first absent id. Several checked views are only verified, never written, so the
 * layout must still contain them for the card to build.
 */
package com.elmedor.pigeon.module.userCenter.badge.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.infra.image.ImageDrawableIds;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.infra.model.user.User;
import com.elmedor.pigeon.infra.share.content.ShareViewProvider;
import com.elmedor.pigeon.module.userCenter.model.WeeklyLegendaryBadgeItem;

import org.jetbrains.annotations.NotNull;

public final class WeeklyLegendaryBadgeShareView implements ShareViewProvider {
    @NotNull
    public final WeeklyLegendaryBadgeItem weeklyBadge;

    public WeeklyLegendaryBadgeShareView(@NotNull WeeklyLegendaryBadgeItem weeklylegendarybadgeitem) {
        this.weeklyBadge = weeklylegendarybadgeitem;
    }

    @Override
    @NotNull
    public View createView(@NotNull ViewGroup viewGroup) {
        // Inflated without attaching to the parent, like the other share cards.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.share_weekly_legendary_badge_view, viewGroup, false);
        // Views are looked up one by one; the first missing id is reported below
        int id = R.id.avatarView;
        // Only avatarView, badgeDescView and badgeWeekTitle are kept for later use; the other
        // lookups just confirm the view exists.
        ImageView avatarView = (ImageView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView != null) {
            id = R.id.badgeDescView;
            TextView badgeDescView = (TextView) ViewBindings.findChildViewById(view, R.id.badgeDescView);
            if (badgeDescView != null) {
                id = R.id.badgeIcon;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.badgeIcon) != null) {
                    id = R.id.badgeTitle;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.badgeTitle) != null) {
                        id = R.id.badgeTitleAnchor;
                        if (ViewBindings.findChildViewById(view, R.id.badgeTitleAnchor) != null) {
                            id = R.id.badgeWeekTitle;
                            TextView badgeWeekTitle = (TextView) ViewBindings.findChildViewById(view, R.id.badgeWeekTitle);
                            if (badgeWeekTitle != null) {
                                id = R.id.bottomLeftBgView;
                                if (ViewBindings.findChildViewById(view, R.id.bottomLeftBgView) != null) {
                                    id = R.id.footerBgView;
                                    if (ViewBindings.findChildViewById(view, R.id.footerBgView) != null) {
                                        id = R.id.footerContentView;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.footerContentView) != null) {
                                            id = R.id.topRightBgView;
                                            if (ViewBindings.findChildViewById(view, R.id.topRightBgView) != null) {
                                                // The cast assumes the inflated root is a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                ConstraintLayout constraintlayout = (ConstraintLayout) view;
                                                User user = Mediator.userService().getUser();
                                                badgeWeekTitle.setText(this.weeklyBadge.getName());
                                                // Sets the activated state to true, which
                                                // state-dependent drawables or colours in the layout
                                                // can react to.
                                                badgeWeekTitle.setActivated(true);
                                                String avatar = user != null ? user.getAvatar() : null;
                                                ImageExtensions.loadImage(avatarView, avatar != null ? ImageExtensions.toOssUrl$default(avatar, 0, 0, 3) : null,
                                                        ImageDrawableIds.tutor_my_avatar_default);
                                                String name = user != null ? user.nickname : null;
                                                if (name == null) {
                                                    name = "";
                                                }
                                                // The badge name is read again for the description.
                                                // Unlike the setText above, a null name is replaced
                                                // by an empty string here.
                                                String badgeName = this.weeklyBadge.getName();
                                                if (badgeName == null) {
                                                    badgeName = "";
                                                }

                                                // Format arguments are the nickname, then the badge
                                                // name, both non-null at this point.
                                                badgeDescView.setText(ResourceUtils.getString(R.string.tutor_weekly_legendary_share_desc, new Object[]{name, badgeName}));
                                                return constraintlayout;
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
        // Reached only when a lookup returned null. At that point id holds the id that failed, and
        // getResourceName turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
