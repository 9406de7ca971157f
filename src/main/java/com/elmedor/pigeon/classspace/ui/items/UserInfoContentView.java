/*
 * Builds a wrapping row of user cells inside a TutorFlowLayout, one vertical avatar-over-nickname
 * cell per user of the bound feed. render and bindUserInfo store the feed in item and call
 * refresh, which discards every child view and rebuilds from that stored feed. bindPayloads reruns
 * the same rebuild without touching item. Because refresh reads the signed-in user from Mediator
 * on each call, the stored feed and the current user together decide what is drawn.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.android.common.widget.layout.TutorFlowLayout;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.FeedUserItem;
import com.elmedor.pigeon.classspace.model.UserInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.infra.model.user.User;
import com.elmedor.pigeon.module.classspace.DrawableIds;

import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The users a feed names (who logged in, submitted, attended…): each one's avatar above the
 * nickname. The signed-in user's own entry shows the user's current nickname and avatar, so
 * refresh (REFRESH_SELF_INFO) shows them again after the user changed them.
 */
public final class UserInfoContentView extends TutorFlowLayout implements FeedItemView {

    /**
     * The feed last bound, and null until the first bind, in which case refresh draws nothing.
     * bindPayloads rebuilds from this rather than from the item it is handed.
     */
    @Nullable
    private UserInfoFeedItem item;

    @JvmOverloads
    public UserInfoContentView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // A default style attribute of 0 means no theme style is looked up beyond what attrs
        // supplies.
        this(context, attrs, 0);
    }

    public UserInfoContentView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindUserInfo(@NotNull UserInfoFeedItem item, @Nullable ItemCallbacks callbacks) {
        this.item = item;
        refresh();
    }

    public void refresh() {
        // Clearing first keeps a rebuild from stacking a second set of cells on top of the old
        // ones when the view is bound again.
        removeAllViews();
        List<FeedUserItem> users = item == null ? null : item.getUsers();
        if (users == null) {
            return;
        }
        // Read once per rebuild. A null user means nobody is signed in, and then no cell counts as
        // the user's own.
        User self = Mediator.userService().getUser();
        float density = getResources().getDisplayMetrics().density;
        for (FeedUserItem user : users) {
            boolean isSelf = self != null && self.getId() == user.getId();
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            // Converts dp to pixels by plain truncation: at density 2.625, 4dp gives 10.5 and so
            // 10px, and the 32dp avatar below gives 84px.
            int padding = (int) (4 * density);
            cell.setPadding(padding, padding, padding, padding);
            ImageView avatarView = new ImageView(getContext());
            cell.addView(avatarView, new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density)));
            // self cannot be null here because isSelf already required it. The default avatar
            // drawable is the placeholder.
            ImageExtensions.loadImage(avatarView, isSelf ? self.getAvatar() : user.getAvatar(), DrawableIds.tutor_my_avatar_default);
            TextView nicknameView = new TextView(getContext());
            nicknameView.setText(isSelf ? self.nickname : user.getNickname());
            nicknameView.setTextColor(0xFF333333);
            cell.addView(nicknameView);
            addView(cell);
        }
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        bindUserInfo((UserInfoFeedItem) item, callbacks);
    }

    @Override
    public void bindPayloads(FeedItem item, List<?> payloads, ItemCallbacks callbacks) {
        if (payloads.contains(FeedItem.REFRESH_SELF_INFO)) {
            refresh();
        }
    }
}
