package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;

/**
 * View side of the episode material list, with its presenter.
 */
public interface MaterialListView extends ListPresenterView<EpisodeMaterial, MaterialListPresenter> {
}
