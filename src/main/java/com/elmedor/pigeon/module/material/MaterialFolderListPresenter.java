package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;

/**
 * The folder list's screen, showing its presenter's (MaterialFolderListView) list.
 */
public interface MaterialFolderListPresenter extends ListPresenterView<LessonMaterialListItem, MaterialFolderListView> {
}
