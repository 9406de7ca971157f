/*
 * Builds one feed row from an inflated common layout plus an optional content view, and binds a
 * FeedItem to it. bind makes a full bind by default: it sets the common fields, renders the
 * content, then the interactions. For non-empty payloads it makes a partial bind instead, passing
 * them to the content and redoing only the interactions. Only a content view that implements
 * FeedItemView is rendered; any other, or none, leaves the container untouched.
 */
package com.elmedor.pigeon.classspace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.common.widget.layout.TutorFlowLayout;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.classspace.model.ClassSpaceFeedInteraction;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.model.common.classspace.EmojiType;
import com.elmedor.pigeon.module.classspace.AppStringIds;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceFeedItemBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One row of the class space feed: the feed's title, subtitle and time, its content view (null for
 * a feed kind this version does not show), and below it the emoji button, the users' emojis and
 * the emoji panel. P is the kind of callbacks the content view takes.
 */
public class ClassSpaceItemView<T extends FeedItem, P extends ItemCallbacks> extends LinearLayout {

    /**
     * Filled by findViewById after the layout is inflated into this view, so it can be built only
     * once inflation has run.
     */
    @NotNull
    public final PigeonClassSpaceFeedItemBinding binding;

    @Nullable
    private final View contentView;

    public ClassSpaceItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, @Nullable View contentView) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.pigeon_class_space_feed_item, this);
        FrameLayout containerView = findViewById(R.id.containerView);
        binding = new PigeonClassSpaceFeedItemBinding(this, containerView,
                findViewById(R.id.titleView), findViewById(R.id.subtitleView),
                findViewById(R.id.divider), findViewById(R.id.iconView),
                findViewById(R.id.emojiPanel), findViewById(R.id.footerView),
                findViewById(R.id.tagLayout), findViewById(R.id.timeView), findViewById(R.id.countView));
        this.contentView = contentView;
        // The content view goes under containerView at full width and its own height; a null
        // content view leaves the container empty.
        if (contentView != null) {
            containerView.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @NotNull
    public final PigeonClassSpaceFeedItemBinding getBinding() {
        return binding;
    }

    /**
     * Binds a row the way the holders call it: bit 16 of defaultsMask drops payloads (a full bind).
     */
    public static <T extends FeedItem, P extends ItemCallbacks> void bindWithDefaults(
            @NotNull ClassSpaceItemView<T, P> view, T item, int position,
            @NotNull ClassSpaceItemDelegate delegate, P callbacks,
            @Nullable List payloads, int defaultsMask, @Nullable Object marker) {
        // A mask with the 16 bit set, such as 16 or 17, turns payloads into null and thus a full
        // bind; a mask of 0 keeps the holder's payloads.
        view.bind(item, position, delegate, callbacks, (defaultsMask & 16) != 0 ? null : payloads);
    }

    public void bind(T item, int position, @NotNull ClassSpaceItemDelegate delegate, P callbacks, @Nullable List payloads) {
        // A non-empty list means the row is already drawn, so title, time and divider stay and
        // only the partial content update and the interactions run; null or empty payloads fall
        // through to the full bind.
        if (payloads != null && !payloads.isEmpty()) {
            if (contentView instanceof FeedItemView) {
                ((FeedItemView) contentView).bindPayloads(item, payloads, callbacks);
            }
            bindInteractions(item, delegate);
            return;
        }
        bindItem(item, position == 0);
        if (contentView instanceof FeedItemView) {
            ((FeedItemView) contentView).render(item, callbacks);
        }
        bindInteractions(item, delegate);
    }

    /**
     * The common part of a row: title, subtitle and time; the divider above every row but the first.
     */
    public void bindItem(T item, boolean first) {
        binding.titleView.setText(item.getTitle());
        String subtitle = item.getSubtitle();
        binding.subtitleView.setText(subtitle);
        // A null or "" subtitle hides its view, so the row keeps no space for it.
        binding.subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        long time = item.getCreatedTime();
        // A time of 0 or less shows nothing; a time within today uses the today format, and any
        // other time uses the month-day-time format.
        binding.timeView.setText(time <= 0 ? "" : TimeUtils.isToday(time)
                ? TimeUtils.format(time, ResourceUtils.getString(AppStringIds.tutor_time_format_today))
                : TimeUtils.format(time, ResourceUtils.getString(R.string.tutor_month_day_time_format)));
        binding.divider.setVisibility(first ? View.GONE : View.VISIBLE);
    }

    private void bindInteractions(T item, ClassSpaceItemDelegate delegate) {
        binding.iconView.setSelected(item.getSubmittedEmoji());
        binding.iconView.setOnClickListener(v -> delegate.onEmojiPanelClick(item));
        binding.emojiPanel.bind(item, delegate);
        List<ClassSpaceFeedInteraction> interactions = item.getFeedInteractions();
        // A null list counts as zero. Three interactions, for example, show "3" and three tags,
        // while none shows an empty count and hides the footer.
        int count = interactions == null ? 0 : interactions.size();
        binding.countView.setText(count > 0 ? String.valueOf(count) : "");
        TutorFlowLayout tags = binding.tagLayout;
        // Tags are rebuilt on every bind, so a recycled row never keeps another feed's names.
        tags.removeAllViews();
        if (interactions != null) {
            for (ClassSpaceFeedInteraction interaction : interactions) {
                TextView tag = new TextView(getContext());
                tag.setText(interaction.getNickname());
                // The tag gets, at the end of its text, the icon of the EmojiType whose desc
                // equals the interaction's emoji; an emoji matching no type leaves the tag as text
                // alone.
                for (EmojiType type : EmojiType.values()) {
                    if (type.getDesc().equals(interaction.getEmoji())) {
                        tag.setCompoundDrawablesWithIntrinsicBounds(0, 0, ClassSpaceEmojiPanel.ICONS[type.ordinal()], 0);
                    }
                }
                tags.addView(tag);
            }
        }
        binding.footerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
