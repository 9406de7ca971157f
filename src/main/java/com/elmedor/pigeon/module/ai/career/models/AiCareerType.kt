package com.elmedor.pigeon.module.ai.career.models

/**
 * The career screen's pages, named in events and in the page switches of CareerEventHelper.
 */
enum class AiCareerType(val value: String) {
    DEFAULT("default"),
    WAITING("waiting"),
    RESULT("result"),
}
