/*
 * Builds the share card for a scholar badge by reusing the explorer badge layout binding, filling
 * it from a ScholarRes and the current user. Unlike the explorer card, the title is a level format
 * string rather than per-level text. The level is also passed into the description alongside the
 * nickname.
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
import com.elmedor.pigeon.module.userCenter.model.ScholarRes;

import org.jetbrains.annotations.NotNull;

public final class ScholarBadgeShareView implements ShareViewProvider {
    @NotNull
    public final ScholarRes scholar;

    public ScholarBadgeShareView(@NotNull ScholarRes scholarres) {
        this.scholar = scholarres;
    }

    @Override
    @NotNull
    public View createView(@NotNull ViewGroup viewGroup) {
        // The same layout as the explorer share card is inflated, unattached to the parent; only
        // the content put into it differs.
        ShareExplorerBadgeBinding shareBinding = ShareExplorerBadgeBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                                                                                   viewGroup, false);
        User user = Mediator.userService().getUser();
        shareBinding.rootView.setBackground(this.scholar.bgGradientDrawable());
        shareBinding.badgeIcon.setImageDrawable(this.scholar.shareTopIcon());
        // The title is built from the numeric level, e.g. level 3 fills the title format with 3.
        // The colour comes from descColor, not titleColor.
        shareBinding.badgeTitle.setText(ResourceUtils.getString(R.string.tutor_scholar_title_format, Integer.valueOf(this.scholar.getLevel())));
        shareBinding.badgeTitle.setTextColor(this.scholar.descColor());
        String avatar = user != null ? user.getAvatar() : null;
        ImageExtensions.loadImage(shareBinding.avatarView, avatar != null ? ImageExtensions.toOssUrl$default(avatar, 0, 0, 3) : null, ImageDrawableIds.tutor_my_avatar_default);
        // An absent user or nickname falls back to an empty string before formatting.
        String name = user != null ? user.nickname : null;
        if (name == null) {
            name = "";
        }

        // Two format arguments in this order: the nickname, which may be empty, and the level
        // integer.
        shareBinding.badgeDescView.setText(ResourceUtils.getString(R.string.tutor_scholar_badge_share_desc, new Object[]{name, this.scholar.getLevel()}));
        return shareBinding.rootView;
    }
}
