package com.elmedor.pigeon.module.material.model

import com.elmedor.pigeon.model.common.episode.EpisodeMaterial

/**
 * One folder of a lesson's materials: an episode's files (its [ordinal] counts from 0), or the
 * lesson's e-module files when [isEModule].
 */
class LessonMaterialListItem(
    val ordinal: Int = 0,
    val episodeName: String? = null,
    val episodeMaterials: List<EpisodeMaterial> = emptyList(),
    val isEModule: Boolean = false,
    private val withRedHint: Boolean = false,
) {
    fun showRedPoint() = withRedHint
}
