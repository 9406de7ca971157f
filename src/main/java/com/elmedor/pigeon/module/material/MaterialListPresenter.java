package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;

/**
 * Episode material list contract, adding nothing beyond MvpListView.
 */
public interface MaterialListPresenter extends MvpListView<EpisodeMaterial> {
}
