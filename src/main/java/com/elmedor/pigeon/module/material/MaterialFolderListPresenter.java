package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;

/**
 * Folder item list contract, adding nothing beyond MvpListView.
 */
public interface MaterialFolderListPresenter extends MvpListView<LessonMaterialListItem> {
}
