/*
 * Builds the share card for an explorer badge. The ExplorerRes passed in supplies the background,
 * icon, title text and title colour. The current user from the mediator's user service supplies
 * the avatar and nickname. createView inflates the layout against the given parent without
 * attaching it, so the caller decides where the returned root ends up.
 */
package com.elmedor.pigeon.module.userCenter.badge.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramenia.tutor.infra.image.ImageDrawableIds;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.databinding.ShareExplorerBadgeBinding;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.infra.model.user.User;
import com.elmedor.pigeon.infra.share.content.ShareViewProvider;
import com.elmedor.pigeon.module.userCenter.model.ExplorerRes;

import org.jetbrains.annotations.NotNull;

public final class ExplorerBadgeShareView implements ShareViewProvider {
    @NotNull
    public final ExplorerRes explorer;

    public ExplorerBadgeShareView(@NotNull ExplorerRes explorerres) {
        this.explorer = explorerres;
    }

    @Override
    @NotNull
    public View createView(@NotNull ViewGroup viewGroup) {
        // attachToRoot is false. The parent only supplies layout params, and the returned view is
        // left unattached.
        ShareExplorerBadgeBinding shareBinding = ShareExplorerBadgeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        User user = Mediator.userService().getUser();
        shareBinding.rootView.setBackground(this.explorer.bgGradientDrawable());
        shareBinding.badgeIcon.setImageDrawable(this.explorer.icon());
        shareBinding.badgeTitle.setText(this.explorer.levelText());
        shareBinding.badgeTitle.setTextColor(this.explorer.titleColor());
        // With no user or no avatar, null is passed as the URL together with the default avatar
        // drawable id.
        String avatar = user != null ? user.getAvatar() : null;
        ImageExtensions.loadImage(shareBinding.avatarView, avatar != null ? ImageExtensions.toOssUrl$default(avatar, 0, 0, 3) : null, ImageDrawableIds.tutor_my_avatar_default);
        // A missing user or nickname becomes an empty string, so the description format never
        // receives null.
        String name = user != null ? user.nickname : null;
        if (name == null) {
            name = "";
        }

        shareBinding.badgeDescView.setText(ResourceUtils.getString(R.string.tutor_explorer_badge_share_desc, new Object[]{name}));
        return shareBinding.rootView;
    }
}
