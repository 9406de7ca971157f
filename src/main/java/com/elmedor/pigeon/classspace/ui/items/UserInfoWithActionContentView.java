/*
 * Stacks two children from an inflated layout: infoView draws the feed's users and actionView
 * draws the feed's button. render binds both from the same feed. bindPayloads rebinds each part
 * only when its own payload key is in the list, so one update can refresh either part or both.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.UserInfoWithActionFeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceStatusView;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceUserInfoWithActionContentBinding;

import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The users a feed names with the feed's button below them (yesterday's open session or entry
 * test attended). REFRESH_USER_INFO_ACTION binds the button again, REFRESH_SELF_INFO the users.
 */
public final class UserInfoWithActionContentView extends LinearLayout implements FeedItemView {

    /**
     * Built by hand in the constructor. The inflate must run first, because findViewById finds
     * these children only after the layout has been added to this view.
     */
    @NotNull
    public final PigeonClassSpaceUserInfoWithActionContentBinding binding;

    @JvmOverloads
    public UserInfoWithActionContentView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.pigeon_class_space_user_info_with_action_content, this);
        binding = new PigeonClassSpaceUserInfoWithActionContentBinding(this, findViewById(R.id.actionView), findViewById(R.id.infoView));
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        UserInfoWithActionFeedItem feed = (UserInfoWithActionFeedItem) item;
        binding.infoView.bindUserInfo(feed, callbacks);
        // callbacks must be a ClassSpaceStatusView and item a UserInfoWithActionFeedItem, or these
        // casts throw ClassCastException.
        binding.actionView.bindAction(feed.getAction(), feed, (ClassSpaceStatusView) callbacks);
    }

    @Override
    public void bindPayloads(FeedItem item, List<?> payloads, ItemCallbacks callbacks) {
        UserInfoWithActionFeedItem feed = (UserInfoWithActionFeedItem) item;
        if (payloads.contains(FeedItem.REFRESH_USER_INFO_ACTION)) {
            binding.actionView.bindAction(feed.getAction(), feed, (ClassSpaceStatusView) callbacks);
        }
        if (payloads.contains(FeedItem.REFRESH_SELF_INFO)) {
            // Rebuilds from the feed infoView already holds, not from the item passed here.
            binding.infoView.refresh();
        }
    }
}
