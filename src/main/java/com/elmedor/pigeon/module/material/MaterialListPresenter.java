package com.elmedor.pigeon.module.material;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;

/**
 * The episode material list's screen, showing its presenter's (MaterialListView) list.
 */
public interface MaterialListPresenter extends ListPresenterView<EpisodeMaterial, MaterialListView> {
}
