package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;

/**
 * Presenter side of the episode material list, for its screen MaterialListPresenter.
 */
public interface MaterialListView extends MvpPresenter<MaterialListPresenter>, MvpListView<EpisodeMaterial> {
}
