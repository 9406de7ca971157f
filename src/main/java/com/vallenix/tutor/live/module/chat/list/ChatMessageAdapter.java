/*
 * Presents a chat list as one RecyclerView sequence built from three sources in order: rows of a
 * database cursor, then an in-memory history list, then an in-memory live list. getItem translates
 * each position into one of these sources, and cursor rows are deserialized from a blob column on
 * every access. The view type of each position is a layout resource id, chosen from the item's
 * class and reused directly as the layout to inflate. Binding works out the sender name,
 * role-based style colors, cached icons and content text for sender messages, and picks one of
 * three renderings for system messages.
 */
package com.vallenix.tutor.live.module.chat.list;

import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.helper.CacheDirHelper;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.common.SystemMessage;
import com.vallenix.tutor.live.engine.wrappers.lecture.base.Role;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;
import com.vallenix.tutor.live.ColorRes;
import com.vallenix.tutor.live.DrawableResources;
import com.vallenix.tutor.live.module.chat.data.ChatStyle;
import com.vallenix.tutor.live.module.chat.data.ChatStyleItem;
import com.vallenix.tutor.live.module.chat.style.ChatStyleHelper;
import com.vallenix.tutor.live.module.chat.style.ChatStyleManager;
import com.vallenix.tutor.live.module.chat.style.ChatStyleResult;
import com.vallenix.tutor.live.module.chat.style.IconSpan;
import com.vallenix.tutor.live.module.chat.style.PrepareDefaultStyleCoroutineKt;
import com.vallenix.tutor.live.LayoutRes;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.common.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mutators send their own change notifications; writing the public fields directly changes
 * positions without notifying the RecyclerView.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageViewHolder> {

    @NotNull
    public final ChatListListener listener;

    /**
     * Source of the first getCursorCount() positions; a closed cursor counts as absent.
     */
    @Nullable
    public Cursor cursor;

    /**
     * Items placed right after the cursor rows; after swapBuffers it holds what was the live list.
     */
    @NotNull
    public List<IUserData> historyList;

    /**
     * Items placed after the history list, at the end of the sequence.
     */
    @NotNull
    public List<IUserData> liveList;

    /**
     * Cleared and swapped together with historyList, so it stays paired with that list.
     */
    @NotNull
    public SparseArray<IUserData> historyMap;

    /**
     * Paired with liveList; cleared and swapped in step with it.
     */
    @NotNull
    public SparseArray<IUserData> liveMap;

    /**
     * Both lists start with room for 1000 entries, so large chats grow without early reallocation.
     */
    public ChatMessageAdapter(int reserved, @NotNull ChatListListener chatListListener) {
        this.listener = chatListListener;
        this.historyList = new ArrayList<>(1000);
        this.liveList = new ArrayList<>(1000);
        this.historyMap = new SparseArray<>();
        this.liveMap = new SparseArray<>();
    }

    /**
     * Empties both in-memory lists and both maps and leaves the cursor rows untouched.
     */
    public final void clear() {
        int itemCount = getItemCount();
        this.historyList.clear();
        this.liveList.clear();
        // The count is measured before and after, so the removed range starts right after the
        // cursor rows and spans exactly the cleared entries; e.g. 10 cursor rows plus 5 listed
        // items removes positions 10 to 14.
        notifyItemRangeRemoved(getCursorCount(), itemCount - getItemCount());
        this.historyMap.clear();
        this.liveMap.clear();
    }

    /**
     * Moves the live list into the history slot and starts an empty live list, reusing the old
     * history storage.
     */
    public final void swapBuffers() {
        int itemCount = getItemCount();
        // Emptying history before the swap is what makes the new live list start empty.
        this.historyList.clear();
        List<IUserData> tempList = this.liveList;
        this.liveList = this.historyList;
        this.historyList = tempList;
        // Only the old history entries leave the sequence: with c cursor rows, h history and l
        // live items the count drops from c+h+l to c+l, so h items are removed at position c and
        // the live items slide into their place.
        notifyItemRangeRemoved(getCursorCount(), itemCount - getItemCount());
        // The maps follow the same clear-then-swap order as the lists.
        this.historyMap.clear();
        SparseArray<IUserData> tempArray = this.liveMap;
        this.liveMap = this.historyMap;
        this.historyMap = tempArray;
    }

    /**
     * Returns null for a missing or closed cursor, so counting and reading skip a closed one.
     */
    @Nullable
    public final Cursor getValidCursor() {
        Cursor cursor = this.cursor;
        if (cursor != null && !cursor.isClosed()) {
            return this.cursor;
        }
        return null;
    }

    /**
     * A missing or closed cursor contributes zero rows, which moves the in-memory lists up to
     * position 0.
     */
    public final int getCursorCount() {
        Cursor validCursor = getValidCursor();
        return validCursor != null ? validCursor.getCount() : 0;
    }

    /**
     * Maps a flat position to its source, cursor rows first, then history, then live; returns null
     * for an unreadable row or a position past the end.
     */
    @Nullable
    public final IUserData getItem(int position) {
        int cursorCount = getCursorCount();
        if (position < cursorCount) {
            Cursor cursor = getValidCursor();
            IUserData data = null;
            if (cursor != null) {
                // The row position equals the adapter position, since cursor rows come first.
                cursor.moveToPosition(position);
                // A cursor without an "object" column yields null for every row.
                int columnIndex = cursor.getColumnIndex("object");
                if (columnIndex >= 0) {
                    // The blob is deserialized on each call, so every bind and view-type query
                    // reads the row afresh.
                    try (InputStream stream = new ByteArrayInputStream(cursor.getBlob(columnIndex))) {
                        data = UserDataHelper.read(stream);
                    } catch (IOException e) {
                        // an unreadable entry is shown as no item
                    }
                }
            }
            return data;
        }
        // Index counted from the end of the cursor rows; e.g. with 3 cursor rows and 2 history
        // items, position 4 gives index 1 (history[1]) and position 6 gives index 3, i.e. live[1].
        int index = position - cursorCount;
        // getOrNull returns null instead of throwing when the index is beyond the list.
        return index < this.historyList.size() ? CollectionsKt.getOrNull(this.historyList, index) : CollectionsKt.getOrNull(this.liveList, index - this.historyList.size());
    }

    @Override
    public int getItemCount() {
        // Recomputed from all three sources on each call; the mutators snapshot it before changing
        // data to size their notifications.
        return getCursorCount() + this.historyList.size() + this.liveList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calls getItem, so a cursor row is deserialized here and again in onBindViewHolder.
        IUserData item = this.getItem(position);
        SendMessage message = item instanceof SendMessage ? (SendMessage) item : null;
        // Only SendMessages of rich type 0 get the regular chat row; everything else is sorted by
        // the check below.
        if (message != null && message.getRichMessageType() == 0) {
            return LayoutRes.live_adapter_live_chat_item;
        }
        // Null items from unreadable rows also get the unknown layout, which onBindViewHolder
        // leaves unbound.
        return item instanceof SystemMessage ? LayoutRes.live_adapter_live_chat_system_item : LayoutRes.live_adapter_live_chat_unknown_item;
    }

    /**
     * Replaces the cursor and reports a full refresh: every old position removed, then every
     * position of the new total inserted, since a new cursor row count shifts all list items.
     */
    public final void setCursor(@Nullable Cursor cursor) {
        int itemCount = this.getItemCount();
        this.cursor = cursor;
        this.notifyItemRangeRemoved(0, itemCount);
        this.notifyItemRangeInserted(0, this.getItemCount());
    }

    @Override
    public void onBindViewHolder(ChatMessageViewHolder holder, int position) {
        IUserData data = this.getItem(position);
        // Unreadable rows and out-of-range positions bind nothing.
        if (data == null) {
            return;
        }
        // Dispatch uses the holder's view type, which equals the layout id returned by
        // getItemViewType.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == LayoutRes.live_adapter_live_chat_item) {
            View itemView = holder.itemView;
            MessageFormatter formatter = this.listener;
            if (!(data instanceof SendMessage)) {
                return;
            }
            NormalMessageView view = (NormalMessageView) itemView;
            SendMessage message = (SendMessage) data;
            Role sendRole = message.getSendRole();
            String nickname;
            // Students, unknown and missing roles show only the nickname; any other role gets a
            // prefix, e.g. a role titled T with nickname N becomes "[T] N".
            if (sendRole == null || sendRole == Role.STUDENT || sendRole == Role.UNKNOWN) {
                nickname = message.getNickname();
                if (nickname == null) {
                    nickname = "";
                }
            } else {
                // staff members are shown as "[title] nickname"
                String title = sendRole.getTitle();
                // A role without a title borrows the title of Role.UNKNOWN.
                if (title == null) {
                    title = Role.UNKNOWN.getTitle();
                }
                String name = message.getNickname();
                nickname = new StringBuilder().append('[').append(title).append("] ").append(name == null ? "" : name).toString();
            }
            // Self detection only affects which default style student and unknown senders get.
            boolean isSelf = message.getUserId() == LiveAndroid.getDelegate().getUserId();
            Iterable<?> styles = message.getStyles();
            ChatStyleItem defaultItem;
            // Collapses the role into a case number: null gives -1 and the plain default, TEACHER
            // 1, STUDENT 6, UNKNOWN 7, and any other role 2, the mentor default.
            int roleIndex = sendRole == null ? -1 : sendRole == Role.TEACHER ? 1 : sendRole == Role.STUDENT ? 6 : sendRole == Role.UNKNOWN ? 7 : 2;
            switch (roleIndex) {
                case 1:
                    defaultItem = ChatStyleItem.TEACHER_DEFAULT_STYLE;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    defaultItem = ChatStyleItem.MENTOR_DEFAULT_STYLE;
                    break;
                case 6:
                case 7:
                    // The sender's own messages get the highlight default.
                    defaultItem = isSelf ? ChatStyleItem.HIGHLIGHT_DEFAULT_STYLE : ChatStyleItem.DEFAULT_STYLE;
                    break;
                default:
                    defaultItem = ChatStyleItem.DEFAULT_STYLE;
                    break;
            }
            // Falls back to the default style when no current style is set.
            ChatStyle style = ChatStyleManager.INSTANCE.getCurrentStyle();
            if (style == null) {
                style = ChatStyleManager.INSTANCE.getDefaultStyle();
            }
            List<Drawable> icons = new ArrayList<>();
            // These stay 0 when the message lists no style types, so both colors end up as 0,
            // fully transparent, in that case.
            int nicknameColor = 0;
            int messageColor = 0;
            int index = 0;
            // Entries must be Numbers; each one adds at most one icon.
            for (Object styleType : styles) {
                int type = ((Number) styleType).intValue();
                // look up the item of this type, then the type 0 item, then the role's default
                ChatStyleItem styleItem = null;
                Iterable<ChatStyleItem> styleItems = style.getStyleItems();
                if (styleItems != null) {
                    for (ChatStyleItem candidate : styleItems) {
                        if (candidate.getType() == type) {
                            styleItem = candidate;
                            break;
                        }
                    }
                }
                // Second pass for the catch-all type 0 item; a style without one falls back to the
                // role default.
                if (styleItem == null) {
                    Iterable<ChatStyleItem> fallbackItems = style.getStyleItems();
                    if (fallbackItems != null) {
                        for (ChatStyleItem candidate : fallbackItems) {
                            if (candidate.getType() == 0) {
                                styleItem = candidate;
                                break;
                            }
                        }
                    }
                    if (styleItem == null) {
                        styleItem = defaultItem;
                    }
                }
                // Only the first listed type decides the colors, with the role default supplying
                // fallback values; later types add icons only.
                if (index == 0) {
                    ChatStyleHelper styleHelper = ChatStyleHelper.INSTANCE;
                    nicknameColor = styleHelper.parseColorOrDefault(styleItem.getNicknameColor(), defaultItem.getNicknameColor());
                    messageColor = styleHelper.parseColorOrDefault(styleItem.getMessageColor(), defaultItem.getMessageColor());
                }
                String iconId = styleItem.getIconId();
                Drawable drawable = null;
                // Blank or missing icon ids produce no icon.
                if (iconId != null && !StringsKt.isBlank(iconId)) {
                    File file;
                    try {
                        // A failed cache directory lookup is logged and treated as no icon.
                        file = new File(CacheDirHelper.getCacheDir("chatIcon"), iconId);
                    } catch (RuntimeException e) {
                        Logger2.INSTANCE.tag("ChatStyleIconHelper");
                        Logger2.INSTANCE.error(e, "");
                        file = null;
                    }
                    if (file != null) {
                        // A missing file starts the preparation coroutine, and this bind shows no
                        // icon for that type.
                        if (file.exists()) {
                            drawable = BitmapDrawable.createFromPath(file.getAbsolutePath());
                        } else {
                            // icon is not cached yet
                            PrepareDefaultStyleCoroutineKt.launchPrepareDefaultStyle();
                        }
                    }
                }
                if (drawable != null) {
                    icons.add(drawable);
                }
                index++;
            }
            // Only messageColor is read back from the result below.
            ChatStyleResult result = new ChatStyleResult(icons, nicknameColor, messageColor);
            view.binding.nicknameTv.setText(nickname);
            view.binding.nicknameTv.setTextColor(nicknameColor);
            // Each icon is drawn over a four-character placeholder "icon" through an IconSpan, and
            // a trailing space separates the icons from the text.
            if (!icons.isEmpty()) {
                SpannableBuilder builder = new SpannableBuilder();
                for (Drawable icon : icons) {
                    builder.append("icon");
                    IconSpan iconSpan = new IconSpan(icon, 14.0F, 2.0F);
                    int start = builder.getStart();
                    int end = builder.getEnd();
                    if (start < end) {
                        // 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; the start < end check skips an
                        // empty range.
                        builder.getSpannable().setSpan(iconSpan, start, end, 33);
                    }
                }
                builder.append(" ");
                view.binding.iconsView.setText(builder.getSpannable());
            } else {
                // Clearing is needed because a recycled row may still show icons from an earlier
                // message.
                view.binding.iconsView.setText(null);
            }
            // Formatter output wins; the raw content is used if it yields null.
            CharSequence content = formatter != null ? formatter.format(message) : null;
            if (content == null) {
                content = message.getContent();
            }
            int contentColor;
            if (ChatColorPalette.usePalette) {
                Integer[] palette = ChatColorPalette.PALETTE;
                // The user id modulo the palette size picks the color, e.g. id 12 with 5 colors
                // gives index 2, so a sender keeps one color across messages.
                contentColor = palette[message.getUserId() % palette.length];
            } else {
                contentColor = result.messageColor;
            }
            view.binding.contentTv.setTextColor(contentColor);
            view.binding.contentTv.setText(content);
        } else if (itemViewType == LayoutRes.live_adapter_live_chat_system_item) {
            View itemView = holder.itemView;
            SystemMessageView view = (SystemMessageView) itemView;
            if (data instanceof SystemMessage) {
                SystemMessage message = (SystemMessage) data;
                // Type 1 is a notice and uses noticeText; every other type uses messageText, so
                // exactly one of the two views is visible.
                boolean isNotice = message.getMessageType() == 1;
                view.binding.messageText.setVisibility(!isNotice ? View.VISIBLE : View.GONE);
                view.binding.noticeText.setVisibility(isNotice ? View.VISIBLE : View.GONE);
                int messageType = message.getMessageType();
                // Three renderings: -1 is plain green text, 1 is a notice on a tinted rounded
                // background, and any other type is grey text behind a system icon.
                if (messageType != -1) {
                    if (messageType != 1) {
                        TextView messageText = view.binding.messageText;
                        // Starts with the placeholder that the icon span covers, then the message
                        // is appended.
                        SpannableBuilder builder = new SpannableBuilder("icon");
                        IconSpan iconSpan = new IconSpan(ResourceUtils.getDrawable(DrawableResources.live_icon_system_message), 13.0F, 4.0F);
                        int start = builder.getStart();
                        int end = builder.getEnd();
                        if (start < end) {
                            builder.getSpannable().setSpan(iconSpan, start, end, 33);
                        }
                        String text = message.getMessage();
                        builder.append(text != null ? text : "");
                        builder.setForegroundColor(ResourceUtils.getColor(ColorRes.live_color_FF999999));
                        builder.setTextSize(13, true);
                        messageText.setText(builder.getSpannable());
                    } else {
                        TextView noticeText = view.binding.noticeText;
                        int backgroundColor = Color.parseColor("#1A02C1A7");
                        GradientDrawable background = new GradientDrawable();
                        // A 4 dp radius converted to pixels, e.g. 4 * 2.75 = 11 px at a density of
                        // 2.75.
                        background.setCornerRadius(AppContext.context.getResources().getDisplayMetrics().density * 4.0F);
                        background.setColor(ColorStateList.valueOf(backgroundColor));
                        noticeText.setBackground(background);
                        view.binding.noticeText.setTextColor(Color.parseColor("#00A992"));
                        view.binding.noticeText.setText(message.getMessage());
                    }
                } else {
                    TextView messageText = view.binding.messageText;
                    String text = message.getMessage();
                    SpannableBuilder builder = new SpannableBuilder(text != null ? text : "");
                    builder.setTextSize(13, true);
                    builder.setForegroundColor(ResourceUtils.getColor(ColorRes.tutor_color_app_green));
                    messageText.setText(builder.getSpannable());
                }
            }
        }
    }

    @Override
    public ChatMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id, so it is inflated directly; attachToRoot is false
        // because RecyclerView attaches rows itself.
        return new ChatMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }
}
