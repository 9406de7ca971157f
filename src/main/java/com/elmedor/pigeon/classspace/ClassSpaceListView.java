/*
 * Extends MvpListView over FeedItem with the calls a class space list screen answers: item edits
 * and removal, lookup and visibility of items, scrolling, loading and load-more switches, and
 * display of notices, toasts, subtitles, actions and collected users.
 */
package com.elmedor.pigeon.classspace;

import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.usercollect.model.UserInfoItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ClassSpaceListView extends MvpListView<FeedItem> {
    void clearItems();
    void showMessage(@NotNull String message);
    void setItemType(byte itemType);
    void dismissDialog();


    /**
     * Takes a mapping from the current FeedItem at index to its replacement, together with a byte
     * item type.
     */
    void updateItem(int index, byte itemType, @NotNull Function1<? super FeedItem, ? extends FeedItem> function);

    /**
     * The predicate is a Kotlin function returning a boxed Boolean, matched against FeedItems to
     * yield an int index.
     */
    int indexOfFirstItem(@NotNull Function1<? super FeedItem, Boolean> function);

    boolean isItemVisible(int index);

    void moveToPosition(int position);

    void setLoading(boolean isLoading);

    void setLoadMoreEnabled(boolean enabled);

    /**
     * The boolean flag is passed along with the notice text.
     */
    void showNotice(@NotNull String message, boolean isNew);

    void showUserCollects(@NotNull List<UserInfoItem> userCollects);

    void showToast(@NotNull String message);

    void showSubtitle(@NotNull String subtitle);

    void showAction(@NotNull String action);

    void removeItemAt(int index);

    void finishLoading();
}
