package com.elmedor.pigeon.module.ai.career.models

import com.elmedor.pigeon.common.model.IData

/**
 * The career-lens homepage: the user's latest task, or the samples of the gallery when there is
 * none, and the coin terms.
 */
data class AiCareerDetails(
    val task: CareerTask? = null,
    val items: List<CareerSample>? = null,
    val coinBalance: Int = 0,
    val coinFeeForNextGen: Int = 0,
    val coinRewardForShare: Int = 0,
    val shareRewarded: Boolean = false,
) : IData

data class CareerTask(
    val id: Int = 0,
    val isCompleted: Boolean = false,
    val remainMins: Int = 0,
    val images: GenerateImagePair? = null,
    val careerConfig: CareerConfig? = null,
) : IData

data class CareerConfig(val name: String? = null) : IData

/**
 * A gallery sample: one original photo and the career images made from it.
 */
data class CareerSample(
    val name: String? = null,
    val orgImageId: String? = null,
    val genImageIds: List<String>? = null,
) : IData

/**
 * The original photo and the image made from it; both ids are needed to show a result.
 */
data class GenerateImagePair(
    val orgImageId: String? = null,
    val genImageId: String? = null,
) : IData {
    val valid: Boolean get() = !orgImageId.isNullOrBlank() && !genImageId.isNullOrBlank()
}
