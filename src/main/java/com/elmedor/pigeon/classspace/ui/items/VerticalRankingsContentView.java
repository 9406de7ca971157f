/*
 * Fills a vertical LinearLayout with one horizontal row per ranking entry, rebuilt from scratch on
 * each render. A feed with a null user list leaves it empty. Each row holds four children in fixed
 * order, and the nickname takes whatever width is left by the fixed rank column, the 28dp avatar
 * and the wrapped ranking value. Payload updates do not change it.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.FeedVerticaRankingItem;
import com.elmedor.pigeon.classspace.model.VerticaRankingsFeedItem;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.module.classspace.DrawableIds;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A ranking, one user a line: the rank, the avatar, the nickname and the user's ranking value.
 */
public final class VerticalRankingsContentView extends LinearLayout implements FeedItemView {

    public VerticalRankingsContentView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackground(ResourceUtils.getDrawable(DrawableIds.pigeon_class_space_vertical_rankings_content_bg));
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        // Dropping the old rows first keeps a reused view from showing the previous feed's entries
        // beneath the new ones.
        removeAllViews();
        List<FeedVerticaRankingItem> users = ((VerticaRankingsFeedItem) item).getUsers();
        if (users == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (FeedVerticaRankingItem user : users) {
            LinearLayout line = new LinearLayout(getContext());
            line.setGravity(Gravity.CENTER_VERTICAL);
            // At density 3 this is 18px. The same value is the nickname's start padding, which
            // keeps the name clear of the avatar.
            int padding = (int) (6 * density);
            line.setPadding(padding, padding, padding, padding);
            line.addView(text(String.valueOf(user.getRank()), 0), new LayoutParams((int) (28 * density), LayoutParams.WRAP_CONTENT));
            ImageView avatarView = new ImageView(getContext());
            ImageExtensions.loadImage(avatarView, user.getAvatar(), DrawableIds.tutor_my_avatar_default);
            line.addView(avatarView, new LayoutParams((int) (28 * density), (int) (28 * density)));
            // A width of 0 with weight 1 gives the nickname all remaining space, which pushes the
            // ranking value to the row's end.
            line.addView(text(user.getNickname(), padding), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            line.addView(text(user.getRankingValue(), 0));
            addView(line);
        }
    }

    /**
     * Builds one row label in the shared dark grey. Start padding follows layout direction, so it
     * falls on the right in right-to-left layouts.
     */
    private TextView text(String value, int paddingStart) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(0xFF333333);
        view.setPaddingRelative(paddingStart, 0, 0, 0);
        return view;
    }

    @Override
    public void bindPayloads(FeedItem item, List<?> payloads, ItemCallbacks callbacks) {
    }
}
