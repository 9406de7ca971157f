package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;

/**
 * Presenter side of the folder list, adding a reload request.
 */
public interface MaterialFolderListView extends MvpPresenter<MaterialFolderListPresenter>, MvpListView<LessonMaterialListItem> {
    /**
     * Loads the list again.
     */
    void reload();
}
