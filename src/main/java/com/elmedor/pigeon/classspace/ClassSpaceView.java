/*
 * Gathers every interface the class space screen must satisfy into one type: the list presenter
 * view and list view over FeedItem, the item delegate, the header, footer, status and refresh
 * views, and page-level calls for modules, title, loading, error and empty states. Implementing it
 * commits a class to all of these at once.
 */
package com.elmedor.pigeon.classspace;

import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.modules.ClassSpaceModule;
import com.elmedor.pigeon.classspace.ui.ClassSpaceFooterView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceHeaderView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceItemDelegate;
import com.elmedor.pigeon.classspace.ui.ClassSpaceRefreshView;
import com.elmedor.pigeon.classspace.ui.ClassSpaceStatusView;
import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassSpaceView extends ListPresenterView<FeedItem, ClassSpaceListView>, ClassSpaceListView, ClassSpaceItemDelegate, ClassSpaceHeaderView, ClassSpaceFooterView, ClassSpaceStatusView, ClassSpaceRefreshView {

    /**
     * Modules arrive together as an array of ClassSpaceModule.
     */
    void showModules(@NotNull ClassSpaceModule[] modules);

    /**
     * The title may be null.
     */
    void showTitle(@Nullable String title);

    void showLoading();

    void showError();

    void hideLoading();

    void showEmptyState();
}
