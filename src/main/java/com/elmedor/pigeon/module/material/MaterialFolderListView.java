package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;

/**
 * View side of the folder list, adding a reload request.
 */
public interface MaterialFolderListView extends ListPresenterView<LessonMaterialListItem, MaterialFolderListPresenter> {
    /**
     * Asks the view to load its list again.
     */
    void reload();
}
